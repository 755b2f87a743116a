/*
 * A two-stage password recovery form that reuses the same two inputs. In stage one the user enters
 * an email, requests a code (ValidationCodeCallback stores the reply in validationCode) and
 * presses next. The typed code is checked against it locally. On a match the send button is hidden
 * and the inputs become new password and repeat. In stage two the encoded password is submitted
 * for verifiedEmail, and ResetPasswordCallback handles the result.
 */
package com.welvitor.jzt.master;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welvitor.jzt.BaseFragment;
import com.welvitor.jzt.R;
import com.welvitor.jzt.util.PasswordEncoder;
import com.welvitor.jzt.util.StringUtil;
import com.welvitor.jzt.util.Validator;
import com.welvitor.jzt.util.http.ApiClient;
import com.welvitor.jzt.util.http.requestobj.PersonInfoModifyParameters;
import com.welvitor.jzt.util.http.resultobj.ValidationCodeObj;
import com.welvitor.jzt.util.view.DialogHelper;

public class RecoverPasswordFragment extends BaseFragment implements View.OnClickListener {

	// ui
	private LinearLayout layout;
	/**
	 * In stage one these hold the email and the code. In stage two they hold the new password and
	 * its repeat.
	 */
	private EditText emailInput, codeInput;
	private Button nextButton, sendCodeButton;
	
	// user input
	private String verifiedEmail;
	
	// listener
	LogInListener listener;
	/**
	 * Set in onAttach, and also used by both callbacks to hide the loading indicator.
	 */
	LoadingListener loadingListener;
	
	// validation code
	ValidationCodeObj validationCode;
	
	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);
		
		try {
			
			// The activity must implement both LogInListener and LoadingListener, and a failure of
			// either cast is rethrown with the activity's description.
			listener=(LogInListener)activity;
			loadingListener=(LoadingListener) activity;
		} catch (ClassCastException e) {
			
			throw new ClassCastException(activity.toString() + "must implement LogInListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		final View view =inflater.inflate(R.layout.recover_password_fragment, null);
		initView(view);
		
		return view;
	}
	
	@Override
	public void onResume() {

		super.onResume();
		
		// onResume can run before a listener exists only if onAttach never ran, so the title
		// update is guarded.
		if (listener != null)
			listener.updateTitle(R.string.recover_password, false);
	}
	
	@Override
	public void initData() {
		

	}

	@Override
	public void initEvents() {
		

	}
	
	@Override
	public void initView(View view) {

		// 输入框
		layout = (LinearLayout)view.findViewById(R.id.recover_password_linearlayout);
		// The email row is added first, then the code row, which also contains the send-code
		// button.
		View child = LayoutInflater.from(getActivity()).inflate(R.layout.one_edittext_type2, null);  // 邮箱
		emailInput = (EditText)child.findViewById(R.id.edt_common4);
		layout.addView(child);		
		child = LayoutInflater.from(getActivity()).inflate(R.layout.one_edittext_type3, null); // 验证码
		codeInput = (EditText)child.findViewById(R.id.edt_common5);
		sendCodeButton = (Button)child.findViewById(R.id.button_common1);
		sendCodeButton.setOnClickListener(this);
		layout.addView(child);
		
		// 按钮
		nextButton = (Button) view.findViewById(R.id.next_btn);
		nextButton.setOnClickListener(this);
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
	public void onClick(View view) {
		
		switch (view.getId()) {
			
		case R.id.next_btn:
			
			// Whether the send-code button is shown is the only marker of which stage the form is
			// in.
			if (sendCodeButton.isShown()) {
				
				if (emailInput.getText() == null || "".equals(StringUtil.trim(emailInput.getText().toString()))) {
					
					DialogHelper.showMessage(getActivity(), getString(R.string.email_is_required));
					return;
				}
				
				if (codeInput.getText() == null || "".equals(StringUtil.trim(codeInput.getText().toString()))) {
					
					DialogHelper.showMessage(getActivity(), getString(R.string.code_is_required));
					return;
				}
				
				if (validationCode == null) {
					
					DialogHelper.showMessage(getActivity(), getString(R.string.authcode_not_get));
					return;
				}
				
				// The raw, untrimmed code must equal the server's code, and the email must be
				// unchanged since the code was requested. Requesting for one address and then
				// editing it to another fails here.
				if (codeInput.getText().toString().equals(validationCode.getrandomCode()) && emailInput.getText().toString().equals(verifiedEmail)) {
					
					// Switches to stage two. Clearing the texts ensures no email or code is
					// mistaken for a password.
					sendCodeButton.setVisibility(View.GONE);
					emailInput.setText(null);
					emailInput.setHint(R.string.new_password);					
					codeInput.setText(null);
					codeInput.setHint(R.string.repeat_new_password);					
					nextButton.setText(R.string.submit);
				}
				else {
					
					DialogHelper.showMessage(getActivity(), getString(R.string.code_confirm_failed));
				}
			}
			else {

				if (emailInput.getText() == null || "".equals(StringUtil.trim(emailInput.getText().toString()))) {
					
					DialogHelper.showMessage(getActivity(), getString(R.string.new_password_is_required));
					return;
				}
				
				if (codeInput.getText() == null || "".equals(StringUtil.trim(codeInput.getText().toString()))) {
					
					DialogHelper.showMessage(getActivity(), getString(R.string.new_password_is_required));
					return;
				}
				
				// Both password fields must match exactly before anything is sent.
				if (!emailInput.getText().toString().equals(codeInput.getText().toString())) {
					
					DialogHelper.showMessage(getActivity(), getString(R.string.password_is_different));
					return;
				}
				
				// 提交重置密码
				PersonInfoModifyParameters params = new PersonInfoModifyParameters(null, verifiedEmail, null, PasswordEncoder.encode(emailInput.getText().toString()));
				// The reset request uses the email the code was sent to, not the current field
				// text, which now holds the password.
				params.setInterfaceAddress("api/resetUserPwd.json");
				// Shown here and hidden by ResetPasswordCallback on either outcome.
				loadingListener.showLoading();
				ApiClient.submit(getActivity(), params, new ResetPasswordCallback(this));
			}
			break;
		case R.id.button_common1:
			
			// A blank check uses only length, so spaces pass here and are left to the isEmail
			// check.
			if (emailInput.getText() == null || emailInput.getText().length() <= 0) {
				
				DialogHelper.showMessage(getActivity(), getString(R.string.email_is_required));
			}
			else if (!Validator.isEmail(emailInput.getText().toString())) {
				
				DialogHelper.showMessage(getActivity(), getString(R.string.email_format));				
			}
			else {
				
				sendValidationCode(emailInput.getText().toString());
			}
			
			break;
		}

	}
		
	/**
	 * Records the email at request time, before any reply, so the stage-one check compares against
	 * the address the code was actually sent to.
	 */
	protected void sendValidationCode(String account) {
		
		loadingListener.showLoading();
		verifiedEmail = account;
		final PersonInfoModifyParameters params = new PersonInfoModifyParameters(null, account, null, null);
		params.setInterfaceAddress("api/sendValidationCode.json");
		ApiClient.request(getActivity(), params, new ValidationCodeCallback(this));
	}
}
