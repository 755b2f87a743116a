package com.welvitor.jzt.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 文件存储状态信息的获取与判断操作的工具类
 */
public class StorageInfo {
	
    /**
     * These StatFs objects are built once at class load and never re-queried, so the
     * available-byte figures stay at their load-time values.
     */
    private static File dataDirectory = Environment.getDataDirectory();
    private static StatFs dataStat = new StatFs(dataDirectory.getPath());
    private static File externalDirectory = Environment.getExternalStorageDirectory();
    private static StatFs externalStat = new StatFs(externalDirectory.getPath());
    private static String sdInfoTag = "SDInfo";

    // 判断外部存储器是否可用, 且可用空间大于10M
    public static boolean isStorageAvailable() {
        // Mount state is checked first, so the space query is skipped when external storage is not
        // mounted.
        return isExternalMounted() &&
                hasEnoughExternalStorage();
    }

    public static long getDataAvailableBytes() {
        return dataStat.getAvailableBytes();
    }

    public static long getExternalAvailableBytes() {
        return externalStat.getAvailableBytes();
    }

    public static boolean hasEnoughExternalStorage() {
        // Integer division rounds down, so 11,000,000 bytes gives 10 and fails. At least 11 whole
        // MiB are needed.
        return getExternalAvailableBytes()/1024/1024>10;
    }

    public static boolean hasEnoughDataSpace() {
        return getDataAvailableBytes()/1024/1024>10;
    }

    public static boolean isExternalMounted() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean hasEnoughExternalSpace() {
        return (getExternalAvailableBytes()/1024/1024) > 10;
    }
}
