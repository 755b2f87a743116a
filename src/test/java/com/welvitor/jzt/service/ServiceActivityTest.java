/*
 * Drives ServiceActivity under Robolectric against the map stubs: a test may seed a last known GPS
 * fix with locate, builds the activity from an Intent with open, clicks views, then inspects the
 * stub BaiduMap's public centre, overlays, info window and listeners. Each open replaces both the
 * activity and map fields, so a second open starts on a fresh screen. The fix must be seeded
 * before open or before the relocate click, because the stub LocationClient only reads the last
 * known location. Search results are awaited with TestSupport's waitFor.
 */
package com.welvitor.jzt.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.welvitor.jzt.R;
import com.welvitor.jzt.TestSupport;
import com.welvitor.jzt.config.AppConfig;
import com.welvitor.jzt.master.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ServiceActivityTest extends TestSupport {
	/**
	 * locate seeds this same point as the fix, and the stub LatLng compares fields exactly, so a
	 * map centred on the fix equals HERE.
	 */
	private static final LatLng HERE = new LatLng(AppConfig.CENTER_LATITUDE, AppConfig.CENTER_LONGITUDE);
	private ServiceActivity activity;
	private BaiduMap map;

	/**
	 * The stub LocationClient asks the GPS provider first, so this fix is the one the activity
	 * receives.
	 */
	private void locate() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(HERE.latitude);
		location.setLongitude(HERE.longitude);
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
	}

	private void open(Intent intent) {
		activity = Robolectric.buildActivity(ServiceActivity.class, intent).setup().get();
		// Runs work the activity posted during setup, so the map state read next is settled.
		ShadowLooper.idleMainLooper();
		map = ((MapView) activity.findViewById(R.id.conv_mapView)).getMap();
	}

	private GridView grid() {
		return (GridView) activity.findViewById(R.id.child_gridView);
	}

	private void search(String text, int results) {
		activity.searchInput.setText(text);
		activity.findViewById(R.id.conv_search_btn2).performClick();
		// Requiring both the count and a matching first title keeps a previous result from
		// passing: after 医院 gives 2, search("人民", 3) waits until three entries arrive.
		waitFor(() -> activity.serviceResultInfo != null && activity.serviceResultInfo.getcontents().size() == results
				&& activity.serviceResultInfo.getcontents().get(0).gettitle().contains(text));
	}

	/**
	 * Polylines carry icon 0, so only markers match; returns null when no overlay has the icon.
	 */
	private Overlay marker(int icon) {
		for (Overlay overlay : map.overlays) {
			if (overlay.icon == icon) {
				return overlay;
			}
		}
		return null;
	}

	private String shown(PopupWindow popup, int id) {
		return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
	}

	@Test
	public void opensEachModeAndCentresOnTheFix() {
		locate();
		open(new Intent());
		assertEquals("便民服务", ((TextView) activity.findViewById(R.id.app_title_textview)).getText());
		assertEquals("公厕,加油站", activity.searchInput.getHint());
		assertEquals(3, grid().getAdapter().getCount());
		assertEquals(HERE, map.center);
		// The map has a positive measured height, and the panel's second child ends no lower than
		// that height.
		View mapView = activity.findViewById(R.id.conv_mapView);
		ViewGroup panel = (ViewGroup) activity.findViewById(R.id.conv_child_app_linearlayout);
		assertTrue(mapView.getHeight() > 0 && panel.getChildAt(1).getBottom() <= mapView.getHeight());
		open(new Intent().putExtra("APP_TYPE", "people"));
		assertEquals("民生服务", ((TextView) activity.findViewById(R.id.app_title_textview)).getText());
		assertEquals(activity.getString(R.string.hint_info3), activity.searchInput.getHint());
		assertEquals(8, grid().getAdapter().getCount());
	}

	@Test
	public void aCategoryShowsThePlacesNearby() {
		open(new Intent());
		// Without a fix, category 2 only raises the convenience_str14 alert and starts no search.
		grid().performItemClick(null, 2, 2);
		assertEquals(activity.getString(R.string.convenience_str14), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(activity.serviceResultInfo);
		// A fix seeded after open reaches the activity only through the conv_location click.
		locate();
		activity.findViewById(R.id.conv_location).performClick();
		ShadowLooper.idleMainLooper();
		grid().performItemClick(null, 2, 2);
		waitFor(() -> activity.serviceResultInfo != null);
		assertEquals("火车站停车场", activity.serviceResultInfo.getcontents().get(0).gettitle());
		assertEquals(1, activity.serviceResultInfo.getcontents().size());
		assertEquals(1, map.overlays.size());
		activity.findViewById(R.id.conv_list_btn).performClick();
		assertTrue(activity.parkListPopup.isShowing());
	}

	@Test
	public void keywordSearchAndItsErrors() {
		locate();
		open(new Intent());
		// With no result yet, the list button only toasts, and an empty search box gives the
		// alert.
		activity.findViewById(R.id.conv_list_btn).performClick();
		assertEquals(activity.getString(R.string.convenience_str6), ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.conv_search_btn2).performClick();
		assertEquals(activity.getString(R.string.convenience_str8), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		search("医院", 2);
		search("人民", 3);
		// Three overlays rather than five show the map is cleared between searches.
		assertEquals(3, map.overlays.size());
		// Counting toasts lets waitFor see the new toast although its text, convenience_str6,
		// matches the earlier one.
		int toasts = ShadowToast.shownToastCount();
		activity.searchInput.setText("机场");
		activity.findViewById(R.id.conv_search_btn2).performClick();
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals(activity.getString(R.string.convenience_str6), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void listMarkerDetailCollectAndWalk() {
		locate();
		// With an empty token the first collect opens LoginActivity; after signIn the same button
		// succeeds.
		AppConfig.setUserToken("");
		open(new Intent());
		search("医院", 2);
		activity.findViewById(R.id.conv_list_btn).performClick();
		((ListView) activity.parkListPopup.getContentView()).performItemClick(null, 1, 1);
		LatLng second = activity.serviceResultInfo.getcontents().get(1).getlatlng();
		assertEquals(second, marker(R.drawable.icon_conv_017).getPosition());
		assertEquals(second, map.center);
		// The stub exposes the listener, so the test calls it with the icon_bus_014 marker and
		// reads the shown view from map.infoWindow.
		map.markerClickListener.onMarkerClick(marker(R.drawable.icon_bus_014));
		View pop = map.infoWindow;
		pop.findViewById(R.id.pop_detail).performClick();
		PopupWindow detail = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertEquals("市人民医院", shown(detail, R.id.conv_detail_title_textview));
		assertEquals("0354-3011234\n0354-3011235", shown(detail, R.id.conv_detail_tel_textview));
		pop.findViewById(R.id.pop_collect).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		signIn();
		pop.findViewById(R.id.pop_collect).performClick();
		// Collect reports type 111 in the default mode and 115 in people mode; repeating it gives
		// the already-collected toast.
		waitFor(() -> "收藏成功（类型111）".equals(ShadowToast.getTextOfLatestToast()));
		pop.findViewById(R.id.pop_collect).performClick();
		waitFor(() -> "已经收藏过该地点".equals(ShadowToast.getTextOfLatestToast()));
		pop.findViewById(R.id.pop_walk).performClick();
		// The route line is added after the markers, so it is read as the last overlay.
		assertEquals(2, map.overlays.get(map.overlays.size() - 1).points.size());
		open(new Intent().putExtra("APP_TYPE", "people"));
		search("医院", 2);
		map.markerClickListener.onMarkerClick(marker(R.drawable.icon_bus_014));
		map.infoWindow.findViewById(R.id.pop_collect).performClick();
		waitFor(() -> "收藏成功（类型115）".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aTapOnTheMapSearchesAroundIt() {
		// With no fix, the tapped point is the search centre and the typed 加油 is the keyword.
		open(new Intent());
		activity.searchInput.setText("加油");
		LatLng tapped = new LatLng(37.70, 112.77);
		map.mapClickListener.onMapClick(tapped);
		waitFor(() -> activity.serviceResultInfo != null);
		assertEquals("锦纶路加油站", activity.serviceResultInfo.getcontents().get(0).gettitle());
		assertEquals(tapped, map.center);
		assertEquals(tapped, marker(R.drawable.icon_conv_017).getPosition());
	}

	@Test
	public void openedForOnePointShowsItAlone() {
		locate();
		// These extras make the activity show only the named point: one overlay, one list row, the
		// map centred on it, and the category grid's container hidden.
		open(new Intent().putExtra("POINTNAME", "市人民医院").putExtra("LATITUDE", 37.6951).putExtra("LONGITUDE", 112.7612)
				.putExtra("ADDRESS", "顺城街88号").putExtra("TYPE", "detail"));
		assertEquals(1, map.overlays.size());
		activity.findViewById(R.id.conv_list_btn).performClick();
		assertEquals("[市人民医院] [顺城街88号  ] ", screenText(((ListView) activity.parkListPopup.getContentView()).getAdapter().getView(0, null, null)));
		assertEquals(new LatLng(37.6951, 112.7612), map.center);
		assertEquals(View.GONE, ((View) grid().getParent()).getVisibility());
	}

	@Test
	public void searchedWordsComeBackAsSuggestions() {
		locate();
		open(new Intent());
		// Both 人民 and the tapped category are recorded as suggestions; the most recent, 停车场, comes
		// first.
		search("人民", 3);
		grid().performItemClick(null, 2, 2);
		waitFor(() -> activity.searchInput.getAdapter().getCount() == 2);
		assertEquals("停车场", activity.searchInput.getAdapter().getItem(0));
		// The listener gets a ListView sharing the suggestion adapter; row 1 is 人民, so that search
		// runs again.
		ListView suggestions = new ListView(activity);
		suggestions.setAdapter(activity.searchInput.getAdapter());
		activity.searchInput.getOnItemClickListener().onItemClick(suggestions, null, 1, 1);
		waitFor(() -> activity.serviceResultInfo.getcontents().get(0).gettitle().contains("人民"));
	}
}
