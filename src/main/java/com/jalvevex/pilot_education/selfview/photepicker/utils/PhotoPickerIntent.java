/*
 * An Intent aimed at PhotoPickerActivity. setPhotoCount sets the selection limit, which defaults
 * to 1 if it is never called.
 */
package com.jalvevex.pilot_education.selfview.photepicker.utils;

import android.content.Context;
import android.content.Intent;

import com.jalvevex.pilot_education.selfview.photepicker.PhotoPickerActivity;

/**
 * Starts PhotoPickerActivity; its result carries the chosen paths under "SELECTED_PHOTOS".
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    public void setPhotoCount(int photoCount) {
        // Stored under EXTRA_MAX_COUNT, which the picker reads in onCreate.
        putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount);
    }
}
