/*
 * Static regex checks for user input, each compiling its pattern on every call. Every method
 * except isEmail returns false, rather than throwing, when the input is null.
 */
package com.welvitor.jzt.util;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 提供数据校验功能
 *
 */
public class Validator {
	private Validator(){}

	//验证邮箱是否有效
	public static boolean isEmail(String text) {
		String email = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
		return Pattern.compile(email).matcher(text).matches();
	}

	/**
	 * 检查手机号
	 */
	public static boolean isMobileNumber(String mobiles) {
		boolean flag = false;
		try {
			// Requires exactly 11 digits, starting with 1 and then 3, 4, 5, 7 or 8: 13812345678
			// passes and 16812345678 fails.
			flag = Pattern.compile("^1[34578]\\d{9}$").matcher(mobiles)
					.matches();

		} catch (Exception e) {

		}
		Log.d("VerifyUtil", "checkMobileNO flag=" + flag);
		return flag;
	}

	/**
	 * 验证密码是否有效（目前是6到16位字母数字）
	 */
	public static boolean isValidPassword(String password){
		boolean flag = false;
		try {
			// matches() anchors both ends, so the whole password must be 6 to 16 ASCII letters or
			// digits: abc123 passes, while abc12 and abc_123 fail.
			flag = Pattern.compile("[a-zA-Z0-9]{6,16}$")
					.matcher(password).matches();

		}catch(Exception e){

		}
		return flag;
	}

	/**
	 * 验证身份证
	 */
	public static boolean isIdCard(String idCard) {
		boolean flag = false;
		try {
			// Accepts 15 digits, or 17 digits followed by a digit or an uppercase X; a lowercase x
			// fails.
			String regex = "(^[0-9]{15}$)|(^[0-9]{17}([0-9]|X)$)";
			flag = Pattern.compile(regex).matcher(idCard).matches();

		} catch (Exception e) {

		}
		return flag;

	}

	/**
	 * 验证车牌号
	 */
	public static boolean isPlateNumber(String plateNumber){
		boolean flag = false;
		try{
			flag = Pattern.compile("^[\u4e00-\u9fa5]{1}[A-Z]{1}[A-Z_0-9]{5}$").matcher(plateNumber).matches();
		}catch(Exception e){

		}
		return flag;
	}

	/**
	 * 验证是否为大写字母开头、由大写字母、数字及下划线组成的6位编码
	 */
	public static boolean isUpperCaseCode(String text){
		boolean flag = false;
		try{
			// Requires six characters whose first is an uppercase letter: AB_123 passes and 1ABCDE
			// fails.
			flag = Pattern.compile("[A-Z]{1}[A-Z_0-9]{5}$").matcher(text).matches();
		}catch(Exception e){

		}
		return flag;
	}


	/**
	 * 判断字符串中是否含有特殊字符, 限定特殊字符为 ! @ # % * ? / ( ) + - ; , : . 空格 _ ' $ & "
	 *
	 * @return false: 原字符串中不存在特殊字符 true: 原字符串中存在特殊字符
	 */
	public static boolean containsSpecialChar(String str) {
		boolean found = false;
		try {
			Matcher m = Pattern
					.compile("[!@#%*?/()+\\-;,:. _'$&\"]").matcher(str);

			// find() succeeds on any single occurrence, so a.b returns true, while text made only
			// of letters, digits or unlisted characters such as ~ returns false.
			found = m.find();

		} catch (Exception e) {

		}
		return found;
	}

	public static boolean containsNonAlphanumeric(String str) {
		boolean found = false;
		try {

			// Any character outside ASCII letters and digits counts, including spaces, underscores
			// and non-Latin letters, so abc1 gives false and "abc 1" gives true.
			Matcher m = Pattern.compile("[^a-zA-Z0-9]").matcher(
					str);

			found = m.find();

		} catch (Exception e) {

		}
		return found;
	}
}
