/*
 * Builds in code a vertical layout with a title above a list. Each setData call replaces both the
 * list's adapter and its tap listener, and the list shows the entries by their toString.
 */
package com.welvitor.jzt.bus.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welvitor.jzt.bus.model.HistoryEntry;

import java.util.ArrayList;

/** The titled list of the search history. */
public class HistoryListView {
	private final LinearLayout view;
	private final TextView titleView;
	private final ListView listView;

	public HistoryListView(Context context) {
		view = new LinearLayout(context);
		view.setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(context);
		// setPadding takes pixels, not dp, so this padding looks smaller on denser screens.
		titleView.setPadding(16, 16, 16, 16);
		listView = new ListView(context);
		view.addView(titleView);
		view.addView(listView);
	}

	public View getView() {
		return view;
	}

	public void setData(ArrayList<HistoryEntry> entries, AdapterView.OnItemClickListener listener, String title) {
		titleView.setText(title);
		listView.setAdapter(new ArrayAdapter<HistoryEntry>(view.getContext(), android.R.layout.simple_list_item_1, entries));
		listView.setOnItemClickListener(listener);
	}

	public void setVisible(boolean visible) {
		// GONE removes the whole block from the layout, title included.
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
