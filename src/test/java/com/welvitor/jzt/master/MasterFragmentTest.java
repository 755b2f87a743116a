package com.welvitor.jzt.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.welvitor.jzt.MainActivity;
import com.welvitor.jzt.R;
import com.welvitor.jzt.TestSupport;
import com.welvitor.jzt.bus.BusQuery_LiveBus;
import com.welvitor.jzt.config.AppConfig;
import com.welvitor.jzt.config.BusRouteHolder;
import com.welvitor.jzt.dailyRoutine.DailyRoutineActivity;
import com.welvitor.jzt.service.ServiceActivity;
import com.welvitor.jzt.util.JsonUtil;
import com.welvitor.jzt.util.http.resultobj.RealTimeDuraInfoResult;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URL;

public class MasterFragmentTest extends TestSupport {
	private MainActivity main;
	private MasterFragment master;

	private static void collect(int strank) throws Exception {
		new URL(AppConfig.serverUrl + "api/collect/station.json?busLineId=1&flag=0&strank=" + strank + "&token="
				+ AppConfig.getUserToken()).openStream().close();
	}

	private void open(int stations) {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		master = (MasterFragment) main.getFragmentManager().findFragmentById(R.id.main_content);
		// With two or more rows, the wait checks row 1's text; with one row it checks row 0's.
		// With none the index is -1, text returns "-", and only the count must match.
		waitFor(() -> master.busTimingContainer.getChildCount() == stations && text(Math.min(1, stations - 1), R.id.bus_timing_next).length() > 0);
	}

	private View item(int index) {
		return master.busTimingContainer.getChildAt(index);
	}

	private String text(int index, int id) {
		return index < 0 ? "-" : ((TextView) item(index).findViewById(id)).getText().toString();
	}

	@Test
	public void listsTheCollectedStationsWithArrivalTimes() throws Exception {
		signInNewUser();
		collect(6);
		collect(1);
		open(2);
		assertEquals(View.VISIBLE, master.busTimingLayout.getVisibility());
		// Row 0 is strank 6, the first one collected, so the rows follow the collection order.
		assertEquals("火车站", text(0, R.id.bus_timing_station));
		assertEquals("约 2分钟(1站)", text(0, R.id.bus_timing_next));
		assertEquals("约 8分钟(4站)", text(0, R.id.bus_timing_nnext));
		assertEquals("暂无数据", text(1, R.id.bus_timing_next));
		// An answer for strank 6 with no durations turns row 0's text into 暂无数据.
		new RealTimeDuraCallback(master).onSuccess(200, null, "", JsonUtil.fromJson(
				"{success:true,duras:[],busLineName:'1路',stationName:'火车站',strank:'6'}", RealTimeDuraInfoResult.class));
		assertEquals("暂无数据", text(0, R.id.bus_timing_next));
		// Without a token, loadData hides the whole timing layout.
		AppConfig.setUserToken("");
		master.loadData();
		waitFor(() -> master.busTimingLayout.getVisibility() == View.GONE);
	}

	@Test
	public void switchingTabsWhileTheAnswersAreOutKeepsTheHomeTab() throws Exception {
		signInNewUser();
		collect(6);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		master = (MasterFragment) main.getFragmentManager().findFragmentById(R.id.main_content);
		TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
		// The tab is switched while the answers are still out. They must fill the hidden
		// fragment's rows without bringing the home tab back.
		tabs.setCurrentTabByTag(MainActivity.TAB_BUS_LINE);
		waitFor(() -> master.busTimingContainer.getChildCount() == 1 && text(0, R.id.bus_timing_next).length() > 0);
		assertTrue(master.isHidden());
		tabs.setCurrentTabByTag(MainActivity.TAB_HOME);
		assertTrue(master.isVisible());
	}

	@Test
	public void anItemOpensTheLiveBusScreen() throws Exception {
		signInNewUser();
		collect(6);
		open(1);
		item(0).performClick();
		assertEquals(BusQuery_LiveBus.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals("1", BusRouteHolder.getBusRoute().getbusLineId());
		assertEquals(6, BusRouteHolder.getBusRoute().getstrank());
	}

	@Test
	public void editModeDeletesAnItem() throws Exception {
		signInNewUser();
		collect(6);
		collect(3);
		open(2);
		// A long click enters edit mode: the explanation layout goes away and every row shows its
		// delete button.
		item(0).performLongClick();
		assertEquals(View.GONE, master.deleteExplainLayout.getVisibility());
		assertEquals(View.VISIBLE, item(1).findViewById(R.id.bus_timing_delete).getVisibility());
		// Row 0 goes away once the server answers. The remaining row's click then leaves edit mode
		// instead of opening the live-bus screen.
		item(0).findViewById(R.id.bus_timing_delete).performClick();
		waitFor(() -> master.busTimingContainer.getChildCount() == 1);
		item(0).performClick();
		assertEquals(View.GONE, item(0).findViewById(R.id.bus_timing_delete).getVisibility());
		assertEquals(null, shadowOf(main).getNextStartedActivity());
		// A fresh screen finds only one station, so the delete reached the server.
		open(1);
	}

	@Test
	public void theNeighboursAreAskedAgain() throws Exception {
		signInNewUser();
		collect(2);
		collect(3);
		collect(6);
		open(3);
		// The middle row is highlighted and all three next-bus texts are blanked, so the wait can
		// show that the neighbours button refreshed all three.
		master.busTimingScrollView.setCurrentHighlightItem(1);
		for (int i = 0; i < 3; i++) {
			((TextView) item(i).findViewById(R.id.bus_timing_next)).setText("");
		}
		main.findViewById(R.id.bus_timing_neighbors).performClick();
		waitFor(() -> text(0, R.id.bus_timing_next).length() > 0 && text(1, R.id.bus_timing_next).length() > 0
				&& text(2, R.id.bus_timing_next).length() > 0);
		assertEquals("约 2分钟(1站)", text(1, R.id.bus_timing_next));
	}

	@Test
	public void gridEntriesOpenTheirScreens() {
		AppConfig.setUserToken("");
		open(0);
		// The four grid entries in order. Only the second passes APP_TYPE, and only the fourth
		// asks MainActivity for the bus-line tab.
		Class<?>[] screens = { ServiceActivity.class, ServiceActivity.class, DailyRoutineActivity.class, MainActivity.class };
		for (int i = 0; i < 4; i++) {
			master.gridView.getChildAt(i).performClick();
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			assertEquals(i == 1, intent.hasExtra("APP_TYPE"));
			assertEquals(i == 3 ? MainActivity.TAB_BUS_LINE : null, intent.getStringExtra(MainActivity.EXTRA_TAB));
		}
		View first = master.gridView.getChildAt(0);
		assertEquals(View.GONE, first.findViewById(R.id.grid_entry_badge).getVisibility());
		// A long click shows the first entry's delete button; clicking it removes that view,
		// leaving three entries in the grid.
		first.performLongClick();
		assertEquals(View.VISIBLE, first.findViewById(R.id.grid_entry_delete).getVisibility());
		first.findViewById(R.id.grid_entry_delete).performClick();
		assertEquals(3, master.gridView.getChildCount());
		assertEquals(null, first.getParent());
	}
}
