/*
 * Home screen with two tabs, home and bus line, whose TabHost content is blank. Each tab's real
 * view is a fragment that onTabChanged adds, shows or hides in the main_content container.
 * onCreate sets up the tabs and shows the selected tab's fragment directly. It then applies any
 * tab named in the launching intent, and later intents that arrive through onNewIntent select a
 * tab the same way.
 */
package com.welvitor.jzt;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.welvitor.jzt.bus.BusLineFragment;
import com.welvitor.jzt.config.BlankTabContentFactory;
import com.welvitor.jzt.master.LoadingListener;
import com.welvitor.jzt.master.MasterFragment;

public class MainActivity extends BaseActivity implements LoadingListener, TabHost.OnTabChangeListener {
	/** The tab to show, by its tag. */
	public static final String EXTRA_TAB = "TAB";
	public static final String TAB_HOME = "home";
	public static final String TAB_BUS_LINE = "busline";
	TabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup must run before any tab is added, because this TabHost is found by id rather than
		// being hosted by a TabActivity.
		tabHost.setup();
		BlankTabContentFactory blankContent = new BlankTabContentFactory(this);
		tabHost.addTab(tabHost.newTabSpec(TAB_HOME).setIndicator(getString(R.string.tab_home)).setContent(blankContent));
		tabHost.addTab(tabHost.newTabSpec(TAB_BUS_LINE).setIndicator(getString(R.string.tab_bus_line)).setContent(blankContent));
		tabHost.setOnTabChangedListener(this);
		// The first tab was selected while the tabs were being added, before the listener was set.
		// Its fragment is therefore made here by hand; otherwise nothing would be shown.
		onTabChanged(tabHost.getCurrentTabTag());
		// Applies the starting intent's tab extra. For example, TAB=busline, as sent by the live
		// bus screen's search, switches to the bus line tab.
		onNewIntent(getIntent());
	}

	/** Each tab keeps one fragment, made on its first showing: the chosen tab's shows, the other is hidden. */
	@Override
	public void onTabChanged(String tabId) {
		FragmentManager manager = getFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		for (String tag : new String[] { TAB_HOME, TAB_BUS_LINE }) {
			Fragment fragment = manager.findFragmentByTag(tag);
			if (!tag.equals(tabId)) {
				if (fragment != null) {
					transaction.hide(fragment);
				}
			} else if (fragment == null) {
				// Tag busline gets a BusLineFragment and home gets a MasterFragment. Each is added
				// under its tag, so findFragmentByTag finds it on later tab changes.
				transaction.add(R.id.main_content, TAB_BUS_LINE.equals(tag) ? new BusLineFragment() : new MasterFragment(), tag);
			} else {
				transaction.show(fragment);
			}
		}
		transaction.commit();
		// Runs the transaction at once, so a tab change right after this already sees the added
		// fragment.
		manager.executePendingTransactions();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A missing extra leaves the current tab as it is.
		if (intent.getStringExtra(EXTRA_TAB) != null) {
			tabHost.setCurrentTabByTag(intent.getStringExtra(EXTRA_TAB));
		}
	}

	@Override
	public void clearState() {
	}
}
