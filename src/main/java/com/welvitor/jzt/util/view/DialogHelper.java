/*
 * Static helpers for short feedback: a long toast, an alert whose one button just closes it, a
 * two-button confirm that passes each choice to its listener, and a popup window. show is another
 * name for showMessage. Nothing is kept between calls.
 */
package com.welvitor.jzt.util.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

public class DialogHelper {

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	public static void show(Context context, String message) {
		showMessage(context, message);
	}

	public static void showAlertDialog(Context context, String title, String message, String button) {
		// With a null listener, the button only dismisses the dialog.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(button, null).show();
	}

	public static void showConfirmDialog(Context context, String title, String prompt,
			DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener,
			String ok, String cancel) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(prompt)
				.setPositiveButton(ok, okListener).setNegativeButton(cancel, cancelListener).show();
	}

	/** A popup of the view that closes on a touch outside it. */
	public static PopupWindow createPopupWindow(Activity activity, View view) {
		// Focusable true lets the popup take key and back presses. It spans the full width and
		// wraps its height.
		PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// An opaque light gray background. Some platform versions need a background drawable
		// before an outside touch will dismiss the popup.
		popup.setBackgroundDrawable(new ColorDrawable(0xfff5f5f5));
		popup.setOutsideTouchable(true);
		return popup;
	}
}
