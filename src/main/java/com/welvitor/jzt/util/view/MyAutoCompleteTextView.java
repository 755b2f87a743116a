/*
 * A search box whose drop-down suggestions come from the shared search history manager;
 * setDataType switches the manager's data type and then rebuilds the list for it.
 */
package com.welvitor.jzt.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.welvitor.jzt.util.app.AppContext;

/** A search input whose suggestions are the searched words of its data type's history. */
public class MyAutoCompleteTextView extends AutoCompleteTextView {

	public MyAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDataType(String dataType) {
		AppContext.getInstance().getSearchHistoryManager().setDataType(dataType);
		refreshHistory();
	}

	/**
	 * Builds a new adapter on each call, so the suggestions match the history only as it was at
	 * that moment; call again after it changes.
	 */
	public void refreshHistory() {
		setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line,
				AppContext.getInstance().getSearchHistoryManager().getHistory()));
	}
}
