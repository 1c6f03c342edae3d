/*
 * Paints a view's background a solid colour from its background-color style.
 */
package com.dorrobex.view.handler;

import android.graphics.Color;
import android.view.View;

import com.dorrobex.engine.AppContext;
import com.dorrobex.engine.JsonObject;

/** background-color. */
class BackgroundStyleHandler extends ViewHandler {

    BackgroundStyleHandler(AppContext context) {
        super(context);
    }

    @Override
    public JsonObject apply(View view, JsonObject styles) {
        String color = consume(styles, "background-color");
        if (color != null) {
            // Color.parseColor takes "#rrggbb", "#aarrggbb" or a colour name, and throws
            // IllegalArgumentException on any other text.
            view.setBackgroundColor(Color.parseColor(color));
        }
        return styles;
    }
}
