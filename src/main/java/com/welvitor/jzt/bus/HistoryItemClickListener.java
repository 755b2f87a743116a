/*
 * On a tap, the entry's name goes into the fragment's search input, and stations are searched for
 * that name with the from-history flag set to true.
 */
package com.welvitor.jzt.bus;

import android.view.View;
import android.widget.AdapterView;

import com.welvitor.jzt.bus.model.HistoryEntry;

/** A history entry goes back into the input and is searched again. */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	final BusLineFragment fragment;

	HistoryItemClickListener(final BusLineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String name = ((HistoryEntry) parent.getItemAtPosition(position)).getName();
		fragment.searchInput.setText(name);
		fragment.searchStations(name, true);
	}
}
