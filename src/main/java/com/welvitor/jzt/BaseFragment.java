/*
 * Base fragment whose subclasses must supply setup, view binding, refresh and release, with empty
 * optional hooks beside them.
 */
package com.welvitor.jzt;

import android.app.Fragment;
import android.view.View;

public abstract class BaseFragment extends Fragment {

	public void initTitle() {
	}

	public void initListeners() {
	}

	public void initEvents() {
	}

	public void loadData() {
	}

	public abstract void initData();

	public abstract void initView(View view);

	public abstract void refreshData();

	public abstract void releaseData();
}
