package com.dorrobex.engine.util;

import android.content.res.Resources;

public class DisplayUtils {

    /** Rounded, so 10 dp gives 20 px at density 2. */
    public static int dpToPx(float dp) {
        // Uses the system density; 1.5 dp at density 1.5 is 2.25, rounded to 2.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
