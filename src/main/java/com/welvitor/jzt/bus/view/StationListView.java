/*
 * Wraps a ListView built in code. The adapter wraps the list handed to setData without copying it,
 * so refresh shows the changes made to that same list.
 */
package com.welvitor.jzt.bus.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welvitor.jzt.util.http.resultobj.BusStationListInfo;

import java.util.ArrayList;

/** The list of stations found; it shows the list it is given, as that list changes. */
public class StationListView {
	private final ListView listView;
	private ArrayAdapter<BusStationListInfo> adapter;

	public StationListView(Context context) {
		listView = new ListView(context);
	}

	public ListView getView() {
		return listView;
	}

	public void setData(ArrayList<BusStationListInfo> stations, AdapterView.OnItemClickListener listener) {
		adapter = new ArrayAdapter<BusStationListInfo>(listView.getContext(), android.R.layout.simple_list_item_1, stations);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listener);
	}

	public void refresh() {
		// setData must have run first, because the adapter is null until then.
		adapter.notifyDataSetChanged();
	}

	public void setVisible(boolean visible) {
		listView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
