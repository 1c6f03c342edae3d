/*
 * Turns border styles into a GradientDrawable that replaces the view's background, keeping a plain
 * colour background as its fill.
 */
package com.dorrobex.view.handler;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.dorrobex.engine.AppContext;
import com.dorrobex.engine.JsonObject;

/**
 * border-width (dp, default 1), border-color (default black) and border-radius (dp), drawn by a
 * GradientDrawable filled with the view's plain background colour, if it had one.
 */
class BorderStyleHandler extends ViewHandler {

    BorderStyleHandler(AppContext context) {
        super(context);
    }

    @Override
    public JsonObject apply(View view, JsonObject styles) {
        String width = consume(styles, "border-width");
        String color = consume(styles, "border-color");
        String radius = consume(styles, "border-radius");
        // Without this return, a view with no border keys would lose its background to an empty
        // drawable.
        if (width == null && color == null && radius == null) {
            return styles;
        }
        GradientDrawable border = new GradientDrawable();
        // ViewHandlerTest expects a background-color set in the same call to become this fill.
        if (view.getBackground() instanceof ColorDrawable) {
            border.setColor(((ColorDrawable) view.getBackground()).getColor());
        }
        // A colour or a radius alone still draws a stroke, one dp wide by default, which is 2 px
        // at density 2.
        border.setStroke(width != null ? parseDimension(width) : dpToPx(1),
                color != null ? Color.parseColor(color) : Color.BLACK);
        if (radius != null) {
            // ViewHandlerTest at xhdpi expects a radius of 4 to give 8 px.
            border.setCornerRadius(parseDimension(radius));
        }
        view.setBackground(border);
        return styles;
    }
}
