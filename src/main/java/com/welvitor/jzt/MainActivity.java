package com.welvitor.jzt;

import android.app.Fragment;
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
		tabHost.setup();
		BlankTabContentFactory blankContent = new BlankTabContentFactory(this);
		tabHost.addTab(tabHost.newTabSpec(TAB_HOME).setIndicator(getString(R.string.tab_home)).setContent(blankContent));
		tabHost.addTab(tabHost.newTabSpec(TAB_BUS_LINE).setIndicator(getString(R.string.tab_bus_line)).setContent(blankContent));
		tabHost.setOnTabChangedListener(this);
		onTabChanged(tabHost.getCurrentTabTag());
		onNewIntent(getIntent());
	}

	/** Each tab shows its fragment. */
	@Override
	public void onTabChanged(String tabId) {
		Fragment fragment = TAB_BUS_LINE.equals(tabId) ? new BusLineFragment() : new MasterFragment();
		getFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getStringExtra(EXTRA_TAB) != null) {
			tabHost.setCurrentTabByTag(intent.getStringExtra(EXTRA_TAB));
		}
	}

	@Override
	public void clearState() {
	}
}
