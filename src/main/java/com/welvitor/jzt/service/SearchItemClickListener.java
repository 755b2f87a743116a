/*
 * Clicking a suggestion runs searchKeyword with the adapter's item at that position; the item must
 * be a String or the cast throws.
 */
package com.welvitor.jzt.service;

import android.view.View;
import android.widget.AdapterView;

/** A suggested word starts a search. */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final ServiceActivity activity;

	SearchItemClickListener(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.searchKeyword((String) parent.getItemAtPosition(position));
	}
}
