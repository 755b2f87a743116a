/*
 * A GridView subclass that passes its XML attributes on and adds no behaviour.
 */
package com.welvitor.jzt.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
