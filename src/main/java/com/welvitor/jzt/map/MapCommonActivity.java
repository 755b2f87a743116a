/*
 * Lets the user tap a point on a map and type an address, then saves the pair as a collected road
 * for the road type passed in "type". The map's tap listener moves a single marker and the stored
 * point. The confirm button posts that point with the address. On a successful answer, the first
 * returned road is stored in the local common road store and handed back to the caller.
 */
package com.welvitor.jzt.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.welvitor.jzt.BaseActivity;
import com.welvitor.jzt.R;
import com.welvitor.jzt.config.AppConfig;
import com.welvitor.jzt.util.app.AppContext;
import com.welvitor.jzt.util.http.ApiClient;
import com.welvitor.jzt.util.http.ProgressCallback;
import com.welvitor.jzt.util.http.requestobj.MyLifeInfoRequestParameters;
import com.welvitor.jzt.util.http.resultobj.DailyWorkResultInfo;
import com.welvitor.jzt.util.http.resultobj.HomeCompanyObj;
import com.welvitor.jzt.util.http.resultobj.PathObj;
import com.welvitor.jzt.util.view.DialogHelper;

/**
 * Picks an address ("type" is its road type) at the map's tapped point, saves it on the server and
 * in the common roads, and returns it as "home_company_data".
 */
public class MapCommonActivity extends BaseActivity implements View.OnClickListener, BaiduMap.OnMapClickListener {
	/**
	 * Starting at the configured centre means a marker shows before any tap, and confirming
	 * without tapping sends that centre.
	 */
	private LatLng point = new LatLng(AppConfig.CENTER_LATITUDE, AppConfig.CENTER_LONGITUDE);
	private BaiduMap baiduMap;
	private EditText addressInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_common);
		initCommonView();
		((TextView) findViewById(R.id.app_title_textview)).setText(getIntent().getStringExtra("title"));
		baiduMap = ((MapView) findViewById(R.id.map_common_mapView)).getMap();
		baiduMap.setOnMapClickListener(this);
		// Calling the tap handler directly places the first marker, so baiduMap must already be
		// assigned here or this call fails on null.
		onMapClick(point);
		addressInput = (EditText) findViewById(R.id.map_common_address);
		findViewById(R.id.map_common_confirm).setOnClickListener(this);
	}

	@Override
	public void onMapClick(LatLng tapped) {
		point = tapped;
		// Clearing removes every overlay on the map, so only the newest marker is left.
		baiduMap.clear();
		baiduMap.addMarker(point, R.drawable.icon_conv_017);
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
	}

	@Override
	public void onClick(View v) {
		String address = addressInput.getText().toString().trim();
		// Input that is blank after trimming only shows a message, and no request is sent.
		if (address.isEmpty()) {
			DialogHelper.showMessage(this, getString(R.string.address_is_required));
			return;
		}
		showProgress();
		// Coordinates go out as decimal text, for example latitude 39.9 becomes "39.9".
		PathObj path = new PathObj(String.valueOf(point.latitude), String.valueOf(point.longitude), AppConfig.CITY_NAME, address, null);
		MyLifeInfoRequestParameters params = new MyLifeInfoRequestParameters(getIntent().getStringExtra("type"), AppConfig.CITY_NAME, null, path, "add");
		params.setInterfaceAddress("api/collect/coltroad.json");
		ApiClient.saveCollectRoad(params, new ProgressCallback<MapCommonActivity>(this, DailyWorkResultInfo.class) {
			@Override
			protected void handle(Object response) {
				DailyWorkResultInfo result = (DailyWorkResultInfo) response;
				// Success needs the outer success to be null and the nested json's success to be
				// true. Any other combination shows the confirm_login text and leaves the screen
				// open.
				if (result.getsuccess() == null && result.getjson().getsuccess()) {
					// The first RETDATA entry is the saved road; it is stored locally before the
					// result is set.
					HomeCompanyObj saved = result.getRETDATA().get(0);
					AppContext.getInstance().getCommonRoadDao().save(saved);
					setResult(RESULT_OK, new Intent().putExtra("home_company_data", saved));
					// setResult comes before finish so the caller receives RESULT_OK together with
					// the road.
					finish();
				} else {
					DialogHelper.showMessage(activity, getString(R.string.confirm_login));
				}
			}
		});
	}
}
