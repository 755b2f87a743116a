/*
 * A click handler that hides the clicked view itself, with GONE so that it also stops taking up
 * layout space.
 */
package com.welvitor.jzt.master;

import android.view.View;

class HideOnClickListener implements View.OnClickListener {
	
	final MasterFragment owner;

	HideOnClickListener(final MasterFragment owner) {
		
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {

		v.setVisibility(View.GONE);
	}

}
