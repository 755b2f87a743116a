/*
 * Screen with a text box and a send button. It posts the trimmed feedback text to the server and
 * shows the server's reply message in a dialog.
 */
package com.welvitor.jzt;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvitor.jzt.util.http.ApiClient;
import com.welvitor.jzt.util.http.ProgressCallback;
import com.welvitor.jzt.util.http.requestobj.FeedbackParameters;
import com.welvitor.jzt.util.http.resultobj.ServerResultObj;
import com.welvitor.jzt.util.view.DialogHelper;

/** Sends the user's feedback text to the server. */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
	private EditText contentInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initCommonView();
		((TextView) findViewById(R.id.app_title_textview)).setText(R.string.feedback);
		contentInput = (EditText) findViewById(R.id.feedback_content);
		findViewById(R.id.feedback_send).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Trimmed, so input made only of spaces counts as empty and is refused before any request
		// is sent.
		String content = contentInput.getText().toString().trim();
		if (content.length() == 0) {
			DialogHelper.showMessage(this, getString(R.string.feedback_is_required));
			return;
		}
		// Shown before the request starts; handle below does not dismiss it itself.
		showProgress();
		ApiClient.request(this, new FeedbackParameters(content), new ProgressCallback<FeedbackActivity>(this, ServerResultObj.class) {
			@Override
			protected void handle(Object result) {
				// The reply message is shown whatever its success flag says, because getsuccess is
				// not checked here.
				DialogHelper.showMessage(activity, ((ServerResultObj) result).getmessage());
			}
		});
	}
}
