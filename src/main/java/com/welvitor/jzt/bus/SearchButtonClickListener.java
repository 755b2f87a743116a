/*
 * Query-button listener for BusLineFragment: saves the current input under the "BusLine" key via
 * AppSettings, then lets updateSearchMode show history or run a search.
 */
package com.welvitor.jzt.bus;

import android.view.View;

import com.welvitor.jzt.util.AppSettings;

class SearchButtonClickListener implements View.OnClickListener {
	final BusLineFragment fragment;

	SearchButtonClickListener(final BusLineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		AppSettings
		.save("BusLine",
				fragment.searchInput.getEditTextString());
		fragment.updateSearchMode();
		
	}
}
