/*
 * Log-in screen. It checks both fields and sends the user name with the MD5 hex of the password;
 * LoginCallback finishes the screen on success. The register and recover forms are fragments added
 * over the form in login_container and put on the back stack. Through LogInListener they set the
 * title and pop back. Each time the stack empties, the log-in title returns.
 */
package com.welvitor.jzt.master;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvitor.jzt.BaseActivity;
import com.welvitor.jzt.R;
import com.welvitor.jzt.util.PasswordEncoder;
import com.welvitor.jzt.util.http.ApiClient;
import com.welvitor.jzt.util.http.requestobj.PersonInfoModifyParameters;
import com.welvitor.jzt.util.view.DialogHelper;

/** The log-in form; registration and password recovery show over it. Signed in, it closes. */
public class LoginActivity extends BaseActivity implements LogInListener, LoadingListener, View.OnClickListener,
		FragmentManager.OnBackStackChangedListener {
	private EditText userNameInput, passwordInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initCommonView();
		updateTitle(R.string.login, false);
		userNameInput = (EditText) findViewById(R.id.login_user_name);
		passwordInput = (EditText) findViewById(R.id.login_password);
		findViewById(R.id.login_btn).setOnClickListener(this);
		findViewById(R.id.login_register_link).setOnClickListener(this);
		findViewById(R.id.login_recover_link).setOnClickListener(this);
		// Without this registration, onBackStackChanged never runs and a popped form's title would
		// stay.
		getFragmentManager().addOnBackStackChangedListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_btn:
			// Only the user name is trimmed, so spaces in the password count toward it.
			String userName = userNameInput.getText().toString().trim();
			String password = passwordInput.getText().toString();
			if (userName.length() == 0) {
				DialogHelper.showMessage(this, getString(R.string.user_name_is_required));
			} else if (password.length() == 0) {
				DialogHelper.showMessage(this, getString(R.string.password_is_required));
			} else {
				logIn(userName, PasswordEncoder.encode(password));
			}
			break;
		case R.id.login_register_link:
			showOverForm(new RegisterFragment());
			break;
		case R.id.login_recover_link:
			showOverForm(new RecoverPasswordFragment());
			break;
		}
	}

	/**
	 * Package-visible so RegisterCallback can log in right after registering. The password given
	 * must already be encoded, because no encoding happens here.
	 */
	void logIn(String userName, String encodedPassword) {
		showLoading();
		PersonInfoModifyParameters params = new PersonInfoModifyParameters(userName, null, null, encodedPassword);
		ApiClient.request(this, params, new LoginCallback(this));
	}

	private void showOverForm(Fragment fragment) {
		// add, not replace, keeps the log-in form underneath, and the back stack entry lets Back
		// or returnToLogIn remove the form again.
		getFragmentManager().beginTransaction().add(R.id.login_container, fragment).addToBackStack(null).commit();
	}

	@Override
	public void updateTitle(int titleResId, boolean showRightButton) {
		((TextView) findViewById(R.id.app_title_textview)).setText(titleResId);
	}

	@Override
	public void returnToLogIn() {
		// Pops only the topmost form.
		getFragmentManager().popBackStack();
	}

	/** With no form over it, the log-in form has its own title again. */
	@Override
	public void onBackStackChanged() {
		if (getFragmentManager().getBackStackEntryCount() == 0) {
			updateTitle(R.string.login, false);
		}
	}

	@Override
	public void clearState() {
	}
}
