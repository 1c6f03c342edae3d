/*
 * Shifts a view from its laid-out place by its left and top styles.
 */
package com.dorrobex.view.handler;

import android.view.View;

import com.dorrobex.engine.AppContext;
import com.dorrobex.engine.JsonObject;

/** left and top, in dp, as translation X and Y. */
class PositionStyleHandler extends ViewHandler {

    PositionStyleHandler(AppContext context) {
        super(context);
    }

    @Override
    public JsonObject apply(View view, JsonObject styles) {
        String left = consume(styles, "left");
        String top = consume(styles, "top");
        if (left != null) {
            // Translation moves only where the view is drawn, not its layout slot; left 5 at
            // density 2 moves it 10 px.
            view.setTranslationX(parseDimension(left));
        }
        if (top != null) {
            view.setTranslationY(parseDimension(top));
        }
        return styles;
    }
}
