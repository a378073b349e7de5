/*
 * Reads the screen orientation from the activity's current resource configuration.
 */
package com.jc.jinchanlib.common;

import android.app.Activity;

public class CommonDeviceUtil {

    /**
     * The activity's orientation, one of the Configuration.ORIENTATION_ values.
     */
    public static int orientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation;
    }
}
