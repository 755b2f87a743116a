/*
 * Fragment for searching bus stations by keyword, switching one query area between a
 * search-history list and a station result list. onAttach takes the shared HistoryStore and the
 * host activity as a LoadingListener, onCreateView builds the views, onResume loads history into
 * historyList and shows it, and onPause writes historyList back to the store. The query button's
 * listener saves the input and calls updateSearchMode, which either shows history or calls
 * searchStations to post the keyword with a StationListResponseHandler.
 */
package com.welvitor.jzt.bus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welvitor.jzt.BaseFragment;
import com.welvitor.jzt.R;
import com.welvitor.jzt.bus.model.HistoryEntry;
import com.welvitor.jzt.bus.view.HistoryListView;
import com.welvitor.jzt.bus.view.StationListView;
import com.welvitor.jzt.master.LoadingListener;
import com.welvitor.jzt.util.app.AppContext;
import com.welvitor.jzt.util.data.HistoryStore;
import com.welvitor.jzt.util.http.ApiClient;
import com.welvitor.jzt.util.http.requestobj.BusStationListParameters;
import com.welvitor.jzt.util.http.resultobj.BusStationListInfo;
import com.welvitor.jzt.util.view.EditTextBlueWithDel;

import java.util.ArrayList;

public class BusLineFragment extends BaseFragment{
	EditTextBlueWithDel searchInput;
	private Button queryButton;
	private LinearLayout queryArea;
	HistoryListView historyView;
	StationListView stationListView;
	

	private HistoryStore historyStore;
	/**
	 * Backing list given to the station list view in initView; it is created in onAttach so it
	 * exists before the view is built.
	 */
	ArrayList<BusStationListInfo> stations;
	
	/**
	 * Copy of the loaded history entries, recreated on each initData call.
	 */
	ArrayList<HistoryEntry> historyEntries;

	/**
	 * Working history list edited by addToHistory and saved on pause; initData replaces a null
	 * load with an empty list.
	 */
	private ArrayList<HistoryEntry> historyList;
	private ArrayList<String> stationNames;

	LoadingListener host;
	 
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		stations = new ArrayList<BusStationListInfo>();
		historyStore = AppContext.getInstance().getHistoryStore();
		// The cast throws ClassCastException if the host activity does not implement
		// LoadingListener.
		host = (LoadingListener)activity;
	}
	
	@Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
            Bundle savedInstanceState) {
		// Inflated with a null parent, so no container applies the root's layout parameters from
		// the XML.
		View view = inflater.inflate(R.layout.busquery_line_layout, null);
		initView(view);
        return view;  
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	 
	
	@Override
    public void onStart() {
        super.onStart();
    }

	
	@Override
	public void onResume() {
		// initData must run before setData so the view receives the list just loaded; historyView
		// already exists because onCreateView runs before onResume.
		initData();
		historyView.setData(historyList, historyItemClickListener, getString(R.string.busquery_history_stations));
		super.onResume();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

    
	@Override
	public void onPause() {
		// Writes the in-memory history back, since initData cleared the store right after loading
		// it.
		historyStore.save(historyList);
		super.onPause();
	}
 
	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void initTitle() {
		
	}

	@Override
	public void initListeners() {
		
	}

	@Override
	public void initData() {
		// A null load is handled below by starting an empty list, so addToHistory and save always
		// have a list to work on.
		historyList = historyStore.load();
		historyEntries = new ArrayList<HistoryEntry>();
		if (historyList != null) {
			historyEntries.addAll(historyList);
		} else {
			historyList = new ArrayList<HistoryEntry>();
		}
		// The store is emptied after loading; until onPause saves again, historyList is the only
		// copy of the history.
		historyStore.clear();
	}

	@Override
	public void refreshData() {
		
	}

	@Override
	public void releaseData() {
		
	}
	
	final void updateSearchMode() {
        // An empty input shows history; any other text shows the station list and runs a search
        // flagged as not coming from history.
        if ("".equals(searchInput.getEditTextString())) {
            stationListView.setVisible(false);
            historyView.setVisible(true);
        } else {
            historyView.setVisible(false);
            stationListView.setVisible(true);
            searchStations(searchInput.getEditTextString(), false);
        }
    }
	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	// Moves the entry to the top of the history, keeping at most 10 entries
	final void addToHistory(final HistoryEntry entry) {
        // Entries match by name only; index stops at the first match, or reaches size() when there
        // is none.
        boolean found = false;
        int index;
        for (index = 0; index < historyList.size(); ++index) {
            if (historyList.get(index).getName()
                    .equals(entry.getName())) {
            	found = true;
                break;
            }
        }

        // Example: with 10 entries and a new name, the entry at index 9 is dropped before
        // inserting at 0, so the size stays 10; with a name found at index 4, that entry is
        // removed and the new object inserted at 0, leaving the size unchanged.
        if (historyList.size() < 10) {
            if (found) {
                historyList.remove(index);
                historyList.add(0, entry);
            } else {
                historyList.add(0, entry);
            }
        } else {
            if (found) {
                historyList.remove(index);
                historyList.add(0, entry);
            } else {
                historyList.remove(9);
                historyList.add(0, entry);
            }
        }

    }

	 @Override
	 public void initView(View view) {
	        
	        // Both list views are added to the same container; the updateSearchMode call at the
	        // end decides which is visible from the current input text.
	        searchInput = (EditTextBlueWithDel) view
	                .findViewById(R.id.busquery_line_edit);
	        searchInput.setHint(getResources().getString(R.string.busquery_station_hint));
	        queryButton = (Button) view.findViewById(R.id.busquery_line_button);
	        queryArea = (LinearLayout) view.findViewById(R.id.busquery_queryarea);
	        historyView = new HistoryListView(getActivity());
	        stationListView = new StationListView(getActivity());
	        queryArea.addView(historyView.getView());
	        queryArea.addView(stationListView.getView());
	        stationListView.setData(stations, stationItemClickListener);
	        queryButton.setOnClickListener(searchClickListener);
	        searchInput.addTextWatcher(searchTextWatcher);
	        updateSearchMode();
	        
	    }
	 
	 /**
	  * These listener fields are set by field initializers when the fragment is constructed, so
	  * they already exist when initView and onResume attach them.
	  */
	 private View.OnClickListener searchClickListener = new SearchButtonClickListener(this);
	 
	 private TextWatcher searchTextWatcher = new SearchTextWatcher(this);
	 
	 private AdapterView.OnItemClickListener historyItemClickListener = new HistoryItemClickListener(this);
		 
	 private AdapterView.OnItemClickListener stationItemClickListener = new StationItemClickListener(this);
	 
	 public void searchStations(final String keyword, final boolean fromHistory) {
	        // The loading indicator is shown here; nothing in this method hides it again.
	        host.showLoading();

	        ApiClient.request(getActivity(), new BusStationListParameters(keyword),
					 new StationListResponseHandler(this, fromHistory, keyword));
	    }
}
