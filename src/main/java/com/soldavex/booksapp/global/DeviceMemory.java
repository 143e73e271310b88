/*
 * Reports the free space on the data partition in whole megabytes.
 */
package com.soldavex.booksapp.global;

import android.os.Environment;
import android.os.StatFs;

public class DeviceMemory {

    /**
     * Free internal storage in MB
     */
    public static long getInternalFreeSpace() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Free blocks times block size, divided and truncated to whole MB: 2,097,152 free blocks
        // of 4096 bytes make 8,589,934,592 bytes, which gives 8192.
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() / (1024 * 1024);
    }
}
