/*
 * Turns a password into the lowercase hex MD5 text that the log-in request sends.
 */
package com.welvitor.jzt.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Passwords leave the device only as the hex MD5 digest of their UTF-8 bytes. */
public class PasswordEncoder {

	public static String encode(String password) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// %02x gives two digits per byte, with a leading zero when needed (byte 10 gives
				// "0a", byte -1 gives "ff"), so the result is always 32 characters.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this path is not expected to run.
			throw new IllegalStateException(e);
		}
	}
}
