/*
 * Shows a map screen of nearby service points: the user picks a category from a drop-down grid or
 * types a keyword, and the current location is sent to a nearby-search web query whose results are
 * drawn as markers and listed in a popup. Location fixes arrive through a handler and update
 * `currentLatLng`, the centre of every later search; a map tap-search moves that centre to the
 * tapped point. Results from the nearby query, from a POI search, or a single point passed in the
 * launching intent all end in `serviceResultInfo`, `serviceOverlay` and `serviceAdapter`. Tapping
 * a marker can show a detail popup, report the point, or plan a walking route from the current
 * location.
 */
package com.welvitor.jzt.service;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.welvitor.jzt.BaseActivity;
import com.welvitor.jzt.R;
import com.welvitor.jzt.config.AppConfig;
import com.welvitor.jzt.map.LocationUtil;
import com.welvitor.jzt.map.MapTapListener;
import com.welvitor.jzt.map.PointActionListener;
import com.welvitor.jzt.map.PointOverlayManager;
import com.welvitor.jzt.service.adapter.ChildAppAdapter;
import com.welvitor.jzt.service.adapter.ServiceListAdapter;
import com.welvitor.jzt.util.app.AppContext;
import com.welvitor.jzt.util.http.ApiClient;
import com.welvitor.jzt.util.http.requestobj.PointCollectionRequestParameters;
import com.welvitor.jzt.util.http.resultobj.ParkObj;
import com.welvitor.jzt.util.http.resultobj.ServiceObj;
import com.welvitor.jzt.util.http.resultobj.ServiceResultInfo;
import com.welvitor.jzt.util.view.DialogHelper;
import com.welvitor.jzt.util.view.DropDownPanel;
import com.welvitor.jzt.util.view.MyAutoCompleteTextView;
import com.welvitor.jzt.util.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the listener for its own views, the map SDK's geocoder, POI and route searches, and the
 * marker overlay, so all their callbacks land in this one instance.
 */
