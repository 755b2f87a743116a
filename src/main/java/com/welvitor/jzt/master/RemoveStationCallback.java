/*
 * Handles the reply to deleting a saved station. anchorView is the row given at construction. It
 * is removed from the owner's list only when the server reports success. Otherwise a toast
 * explains the failure, and the loading bar is hidden either way.
 */
package com.welvitor.jzt.master;

import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.welvitor.jzt.R;
import com.welvitor.jzt.util.JsonUtil;
import com.welvitor.jzt.util.http.resultobj.ServerResultObj;

import org.apache.http.Header;

/**
 * 删除站点回调
 */
class RemoveStationCallback extends BaseJsonHttpResponseHandler<Object> {
	
	final MasterFragment owner;
	private final View anchorView;
	
	RemoveStationCallback(final MasterFragment owner, final View anchorView) {
		
		this.owner = owner;
		this.anchorView = anchorView;
	}

	@Override
	protected Object parseResponse(String content, boolean isFailure) throws Throwable {

		return parseServerResult(content, isFailure);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawResponse, Object errorResponse) {
		
		// Network or parse failure shows a fixed message and keeps the row.
		owner.busTimingLoadingBar.setVisibility(View.INVISIBLE);
		Toast.makeText(owner.getActivity(), owner.getString(R.string.travel_prompt17), Toast.LENGTH_SHORT).show();		
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String rawResponse, Object result) {
		
		owner.busTimingLoadingBar.setVisibility(View.INVISIBLE);	
		final ServerResultObj serverResult = (ServerResultObj)result;
		// A server-side refusal shows the server's own message and also keeps the row.
		if (serverResult.getsuccess()) {
			
			owner.removeBusTimingView(anchorView);
		}
		else {
			
			Toast.makeText(owner.getActivity(), serverResult.getmessage(), Toast.LENGTH_SHORT).show();	
		}		
	}	
	
	protected ServerResultObj parseServerResult(String content, boolean isFailure) throws Throwable {
		
		return JsonUtil.fromJson(content, ServerResultObj.class);
	}	
}
