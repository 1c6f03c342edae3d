/*
 * A RelativeLayout subclass that adds only the single-argument context constructor.
 */
package com.dorrobex.scrollpromptview;

import android.content.Context;
import android.widget.RelativeLayout;

public class MainLayout extends RelativeLayout{
    public MainLayout(Context context) {
        super(context);
    }
}
