/*
 * Applies a view's opacity style as its alpha.
 */
package com.dorrobex.view.handler;

import android.view.View;

import com.dorrobex.engine.AppContext;
import com.dorrobex.engine.JsonObject;
import com.dorrobex.engine.style.ParsedNumber;

/** opacity, as the view's alpha. */
class EffectStyleHandler extends ViewHandler {

    EffectStyleHandler(AppContext context) {
        super(context);
    }

    @Override
    public JsonObject apply(View view, JsonObject styles) {
        // ".5" gives alpha 0.5; a missing key, or text like "half", gives null and leaves alpha
        // unchanged.
        ParsedNumber opacity = parseNumber(consume(styles, "opacity"));
        if (opacity != null) {
            view.setAlpha(opacity.floatValue());
        }
        return styles;
    }
}
