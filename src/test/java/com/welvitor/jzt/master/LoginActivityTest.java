/*
 * Covers LoginActivity's three forms. The log-in form is shown first, and links on it open the
 * registration and password-recovery forms as fragments. Each check clicks a button and waits for
 * the toast it expects; field validation answers at once, while StubServer's answers come back
 * asynchronously. The names and emails already known to the server decide which registrations and
 * recoveries succeed.
 */
package com.welvitor.jzt.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welvitor.jzt.R;
import com.welvitor.jzt.TestSupport;
import com.welvitor.jzt.config.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends TestSupport {
	private LoginActivity activity;

	private void open(int link) {
		activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// A link of 0 means staying on the log-in form; otherwise the link is clicked and the
		// looper idled, so the new form is shown.
		if (link != 0) {
			activity.findViewById(link).performClick();
			ShadowLooper.idleMainLooper();
		}
	}

	private void click(int id, String expectedToast) {
		activity.findViewById(id).performClick();
		// Waits for the toast this click should produce, whether from local validation or from the
		// server's reply.
		waitFor(() -> expectedToast.equals(ShadowToast.getTextOfLatestToast()));
	}

	private EditText input(int row, int id) {
		// The registration rows are children of register_linearlayout: row 0 holds the name, row 1
		// both passwords, and row 2 the phone and email. Each field is found by its id within its
		// row.
		return (EditText) ((ViewGroup) activity.findViewById(R.id.register_linearlayout)).getChildAt(row).findViewById(id);
	}

	@Test
	public void logInWithARegisteredUser() {
		// Clearing the stored id and token lets the later asserts show that logging in set them.
		AppConfig.setUserId("");
		AppConfig.setUserToken("");
		open(0);
		// A name of only a space fails the name check, and an empty password fails the next check.
		// Neither shows a dialog, so no request was sent.
		logIn(activity, " ", "123456");
		assertEquals(activity.getString(R.string.user_name_is_required), ShadowToast.getTextOfLatestToast());
		logIn(activity, "zhangsan", "");
		assertEquals(activity.getString(R.string.password_is_required), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		// A wrong password keeps the screen open and shows the server's error toast.
		logIn(activity, "zhangsan", "654321");
		waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());
		logIn(activity, "zhangsan", "123456");
		waitFor(activity::isFinishing);
		assertEquals("zhangsan", AppConfig.getUserName());
		assertEquals("13912345678", AppConfig.getUserPhone());
		assertEquals("1", AppConfig.getUserId());
		// The token is 36 characters of hex digits and dashes, the shape of a UUID string.
		assertTrue(AppConfig.getUserToken().matches("[0-9a-f-]{36}"));
	}

	@Test
	public void registerChecksEachFieldThenSignsIn() {
		open(R.id.login_register_link);
		assertEquals(activity.getString(R.string.register), ((TextView) activity.findViewById(R.id.app_title_textview)).getText());
		// Each row holds a name, password, repeated password, phone, email and the expected
		// message. Each row passes the previous check and fails the next, so the order runs: name,
		// name length, match, password format, phone, phone format, email, email format.
		Object[][] cases = {
				{ "", "", "", "", "", R.string.user_name_is_required },
				{ "ab", "", "", "", "", R.string.user_name_length_over },
				{ "wangwu", "abc123", "abc124", "", "", R.string.password_is_different },
				{ "wangwu", "abc_12", "abc_12", "", "", R.string.password_formatter_error },
				{ "wangwu", "abc123", "abc123", "", "", R.string.phone_num_is_required },
				{ "wangwu", "abc123", "abc123", "1391234567", "", R.string.phone_num_format },
				{ "wangwu", "abc123", "abc123", "13912345678", "", R.string.email_is_required },
				{ "wangwu", "abc123", "abc123", "13912345678", "wangwu@", R.string.email_format } };
		// Both password fields mask their input.
		assertTrue(input(1, R.id.edt_common1).getTransformationMethod() instanceof PasswordTransformationMethod);
		assertTrue(input(1, R.id.edt_common2).getTransformationMethod() instanceof PasswordTransformationMethod);
		for (Object[] row : cases) {
			input(0, R.id.edt_common3).setText((String) row[0]);
			input(1, R.id.edt_common1).setText((String) row[1]);
			input(1, R.id.edt_common2).setText((String) row[2]);
			input(2, R.id.edt_common1).setText((String) row[3]);
			input(2, R.id.edt_common2).setText((String) row[4]);
			click(R.id.register_btn, activity.getString((Integer) row[5]));
		}
		// Once every field is valid, a name that is already taken is refused by the server; a free
		// name registers, and the activity finishes signed in as that name.
		input(2, R.id.edt_common2).setText("wangwu@example.com");
		input(0, R.id.edt_common3).setText("zhangsan");
		click(R.id.register_btn, "用户名已被注册");
		input(0, R.id.edt_common3).setText("wangwu");
		activity.findViewById(R.id.register_btn).performClick();
		waitFor(activity::isFinishing);
		assertEquals("wangwu", AppConfig.getUserName());
	}

	@Test
	public void backFromAFormBringsTheLogInTitleBack() {
		open(R.id.login_register_link);
		// What Activity.onBackPressed does first (Robolectric's shadow of it only finishes).
		activity.getFragmentManager().popBackStackImmediate();
		assertEquals(activity.getString(R.string.login), ((TextView) activity.findViewById(R.id.app_title_textview)).getText());
	}

	@Test
	public void recoverThePasswordByEmailCode() {
		open(R.id.login_recover_link);
		RecoverPasswordFragment fragment = (RecoverPasswordFragment) activity.getFragmentManager()
				.findFragmentById(R.id.login_container);
		// The recovery fragment reuses two fields, first for the email and code and later for the
		// new password and its repeat.
		EditText email = (EditText) activity.findViewById(R.id.edt_common4);
		EditText code = (EditText) activity.findViewById(R.id.edt_common5);
		email.setText("nobody@example.com");
		// An unregistered email is refused, while a registered one is sent a code.
		click(R.id.button_common1, "该邮箱未注册");
		email.setText("lisi@example.com");
		click(R.id.button_common1, activity.getString(R.string.code_success));
		code.setText("x");
		click(R.id.next_btn, activity.getString(R.string.code_confirm_failed));
		// The right code is read from the fragment. Switching the email to another user keeps the
		// code step on screen, so the code only counts for the email it was sent to.
		code.setText(fragment.validationCode.getrandomCode());
		email.setText("zhangsan@example.com");
		activity.findViewById(R.id.next_btn).performClick();
		assertTrue(activity.findViewById(R.id.button_common1).isShown());
		email.setText("lisi@example.com");
		activity.findViewById(R.id.next_btn).performClick();
		assertEquals(activity.getString(R.string.submit), ((Button) activity.findViewById(R.id.next_btn)).getText());
		// On the submit step the email field holds the new password and the code field its repeat.
		// A mismatch is refused, and a match resets the password.
		email.setText("newpw1");
		code.setText("newpw2");
		click(R.id.next_btn, activity.getString(R.string.password_is_different));
		code.setText("newpw1");
		click(R.id.next_btn, "密码已重置");
		// After the reset the fragment leaves the back stack, so the log-in title returns and the
		// new password can sign in.
		waitFor(() -> activity.getFragmentManager().getBackStackEntryCount() == 0);
		assertEquals(activity.getString(R.string.login), ((TextView) activity.findViewById(R.id.app_title_textview)).getText());
		logIn(activity, "lisi", "newpw1");
		waitFor(activity::isFinishing);
	}
}
