/*
 * Form screen filled from its intent extras. TYPE gives the road type, ACTION_TIME and UPDATE_TS
 * prefill the time and days inputs, and roads supplies the road names shown one per line. Saving
 * checks both inputs and sends an add request for the road type. On success it returns to the
 * daily routine screen.
 */
package com.welvitor.jzt.dailyRoutine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvitor.jzt.BaseActivity;
import com.welvitor.jzt.R;
import com.welvitor.jzt.util.http.ApiClient;
import com.welvitor.jzt.util.http.ProgressCallback;
import com.welvitor.jzt.util.http.requestobj.SaveWorkDayInfoParameters;
import com.welvitor.jzt.util.http.resultobj.HomeCompanyObj;
import com.welvitor.jzt.util.http.resultobj.ServerResultObj;
import com.welvitor.jzt.util.view.DialogHelper;

import java.util.ArrayList;

/** A trip schedule's start time and days, with the roads it starts from; saving goes back to the daily routine. */
public class DailyRoutineSettingActivity extends BaseActivity implements View.OnClickListener {
	private EditText timeInput, daysInput;
	private String roadType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daily_routine_setting);
		initCommonView();
		((TextView) findViewById(R.id.app_title_textview)).setText(R.string.left_list_item6);
		// getExtras is used without a null check, so the starting intent must carry extras.
		Bundle extras = getIntent().getExtras();
		roadType = extras.getString("TYPE");
		timeInput = (EditText) findViewById(R.id.routine_setting_time);
		daysInput = (EditText) findViewById(R.id.routine_setting_days);
		timeInput.setText(extras.getString("ACTION_TIME"));
		daysInput.setText(extras.getString("UPDATE_TS"));
		StringBuilder roads = new StringBuilder();
		ArrayList<HomeCompanyObj> roadList = extras.getParcelableArrayList("roads");
		// A missing roads extra shows an empty list instead of failing.
		for (HomeCompanyObj road : roadList == null ? new ArrayList<HomeCompanyObj>() : roadList) {
			// Each name ends with a newline, so roads A and B give "A\nB\n", with a trailing line
			// break.
			roads.append(road.getroadName()).append('\n');
		}
		((TextView) findViewById(R.id.routine_setting_roads)).setText(roads);
		findViewById(R.id.routine_setting_save).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String time = timeInput.getText().toString().trim(), days = daysInput.getText().toString().trim();
		// Checked after trimming, so a field holding only spaces still counts as empty.
		if (time.isEmpty() || days.isEmpty()) {
			DialogHelper.showMessage(this, getString(R.string.routine_setting_required));
			return;
		}
		showProgress();
		// The first and last parameters are null, and the action is always add.
		ApiClient.saveTripSche(new SaveWorkDayInfoParameters(null, roadType, time, days, "add", null),
				new ProgressCallback<DailyRoutineSettingActivity>(this, ServerResultObj.class) {
			@Override
			protected void handle(Object result) {
				DialogHelper.showMessage(activity, ((ServerResultObj) result).getmessage());
				if (((ServerResultObj) result).getsuccess()) {
					// CLEAR_TOP together with SINGLE_TOP returns to the existing daily routine
					// screen and drops any screens above it. finish then closes this one.
					startActivity(new Intent(activity, DailyRoutineActivity.class)
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
					finish();
				}
			}
		});
	}
}
