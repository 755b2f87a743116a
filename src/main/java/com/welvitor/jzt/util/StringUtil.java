/*
 * Trims text, returning the empty string for null.
 */
package com.welvitor.jzt.util;

public class StringUtil {

	/** Null counts as empty text. */
	public static String trim(String text) {
		return text == null ? "" : text.trim();
	}
}
