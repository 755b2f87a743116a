/*
 * Base class for the Robolectric tests. It starts StubServer once per test class and drains the
 * main looper after each test. Its helpers drive the real log-in screen, poll the looper until an
 * asynchronous answer has arrived, and collect the visible text of a view tree. A test that needs
 * a signed-in token must call signIn or signInNewUser before it opens a screen that uses one,
 * because both helpers wait for LoginActivity to finish.
 */
package com.welvitor.jzt;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welvitor.jzt.config.AppConfig;
import com.welvitor.jzt.master.LoginActivity;
import com.welvitor.jzt.util.PasswordEncoder;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import java.io.IOException;
import java.net.URL;
import java.util.function.BooleanSupplier;

/** The tests' runner, the stand-in server, and what the tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

	/**
	 * Runs once before the tests of each subclass, so the server is up before any request is made.
	 */
	@BeforeClass
	public static void startServer() throws IOException {
		StubServer.start();
	}

	/** Lets the answers to a test's requests arrive within that test. */
	@After
	public void settle() throws InterruptedException {
		// Thirty rounds of idling with 10 ms sleeps give about 300 ms for late callbacks to be
		// posted and handled before the next test starts.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}


	/** Types the name and password into the log-in form and sends it. */
	public static void logIn(LoginActivity activity, String userName, String password) {
		((EditText) activity.findViewById(R.id.login_user_name)).setText(userName);
		((EditText) activity.findViewById(R.id.login_password)).setText(password);
		// The click only sends the form, and a server answer arrives later, so callers wait on the
		// result with waitFor.
		activity.findViewById(R.id.login_btn).performClick();
	}

	/**
	 * Counts the users made by signInNewUser, so successive calls produce distinct names such as
	 * user1 and then user2.
	 */
	private static int newUsers;

	/** Registers a new user on the stand-in server and signs it in through the log-in screen. */
	public static void signInNewUser() throws IOException {
		String name = "user" + (++newUsers);
		// Registers through the server's register endpoint, with the password encoded by
		// PasswordEncoder, and closes the response without reading it.
		new URL(AppConfig.serverUrl + "api/register.json?userName=" + name + "&password="
				+ PasswordEncoder.encode("123456") + "&account=" + name + "@example.com").openStream().close();
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		logIn(activity, name, "123456");
		// The log-in screen finishing is the sign that the log-in succeeded.
		waitFor(activity::isFinishing);
	}

	/** Signs in the stand-in server's first user through the log-in screen. */
	public static void signIn() {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		logIn(activity, "zhangsan", "123456");
		waitFor(activity::isFinishing);
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		// The deadline is ten seconds of wall time, checked only after the condition, so the
		// condition gets one last look after time runs out.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling runs the callbacks posted so far, so a condition made true during this pass
			// is seen without a sleep.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				// fail throws, so the loop ends here.
				fail("timed out");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interrupt becomes an assertion failure, so callers need not declare a checked
				// exception.
				throw new AssertionError(e);
			}
		}
	}

	/** The texts of the shown text views under the view, in layout order. */
	public static String screenText(View view) {
		// A hidden or gone view hides its whole subtree, so nothing under it is read.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		StringBuilder text = new StringBuilder();
		// Empty text views are skipped; buttons and edit texts are TextViews too, so their text is
		// collected as well, each as "[text] ".
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			text.append("[").append(((TextView) view).getText()).append("] ");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				text.append(screenText(((ViewGroup) view).getChildAt(i)));
			}
		}
		return text.toString();
	}
}
