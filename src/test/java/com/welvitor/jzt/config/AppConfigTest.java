/*
 * Checks that AppConfig.applyEnvironment maps each environment name to a server URL and to three
 * static flags: debug mode, test environment and production.
 */
package com.welvitor.jzt.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvitor.jzt.TestSupport;
import com.welvitor.jzt.util.AppSettings;

import org.junit.Test;

public class AppConfigTest extends TestSupport {

	@Test
	public void applyEnvironmentSetsAddressAndFlags() {
		// KAIFA and test both turn on debug and test-environment mode, each with its own URL;
		// official alone turns on production.
		AppConfig.applyEnvironment("KAIFA");
		assertEquals(AppConfig.DEV_SERVER_URL, AppConfig.serverUrl);
		assertTrue(AppSettings.debugMode && AppConfig.isTestEnvironment && !AppConfig.isProduction);

		AppConfig.applyEnvironment("official");
		assertEquals(AppConfig.OFFICIAL_SERVER_URL, AppConfig.serverUrl);
		assertTrue(!AppSettings.debugMode && !AppConfig.isTestEnvironment && AppConfig.isProduction);

		AppConfig.applyEnvironment("test");
		assertEquals(AppConfig.TEST_SERVER_URL, AppConfig.serverUrl);
		assertTrue(AppSettings.debugMode && AppConfig.isTestEnvironment && !AppConfig.isProduction);

		// test_out is a test environment with debug mode off.
		AppConfig.applyEnvironment("test_out");
		assertEquals(AppConfig.TEST_OUT_SERVER_URL, AppConfig.serverUrl);
		assertTrue(!AppSettings.debugMode && AppConfig.isTestEnvironment && !AppConfig.isProduction);

		// An unknown name ends with test_out's URL and without the production flag.
		AppConfig.applyEnvironment("other");
		assertEquals(AppConfig.TEST_OUT_SERVER_URL, AppConfig.serverUrl);
		assertFalse(AppConfig.isProduction);
	}
}
