/*
 * Callback for removing a saved address. The local copy for ctype is deleted only when the server
 * reports success. The server's message and the reload of addresses follow in every case.
 */
package com.welvitor.jzt.dailyRoutine;

import com.welvitor.jzt.util.app.AppContext;
import com.welvitor.jzt.util.http.ProgressCallback;
import com.welvitor.jzt.util.http.resultobj.ServerResultObj;
import com.welvitor.jzt.util.view.DialogHelper;

/** A removed home or company address (ctype): it leaves the local store too, and the addresses load again. */
class CollectRoadDeleteCallback extends ProgressCallback<DailyRoutineActivity> {
	final String ctype;

	CollectRoadDeleteCallback(DailyRoutineActivity activity, String ctype) {
		super(activity, ServerResultObj.class);
		this.ctype = ctype;
	}

	@Override
	protected void handle(Object result) {
		ServerResultObj answer = (ServerResultObj) result;
		if (answer.getsuccess()) {
			// Deleted by ctype, so this one call removes the local entry stored under that type.
			AppContext.getInstance().getCommonRoadDao().delete(ctype);
		}
		DialogHelper.showMessage(activity, answer.getmessage());
		activity.loadAddresses();
	}
}
