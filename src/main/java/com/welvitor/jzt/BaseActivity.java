/*
 * Base screen for the app's activities. It keeps the activity itself in the context field and owns
 * one progress dialog, made on first use and reused after that. The dialog is opened and closed
 * through two pairs of methods, and it is dismissed before the activity is destroyed. Subclasses
 * override the empty init and event hooks as they need.
 */
package com.welvitor.jzt;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class BaseActivity extends Activity {
	protected Context context;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set only here, so subclasses may read context only after calling super.onCreate.
		context = this;
	}

	@Override
	protected void onDestroy() {
		// Dismissed before super.onDestroy, so a dialog that is still showing is closed while its
		// window is still valid.
		dismissProgress();
		super.onDestroy();
	}

	public void showProgress() {
		// Only one dialog is ever made for each activity. It can't be cancelled by the user, so it
		// stays up until dismissProgress runs.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(false);
		}
		progressDialog.show();
	}

	public void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void showLoading() {
		showProgress();
	}

	public void hideLoading() {
		dismissProgress();
	}

	/** The common title bar: its left button closes the screen. */
	public void initCommonView() {
		findViewById(R.id.app_left_textview).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void initTitleBar() {
	}

	public void initData() {
	}

	public void initView(View view) {
	}

	public void initViews() {
	}

	public void onBackPressedHook() {
	}

	public void onTitleClick() {
	}

	public void onRefresh() {
	}

	public void onLocate() {
	}
}
