package com.welvitor.jzt.service;

import com.a.a.a.k;
import com.baidu.mapapi.model.LatLng;
import com.welvitor.jzt.R;
import com.welvitor.jzt.util.JsonUtil;
import com.welvitor.jzt.util.http.resultobj.ServiceResultInfo;
import com.welvitor.jzt.util.view.DialogHelper;

import org.apache.http.Header;

/** The cloud search's places near latLng, for the free text tag or the category. */
class NearbySearchCallback extends k {
	final ServiceActivity activity;
	final LatLng latLng;
	private final String tag;
	private final String category;

	NearbySearchCallback(ServiceActivity activity, LatLng latLng, String tag, String category) {
		this.activity = activity;
		this.latLng = latLng;
		this.tag = tag;
		this.category = category;
	}

	@Override
	protected Object a(String rawResponse, boolean isFailure) throws Throwable {
		return JsonUtil.fromJson(rawResponse, ServiceResultInfo.class);
	}

	@Override
	public void a(int statusCode, Header[] headers, String rawResponse, Object response) {
		activity.dismissProgress();
		ServiceResultInfo result = (ServiceResultInfo) response;
		if (result.getcontents() == null || result.getcontents().isEmpty()) {
			activity.onPoiResultEmpty(null);
		} else {
			activity.showResults(result);
			activity.saveSearchHistory(tag, category);
		}
	}

	@Override
	public void a(int statusCode, Header[] headers, Throwable throwable, String rawResponse, Object errorResponse) {
		activity.dismissProgress();
		DialogHelper.showMessage(activity, activity.getString(R.string.no_network_message2));
	}
}
