/*
 * Gives the app's external storage folder through a lazily created shared instance.
 */
package com.jalvevex.pilot_education.util;

import android.os.Environment;

import java.io.File;

/**
 * 文件目录
 */
public class FileUtils {

    private static final String BASE_DIR_NAME = "pilot_education";

    private static FileUtils mInst;

    /**
     * synchronized stops two threads from each creating an instance on the first call.
     */
    public static synchronized FileUtils getInst() {
        if (mInst == null) {
            mInst = new FileUtils();
        }
        return mInst;
    }

    /**
     * The app's folder on external storage (not created here).
     */
    public String getBasePath() {
        // For example, an external root of /storage/emulated/0 gives
        // /storage/emulated/0/pilot_education.
        return new File(Environment.getExternalStorageDirectory(), BASE_DIR_NAME).getAbsolutePath();
    }
}
