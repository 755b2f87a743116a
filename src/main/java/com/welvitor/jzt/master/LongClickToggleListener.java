/*
 * A long press enters bus-timing delete mode. It hides the delete explanation if it is showing,
 * then sets the owner's flag and edit mode once, so repeated long presses change nothing more.
 */
package com.welvitor.jzt.master;

import android.view.View;

/**
 * 长按切换删除监听器
 */
class LongClickToggleListener implements View.OnLongClickListener {
		
	final MasterFragment owner;

	LongClickToggleListener(final MasterFragment owner) {
		
		this.owner = owner;
	}
	
	@Override
	public boolean onLongClick(View v) {
		
		if (owner.deleteExplainLayout.getVisibility() == View.VISIBLE) {
			
			owner.deleteExplainLayout.setVisibility(View.GONE);
		}
		
		if (!owner.busTimingDeleteShown) {

			owner.busTimingDeleteShown = true;
			owner.setBusTimingEditMode(true);
		}
		
		// Returning true consumes the long press, so no click fires when the finger lifts.
		return true;
	}

}