public class ServiceActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, OnGetGeoCoderResultListener,
		OnGetPoiSearchResultListener, OnGetRoutePlanResultListener,
		MapTapListener, PointActionListener {
	/**
	 * Centre used by every search and as the walking-route start; set by location fixes and by map
	 * tap-search, and null until one of them happens.
	 */
	private LatLng currentLatLng;
	private LatLng lastLatLng;

	/**
	 * Centre of the last nearby search, stored before the null check, so it can also hold null.
	 */
	LatLng selectedLatLng;
	private String currentCity;
	private MapView mapView = null;
	private BaiduMap baiduMap;

	private GeoCoder geoCoder;
	PointOverlayManager serviceOverlay;
	private WalkingRouteOverlay walkingOverlay;

	private PopupWindow detailPopup;
	private TextView detailTitleView;
	private TextView detailAddressView;
	private TextView detailTelView;

	private LinearLayout childAppContainer;
	private DropDownPanel categoryPopup;

	/**
	 * Non-null when the intent carries APP_TYPE; it switches the title, search hint, grid contents
	 * and the point-report type code.
	 */
	private String appType;

	ServiceListAdapter serviceAdapter;

	private String TAG = "ServiceActivity";

	MyAutoCompleteTextView searchInput = null;

	private float lastX;
	private float lastY;
	private float lastZoom;

	/**
	 * 图标
	 */
	private int[] iconResIds = { R.drawable.icon_conv_010, R.drawable.icon_conv_011, R.drawable.icon_conv_002};
	/**
	 * 图标名称
	 */
	private int[] nameResIds = { R.string.conv_app_9, R.string.conv_app_10, R.string.conv_app_3 };

	// 便民服务图标
	private int[] appIconResIds = { R.drawable.icon_conv_026, R.drawable.icon_conv_027, R.drawable.icon_conv_028,
			R.drawable.icon_conv_029, R.drawable.icon_conv_030, R.drawable.icon_conv_031, R.drawable.icon_conv_032,
			R.drawable.icon_conv_033 };
	// 便民服务名称
	private int[] appNameResIds = { R.string.conv_app_1, R.string.conv_app_2, R.string.conv_app_4, R.string.conv_app_5,
			R.string.conv_app_6, R.string.conv_app_7, R.string.conv_app_8, R.string.conv_app_11 };

	private ListView parkListView;
	PopupWindow parkListPopup;

	private View popView;


	PoiSearch poiSearch = null;
	private PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
	PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();


	// 便民服务数据
	ServiceResultInfo serviceResultInfo;
	/**
	 * Point passed in the launching extras; used only when `fromDetail` is true.
	 */
	private double latitude;
	private double longitude;

	private String pointName;
	/**
	 * True when the extras contain a TYPE string; the screen then opens on the passed point, keeps
	 * the category panel closed and does not follow location fixes.
	 */
	private boolean fromDetail = false;
	private String tel = null;
	private String address = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_service);

		popView = LayoutInflater.from(this).inflate(R.layout.conv_item_pop_view, null);
		// All extras, APP_TYPE included, are read only when the intent has a bundle; otherwise
		// every field keeps its default.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			pointName = bundle.getString("POINTNAME");
			latitude = bundle.getDouble("LATITUDE");
			longitude = bundle.getDouble("LONGITUDE");
			tel = bundle.getString("TEL");
			address = bundle.getString("ADDRESS");
			if (bundle.getString("TYPE") != null) {
				fromDetail = true;
			} else {
				fromDetail = false;
			}
			appType = getIntent().getStringExtra("APP_TYPE");
		}

		// Order matters: `initViews` and `initChildApps` read `appType` and `fromDetail` parsed
		// above, `initMap` needs the `mapView` found by `initViews`, and `initOverlay` needs the
		// `baiduMap` set by `initMap`.
		initViews();
		initData();
		initChildApps();
		initMap();

		initOverlay();

		if (fromDetail) {
			// The passed point is wrapped as a one-item result so it goes through the same marker
			// and list path as a search result; the location array is stored longitude first,
			// matching `showResults`.
			LatLng point = new LatLng(latitude, longitude);
			baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
			ServiceResultInfo serviceResultInfo = new ServiceResultInfo();
			ServiceObj serviceObj = new ServiceObj();
			double[] location = { longitude, latitude };
			serviceObj.setServiceInfo(pointName, address, tel, location);
			ArrayList<ServiceObj> list = new ArrayList<ServiceObj>();
			list.add(serviceObj);

			serviceResultInfo.setcontents(list);
			showResults(serviceResultInfo);
		}
	}

	/**
	 * The map view must follow the activity lifecycle, so resume and pause are forwarded to it.
	 */
	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	public void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onStop() {
		LocationUtil.stopLocation();
		super.onStop();
	}

	/**
	 * Every result stores its location as {longitude, latitude}, so index 1 becomes the latitude
	 * of the LatLng. Markers are added without clearing earlier ones; only a non-empty result
	 * replaces the list data, and an empty one just shows a message and keeps the old list.
	 */
	void showResults(ServiceResultInfo serviceResultInfo) {
		if (serviceResultInfo.getcontents().size() <= 0) {
			DialogHelper.showMessage(
					ServiceActivity.this,
					getString(R.string.convenience_str6)
					);
		} else {
			for (ServiceObj serviceObj : serviceResultInfo.getcontents()) {
				serviceObj.setlatlng(new LatLng(serviceObj.getlocation()[1],serviceObj.getlocation()[0]));
				serviceOverlay.addPoint(serviceObj);
			}

			this.serviceResultInfo = serviceResultInfo;
			serviceAdapter.setData(serviceResultInfo);
			serviceAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public void initViews() {
		findViewById(R.id.app_left_textview).setOnClickListener(this);
		findViewById(R.id.conv_list_btn).setOnClickListener(this);
		findViewById(R.id.conv_input_button_relativelayout).setOnClickListener(this);
		findViewById(R.id.conv_search_btn2).setOnClickListener(this);
		TextView appTitleTextView = (TextView) findViewById(R.id.app_title_textview);
		// `appType` is already parsed here because `onCreate` reads the extras before calling this
		// method.
		if (appType != null) {
			appTitleTextView.setText(getString(R.string.function_people_service));
		} else {
			appTitleTextView.setText(getString(R.string.function_service));
		}
		mapView = (MapView) findViewById(R.id.conv_mapView);
		findViewById(R.id.conv_location).setOnClickListener(this);
		initSearchInput();
		initParkList();
	}

	/**
	 * Markers use one normal and one selected icon; `popView` is the view the overlay shows for a
	 * tapped point, and this activity receives the point actions.
	 */
	private void initOverlay() {
		final int iconResId = R.drawable.icon_bus_014;
		final int selectResId = R.drawable.icon_conv_017;
		serviceOverlay = new PointOverlayManager(iconResId, selectResId, baiduMap, null,
				popView, this);
		serviceOverlay.setListeners(null, this);
	}

	/**
	 * Each search object gets this activity as listener before any query is sent; `onDestroy`
	 * detaches and destroys all three.
	 */
	private void initMap() {
		// 初始化搜索模块，注册事件监听
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);

		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);

		// 初始化搜索模块，注册事件监听
		routeSearch = RoutePlanSearch.newInstance();
		routeSearch.setOnGetRoutePlanResultListener(this);

		baiduMap = mapView.getMap();
		// Zoom level 14 is also restored by `onMapTapSearch`, so both paths show the same scale.
		MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(14f);
		baiduMap.setMapStatus(update);

		// The handler must be set before `requestLocation`, since fixes are delivered through it
		// to `onLocationChanged`.
		LocationUtil.setHandler(handler);
		LocationUtil.requestLocation();

		baiduMap.setMyLocationEnabled(true);

		// default map center until the first location fix arrives
		LatLng point = new LatLng(24.484575, 118.088762);
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
	}

	/**
	 * Built once and reused; the adapter starts with whatever `serviceResultInfo` holds at that
	 * moment and gets its data later through `setData`.
	 */
	private void initParkList() {
		if (parkListPopup == null) {
			LayoutInflater mLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View menuView = mLayoutInflater.inflate(R.layout.park_list, null);

			parkListView = (ListView) menuView.findViewById(R.id.parkListView2);

			serviceAdapter = new ServiceListAdapter(this, serviceResultInfo);
			parkListView.setAdapter(serviceAdapter);

			parkListView.setOnItemClickListener(new ServiceListItemClickListener(this));

			parkListPopup = DialogHelper.createPopupWindow(ServiceActivity.this, menuView);

		}
	}

	/**
	 * Builds the category grid inside a drop-down panel; each grid item is a map whose "name" and
	 * "img" entries hold resource ids, and `onItemClick` reads "name" back.
	 */
	private void initChildApps() {
		childAppContainer = (LinearLayout) findViewById(R.id.conv_child_app_linearlayout);

		View gridView = LayoutInflater.from(this).inflate(R.layout.child_app_gridview, null);

		MyGridView appGridView = (MyGridView) gridView.findViewById(R.id.child_gridView);

		childAppContainer.addView(gridView);

		ArrayList<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();

		// With `appType` set the grid shows the eight resources of the `app...` arrays, otherwise
		// the three of the first pair; each pair of arrays must keep the same length and order.
		if (appType != null) {
			for (int i = 0; i < appIconResIds.length; i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("name", appNameResIds[i]);
				map.put("img", appIconResIds[i]);
				listItems.add(map);
			}
		} else {
			for (int i = 0; i < iconResIds.length; i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("name", nameResIds[i]);
				map.put("img", iconResIds[i]);
				listItems.add(map);
			}
		}

		ChildAppAdapter childAppAdapter = new ChildAppAdapter(this, listItems);
		appGridView.setAdapter(childAppAdapter);

		appGridView.setOnItemClickListener(this);

		DisplayMetrics metrics = this.getResources().getDisplayMetrics();
		int height = metrics.heightPixels;

		// On screens up to 480 pixels tall the panel takes the full height; taller screens lose
		// 150 pixels, e.g. a height of 1920 gives a panel of 1770.
		if (metrics.heightPixels <= 480) {
			height = metrics.heightPixels;
		} else {
			height = metrics.heightPixels - 150;
		}

		categoryPopup = new DropDownPanel(this, gridView,
				LayoutParams.FILL_PARENT, height, null,
				R.drawable.icon_dropdown_001, R.drawable.icon_dropdown_002,
				false);
		childAppContainer.addView(categoryPopup);
		// The panel opens by default so the user picks a category first, but stays closed when the
		// screen was opened on a given point.
		if (!fromDetail) {
			categoryPopup.expand();
		}

	}

	private void initSearchInput() {
		searchInput = (MyAutoCompleteTextView) findViewById(R.id.conv_text_search);

		if (appType != null) {
			String hint = getString(R.string.hint_info3);

			searchInput.setHint(hint);
		} else {
			// The hint joins the names of two categories with a comma.
			String hint = new StringBuilder(getString(R.string.conv_app_9)).append(",").append(
					getString(R.string.conv_app_10))
					.toString();

			searchInput.setHint(hint);
		}

		searchInput.setDataType("CONVENIENCE");

		searchInput.setSelection(searchInput.length());
		// A threshold of 1 makes suggestions appear after the first typed character.
		searchInput.setThreshold(1);
		searchInput.setOnItemClickListener(new SearchItemClickListener(this));
	}

	/**
	 * Same {longitude, latitude} order as `showResults`: element 1 is the latitude. Marks the
	 * point as selected and pans to it without changing the zoom.
	 */
	void focusServiceObj(ServiceObj serviceObj) {
		final LatLng point = new LatLng(serviceObj.getlocation()[1],serviceObj.getlocation()[0]);
		serviceOverlay.selectPoint(point);
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
	}

	/**
	 * Sends the nearby query for a point. `tag` is free text and `category` a mapped tag; callers
	 * pass one of them and leave the other empty. With no known location it only shows an alert.
	 */
	private void searchNearby(LatLng latLng, String tag, String category) {

		this.selectedLatLng = latLng;

		if (latLng == null) {
			DialogHelper.showAlertDialog(ServiceActivity.this, getString(R.string.title2),
					getString(R.string.convenience_str14),getString(R.string.sure));
		} else {
			// `searchTag` keeps the category, or the free text when the category is empty; e.g.
			// typing an unknown word W gives tag W and category "", so `searchTag` is W.
			searchTag = category;
			if ("".equals(searchTag)) {
				searchTag = tag;
			}

			showProgress();

			// The query location is written longitude first, e.g. 118.0,24.4 for latitude 24.4 and
			// longitude 118.0.
			String points = new StringBuilder().append(String.valueOf(latLng.longitude)).append(",").append(
					String.valueOf(latLng.latitude)).toString();

			// Radius is 5000 and up to 50 items are asked for; the free text is URL-encoded, the
			// category is appended as is.
			String url = new StringBuilder("http://api.map.baidu.com/geosearch/v2/nearby?")
					.append("radius=5000&geotable_id=").append(AppConfig.getUserCity())
					.append("&ak=").append(AppConfig.getUserId())
					.append("&location=").append(points)
					.append("&q=").append(Uri.encode(tag))
					.append("&page_size=50&tags=").append(category)
					.toString();

			// The response is handled asynchronously by `NearbySearchCallback`, which gets the
			// centre, text and category of this search.
			ApiClient.get(this, url, null, new NearbySearchCallback(this, latLng, tag, category));
		}
	}

	/**
	 * On any error, or a null result, the old markers are cleared and a toast is shown; the
	 * progress indicator is dismissed on both paths.
	 */
	@Override
	public void onGetPoiResult(PoiResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			serviceOverlay.clearPoints();
			Toast.makeText(context, R.string.travel_prompt16, Toast.LENGTH_LONG).show();
			dismissProgress();
		} else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			dismissProgress();
			showPoiResult(result);
		}
	}

	/**
	 * Replaces all markers with this POI result. POIs without a location are skipped, so the list
	 * can be shorter than the result; the telephone is left empty and the location array is filled
	 * longitude first to match the other results.
	 */
	private void showPoiResult(PoiResult result) {
		dismissProgress();

		serviceOverlay.clearPoints();

		ServiceResultInfo serviceResultInfo = new ServiceResultInfo();
		ArrayList<ServiceObj> list = new ArrayList<ServiceObj>();
		for (int i = 0; i < result.getAllPoi().size(); i++) {
			if (result.getAllPoi().get(i).location != null) {
				ServiceObj serviceObj = new ServiceObj();
				serviceObj.setaddress(result.getAllPoi().get(i).address);
				serviceObj.settitle(result.getAllPoi().get(i).name);
				serviceObj.settel("");
				serviceObj.setlatlng(result.getAllPoi().get(i).location);
				LatLng latlng = result.getAllPoi().get(i).location;
				double[] location = { latlng.longitude, latlng.latitude };
				serviceObj.setlocation(location);
				serviceOverlay.addPoint(serviceObj);
				list.add(serviceObj);
			}

		}

		serviceResultInfo.setcontents(list);

		this.serviceResultInfo = serviceResultInfo;
		serviceAdapter.setData(serviceResultInfo);
		serviceAdapter.notifyDataSetChanged();

	}

	void onPoiResultEmpty(PoiResult result) {
		DialogHelper.showMessage(this, getString(R.string.convenience_str6));
	}

	/**
	 * Both arguments must be non-null; an empty string skips that part. A category tag is stored
	 * under its mapped name, and text with no mapping is not saved.
	 */
	void saveSearchHistory(String place, String tag) {
		if (!place.equals("")) {
			AppContext.getInstance().getSearchHistoryManager().addHistory(place);
		}

		if (!tag.equals("")) {
			String mappedName = mapCategoryName(tag);
			if (mappedName != null) {
				AppContext.getInstance().getSearchHistoryManager().addHistory(mappedName);
			}
		}

		searchInput.refreshHistory();
	}

	/**
	 * The popup view is built on the first call and reused, so later calls only swap the texts.
	 */
	private void showDetailPopup(String title, String address, String tel) {
		if (detailPopup == null) {
			View view = LayoutInflater.from(this).inflate(R.layout.convenience_detail_info, null);
			detailTitleView = (TextView) view.findViewById(R.id.conv_detail_title_textview);
			detailAddressView = (TextView) view.findViewById(R.id.conv_detail_address_textview);
			detailTelView = (TextView) view.findViewById(R.id.conv_detail_tel_textview);

			detailPopup = DialogHelper.createPopupWindow(this, view);
		}
		detailTitleView.setText(title);
		// The literal text "null" is treated as missing and shown as an empty field.
		if (address != null) {
			if (!address.equals("null")) {
				detailAddressView.setText(address);
			} else {
				detailAddressView.setText(null);
			}
		} else {
			detailAddressView.setText(address);
		}

		if (tel != null) {
			if (!tel.equals("null")) {
				// In the regex replacement the backslash escapes the newline, so each slash
				// becomes a line break, e.g. "123/456" shows as two lines.
				detailTelView.setText(tel.replaceAll("/", "\\\n"));
			} else {
				detailTelView.setText(null);
			}
		} else {
			detailTelView.setText(null);
		}

		detailPopup.setHeight(LayoutParams.WRAP_CONTENT);
		detailPopup.showAtLocation(childAppContainer, Gravity.CENTER, 0, 0);

	}

	/**
	 * Reports the selected point with its title, telephone, address and a type code; coordinates
	 * are sent as decimal strings, and the result goes to `PointCollectionCallback`.
	 */
	private void requestPointCollection(final String menuName, final LatLng point, final String title,
			final String address, final String tel, String busType) {
		showProgress();
		String latitude = String.valueOf(point.latitude);
		String longitude = String.valueOf(point.longitude);

		PointCollectionRequestParameters requestParameters = new PointCollectionRequestParameters(title, latitude,
				longitude, busType, tel, address);
		ApiClient.sendPointCollection(requestParameters, new PointCollectionCallback(this));
	}


	/**
	 * Created with the instance, before `onCreate`, so `initMap` can hand it to `LocationUtil`.
	 */
	private Handler handler = new LocationHandler(this);

	/**
	 * Pending HTTP requests are cancelled and every search listener is detached before its object
	 * is destroyed, so no callback reaches a torn-down screen. The overlay is destroyed before the
	 * map view, and setting `mapView` to null makes `onLocationChanged` ignore late fixes.
	 */
	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy mapView");

		ApiClient.cancelRequests(this);
		baiduMap.setMyLocationEnabled(false);
		poiSearch.setOnGetPoiSearchResultListener(null);
		poiSearch.destroy();

		geoCoder.setOnGetGeoCodeResultListener(null);
		geoCoder.destroy();

		routeSearch.setOnGetRoutePlanResultListener(null);
		routeSearch.destroy();

		serviceOverlay.destroy();
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}

	/**
	 * Returns null for an empty box, which makes `searchKeyword` do nothing.
	 */
	private String getSearchText() {
		if (searchInput.length() != 0) {
			return searchInput.getText().toString();
		} else {
			return null;
		}

	}

	@Override
	public void onBackPressedHook() {

	}


	@Override
	public void initView(View view) {
	}

	@Override
	public void onTitleClick() {
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLocate() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_left_textview:
			finish();
			break;

		case R.id.conv_location:
			LocationUtil.requestLocation();
			break;

		// Searching with an empty box only shows an alert; otherwise the text is searched around
		// `currentLatLng`.
		case R.id.conv_search_btn2:
			if (searchInput.length() == 0) {
				DialogHelper.showAlertDialog(
						ServiceActivity.this,
						getString(R.string.title2),
						getString(R.string.convenience_str8),getString(R.string.sure)
						);
			} else {
				searchKeyword(searchInput.getText().toString());
			}

			break;

		case R.id.conv_input_button_relativelayout:
			if (searchInput.length() != 0) {
				searchInput.setText(null);
			}
			break;

		case R.id.conv_list_btn:

			// The list popup is offered only after some result has been stored; until then a toast
			// reports that there is no data.
			if (serviceResultInfo == null) {
				Toast.makeText(this, getString(R.string.convenience_str6), Toast.LENGTH_LONG).show();
			} else {
				parkListPopup.showAtLocation(searchInput, Gravity.CENTER_VERTICAL, 0, 0);
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Text that names a known category is searched by its tag; any other text is searched as a
	 * keyword with an empty category.
	 */
	void searchKeyword(String text) {
		if (text != null) {
			String category = mapCategoryName(text);
			if (category == null) {
				searchNearby(currentLatLng, text, "");
			} else {
				searchNearby(currentLatLng, "", category);
			}
		}
	}

	/**
	 * Set by `searchNearby` to the category, or to the free text when the category is empty.
	 */
	String searchTag;
	int searchType;

	/**
	 * Maps a category label to its search tag and back; returns null when the text is no known category.
	 */
	private String mapCategoryName(String category) {
		String mapped = null;
		if (category == null) {
			mapped = null;
		} else if (category.equals(getString(R.string.conv_app_3))) {
			mapped = getString(R.string.convenience_str9);
		} else if (category.equals(getString(R.string.conv_app_2))) {
			mapped = getString(R.string.convenience_str10);
		} else if (category.equals(getString(R.string.conv_app_5))) {
			mapped = getString(R.string.conv_app_5);
		} else if (category.equals(getString(R.string.conv_app_9))) {
			mapped = getString(R.string.convenience_str12);
		} else if (category.equals(getString(R.string.conv_app_10))) {
			mapped = getString(R.string.convenience_str13);
		} else if (category.equals(getString(R.string.conv_app_6))) {
			mapped = getString(R.string.convenience_str16);
		} else if (category.equals(getString(R.string.conv_app_7))) {
			mapped = getString(R.string.convenience_str17);
		} else if (category.equals(getString(R.string.conv_app_8))) {
			mapped = getString(R.string.convenience_str18);
		} else if (category.equals(getString(R.string.conv_app_11))) {
			mapped = getString(R.string.conv_app_11);
		} else if (category.equals(getString(R.string.conv_app_4))) {
			mapped = getString(R.string.conv_app_4);
		} else if (category.equals(getString(R.string.conv_app_1))) {
			mapped = getString(R.string.conv_app_1);
		} else if (category.equals(getString(R.string.convenience_str9))) {
			mapped = getString(R.string.conv_app_3);
		} else if (category.equals(getString(R.string.convenience_str10))) {
			mapped = getString(R.string.conv_app_2);
		} else if (category.equals(getString(R.string.conv_app_5))) {
			mapped = getString(R.string.conv_app_5);
		} else if (category.equals(getString(R.string.convenience_str12))) {
			mapped = getString(R.string.conv_app_9);
		} else if (category.equals(getString(R.string.convenience_str13))) {
			mapped = getString(R.string.conv_app_10);
		} else if (category.equals(getString(R.string.convenience_str16))) {
			mapped = getString(R.string.conv_app_6);
		} else if (category.equals(getString(R.string.convenience_str17))) {
			mapped = getString(R.string.conv_app_7);
		} else if (category.equals(getString(R.string.convenience_str18))) {
			mapped = getString(R.string.conv_app_8);
		} else if (category.equals(getString(R.string.conv_app_11))) {
			mapped = getString(R.string.conv_app_11);
		} else if (category.equals(getString(R.string.conv_app_4))) {
			mapped = getString(R.string.conv_app_4);
		} else if (category.equals(getString(R.string.conv_app_1))) {
			mapped = getString(R.string.conv_app_1);
		}
		return mapped;
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult ret) {
	}

	private RoutePlanSearch routeSearch = null;

	/**
	 * Removes the route drawn by the last walking search, if any; called before each new point
	 * action so at most one route is shown.
	 */
	private void clearWalkingOverlay() {
		if (walkingOverlay != null) {
			walkingOverlay.removeFromMap();
			walkingOverlay = null;
		}
	}

	/**
	 * Updates the location marker and `currentLatLng` on each fix, and pans to it unless
	 * `fromDetail` holds. The direction is fixed at 100. A reverse geocode then fills
	 * `currentCity` through `onGetReverseGeoCodeResult`; the same option object is reused for each
	 * fix.
	 */
	void onLocationChanged(BDLocation location) {
		LatLng ptCenter = new LatLng(location.getLatitude(), location.getLongitude());

		if (mapView != null) {
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					.direction(100).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
			baiduMap.setMyLocationData(locData);

			if (!fromDetail) {
				baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(ptCenter));
			}
			lastLatLng = ptCenter;
			currentLatLng = ptCenter;
			geoCoder.reverseGeoCode(reverseGeoOption.location(currentLatLng));
		}

	}

	/**
	 * The grid item's "name" resource id gives the label. Every label in both name arrays has a
	 * mapping, so the search always runs by category with empty free text. The label also goes
	 * into the search box, with the cursor moved to its end.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
		String searchText = getString((Integer) (item.get("name")));
		String category = mapCategoryName(searchText);
		searchInput.setText(searchText);
		searchInput.setSelection(searchInput.length());

		if (categoryPopup != null) {
			categoryPopup.collapse();
		}

		searchNearby(currentLatLng, "", category);
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
	}

	/**
	 * A failure only shows a toast. On success the first route line is drawn and the map zooms to
	 * fit it; the overlay is stored so `clearWalkingOverlay` can remove it later.
	 */
	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, R.string.travel_prompt16, Toast.LENGTH_SHORT).show();
		}

		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			WalkingRouteOverlay overlay = new WalkingRouteOverlay(baiduMap);
			this.walkingOverlay = overlay;
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();
		}

	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {

	}

	private ReverseGeoCodeOption reverseGeoOption = new ReverseGeoCodeOption();

	/**
	 * Only the city of the address is kept; a failure shows a toast and leaves the previous city.
	 */
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, R.string.travel_prompt16, Toast.LENGTH_LONG).show();
		} else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			currentCity = result.getAddressDetail().city;
		}
	}

	@Override
	public void onMapDoubleTap(LatLng latLng) {

	}

	@Override
	public void onMapPointTap(LatLng latLng) {

	}

	@Override
	public void onMapPointLongTap(LatLng latLng) {

	}

	@Override
	public void onMapStatusFinish(LatLng point) {

	}

	@Override
	public void onMapLongPress(LatLng latLng, String citySelected) {
	}

	/**
	 * Clears every overlay from the map, then makes the tapped point the new search centre and
	 * marks it. Zoom goes back to 14 before panning there, and the text in the search box, if any,
	 * is searched around that point.
	 */
	@Override
	public void onMapTapSearch(LatLng latLng) {
		baiduMap.clear();

		currentLatLng = latLng;
		serviceOverlay.setCenterMarker(latLng);

		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14f));

		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));

		searchKeyword(getSearchText());

	}

	/**
	 * Any drawn route is cleared first, then the point is reported; the menu name is passed as
	 * null.
	 */
	@Override
	public void onPointSelected(LatLng latLng, String title, String address, String tel) {
		clearWalkingOverlay();
		if (appType != null) {
			// The type code depends on whether appType was supplied.
			requestPointCollection(null, latLng, title, address, tel, AppConfig.TRIP_CODE_115);
		} else {
			requestPointCollection(null, latLng, title, address, tel, AppConfig.TRIP_CODE_111);
		}
	}

	/**
	 * Shows the title, address and telephone of the tapped marker in the shared detail popup.
	 */
	@Override
	public void onPointInfoClick(LatLng latLng, String title, String address, String tel) {
		clearWalkingOverlay();
		showDetailPopup(title, address, tel);
	}

	/**
	 * Plans a walking route from `currentLatLng` to the point; the result comes back
	 * asynchronously in `onGetWalkingRouteResult`.
	 */
	@Override
	public void walkingRouteTo(LatLng point) {

		clearWalkingOverlay();
		routeSearch.walkingSearch(new WalkingRoutePlanOption()
				.from(PlanNode.withLocation(currentLatLng))
				.to(PlanNode.withLocation(point)));
	}

	@Override
	public void onParkSelected(ParkObj park) {

	}

}
