/*
 * Expandable list adapter used as a flat list: every item is a group with no children, so
 * getGroupView draws the whole row. A row counts as a schedule when its CTYPE equals
 * AppConfig.tripCtype, and as an address otherwise. setItems swaps in a new list and redraws. The
 * item listener must be set before any row or delete control is tapped.
 */
package com.welvitor.jzt.dailyRoutine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.welvitor.jzt.R;
import com.welvitor.jzt.config.AppConfig;
import com.welvitor.jzt.dailyRoutine.DailyRoutineActivity;
import com.welvitor.jzt.dailyRoutine.RoutineItemListener;
import com.welvitor.jzt.util.http.resultobj.HomeCompanyObj;

import java.util.ArrayList;

/**
 * One row per item: its title, then a schedule's start time and days or an address's road. A tap
 * on the row or on its delete control goes to the item listener.
 */
public class RoutineListAdapter extends BaseExpandableListAdapter {
	private final DailyRoutineActivity activity;
	/**
	 * Held by reference, not copied. Changes made to this list elsewhere appear only after a
	 * redraw, such as the one setItems triggers.
	 */
	private ArrayList<HomeCompanyObj> items;
	/**
	 * Null until setItemListener is called, and the click handlers below use it without a check.
	 */
	private RoutineItemListener itemListener;

	public RoutineListAdapter(DailyRoutineActivity activity, ArrayList<HomeCompanyObj> items) {
		this.activity = activity;
		this.items = items;
	}

	public void setItemListener(RoutineItemListener itemListener) {
		this.itemListener = itemListener;
	}

	public void setItems(ArrayList<HomeCompanyObj> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Recycled rows are refilled in full and get fresh click listeners bound to this
		// position's item.
		View row = convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(R.layout.daily_routine_item, parent, false);
		final HomeCompanyObj item = items.get(groupPosition);
		boolean trip = AppConfig.tripCtype.equals(item.getCTYPE());
		// A schedule with no start time shows nothing; otherwise the time and days are joined by
		// two spaces, so 07:30 and Mon give "07:30  Mon". An address shows its road name.
		String detail = trip ? (item.getstartTime() == null ? "" : item.getstartTime() + "  " + item.gettripSche())
				: item.getroadName();
		((TextView) row.findViewById(R.id.routine_item_title)).setText(item.getTITLE());
		((TextView) row.findViewById(R.id.routine_item_detail)).setText(detail);
		View delete = row.findViewById(R.id.routine_item_delete);
		// The delete control is hidden but keeps its space when there is nothing to delete, as
		// with a schedule without a start time or an address without a road name.
		delete.setVisibility(detail == null || detail.isEmpty() ? View.INVISIBLE : View.VISIBLE);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemListener.onItemDelete(item);
			}
		});
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemListener.onItemClick(item);
			}
		});
		return row;
	}

	@Override
	public int getGroupCount() {
		return items.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return items.get(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Zero children means no group has anything to expand, so the child methods below are not
		// asked for views.
		return 0;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		return null;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, which change when the items change, so they are reported as not
		// stable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
