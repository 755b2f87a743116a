/*
 * Checks StorageInfo's mount and free-space rules against Robolectric's shadow file-system stats
 * and storage state, then Validator's checks with inputs just inside and outside each rule.
 */
package com.welvitor.jzt.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.welvitor.jzt.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

public class RulesTest extends TestSupport {

	@Test
	public void storageNeedsMountingAndMoreThanTenWholeMegabytes() {
		// 11 MiB outside, 10.2 MiB inside.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4000, 2816, 2816);
		// At ShadowStatFs's 4096-byte blocks, 2816 blocks are exactly 11 MiB, but 2600 are
		// 10,649,600 bytes, about 10.16 MiB, which fails because only whole MiB above ten count.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 4000, 2600, 2600);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(StorageInfo.isStorageAvailable());
		assertTrue(StorageInfo.hasEnoughExternalSpace());
		assertFalse(StorageInfo.hasEnoughDataSpace());
		// Unmounting alone makes storage unavailable, though the free space registered above is
		// unchanged.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertFalse(StorageInfo.isExternalMounted());
		assertFalse(StorageInfo.isStorageAvailable());
	}

	@Test
	public void validatorRules() {
		assertTrue(Validator.isEmail("a.b-c@mail.example.cn"));
		assertFalse(Validator.isEmail("a@b"));
		assertFalse(Validator.isEmail("to a.b@mail.cn now"));
		// Eleven digits with a 13 prefix pass, a 12 prefix or a twelfth digit fail, and null gives
		// false.
		assertTrue(Validator.isMobileNumber("13912345678"));
		assertFalse(Validator.isMobileNumber("12912345678"));
		assertFalse(Validator.isMobileNumber("139123456789"));
		assertFalse(Validator.isMobileNumber(null));
		assertTrue(Validator.isValidPassword("abc123"));
		assertFalse(Validator.isValidPassword("abc12"));
		assertFalse(Validator.isValidPassword("abcdefgh123456789"));
		assertFalse(Validator.isValidPassword("abc_123"));
		// Fifteen or eighteen characters pass; an eighteenth-place X must be upper case.
		assertTrue(Validator.isIdCard("123456789012345"));
		assertTrue(Validator.isIdCard("12345678901234567X"));
		assertFalse(Validator.isIdCard("12345678901234567x"));
		assertTrue(Validator.isPlateNumber("晋K12345"));
		assertFalse(Validator.isPlateNumber("KK12345"));
		assertTrue(Validator.isUpperCaseCode("A1_B2C"));
		assertFalse(Validator.isUpperCaseCode("1ABCDE"));
		// A space counts as special but a Chinese character does not; containsNonAlphanumeric
		// counts it and is false on empty input.
		assertTrue(Validator.containsSpecialChar("a b"));
		assertFalse(Validator.containsSpecialChar("ab中"));
		assertTrue(Validator.containsNonAlphanumeric("ab中"));
		assertFalse(Validator.containsNonAlphanumeric(""));
	}
}
