/*
 * Starts deletion of a saved station. The clicked view's tag supplies the station, which is passed
 * with the view fixed at construction rather than the clicked view.
 */
package com.welvitor.jzt.master;

import android.view.View;

import com.welvitor.jzt.util.http.resultobj.QueryUserStationObj;

/**
 * 实时公交站点删除点击监听器
 */
class StationClickListener implements View.OnClickListener {
	
	final MasterFragment owner;
	
	private final View anchorView;

	StationClickListener(final MasterFragment owner, final View anchorView) {
		
		this.owner = owner;
		this.anchorView = anchorView;
	}

	@Override
	public void onClick(View v) {

		final QueryUserStationObj item = (QueryUserStationObj) v.getTag();
		// The item and anchor go together to deleteBusStation. The tag must hold a
		// QueryUserStationObj, or the cast throws.
		owner.deleteBusStation(item, anchorView);								
	}
}
