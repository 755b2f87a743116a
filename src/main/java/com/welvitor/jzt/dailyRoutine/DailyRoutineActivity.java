/*
 * Shows the daily routine as a four-group expandable list: the go-to-work and go-home trip
 * schedules, then the home and company addresses. onCreate, and onResume after a login prompt,
 * query the server for both addresses and both schedules, one request per road type. Response
 * callbacks re-enter through the static deliver methods into synchronized handlers. These copy
 * fields into the shared routineItems rows matched by road type and CTYPE, then hand the list to
 * the adapter. Tapping an address row opens a map picker whose result returns under request code
 * 1112. Tapping a trip row opens the settings screen, which is allowed only once both addresses
 * exist locally.
 */
package com.welvitor.jzt.dailyRoutine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.welvitor.jzt.BaseActivity;
import com.welvitor.jzt.R;
import com.welvitor.jzt.config.AppConfig;
import com.welvitor.jzt.dailyRoutine.adapter.RoutineListAdapter;
import com.welvitor.jzt.map.MapCommonActivity;
import com.welvitor.jzt.util.app.AppContext;
import com.welvitor.jzt.util.http.ApiClient;
import com.welvitor.jzt.util.http.requestobj.MyLifeInfoRequestParameters;
import com.welvitor.jzt.util.http.requestobj.SaveWorkDayInfoParameters;
import com.welvitor.jzt.util.http.resultobj.DailyWorkResultInfo;
import com.welvitor.jzt.util.http.resultobj.HomeCompanyObj;
import com.welvitor.jzt.util.http.resultobj.PathObj;
import com.welvitor.jzt.util.http.resultobj.TripScheObj;
import com.welvitor.jzt.util.http.resultobj.TripScheResultInfo;
import com.welvitor.jzt.util.view.DialogHelper;

import java.util.ArrayList;

