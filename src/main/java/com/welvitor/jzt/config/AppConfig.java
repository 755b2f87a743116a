/*
 * Holds app-wide constants and shared mutable static state: database and city names, the map
 * centre, route and trip codes, server base URLs, text sizes, storage paths and the logged-in
 * user's fields. applyEnvironment must run before anything reads serverUrl, which is null until
 * then. It picks one base URL by a case-insensitive name and sets the debug mode and the
 * production and test flags together. The road-type fields can be reassigned. By default, home and
 * go-to-work share "A", and company and go-home share "B", so code that tells those pairs apart
 * has to check another field as well. User fields are kept once per process and read and written
 * through static accessors.
 */
package com.welvitor.jzt.config;

import android.os.Environment;

import com.welvitor.jzt.util.AppSettings;

import java.io.File;

public class AppConfig {

	public static final int TYPE_FIRST = 1;
	public static final int TYPE_SECOND = 2;
	public static final int TYPE_THIRD = 3;

	public static final String DB_NAME = "YCT.db";//数据库名称
	public static final String CITY_NAME ="晋中市";//城市名称
	/**纬度*/
	public static final double CENTER_LATITUDE = 37.693728;
	/**经度*/
    public static final double CENTER_LONGITUDE = 112.759806;
	/**路线ROUTE_TYPE_A*/
	public static final String ROUTE_CODE_A = "A";
	/**路线ROUTE_CODE_B*/
	public static final String ROUTE_CODE_B = "B";
	public static final String ROUTE_CODE_X = "X";

	/**班次编码*/
	public static final String TRIP_CODE_105 = "105";
	public static final String TRIP_CODE_111 = "111";
	public static final String TRIP_CODE_115 = "115";
			
	/**系统预设常用路线数据来源-系统*/
	public static final String SYSTEM_SOURCE = "system";
	/**我的家路线*/
	public static String homeRoadType = "A";
	/**我的公司路线*/
	public static String companyRoadType = "B";
	/**行程安排*/
	public static String tripCtype = "C";
	/**下班回家路线*/
	public static String goHomeRoadType = "B";
	/**去上班路线*/
	public static String goWorkRoadType = "A";
		
    public static final Integer PAGE_SIZE = 8;
    /**正式版服务器列表*/
    public static final String OFFICIAL_SERVER_URL = "http://203.0.113.20:9999/jinzhongWeb/"; //Production
    public static final String TEST_SERVER_URL = "http://10.45.60.104:8180/jinzhongWeb/";
    public static final String TEST_OUT_SERVER_URL = "http://203.0.113.10:19017/bettleWeb/";
    
    /**开发和测试服务器列表*/
    public static final String DEV_SERVER_URL = "http://203.0.113.10:18034/jinzhongWeb/";
    
    public static final Integer DEFAULT_TEXT_SIZE = 17;
    public static final Integer LARGE_TEXT_SIZE = 34;
    public static final Integer MEDIUM_TEXT_SIZE = 24;
    
	public static final Integer RETRY_COUNT = 5;
	public static final String ROAD_AUDIO_DIR = "roadaudio";
	/**
	 * Both root paths are built once at class load from the external storage directory. The second
	 * differs only by its trailing slash, so a file name can be appended directly.
	 */
	public static final String APP_ROOT_DIR = Environment.getExternalStorageDirectory() + "/com.welvitor.jzt";
	public static final String APP_ROOT_DIR_WITH_SLASH = Environment.getExternalStorageDirectory() + "/com.welvitor.jzt/";
	public static final String APK_FILE_NAME = "JZT.apk";
	
    /**请求地址*/
    public static String serverUrl;
    /**
     * Both flags stay false until applyEnvironment matches a name. "official" is the only branch
     * that sets isProduction.
     */
    public static boolean isProduction = false;
    public static boolean isTestEnvironment = false;
    
    public static void applyEnvironment(String environment) {
    	// Matching ignores case, so "Official" also selects production. An unknown or null name
    	// matches no branch and leaves the URL, debug mode and both flags unchanged.
    	if ("kaifa".equalsIgnoreCase(environment)){            
    		// kaifa and test behave the same here (debug on, test environment) and differ only in
    		// the base URL.
    		AppSettings.debugMode = true;
        	serverUrl = AppConfig.DEV_SERVER_URL;
        	isProduction = false;
        	isTestEnvironment = true;
        } else if ("official".equalsIgnoreCase(environment)){
        	AppSettings.debugMode = false;
        	serverUrl = AppConfig.OFFICIAL_SERVER_URL;
        	isProduction = true;
        	isTestEnvironment = false;
        } else if ("test".equalsIgnoreCase(environment)){
        	AppSettings.debugMode = true;
        	serverUrl = AppConfig.TEST_SERVER_URL;
        	isProduction = false;
        	isTestEnvironment = true;
        } else if ("test_out".equalsIgnoreCase(environment)){
        	// test_out counts as a test environment but turns debug mode off, unlike kaifa and
        	// test.
        	AppSettings.debugMode = false;
        	serverUrl = AppConfig.TEST_OUT_SERVER_URL;
        	isProduction = false;
        	isTestEnvironment = true;
        }
    }
    
    /**
     * Session fields start as empty strings rather than null, so they can be compared without a
     * null check until a setter stores null.
     */
    public static String userId = "";
    public static String userName = "";
    public static String userPhone = "";
    public static String userCity = "";
    public static String userToken = "";
    
    public static String getUserId(){
		return userId;
	}
	
	public static void setUserId(String userIdVal){
		userId = userIdVal;
	}
	
	public static String getUserName(){
		return userName;
	}
	
	public static void setUserName(String userNameVal){
		userName = userNameVal;
	}
	
	public static String getUserPhone(){
		return userPhone;
	}
	
	public static void setUserPhone(String userPhoneVal){
		userPhone = userPhoneVal;
	}
	
	public static String getUserCity(){
		return userCity;
	}
	
	public static void setUserCity(String userCityVal){
		userCity = userCityVal;
	}
	
	public static String getUserToken(){
		return userToken;
	}
	
	public static void setUserToken(String userTokenVal){
		userToken = userTokenVal;
	}
    
    /**相机图片拍照路径*/
    public final static File CAMERA_CACHE_DIR = new File(Environment.getExternalStorageDirectory() + "/JZT/CameraCache");
    /**相机缩略图存放路径*/
    public final static File SMALL_CAMERA_CACHE_DIR = new File(Environment.getExternalStorageDirectory() + "/JZT/SmallCameraCache");
	
	/**
	 * The base ends with a question mark, so query parameters are appended without a separator.
	 */
	public final static String BAIDU_NEARBY_URL = "http://api.map.baidu.com/geosearch/v2/nearby?";
}
