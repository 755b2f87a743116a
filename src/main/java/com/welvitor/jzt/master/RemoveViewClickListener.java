/*
 * Removes an item from the owner's grid. The clicked view's tag holds the item view, and that
 * item's tag holds its Integer index, which is used to clear the matching badge.
 */
package com.welvitor.jzt.master;

import android.view.View;

/**
 * 移除视图监听器
 */
class RemoveViewClickListener implements View.OnClickListener {
	
	final MasterFragment.GridEventListener owner;

	RemoveViewClickListener(MasterFragment.GridEventListener owner) {
		
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
				
		final View view = (View)v.getTag();
		if (owner.master.gridView != null && view != null) {
			
			// Any running animation is stopped before the view is detached.
			view.clearAnimation();
			owner.master.gridView.removeView(view);
			
			// 清除角标
			final int index = (Integer)view.getTag();
			// The index is read from the removed item view, not from the clicked view.
			owner.clearItemBadge(index);
		}
	}

}
