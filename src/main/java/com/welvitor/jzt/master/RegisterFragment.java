/*
 * A registration form built at runtime from reusable row layouts for user name, password and
 * confirmation, and phone and email. Pressing register checks fields in a fixed order and stops at
 * the first failure with a dialog. Only then is the password encoded and sent. The loading
 * indicator is shown, and RegisterCallback receives the user name and encoded password for the
 * reply.
 */
package com.welvitor.jzt.master;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.welvitor.jzt.BaseFragment;
import com.welvitor.jzt.R;
import com.welvitor.jzt.util.PasswordEncoder;
import com.welvitor.jzt.util.Validator;
import com.welvitor.jzt.util.http.ApiClient;
import com.welvitor.jzt.util.http.requestobj.PersonRegisterRequestParameters;
import com.welvitor.jzt.util.view.DialogHelper;

public class RegisterFragment extends BaseFragment implements View.OnClickListener {

	// ui
	private EditText userNameInput, passwordInput, confirmInput, phoneInput, emailInput;
		
	// listener
	LogInListener listener;
	LoadingListener loadingListener;
	
	@Override
	public void onAttach(Activity activity) {
		
		super.onAttach(activity);
		
		try {
			
			listener=(LogInListener)activity;
			// Both interfaces are required of the host activity, and either failed cast is
			// rethrown with the activity's description.
			loadingListener=(LoadingListener) activity;
		} catch (ClassCastException e) {
			
			throw new ClassCastException(activity.toString() + "must implement LogInListener");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view =inflater.inflate(R.layout.register_fragment, null);
		initView(view);
		
		return view;
	}

	@Override
	public void initData() {
		

	}

	@Override
	public void initEvents() {
		

	}

	@Override
	public void onResume() {
		super.onResume();
		
		if (listener != null)
			listener.updateTitle(R.string.register, false);
	}

	@Override
	public void initView(View view) {

		// Rows are added in order: user name, the password pair, then the phone and email pair.
		// Each two-field row reuses the same view IDs, so each lookup goes through its own
		// inflated child.
		LinearLayout layout = (LinearLayout)view.findViewById(R.id.register_linearlayout);
		View child = LayoutInflater.from(getActivity()).inflate(R.layout.one_edittext_type, null);  // 用户名
		((TextView)child.findViewById(R.id.textview_title3)).setText(R.string.user_name);
		userNameInput = (EditText)child.findViewById(R.id.edt_common3);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// LayoutParams margins are in pixels, so the gap varies with screen density.
		lp.topMargin = 20;
		child.setLayoutParams(lp);
		layout.addView(child);
		
		child = LayoutInflater.from(getActivity()).inflate(R.layout.two_edittext_type, null);  // 密码
		((TextView)child.findViewById(R.id.textview_title1)).setText(R.string.password);
		passwordInput = (EditText)child.findViewById(R.id.edt_common1);
		// The password-variation input type masks both password fields.
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		((TextView)child.findViewById(R.id.textview_title2)).setText(R.string.confirm_password);
		confirmInput = (EditText)child.findViewById(R.id.edt_common2);
		confirmInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.topMargin = 30;
		child.setLayoutParams(lp);
		layout.addView(child);
		
		child = LayoutInflater.from(getActivity()).inflate(R.layout.two_edittext_type, null);  // 手机号、邮箱
		((TextView)child.findViewById(R.id.textview_title1)).setText(R.string.phone_number);
		phoneInput = (EditText)child.findViewById(R.id.edt_common1);
		((TextView)child.findViewById(R.id.textview_title2)).setText(R.string.email_address);
		emailInput = (EditText)child.findViewById(R.id.edt_common2);
		emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.topMargin = 30;
		child.setLayoutParams(lp);
		layout.addView(child);		

		View registerButton = view.findViewById(R.id.register_btn);
		registerButton.setOnClickListener(this);
	}

	@Override
	public void loadData() {
		

	}

	@Override
	public void refreshData() {
		

	}

	@Override
	public void releaseData() {
		

	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.register_btn:
			
			String userName = userNameInput.getText().toString();
			if (userName == null || userName.length() == 0 ) {
				
				DialogHelper.showMessage(getActivity(), getString(R.string.user_name_is_required));
				return;
			}
			// User names must be 3 to 10 characters inclusive. "ab" (2) and an 11-character name
			// are rejected.
			if (userName.length() > 10 || userName.length() < 3) {
				
				DialogHelper.showMessage(getActivity(), getString(R.string.user_name_length_over));
				return;
			}
			String password = passwordInput.getText().toString();
			if (password == null || password.length() == 0) {
				
				DialogHelper.showMessage(getActivity(), getString(R.string.password_is_required));
				return;
			}
			String confirm = confirmInput.getText().toString();
			// On a mismatch both password fields are cleared, so the user retypes them together.
			if (confirm == null || !password.equals(confirm)){
				
				DialogHelper.showMessage(getActivity(), getString(R.string.password_is_different));
				passwordInput.setText("");
				confirmInput.setText("");
				return;
			}
			// The format is checked only after the two entries match, so a mismatch is reported
			// first.
			if (!Validator.isValidPassword(password)) {
				
				DialogHelper.showMessage(getActivity(), getString(R.string.password_formatter_error));
				passwordInput.setText("");
				confirmInput.setText("");
				return;
			}
			String phone = phoneInput.getText().toString();
			if (phone == null || phone.length() == 0) {
				
				DialogHelper.showMessage(getActivity(), getString(R.string.phone_num_is_required));
				return;
			}
			// A non-empty phone must also pass the mobile number check before the email is looked
			// at.
			if (!Validator.isMobileNumber(phone)) {
				
				DialogHelper.showMessage(getActivity(), getString(R.string.phone_num_format));
				return;
			}
			String email = emailInput.getText().toString();
			if (email == null || email.length() == 0) {
				
				DialogHelper.showMessage(getActivity(), getString(R.string.email_is_required));
				return;
			}
			if (!Validator.isEmail(email)) {
				
				DialogHelper.showMessage(getActivity(), getString(R.string.email_format));
				return;
			}
			
			// Only the encoded password leaves this method. The plain text is never passed to the
			// request or the callback.
			registerUser(userName, PasswordEncoder.encode(password), phone, email);
			
			break;
		}
	}
	
	/**
	 * The parameters are built in the order name, password, email and phone, which differs from
	 * this method's argument order.
	 */
	private void registerUser(String userName, String password, final String phone, final String account) {
		
		// The loading indicator is shown before the request, so the callback is expected to hide
		// it.
		loadingListener.showLoading();
		final PersonRegisterRequestParameters params = new PersonRegisterRequestParameters(userName, password, account, phone);
		ApiClient.request(getActivity(), params, new RegisterCallback(this, userName, password));
	}

}
