package com.welvitor.jzt;

import android.os.Bundle;
import android.widget.TabHost;

import com.welvitor.jzt.config.BlankTabContentFactory;
import com.welvitor.jzt.master.LoadingListener;

public class MainActivity extends BaseActivity implements LoadingListener {
	TabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		BlankTabContentFactory blankContent = new BlankTabContentFactory(this);
		tabHost.addTab(tabHost.newTabSpec("home").setIndicator(getString(R.string.tab_home)).setContent(blankContent));
		tabHost.addTab(tabHost.newTabSpec("busline").setIndicator(getString(R.string.tab_bus_line)).setContent(blankContent));
	}

	@Override
	public void showLoading() {
		showProgress();
	}

	@Override
	public void hideLoading() {
		dismissProgress();
	}

	@Override
	public void clearState() {
	}
}
