/*
 * Tells the fragment to update its search mode after every change to the watched text, whether the
 * change is typed or set in code, as a history tap does.
 */
package com.welvitor.jzt.bus;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
	final BusLineFragment fragment;

	SearchTextWatcher(final BusLineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		fragment.updateSearchMode();
	}
}
