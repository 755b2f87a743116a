/*
 * Exercises the live-bus screen, which reads its route from BusRouteHolder and loads stations and
 * arrival estimates from StubServer. open sets the route before it builds the activity. It then
 * waits until the expected number of stations has loaded and the chosen station has its arrival
 * text. Later tests click the screen's buttons, call its response handlers directly, and check the
 * feedback screen.
 */
package com.welvitor.jzt.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.welvitor.jzt.FeedbackActivity;
import com.welvitor.jzt.MainActivity;
import com.welvitor.jzt.R;
import com.welvitor.jzt.TestSupport;
import com.welvitor.jzt.bus.model.BusRoute;
import com.welvitor.jzt.config.AppConfig;
import com.welvitor.jzt.config.BusRouteHolder;
import com.welvitor.jzt.master.LoginActivity;
import com.welvitor.jzt.util.http.resultobj.RealTimeBusStationsInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LiveBusTest extends TestSupport {
	private BusQuery_LiveBus liveBus;

	private void open(String busLineId, int strank, int stationCount) {
		// Only the line id and strank vary here; the line name is set separately as the id
		// followed by 路.
		BusRoute route = new BusRoute(busLineId, "", "", "", "", "l2", strank, 0, 0, 0);
		route.setBusLineName(busLineId + "路");
		BusRouteHolder.setBusRoute(route);
		liveBus = Robolectric.buildActivity(BusQuery_LiveBus.class).setup().get();
		// strank counts from 1, so the chosen station sits at index strank - 1. Waiting for its
		// next-bus text means the arrival answer has also come back.
		waitFor(() -> liveBus.stationList.size() == stationCount && liveBus.stationList.get(strank - 1).getNextStation() != null);
	}

	private RealTimeBusStationsInfo station(int index) {
		return liveBus.stationList.get(index);
	}

	private void click(int id) {
		liveBus.findViewById(id).performClick();
	}

	private void clickCollect(int index) {
		ListView list = (ListView) liveBus.findViewById(R.id.livebus_stations);
		// Gets a fresh row view for the index from the adapter and clicks its collect icon, rather
		// than looking for a row on screen.
		liveBus.stationAdapter.getView(index, null, list).findViewById(R.id.livebus_item_collect).performClick();
	}

	@Test
	public void showsStationsBusesAndArrivalTimes() {
		open("1", 6, 8);
		// Bus positions may arrive after the stations, so the test polls for station index 1's
		// flag.
		waitFor(() -> station(1).hasBus());
		assertEquals("汽车站", station(0).getStationName());
		assertEquals("晋中学院", station(7).getStationName());
		assertEquals("汽车站 → 晋中学院", ((TextView) liveBus.findViewById(R.id.livebus_direction)).getText().toString());
		// Strank 6 is index 5, which has no bus; the nearest bus is at index 4, one stop before
		// it.
		assertTrue(station(4).hasBus() && !station(5).hasBus());
		assertEquals("下一班: 约 2分钟(1站)", station(5).getNextStation());
		assertEquals("下下班: 约 8分钟(4站)", station(5).getNnextStation());
		ListView list = (ListView) liveBus.findViewById(R.id.livebus_stations);
		// Clicking another station requests its arrival times: index 2 gets only a next bus, and
		// index 0, the first stop, gets neither.
		list.performItemClick(null, 2, 2);
		waitFor(() -> station(2).getNextStation() != null);
		assertEquals("下一班: 约 2分钟(1站)", station(2).getNextStation());
		assertEquals("下下班: 暂无数据", station(2).getNnextStation());
		list.performItemClick(null, 0, 0);
		waitFor(() -> station(0).getNextStation() != null);
		assertEquals("下一班: 暂无数据", station(0).getNextStation());
		assertEquals("下下班: 暂无数据", station(0).getNnextStation());
	}

	@Test
	public void collectAndRemoveAStation() {
		// An empty token counts as signed out, so the first collect click opens LoginActivity
		// instead of collecting.
		AppConfig.setUserToken("");
		open("1", 3, 8);
		clickCollect(2);
		waitFor(() -> shadowOf(liveBus).peekNextStartedActivity() != null);
		assertEquals(LoginActivity.class.getName(), shadowOf(liveBus).getNextStartedActivity().getComponent().getClassName());
		// signIn stores a token, so the same click now collects. A third click removes the
		// station, and a toast confirms each step.
		signIn();
		clickCollect(2);
		waitFor(() -> station(2).isCollect());
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		clickCollect(2);
		waitFor(() -> !station(2).isCollect());
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buttonsBringNewDataAndLeave() {
		open("1", 6, 8);
		waitFor(() -> station(1).hasBus());
		// Clearing the flag by hand lets the wait show that the query button fetched bus positions
		// again.
		station(1).setHasBus(false);
		click(R.id.livebus_query);
		waitFor(() -> station(1).hasBus());
		// Emptying the list the same way shows that refresh and reload each load the eight
		// stations again.
		liveBus.stationList.clear();
		click(R.id.livebus_refresh);
		waitFor(() -> liveBus.stationList.size() == 8);
		liveBus.stationList.clear();
		click(R.id.livebus_reload);
		waitFor(() -> liveBus.stationList.size() == 8);
		click(R.id.livebus_feedback);
		assertEquals(FeedbackActivity.class.getName(), shadowOf(liveBus).getNextStartedActivity().getComponent().getClassName());
		click(R.id.livebus_search);
		// The search button starts MainActivity and finishes this screen; building MainActivity
		// from that intent opens it on the bus-line tab.
		Intent search = shadowOf(liveBus).getNextStartedActivity();
		assertTrue(liveBus.isFinishing());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, search).setup().get();
		assertEquals(MainActivity.TAB_BUS_LINE, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());
		// A second line with five stations and strank 1 checks that the left title button closes
		// the screen.
		open("2", 1, 5);
		click(R.id.app_left_textview);
		assertTrue(liveBus.isFinishing());
	}

	@Test
	public void failedAndEmptyAnswersEndTheLoadingAndKeepTheScreen() {
		open("1", 3, 8);
		// showLoading puts up a dialog, so the failure path can be seen to dismiss it.
		liveBus.showLoading();
		// The handlers are fed a failure and then empty success bodies directly, with no request
		// made.
		new RealTimeDuraResponseHandler(liveBus, station(0)).onFailure(0, null, new Exception(), null, null);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		new CollectResponseHandler(liveBus, 2).onSuccess(200, null, "");
		new DeleteResponseHandler(liveBus, 2).onSuccess(200, null, "");
		new LineListResponseHandler(liveBus).onSuccess(200, null, "");
		// The four calls should leave exactly two toasts, and the screen must stay open.
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertFalse(liveBus.isFinishing());
	}

	@Test
	public void unknownLineShowsTheFailureAndCloses() {
		// Line id 9 gets no line information from the server, so the screen shows the failure
		// toast and finishes.
		BusRouteHolder.setBusRoute(new BusRoute("9", "", "", "", "", "l2", 1, 0, 0, 0));
		liveBus = Robolectric.buildActivity(BusQuery_LiveBus.class).setup().get();
		waitFor(liveBus::isFinishing);
		assertEquals(liveBus.getString(R.string.busquery_livebus_line_info_failed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackSendsTextAndRefusesEmpty() {
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		((EditText) feedback.findViewById(R.id.feedback_content)).setText("  ");
		// Text of spaces alone counts as empty, so the click shows the required-field toast and
		// opens no dialog.
		feedback.findViewById(R.id.feedback_send).performClick();
		assertEquals(feedback.getString(R.string.feedback_is_required), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		((EditText) feedback.findViewById(R.id.feedback_content)).setText("车站标识不清楚");
		feedback.findViewById(R.id.feedback_send).performClick();
		// Real text is sent, and the test waits for the thank-you toast that follows the server's
		// answer.
		waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("感谢您的反馈"));
	}
}
