/*
 * Adapter for the category grid, built from a list of maps. Each cell is a plain centred TextView
 * whose text and top drawable come from the map's "name" and "img" values. Both values must be
 * Integer resource ids.
 */
package com.welvitor.jzt.service.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvitor.jzt.service.ServiceActivity;

import java.util.ArrayList;
import java.util.Map;

/** The category grid: each item's icon ("img") above its name ("name"), both resource ids. */
public class ChildAppAdapter extends BaseAdapter {
	private final ServiceActivity activity;
	private final ArrayList<Map<String, Object>> items;

	public ChildAppAdapter(ServiceActivity activity, ArrayList<Map<String, Object>> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is cast back to TextView, which holds as long as the grid only returns
		// views this adapter made.
		TextView view = convertView != null ? (TextView) convertView : new TextView(activity);
		view.setGravity(Gravity.CENTER);
		// The Integer cast picks setText's resource-id overload; a String stored under "name"
		// would throw ClassCastException.
		view.setText((Integer) items.get(position).get("name"));
		// The drawable goes on top only; 0 leaves the other three sides empty.
		view.setCompoundDrawablesWithIntrinsicBounds(0, (Integer) items.get(position).get("img"), 0, 0);
		return view;
	}
}
