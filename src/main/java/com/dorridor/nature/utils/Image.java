/*
 * Maps a list position to the drawable named "img_" plus that number, and reads the screen height
 * in pixels.
 */
package com.dorridor.nature.utils;

import android.content.Context;

public class Image {

    public static int getImageSRC(Context context, int position) {
        String imgName = "img_" + position;

        // getIdentifier returns 0 when no drawable has that name, such as img_7.
        return context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
