/*
 * A horizontal scroller whose single child is a row of items. As it scrolls, the last item whose
 * left edge is at or before the scroll offset is highlighted and its index remembered.
 */
package com.welvitor.jzt.master;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/** Scrolls the bus timing items sideways; the item at the left edge is the highlighted one. */
public class BusTimingScrollView extends HorizontalScrollView {
	private int highlightIndex;

	public BusTimingScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	int getCurrentHighlightIndex() {
		return highlightIndex;
	}

	void setCurrentHighlightItem(int index) {
		highlightIndex = index;
		ViewGroup items = (ViewGroup) getChildAt(0);
		for (int i = 0; i < items.getChildCount(); i++) {
			// Every other item is reset to white, so only one item is highlighted at a time.
			items.getChildAt(i).setBackgroundColor(i == index ? 0xffbbdefb : 0xffffffff);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		ViewGroup items = (ViewGroup) getChildAt(0);
		// Walking from the end finds the rightmost matching item: with lefts 0, 200 and 400 and an
		// offset of 250, index 1 is chosen.
		for (int i = items.getChildCount() - 1; i >= 0; i--) {
			if (items.getChildAt(i).getLeft() <= l) {
				setCurrentHighlightItem(i);
				return;
			}
		}
	}
}
