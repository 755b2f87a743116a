/*
 * Builds its two children in code: a single-line EditText that takes the remaining width, with a ×
 * TextView after it. The layout registers itself as the text's watcher, so every change, whether
 * typed, set through setText, or cleared by the ×, runs afterTextChanged. That method shows the ×
 * only while there is text. Watchers added through addTextWatcher see the same changes.
 */
package com.welvitor.jzt.util.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A text input with a control that clears it, shown while there is text. */
public class EditTextBlueWithDel extends LinearLayout implements TextWatcher {
	private final EditText editText;
	private final TextView clearButton;

	public EditTextBlueWithDel(Context context, AttributeSet attrs) {
		super(context, attrs);
		editText = new EditText(context);
		editText.setSingleLine();
		// Width 0 with weight 1 lets the field fill whatever width the × leaves.
		addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		clearButton = new TextView(context);
		clearButton.setText("×");
		clearButton.setTextSize(22);
		clearButton.setPadding(16, 0, 16, 0);
		// Starts hidden because the field starts empty.
		clearButton.setVisibility(View.GONE);
		clearButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting empty text fires afterTextChanged, which hides the × again.
				editText.setText("");
			}
		});
		addView(clearButton);
		// Registered only after the × exists, because afterTextChanged uses it.
		editText.addTextChangedListener(this);
	}

	public String getEditTextString() {
		return editText.getText().toString();
	}

	public void setText(String text) {
		editText.setText(text);
	}

	public void setHint(String hint) {
		editText.setHint(hint);
	}

	public void addTextWatcher(TextWatcher watcher) {
		editText.addTextChangedListener(watcher);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// For example, one character makes the × visible, and deleting it hides the × again.
		clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
