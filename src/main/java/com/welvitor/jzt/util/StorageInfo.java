/*
 * Static checks of free space on internal data storage and on external storage; each check queries
 * StatFs on directory paths that are captured once, when the class loads.
 */
package com.welvitor.jzt.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 文件存储状态信息的获取与判断操作的工具类
 */
public class StorageInfo {
	
    /**
     * The available-byte figures are read anew at each call.
     */
    private static File dataDirectory = Environment.getDataDirectory();
    private static File externalDirectory = Environment.getExternalStorageDirectory();
    private static String sdInfoTag = "SDInfo";

    // 判断外部存储器是否可用, 且可用空间大于10M
    public static boolean isStorageAvailable() {
        // The mount state is checked first, so StatFs is never queried on external storage that is
        // not mounted.
        return isExternalMounted() &&
                hasEnoughExternalStorage();
    }

    public static long getDataAvailableBytes() {
        return new StatFs(dataDirectory.getPath()).getAvailableBytes();
    }

    public static long getExternalAvailableBytes() {
        return new StatFs(externalDirectory.getPath()).getAvailableBytes();
    }

    public static boolean hasEnoughExternalStorage() {
        // Integer division truncates to whole MiB before the comparison, so 10.9 MiB becomes 10
        // and fails; a result of true needs at least 11 MiB, which is 11534336 bytes.
        return getExternalAvailableBytes()/1024/1024>10;
    }

    public static boolean hasEnoughDataSpace() {
        return getDataAvailableBytes()/1024/1024>10;
    }

    public static boolean isExternalMounted() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so a read-only mount is reported as not mounted.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the same threshold and arithmetic as hasEnoughExternalStorage.
     */
    public static boolean hasEnoughExternalSpace() {
        return (getExternalAvailableBytes()/1024/1024) > 10;
    }
}
