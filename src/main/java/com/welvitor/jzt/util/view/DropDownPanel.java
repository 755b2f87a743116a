/*
 * The handle is an ImageView that owns the expanded flag. show is the only place that changes the
 * flag, and it keeps the content's visibility and the icon in step. The constructor resizes the
 * content's existing layout params in place, so the content must already have params for the size
 * to apply. It then shows the starting state.
 */
package com.welvitor.jzt.util.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The handle of a panel: it sizes the content it is given, shows or hides it, and shows the
 * collapse icon while the panel is open, the expand icon while it is closed. A tap toggles it.
 */
public class DropDownPanel extends ImageView implements View.OnClickListener {
	private final View content;
	private final int expandIconResId;
	private final int collapseIconResId;
	private boolean expanded;

	public DropDownPanel(Context context, View content, int width, int height, View.OnClickListener toggleListener,
			int expandIconResId, int collapseIconResId, boolean expanded) {
		super(context);
		this.content = content;
		this.expandIconResId = expandIconResId;
		this.collapseIconResId = collapseIconResId;
		ViewGroup.LayoutParams params = content.getLayoutParams();
		// Content that is not yet in a layout has no params, and the size is then skipped.
		if (params != null) {
			params.width = width;
			params.height = height;
		}
		if (params instanceof LinearLayout.LayoutParams) {
			// The content gives up what the handle below it needs to stay on screen.
			((LinearLayout.LayoutParams) params).weight = 1;
		}
		setOnClickListener(this);
		show(expanded);
	}

	public void expand() {
		show(true);
	}

	public void collapse() {
		show(false);
	}

	private void show(boolean expand) {
		expanded = expand;
		// GONE rather than INVISIBLE, so closed content takes no space and the views after it move
		// up.
		content.setVisibility(expand ? View.VISIBLE : View.GONE);
		// While open, the icon offers collapse: expanded true shows collapseIconResId.
		setImageResource(expand ? collapseIconResId : expandIconResId);
	}

	@Override
	public void onClick(View v) {
		// A tap flips the state. expand and collapse set a state regardless of the current one, so
		// expanding an open panel changes nothing visible.
		show(!expanded);
	}
}
