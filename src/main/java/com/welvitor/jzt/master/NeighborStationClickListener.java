/*
 * Reloads bus timing for the highlighted row and its immediate neighbours in the owner's
 * bus-timing container. Each child's tag holds the station data passed to loadBusTiming.
 */
package com.welvitor.jzt.master;

import android.view.View;

import com.welvitor.jzt.util.http.resultobj.QueryUserStationObj;

/**
 * 附近公交上一班下一班监听器
 */
class NeighborStationClickListener implements View.OnClickListener {
	
	final MasterFragment owner;

	NeighborStationClickListener(final MasterFragment owner) {
		
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		
		final int currHighlighted = owner.busTimingScrollView.getCurrentHighlightIndex();
		final int firstIndex = (currHighlighted-1>=0) ? currHighlighted-1 : 0;
		// The window is clamped to the container bounds. With 5 children and index 4 highlighted
		// it covers 3..4, and with index 0 it covers 0..1. With no children lastIndex is -1, so
		// the loop does not run.
		final int lastIndex = (currHighlighted+1<=owner.busTimingContainer.getChildCount()-1) ? currHighlighted+1 : owner.busTimingContainer.getChildCount()-1;
		
		for (int index=firstIndex; index<=lastIndex; index++) {
			
			final View childView = owner.busTimingContainer.getChildAt(index);
			final QueryUserStationObj item = (QueryUserStationObj) childView.getTag();
			owner.loadBusTiming(item);
		}
	}
}
