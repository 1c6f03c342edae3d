package com.dorrobex.engine.style.resolver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrobex.core.model.ViewType;

public class ViewTypeResolver {

    /** A TextView or its subclass is TEXT, an ImageView IMAGE, another ViewGroup LAYOUT. */
    public static ViewType resolve(View view) {
        // This runs before the other checks, so every TextView subclass is TEXT.
        if (view instanceof TextView) {
            return ViewType.TEXT;
        }
        if (view instanceof ImageView) {
            return ViewType.IMAGE;
        }
        // Any other widget that is not a group is VIEW.
        return view instanceof ViewGroup ? ViewType.LAYOUT : ViewType.VIEW;
    }
}
