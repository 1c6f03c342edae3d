/*
 * Sets a view's size, margin and padding from dp styles, and touches its layout params only when a
 * size or margin is given.
 */
package com.dorrobex.view.handler;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.view.View;
import android.view.ViewGroup;

import com.dorrobex.engine.AppContext;
import com.dorrobex.engine.JsonObject;

/** width, height, margin (all four sides) and padding (all four sides), in dp. */
class BoxStyleHandler extends ViewHandler {

    BoxStyleHandler(AppContext context) {
        super(context);
    }

    @Override
    public JsonObject apply(View view, JsonObject styles) {
        String width = consume(styles, "width");
        String height = consume(styles, "height");
        String margin = consume(styles, "margin");
        String padding = consume(styles, "padding");
        if (width != null || height != null || margin != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                // A view outside any parent has no params, so wrap-content MarginLayoutParams are
                // made, which also let margin apply.
                params = new ViewGroup.MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            }
            if (width != null) {
                params.width = parseDimension(width);
            }
            if (height != null) {
                params.height = parseDimension(height);
            }
            // Params without margins skip the margin. One value sets all four sides, so margin 2
            // at density 2 gives 4 px on each side.
            if (margin != null && params instanceof ViewGroup.MarginLayoutParams) {
                int px = parseDimension(margin);
                ((ViewGroup.MarginLayoutParams) params).setMargins(px, px, px, px);
            }
            // Setting the params back is what requests a new layout; editing the object alone does
            // not.
            view.setLayoutParams(params);
        }
        if (padding != null) {
            int px = parseDimension(padding);
            view.setPadding(px, px, px, px);
        }
        return styles;
    }
}
