/*
 * Adapter over a ServiceResultInfo's contents, using the platform's two-line list row: the title
 * on the first line, the address and tel on the second. setData only swaps the result, so callers
 * notify the list themselves.
 */
package com.welvitor.jzt.service.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvitor.jzt.service.ServiceActivity;
import com.welvitor.jzt.util.http.resultobj.ServiceObj;
import com.welvitor.jzt.util.http.resultobj.ServiceResultInfo;

/** The result list: each point's title, then its address and tel (nothing for a missing one). */
public class ServiceListAdapter extends BaseAdapter {
	private final ServiceActivity activity;
	private ServiceResultInfo data;

	public ServiceListAdapter(ServiceActivity activity, ServiceResultInfo data) {
		this.activity = activity;
		this.data = data;
	}

	public void setData(ServiceResultInfo data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		// No data counts as an empty list, so the adapter can be created before the first search
		// returns.
		return data == null ? 0 : data.getcontents().size();
	}

	@Override
	public Object getItem(int position) {
		return data.getcontents().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, and both texts are always set, so old text never shows
		// through.
		View row = convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
		ServiceObj point = data.getcontents().get(position);
		((TextView) row.findViewById(android.R.id.text1)).setText(point.gettitle());
		// A tel that is null or the text "null" shows as nothing: address "A" with tel null gives
		// "A  ".
		String tel = point.gettel() == null || point.gettel().equals("null") ? "" : point.gettel();
		((TextView) row.findViewById(android.R.id.text2)).setText(point.getaddress() + "  " + tel);
		return row;
	}
}
