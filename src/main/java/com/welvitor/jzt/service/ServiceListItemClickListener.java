/*
 * Maps a clicked row to the point at the same position in the activity's current
 * serviceResultInfo. The list must therefore show exactly those contents, in that order.
 */
package com.welvitor.jzt.service;

import android.view.View;
import android.widget.AdapterView;

/** A row of the result list focuses its point on the map, and the list closes. */
class ServiceListItemClickListener implements AdapterView.OnItemClickListener {
	final ServiceActivity activity;

	ServiceListItemClickListener(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.focusServiceObj(activity.serviceResultInfo.getcontents().get(position));
		// The popup closes after the map is focused.
		activity.parkListPopup.dismiss();
	}
}
