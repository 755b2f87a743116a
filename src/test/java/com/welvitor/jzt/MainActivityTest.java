package com.welvitor.jzt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TabHost;

import com.welvitor.jzt.config.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	@Test
	public void startShowsTheLauncherWithItsTabs() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost host = (TabHost) activity.findViewById(android.R.id.tabhost);
		ShadowTabHost tabHost = shadowOf(host);
		String home = shadowOf(tabHost.getSpecByTag("home")).getIndicatorLabel();
		String busLine = shadowOf(tabHost.getSpecByTag("busline")).getIndicatorLabel();
		System.out.println("Launcher screen, tabs [" + home + "] [" + busLine + "], tab \""
				+ host.getCurrentTabTag() + "\": " + TestSupport.screenText(activity.getWindow().getDecorView()));
		assertEquals(activity.getString(R.string.tab_home), home);
		assertEquals(activity.getString(R.string.tab_bus_line), busLine);
		assertEquals(System.getProperty("jzt.server.url"), AppConfig.serverUrl);
	}
}
