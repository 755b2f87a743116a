/*
 * Starts MainActivity under Robolectric and checks two things: that the home and bus-line tabs
 * take their labels from string resources, and that AppConfig's server address equals the
 * jzt.server.url system property.
 */
package com.welvitor.jzt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TabHost;

import com.welvitor.jzt.config.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTabHost;

public class MainActivityTest extends TestSupport {

	@Test
	public void startShowsTheLauncherWithItsTabs() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost host = (TabHost) activity.findViewById(android.R.id.tabhost);
		ShadowTabHost tabHost = shadowOf(host);
		String home = shadowOf(tabHost.getSpecByTag("home")).getIndicatorLabel();
		String busLine = shadowOf(tabHost.getSpecByTag("busline")).getIndicatorLabel();
		// Prints the tab labels, the current tab tag and all visible text to standard output, so a
		// failing run shows what the launcher displayed.
		System.out.println("Launcher screen, tabs [" + home + "] [" + busLine + "], tab \""
				+ host.getCurrentTabTag() + "\": " + screenText(activity.getWindow().getDecorView()));
		assertEquals(activity.getString(R.string.tab_home), home);
		assertEquals(activity.getString(R.string.tab_bus_line), busLine);
		assertEquals(System.getProperty("jzt.server.url"), AppConfig.serverUrl);
	}
}