public class DailyRoutineActivity extends BaseActivity implements RoutineItemListener {
	private String tag = DailyRoutineActivity.class.getSimpleName();
	Context context;
	private ExpandableListView expandableListView;
	private RoutineListAdapter adapter;
	/**
	 * Built once by buildRoutineItems and then edited in place. Every handler finds its row by the
	 * roadType and CTYPE pair, so the four rows must stay distinct in that pair.
	 */
	private ArrayList<HomeCompanyObj> routineItems = new ArrayList<HomeCompanyObj>();
	boolean pendingRefresh = false;
	/**
	 * Stops from the latest go-home and go-to-work schedules. They are null when the server
	 * returned none or failed, and they are handed to the settings screen.
	 */
	private ArrayList<HomeCompanyObj> homeRoutes;
	private ArrayList<HomeCompanyObj> workRoutes;
	/**
	 * Set when the session-timeout dialog is shown. It stops the parallel address query from
	 * showing a second dialog and makes the next onResume reload all four queries.
	 */
	private boolean loginPromptShown = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_daily_routine);
		initCommonView();
		initTitleBar();

		loadAddresses();
		loadTripSchedules();
	}

	@Override
	protected void onResume() {
		if (loginPromptShown) {
			loginPromptShown = false;
			loadAddresses();
			loadTripSchedules();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 判断是否已完善常用路线
	 * @return true: 家和工作地址已完善； false: 未完善
	 */
	private boolean hasRequiredAddresses() {
		boolean isSet = false;
		// Checks the local road table, not the server. Home is checked before company, so at most
		// one setup dialog appears per call.
		if (AppContext.getInstance().getCommonRoadDao().findByRoadType(AppConfig.homeRoadType) == null) {
			String title = context.getString(R.string.title2);
			String prompt = context.getString(R.string.travel_prompt2);
			String ok = context.getString(R.string.sure);
			String cancel = context.getString(R.string.cancel);
			DialogHelper.showConfirmDialog(context, title,prompt, new HomeRouteSetupListener(this), null, ok, cancel);
		} else if (AppContext.getInstance().getCommonRoadDao().findByRoadType(AppConfig.companyRoadType) == null){
			String title = context.getString(R.string.title2);
			String prompt = context.getString(R.string.travel_prompt3);
			String ok = context.getString(R.string.sure);
			String cancel = context.getString(R.string.cancel);
			DialogHelper.showConfirmDialog(context, title,prompt, new CompanyRouteSetupListener(this), null, ok, cancel);
		} else {
			isSet = true;
		}
		return isSet;
	}

	/**
	 * 启动常用路线定制页面
	 * @param obj
	 */
	private void openRoutineSettings(HomeCompanyObj obj) {
		// When an address is missing, the dialog shown by hasRequiredAddresses is the only effect
		// and no screen opens.
		boolean isSet = hasRequiredAddresses();

		if (isSet) {
			Intent intent = new Intent(this, DailyRoutineSettingActivity.class);
			// A null row opens the settings screen without extras.
			if (obj != null) {
				Bundle bundle = new Bundle();
	
				bundle.putString("ACTION_TIME", obj.getstartTime());
				bundle.putString("UPDATE_TS", obj.gettripSche());
                bundle.putString("TYPE", obj.getroadType());
	
				// A go-home row gets homeRoutes and any other type gets workRoutes; either list
				// may be null.
				if (obj.getroadType().equals(AppConfig.goHomeRoadType)) {
					bundle.putParcelableArrayList("roads", homeRoutes);
				} else {
					bundle.putParcelableArrayList("roads", workRoutes);
				}
				intent.putExtras(bundle);
			}
			startActivity(intent);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the two trip schedules are re-queried here; addresses are not reloaded.
		loadTripSchedules();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		switch(requestCode){
			case 1112://地图选取完成后回调
				if(resultCode == RESULT_OK){
					// The pick is copied onto the first non-trip row with the same road type. Trip
					// rows are skipped, so a home pick of type A never lands on the go-to-work
					// row, which also uses A. Unlike a server load, this copy is not saved to the
					// local road table.
					HomeCompanyObj homeCompanyObj = result.getParcelableExtra("home_company_data");
					for (HomeCompanyObj routine : routineItems) {
						if (routine.getCTYPE().equals(AppConfig.tripCtype)) {
							continue;
						}
						if (routine.getroadType().equals(homeCompanyObj.getroadType())) {
							routine.setcityName(homeCompanyObj.getcityName());
							routine.setcoltRoadId(homeCompanyObj.getcoltRoadId());
							routine.setdistrictName(homeCompanyObj.getdistrictName());
							routine.setgeoLat(homeCompanyObj.getgeoLat());
							routine.setgeoLon(homeCompanyObj.getgeoLon());
							routine.setprovinceName(homeCompanyObj.getprovinceName());
							routine.setpubUserId(homeCompanyObj.getpubUserId());
							routine.setroadName(homeCompanyObj.getroadName());
							break;
						}
					}
					adapter.setItems(routineItems);
				}
			break;
			
			default:
				break;
		}
	}
	
	@Override
	public void onGroupExpanded(String roadType, int groupPosition) {
		// do nothing
	}

	@Override
	public void onGroupCollapsed(String roadType, int groupPosition) {
		// do nothing
	}

	@Override
	public void onRouteChanged() {
		// do nothing
	}
	
	@Override
	public void onLoadStart() {
		
	}

	@Override
	public void onLoadFinish() {
		
	}

	@Override
	public void onLoadFailed() {
		
	}
	
	public void loadAddresses() {
		requestLifeInfo(AppConfig.homeRoadType);
		requestLifeInfo(AppConfig.companyRoadType);
	}
	
	private void requestLifeInfo(String roadType) {
		// Progress is shown once per request, so loadAddresses starts two, and each callback
		// carries its own road type.
		showProgress();
		MyLifeInfoRequestParameters params = new MyLifeInfoRequestParameters(roadType,null,null,null,null);
		ApiClient.queryData(params, new LifeInfoQueryCallback(this, roadType));
	}

	/**
	 * 供回调类调用
	 */
	static void deliverTripScheResult(DailyRoutineActivity activity, TripScheResultInfo result, String roadType) {
		activity.handleTripScheResult(result, roadType);
	}

    private synchronized void handleTripScheResult(TripScheResultInfo result, String roadType) {
    	// Any value other than the string "true" takes the else branch, which clears the trip row
    	// and stop list for the requested type.
    	if (result.getsuccess().equals("true")) {
    		TripScheObj obj = result.getresult();
    		
    		// 保存常用路线站点
    		String roadtype = obj.gettripType();
    		// Stops are filed by the type the server reports, not the type requested. An empty
    		// stop list is stored as null.
    		if(roadtype.equals(AppConfig.goHomeRoadType)){
    			if (obj.getcoltroads().isEmpty()) {
    				homeRoutes = null;
    			} else {
    				homeRoutes = obj.getcoltroads();
    			}
    		} else {
    			if (obj.getcoltroads().isEmpty()) {
    				workRoutes = null;
    			} else {
        			workRoutes = obj.getcoltroads();
    			}
    		}
    		
    		// Only the trip row of that type takes the schedule fields. The address row sharing
    		// the same type letter is left alone.
    		for(HomeCompanyObj routine : routineItems){
    			if (obj.gettripType().equals(routine.getroadType()) && routine.getCTYPE().equals(AppConfig.tripCtype)) {
    				routine.setstartTime(obj.getstartTime());
    				routine.settripSche(obj.gettripSche());
    				routine.settripScheId(obj.gettripScheId());
    				break;
    			}
    		}
    		
    		adapter.setItems(routineItems);
    	} else {
    		for(HomeCompanyObj routine : routineItems){
    			if (roadType.equals(routine.getroadType())  && routine.getCTYPE().equals(AppConfig.tripCtype)) {
    				routine.setstartTime(null);
    				routine.settripSche(null);
    				routine.settripScheId(null);
    				break;
    			}
    		}
    		
    		// On failure the requested type picks the list to clear: B clears homeRoutes, A clears
    		// workRoutes, and anything else clears neither.
    		if (roadType.equals(AppConfig.goHomeRoadType)) {
    			homeRoutes = null;
    		} else {
    			if (roadType.equals(AppConfig.goWorkRoadType)) {
        			workRoutes = null;
    			}
    		}
    		
    		adapter.setItems(routineItems);
    	}
    }

	/**
	 * 供回调类调用
	 */
	static void deliverDailyWorkResult(DailyRoutineActivity activity, DailyWorkResultInfo result, String ctype) {
		activity.handleDailyWorkResult(result, ctype);
	}
    
	/**
	 * Handle query user life info result
	 * 
	 * @param result
	 */
	private synchronized void handleDailyWorkResult(final DailyWorkResultInfo result,
			final String ctype) {
		// When success is set, only an explicit "false" with timeout "true" raises the login
		// prompt, and only once until onResume resets the flag. When success is null, the data is
		// read from the json wrapper and RETDATA.
		if (result.getsuccess() != null) {
			if (result.getsuccess().equals("false")) {
				if (result.gettimeout().equals("true") && !loginPromptShown) {
					loginPromptShown = true;
					String title = getString(R.string.title9);
					String prompt = getString(R.string.confirm_login);
					String ok = getString(R.string.sure);
					String cancel = getString(R.string.cancel);
					DialogHelper.showConfirmDialog(DailyRoutineActivity.this, title,prompt, 
							new LoginPromptOkListener(this),
							new LoginPromptCancelListener(this),
							ok, 
							cancel);
				}
			}
		} else {
			if (result.getjson().getsuccess()) {
				// Each returned address fills the non-trip row with its road type and is saved
				// locally, where hasRequiredAddresses later looks for it.
				for(HomeCompanyObj obj :  result.getRETDATA()) {
					for(HomeCompanyObj routine : routineItems){
						if (obj.getroadType().equals(routine.getroadType()) && !(routine.getCTYPE().equals(AppConfig.tripCtype))) {
							routine.setcityName(obj.getcityName());
							routine.setcoltRoadId(obj.getcoltRoadId());
							routine.setdistrictName(obj.getdistrictName());
							routine.setgeoLat(obj.getgeoLat());
							routine.setgeoLon(obj.getgeoLon());
							routine.setprovinceName(obj.getprovinceName());
							routine.setroadName(obj.getroadName());
							routine.setpubUserId(obj.getpubUserId());
							
							AppContext.getInstance().getCommonRoadDao().save(routine);
							
							break;
						}
					}
				}

				// An empty result blanks the row whose CTYPE equals ctype, using empty strings
				// rather than null.
				if (result.getRETDATA().isEmpty()) {
					for(HomeCompanyObj routine : routineItems){
						if (routine.getCTYPE().equals(ctype)) {
							routine.setcityName("");
							routine.setcoltRoadId("");
							routine.setdistrictName("");
							routine.setgeoLat("");
							routine.setgeoLon("");
							routine.setprovinceName("");
							routine.setpubUserId("");
							routine.setroadName("");
							break;
						}
					}
				}

				adapter.setItems(routineItems);
			}
		}
	}

	final void loadTripSchedules() {
		// These are two independent requests, so their responses may arrive in either order.
		requestTripSche(AppConfig.goHomeRoadType);
		requestTripSche(AppConfig.goWorkRoadType);
	}

    private void requestTripSche(String roadType) {
		showProgress();
		MyLifeInfoRequestParameters params = new MyLifeInfoRequestParameters(roadType,null,null,null,null);
		// Uses the same parameter type as the address query, pointed at the trip-schedule
		// endpoint.
		params.setInterfaceAddress("api/collect/tripsche/data.json");
		ApiClient.queryData(params, new TripScheQueryCallback(this, roadType));
	}

	/**
	 * Delete bus travel route
	 */
	private void deleteTripSche(String roadType, String ts) {
		showProgress();
		// The schedule id goes first, and "del" marks the save as a deletion.
		SaveWorkDayInfoParameters params = new SaveWorkDayInfoParameters(ts, roadType, null, null, "del",null);
		params.setInterfaceAddress("api/collect/tripsche.json");
		ApiClient.saveTripSche(params, new TripScheDeleteCallback(this));
	}

	/**
	 * 供回调类调用
	 */
	static void launchMapPicker(DailyRoutineActivity activity, String title, String type) {
		activity.openMapPicker(title, type);
	}

	/**
	 * 启动地图和建议框选地址
	 * @param title 地图标题
	 * @param type 地址类型
	 */
	private void openMapPicker(String title, String type) {
		Intent intent = new Intent(context, MapCommonActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("type", type);
		intent.putExtras(bundle);
		startActivityForResult(intent, 1112);
	}
	
	private void setupExpandableList() {
		expandableListView = (ExpandableListView) findViewById(R.id.daily_routine_expandableList);
		// The adapter is created once and is given routineItems itself, so in-place edits followed
		// by setItems refresh the same rows.
		if (adapter == null) {
			adapter = new RoutineListAdapter(this, buildRoutineItems());
			adapter.setItemListener(this);
		}
		
		// 设置标志图标为空
		expandableListView.setGroupIndicator(null);
		
		// 设置适配器
		expandableListView.setAdapter(adapter);
	}
	
	/**
	 * Insertion order sets the group order. Trip rows use CTYPE C with the direction in roadType,
	 * and address rows use their road type for both fields. A second call would append four more
	 * rows, because routineItems is not cleared here.
	 */
	private ArrayList<HomeCompanyObj> buildRoutineItems() {
		HomeCompanyObj items1 = new HomeCompanyObj("", "", "", "",
				"", "", "", "", "");
		items1.setCTYPE(AppConfig.tripCtype);
		items1.setroadType(AppConfig.goWorkRoadType);
		items1.setTITLE(getString(R.string.go_to_work));
		routineItems.add(items1);
		
		HomeCompanyObj items4 = new HomeCompanyObj("", "", "", "",
				"", "", "", "", "");
		items4.setCTYPE(AppConfig.tripCtype);
		items4.setroadType(AppConfig.goHomeRoadType);
		items4.setTITLE(getString(R.string.go_home));
		routineItems.add(items4);
		
		HomeCompanyObj items2 = new HomeCompanyObj("", "", "", "",
				"", "", "", "", "");
		items2.setCTYPE(AppConfig.homeRoadType);
		items2.setroadType(AppConfig.homeRoadType);
		items2.setTITLE(getString(R.string.my_home));
		routineItems.add(items2);
		
		HomeCompanyObj items3 = new HomeCompanyObj("", "", "", "",
				"", "", "", "", "");
		items3.setCTYPE(AppConfig.companyRoadType);
		items3.setroadType(AppConfig.companyRoadType);
		items3.setTITLE(getString(R.string.my_company));
		routineItems.add(items3);

		return routineItems;
	}

	class ViewHolder {
		public android.view.View view;
		public android.widget.ImageView imageView;

		public ViewHolder(android.view.View view, android.widget.ImageView imageView) {
			this.view = view;
			this.imageView = imageView;
		}
	}

	@Override
	public void initData() {
	}

	@Override
	public void initTitleBar() {
		TextView headerText = (TextView) findViewById(R.id.app_title_textview);
		headerText.setText(R.string.left_list_item6);
		View backHeader = findViewById(R.id.app_left_textview);
		backHeader.setOnClickListener(new BackClickListener(this));
		
		// Building the list here means onCreate must call initTitleBar before the loads, because
		// every result handler uses adapter.
		setupExpandableList();
	}

	@Override
	public void initView(View view) {
	}

	@Override
	public void onItemDelete(final HomeCompanyObj obj) {
		// Address rows (CTYPE A or B) are deleted as collected roads by road name and id. Every
		// other row is treated as a trip schedule and deleted by type and schedule id.
		String ctype = obj.getCTYPE();
		if (ctype.equals(AppConfig.companyRoadType) || ctype.equals(AppConfig.homeRoadType)) {
			showProgress();
			PathObj pathObj = new PathObj(null,null,null,obj.getroadName(),null);
			MyLifeInfoRequestParameters params = new MyLifeInfoRequestParameters(obj.getroadType(),null,null,pathObj,"del");
			params.setcoltRoadId(obj.getcoltRoadId());
			params.setInterfaceAddress("api/collect/coltroad.json");
			ApiClient.saveCollectRoad(params, new CollectRoadDeleteCallback(this, ctype));
		} else {
			deleteTripSche(obj.getroadType(), obj.gettripScheId());
		}
	}

	@Override
	public void onItemClick(final HomeCompanyObj obj) {
		// Address rows open the map picker titled with the row title and tagged with its road
		// type. Trip rows open settings only after the address check passes.
		if (obj.getCTYPE().equals(AppConfig.companyRoadType) || obj.getCTYPE().equals(AppConfig.homeRoadType)) {
			openMapPicker(obj.getTITLE(), obj.getroadType());
		} else {
			if (obj.getCTYPE().equals(AppConfig.tripCtype)) {
				//如果就是行程安排可以点击设置，否则不能点击
				openRoutineSettings(obj);
			}
		}
	}
}
