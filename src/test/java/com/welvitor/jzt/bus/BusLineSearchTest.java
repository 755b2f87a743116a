/*
 * Drives the bus-line tab of MainActivity. The tests type into the fragment's search input, wait
 * for the station results, and check the history list that shows while the input is empty. The
 * fragment is fetched from main_content after each switch to the bus-line tab. History tests fill
 * the list directly through addToHistory.
 */
package com.welvitor.jzt.bus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import com.welvitor.jzt.MainActivity;
import com.welvitor.jzt.R;
import com.welvitor.jzt.TestSupport;
import com.welvitor.jzt.bus.model.HistoryEntry;
import com.welvitor.jzt.config.BusRouteHolder;
import com.welvitor.jzt.util.AppSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class BusLineSearchTest extends TestSupport {
	private MainActivity main;
	private BusLineFragment fragment;

	private void showTab(String tag) {
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tag);
		// Idles the looper so the tab switch has been applied before the fragment is read from
		// main_content.
		ShadowLooper.idleMainLooper();
		// Only the bus-line tab refreshes fragment; switching to home keeps the old reference.
		if (tag.equals(MainActivity.TAB_BUS_LINE)) {
			fragment = (BusLineFragment) main.getFragmentManager().findFragmentById(R.id.main_content);
		}
	}

	private void openTab() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		showTab(MainActivity.TAB_BUS_LINE);
	}

	private void search(String keyword, int results) {
		fragment.searchInput.setText(keyword);
		// Setting the text starts the search by itself; waitFor then polls until the station count
		// equals the expected one.
		waitFor(() -> fragment.stations.size() == results);
	}

	private ListView historyList() {
		// The history list is the second child of the history view's root, so reordering that
		// layout breaks this lookup.
		return (ListView) ((android.view.ViewGroup) fragment.historyView.getView()).getChildAt(1);
	}

	@Test
	public void typingSearchesAndClearingShowsTheHistory() {
		openTab();
		search("市政府", 4);
		assertEquals(View.VISIBLE, fragment.stationListView.getView().getVisibility());
		assertEquals(View.GONE, fragment.historyView.getView().getVisibility());
		search("百货", 2);
		main.findViewById(R.id.busquery_line_button).performClick();
		// The line button stores the current keyword in shared preferences under the key BusLine.
		assertEquals("百货", main.getSharedPreferences(AppSettings.PREFERENCES_NAME, Context.MODE_PRIVATE).getString("BusLine", null));
		// Clearing the input swaps the results back to the history at once, with no waiting.
		fragment.searchInput.setText("");
		assertEquals(View.VISIBLE, fragment.historyView.getView().getVisibility());
		assertEquals(View.GONE, fragment.stationListView.getView().getVisibility());
	}

	@Test
	public void aResultGoesFirstInTheHistoryAndOpensLiveBus() {
		openTab();
		// The loop adds eleven entries, 站0 to 站10, newest first, into a list capped at ten. That
		// drops 站0. The result clicked below pushes out 站1, which leaves the result first and 站2
		// at position nine.
		for (int i = 0; i < 11; i++) {
			fragment.addToHistory(new HistoryEntry("站" + i));
		}
		search("百货", 2);
		// Position 1 is the second 百货 result; clicking it records it in the history and fills
		// BusRouteHolder with flag 1 and strank 5.
		fragment.stationListView.getView().performItemClick(null, 1, 1);
		assertEquals(10, historyList().getAdapter().getCount());
		assertEquals("百货大楼", historyList().getItemAtPosition(0).toString());
		assertEquals("站2", historyList().getItemAtPosition(9).toString());
		assertEquals(BusQuery_LiveBus.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, BusRouteHolder.getBusRoute().getflag());
		assertEquals(5, BusRouteHolder.getBusRoute().getstrank());
		// 站5 is already in the list, so it moves to the front instead of being duplicated, and the
		// count stays ten.
		fragment.addToHistory(new HistoryEntry("站5"));
		assertEquals("站5", historyList().getItemAtPosition(0).toString());
		assertEquals("百货大楼", historyList().getItemAtPosition(1).toString());
		assertEquals(10, historyList().getAdapter().getCount());
	}

	@Test
	public void aHistoryEntryIsSearchedAgain() {
		openTab();
		fragment.addToHistory(new HistoryEntry("体育中心"));
		// Clicking a history row copies its text into the search input, which then searches as
		// typing would.
		historyList().performItemClick(null, 0, 0);
		assertEquals("体育中心", fragment.searchInput.getEditTextString());
		waitFor(() -> fragment.stations.size() == 2);
	}

	@Test
	public void theHistorySurvivesLeavingTheTab() {
		openTab();
		fragment.addToHistory(new HistoryEntry("顺城街"));
		// Leaving the tab and coming back must keep the entry first.
		showTab(MainActivity.TAB_HOME);
		showTab(MainActivity.TAB_BUS_LINE);
		assertEquals("顺城街", historyList().getItemAtPosition(0).toString());
	}
}
