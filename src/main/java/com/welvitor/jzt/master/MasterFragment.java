/*
 * Home tab. Every time it resumes it requests the user's collected stations; the answer goes to
 * QueryUserStationsCallback. Each station becomes an item in a sideways row, tagged with its
 * station object. Per-item requests then fetch arrival times or delete the collection, and their
 * callbacks write back through the package-visible methods here. Below the row, a grid of four
 * entries opens other screens through GridEventListener, which also clears each entry's badge on
 * the server.
 */
package com.welvitor.jzt.master;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.welvitor.jzt.BaseFragment;
import com.welvitor.jzt.MainActivity;
import com.welvitor.jzt.R;
import com.welvitor.jzt.config.AppConfig;
import com.welvitor.jzt.dailyRoutine.DailyRoutineActivity;
import com.welvitor.jzt.service.ServiceActivity;
import com.welvitor.jzt.util.http.ApiClient;
import com.welvitor.jzt.util.http.requestobj.BusLineParameters;
import com.welvitor.jzt.util.http.resultobj.QueryUserStationObj;

/** The home tab: the arrival times at the user's collected stations, and the grid of the app's screens. */
public class MasterFragment extends BaseFragment {
	/**
	 * The order fixes the grid index that GridEventListener uses: 0 and 1 open ServiceActivity, 1
	 * with APP_TYPE people, 2 opens DailyRoutineActivity, and 3 opens MainActivity on the bus line
	 * tab. Reordering here changes which screen each entry opens.
	 */
	private static final int[] ENTRY_NAMES = { R.string.function_service, R.string.function_people_service,
			R.string.left_list_item6, R.string.tab_bus_line };
	boolean busTimingDeleteShown;
	LinearLayout busTimingContainer;
	View busTimingLayout;
	View busTimingLoadingBar;
	View deleteExplainLayout;
	BusTimingScrollView busTimingScrollView;
	LinearLayout gridView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.master_fragment, container, false);
		initView(view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loading on every resume refreshes the stations each time the user comes back to this
		// tab.
		loadData();
	}

	@Override
	public void initView(View view) {
		busTimingLayout = view.findViewById(R.id.bus_timing_layout);
		busTimingLoadingBar = view.findViewById(R.id.bus_timing_loading);
		busTimingScrollView = (BusTimingScrollView) view.findViewById(R.id.bus_timing_scroll);
		busTimingContainer = (LinearLayout) view.findViewById(R.id.bus_timing_container);
		deleteExplainLayout = view.findViewById(R.id.delete_explain);
		deleteExplainLayout.setOnClickListener(new HideOnClickListener(this));
		view.findViewById(R.id.bus_timing_neighbors).setOnClickListener(new NeighborStationClickListener(this));
		gridView = (LinearLayout) view.findViewById(R.id.master_grid);
		GridEventListener gridEvents = new GridEventListener(this);
		for (int index = 0; index < ENTRY_NAMES.length; index++) {
			View entry = LayoutInflater.from(getActivity()).inflate(R.layout.master_grid_entry, gridView, false);
			// The boxed index is read back by onClick and matched by findViewWithTag in
			// clearItemBadge.
			entry.setTag(index);
			((TextView) entry.findViewById(R.id.grid_entry_name)).setText(ENTRY_NAMES[index]);
			entry.setOnClickListener(gridEvents);
			entry.setOnLongClickListener(gridEvents);
			View delete = entry.findViewById(R.id.grid_entry_delete);
			// The delete control carries its entry, so the remove listener knows which entry to
			// take out.
			delete.setTag(entry);
			delete.setOnClickListener(new RemoveViewClickListener(gridEvents));
			gridView.addView(entry);
		}
	}

	/** Asks for the user's collected stations. */
	@Override
	public void loadData() {
		// The station list needs none of the optional fields, so all four are null.
		request("api/collect/station/list.json", null, null, null, null, new QueryUserStationsCallback(this));
	}

	/**
	 * Every request of this fragment goes through BusLineParameters with the interface address
	 * first, and null for fields that request does not use.
	 */
	private void request(String address, String busLineId, String flag, String strank, String coltStaId, BaseJsonHttpResponseHandler<Object> handler) {
		ApiClient.request(getActivity(), new BusLineParameters(address, busLineId, flag, strank, coltStaId), handler);
	}

	void addBusTimingItem(QueryUserStationObj station) {
		View item = LayoutInflater.from(getActivity()).inflate(R.layout.bus_timing_item, busTimingContainer, false);
		// The station in the tag is how updateBusTimingText finds the item again.
		item.setTag(station);
		((TextView) item.findViewById(R.id.bus_timing_line)).setText(station.getbusLineName());
		((TextView) item.findViewById(R.id.bus_timing_station)).setText(station.getbusStaName());
		item.setOnClickListener(new BusLineClickListener(this));
		item.setOnLongClickListener(new LongClickToggleListener(this));
		View delete = item.findViewById(R.id.bus_timing_delete);
		delete.setTag(station);
		// The listener gets the item view as well, so the item can be removed once the server
		// confirms the deletion.
		delete.setOnClickListener(new StationClickListener(this, item));
		busTimingContainer.addView(item);
	}

	void loadBusTiming(QueryUserStationObj station) {
		busTimingLoadingBar.setVisibility(View.VISIBLE);
		// Arrival times are looked up by line id, flag and strank; the loading bar is shown before
		// the request goes out.
		request("api/bus/dura.json", station.getbusLineId(), station.getflag(), station.getstrank(), null, new RealTimeDuraCallback(this));
	}

	/** Writes the arrival texts into the items of that line, station and strank; null is no data. */
	void updateBusTimingText(String busLineName, String stationName, int strank, String next, String nextNext) {
		for (int i = 0; i < busTimingContainer.getChildCount(); i++) {
			View item = busTimingContainer.getChildAt(i);
			QueryUserStationObj station = (QueryUserStationObj) item.getTag();
			// strank is parsed as an int, so a non-numeric strank throws NumberFormatException.
			// Every matching item is updated, for example the same station collected twice.
			if (station.getbusLineName().equals(busLineName) && station.getbusStaName().equals(stationName)
					&& Integer.parseInt(station.getstrank()) == strank) {
				((TextView) item.findViewById(R.id.bus_timing_next)).setText(next == null ? getString(R.string.no_bus_data) : next);
				((TextView) item.findViewById(R.id.bus_timing_nnext)).setText(nextNext == null ? getString(R.string.no_bus_data) : nextNext);
			}
		}
	}

	void deleteBusStation(QueryUserStationObj station, View anchorView) {
		busTimingLoadingBar.setVisibility(View.VISIBLE);
		// Only the collection id identifies what to delete.
		request("api/collect/station/del.json", null, null, null, station.getcoltStaId(), new RemoveStationCallback(this, anchorView));
	}

	void removeBusTimingView(View anchorView) {
		busTimingContainer.removeView(anchorView);
		// Removing the last item hides the whole timing section.
		if (busTimingContainer.getChildCount() == 0) {
			busTimingLayout.setVisibility(View.GONE);
		}
	}

	void setBusTimingEditMode(boolean editMode) {
		for (int i = 0; i < busTimingContainer.getChildCount(); i++) {
			// Edit mode shows or hides the delete control on every item at once.
			busTimingContainer.getChildAt(i).findViewById(R.id.bus_timing_delete).setVisibility(editMode ? View.VISIBLE : View.GONE);
		}
	}

	void showDeleteExplain() {
		deleteExplainLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void initData() {
	}

	@Override
	public void refreshData() {
	}

	@Override
	public void releaseData() {
	}

	/** A tap on a grid entry opens its screen; a long press shows each entry's delete control. */
	static class GridEventListener implements View.OnClickListener, View.OnLongClickListener {
		final MasterFragment master;

		GridEventListener(MasterFragment master) {
			this.master = master;
		}

		@Override
		public void onClick(View v) {
			// The tag is the Integer set in initView.
			int index = (Integer) v.getTag();
			// The badge is cleared before the screen opens, for every entry.
			clearItemBadge(index);
			// Index 0 or 1 opens ServiceActivity, 2 opens DailyRoutineActivity, and 3 opens
			// MainActivity; index 3 also gets EXTRA_TAB set to TAB_BUS_LINE.
			Intent intent = new Intent(master.getActivity(), index < 2 ? ServiceActivity.class
					: index == 2 ? DailyRoutineActivity.class : MainActivity.class);
			if (index == 1) {
				intent.putExtra("APP_TYPE", "people");
			} else if (index == 3) {
				intent.putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_BUS_LINE);
			}
			master.startActivity(intent);
		}

		@Override
		public boolean onLongClick(View v) {
			// A long press shows the delete control on every entry, not only the pressed one.
			// Returning true consumes the press, so no click follows.
			for (int i = 0; i < master.gridView.getChildCount(); i++) {
				master.gridView.getChildAt(i).findViewById(R.id.grid_entry_delete).setVisibility(View.VISIBLE);
			}
			return true;
		}

		/** Hides the entry's badge and tells the server it was seen. */
		void clearItemBadge(int index) {
			// The boxed index equals the entry's tag, so findViewWithTag finds the entry; the null
			// check covers an entry that has been removed.
			View entry = master.gridView.findViewWithTag(index);
			if (entry != null) {
				entry.findViewById(R.id.grid_entry_badge).setVisibility(View.GONE);
			}
			// The index goes into the query string, for example index 2 gives
			// api/badge/clear.json?entry=2 on the configured server.
			ApiClient.get(master.getActivity(), AppConfig.serverUrl + "api/badge/clear.json?entry=" + index, null, new EmptyCallback(this));
		}
	}
}
