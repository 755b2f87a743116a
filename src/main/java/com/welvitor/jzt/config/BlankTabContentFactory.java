/*
 * Supplies each TabHost tab with a new empty View from the stored context and ignores the tag, so
 * tabs have no content of their own.
 */
package com.welvitor.jzt.config;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

public class BlankTabContentFactory implements TabHost.TabContentFactory {
	private Context context;
	
	public BlankTabContentFactory(Context context) {
		this.context = context;
	}
	
	@Override
	public View createTabContent(String tag) {
		return new View(context);
	}
}
