/*
 * Tests the daily-routine screen, an expandable list with four groups: the go-to-work and go-home
 * trips, and the home and company addresses. Helpers drive the real map picker and schedule
 * settings activities to save data for a freshly registered user. Each test then opens the routine
 * screen and polls its groups until the loaded values appear. Prompts are answered through the
 * latest AlertDialog, which answerPrompt resets, so the next prompt cannot be confused with the
 * last one.
 */
package com.welvitor.jzt.dailyRoutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.welvitor.jzt.R;
import com.welvitor.jzt.TestSupport;
import com.welvitor.jzt.config.AppConfig;
import com.welvitor.jzt.map.MapCommonActivity;
import com.welvitor.jzt.master.LoginActivity;
import com.welvitor.jzt.util.app.AppContext;
import com.welvitor.jzt.util.http.resultobj.HomeCompanyObj;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class DailyRoutineTest extends TestSupport {
	/**
	 * Kept so a test can pause and resume the screen or hand it a new intent.
	 */
	private ActivityController<DailyRoutineActivity> controller;
	private DailyRoutineActivity activity;

	private void open() {
		controller = Robolectric.buildActivity(DailyRoutineActivity.class).setup();
		activity = controller.get();
	}

	private ExpandableListView list() {
		return (ExpandableListView) activity.findViewById(R.id.daily_routine_expandableList);
	}

	/** 0 go to work, 1 go home, 2 home, 3 company */
	private HomeCompanyObj item(int index) {
		// Reads the group's data object from the adapter rather than from the views.
		return (HomeCompanyObj) list().getExpandableListAdapter().getGroup(index);
	}

	private void click(int index, int id) {
		// Makes a new group view from the adapter. An id of 0 clicks the whole row; any other id
		// clicks that child.
		View row = list().getExpandableListAdapter().getGroupView(index, false, null, list());
		(id == 0 ? row : row.findViewById(id)).performClick();
	}

	private static Intent pick(Intent request, String road) {
		// Builds the picker with the caller's intent, types the road as the address and confirms.
		// The result intent is what the calling screen would receive.
		MapCommonActivity picker = Robolectric.buildActivity(MapCommonActivity.class, request).setup().get();
		((EditText) picker.findViewById(R.id.map_common_address)).setText(road);
		picker.findViewById(R.id.map_common_confirm).performClick();
		waitFor(picker::isFinishing);
		return shadowOf(picker).getResultIntent();
	}

	private static void pick(String type, String road) {
		// Without a calling screen, only the picker's own saving matters, and its result is
		// dropped.
		pick(new Intent().putExtra("title", "").putExtra("type", type), road);
	}

	private static Intent saveSchedule(Intent request, String time, String days) {
		DailyRoutineSettingActivity settings = Robolectric.buildActivity(DailyRoutineSettingActivity.class, request).setup().get();
		((EditText) settings.findViewById(R.id.routine_setting_time)).setText(time);
		((EditText) settings.findViewById(R.id.routine_setting_days)).setText(days);
		settings.findViewById(R.id.routine_setting_save).performClick();
		waitFor(settings::isFinishing);
		// Returns the activity that the settings screen starts after saving, so a test can pass it
		// back to the routine screen as a new intent.
		return shadowOf(settings).getNextStartedActivity();
	}

	private void answerPrompt(int message, int button) {
		// Waits until the latest alert shows this message, because an earlier dialog may still be
		// the latest.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& activity.getString(message).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
		// Resetting keeps the next answerPrompt from matching this dialog again.
		ShadowAlertDialog.reset();
	}

	@Test
	public void notSignedInPromptsThenLoadsAgain() throws Exception {
		signInNewUser();
		pick(AppConfig.homeRoadType, "顺城街1号");
		// Clearing only the token keeps the stored user name, which the log-in below reuses.
		AppConfig.setUserToken("");
		open();
		answerPrompt(R.string.confirm_login, DialogInterface.BUTTON_POSITIVE);
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), AppConfig.getUserName(), "123456");
		waitFor(() -> !AppConfig.getUserToken().isEmpty());
		// Pausing and resuming makes the screen load again now that a token exists.
		controller.pause().resume();
		waitFor(() -> "顺城街1号".equals(item(2).getroadName()));
	}

	@Test
	public void showsTheSavedAddressesAndSchedules() throws Exception {
		signInNewUser();
		pick(AppConfig.homeRoadType, "顺城街1号");
		pick(AppConfig.companyRoadType, "迎宾街2号");
		// Work runs on days 1 to 5 and going home on days 1 to 6; the days string is shown exactly
		// as typed.
		saveSchedule(new Intent().putExtra("TYPE", AppConfig.goWorkRoadType), "07:30", "1,2,3,4,5");
		saveSchedule(new Intent().putExtra("TYPE", AppConfig.goHomeRoadType), "17:30", "1,2,3,4,5,6");
		open();
		// The test waits on the last address and the last schedule together, then asserts the
		// other values without waiting.
		waitFor(() -> "迎宾街2号".equals(item(3).getroadName()) && "17:30".equals(item(1).getstartTime()));
		assertEquals("顺城街1号", item(2).getroadName());
		assertEquals("07:30", item(0).getstartTime());
		assertEquals("1,2,3,4,5,6", item(1).gettripSche());
	}

	@Test
	public void setHomeAndCompanyThroughTheMapPicker() throws Exception {
		signInNewUser();
		open();
		// Indexes 2 and 3 are the home and company groups; each click must request the picker with
		// that group's road type.
		for (int index = 2; index < 4; index++) {
			click(index, 0);
			Intent request = shadowOf(activity).getNextStartedActivity();
			assertEquals(item(index).getroadType(), request.getStringExtra("type"));
			// The picker's result comes back as RESULT_OK, after which both the group and the road
			// DAO must hold the new road.
			shadowOf(activity).receiveResult(request, Activity.RESULT_OK, pick(request, "路" + index));
			assertEquals("路" + index, item(index).getroadName());
			assertEquals("路" + index, AppContext.getInstance().getCommonRoadDao().findByRoadType(item(index).getroadType()).getroadName());
		}
	}

	@Test
	public void aTripItemNeedsBothAddressesThenOpensItsSettings() throws Exception {
		signInNewUser();
		open();
		click(0, 0);
		// With no addresses saved, a trip first asks for home; once home is set it asks for
		// company.
		answerPrompt(R.string.travel_prompt2, AlertDialog.BUTTON_POSITIVE);
		assertEquals(AppConfig.homeRoadType, shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
		pick(AppConfig.homeRoadType, "顺城街1号");
		click(0, 0);
		answerPrompt(R.string.travel_prompt3, AlertDialog.BUTTON_POSITIVE);
		assertEquals(AppConfig.companyRoadType, shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
		pick(AppConfig.companyRoadType, "迎宾街2号");
		click(0, 0);
		// With both addresses saved, the click opens the settings screen for the go-to-work type.
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals(DailyRoutineSettingActivity.class.getName(), settings.getComponent().getClassName());
		assertEquals(AppConfig.goWorkRoadType, settings.getStringExtra("TYPE"));
		// The intent started by the settings screen is delivered back through newIntent, after
		// which the list shows 08:00 on days 1, 3 and 5.
		controller.newIntent(saveSchedule(settings, "08:00", "1,3,5"));
		waitFor(() -> "08:00".equals(item(0).getstartTime()));
		assertEquals("1,3,5", item(0).gettripSche());
	}

	@Test
	public void deleteAnAddressAndAScheduleThenGoBack() throws Exception {
		signInNewUser();
		pick(AppConfig.homeRoadType, "顺城街1号");
		saveSchedule(new Intent().putExtra("TYPE", AppConfig.goWorkRoadType), "07:30", "1,2,3,4,5");
		open();
		waitFor(() -> "顺城街1号".equals(item(2).getroadName()) && "07:30".equals(item(0).getstartTime()));
		// Deleting the home address empties its road name, so the go-to-work trip asks for home
		// again; the negative button dismisses that prompt.
		click(2, R.id.routine_item_delete);
		waitFor(() -> "".equals(item(2).getroadName()));
		click(0, 0);
		answerPrompt(R.string.travel_prompt2, AlertDialog.BUTTON_NEGATIVE);
		click(0, R.id.routine_item_delete);
		// Deleting a schedule sets its start time to null, not to an empty string.
		waitFor(() -> item(0).getstartTime() == null);
		activity.findViewById(R.id.app_left_textview).performClick();
		assertTrue(activity.isFinishing());
	}
}
