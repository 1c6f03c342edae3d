/*
 * Sets a LinearLayout's orientation from its flex-direction style.
 */
package com.dorrobex.view.handler;

import android.view.View;
import android.widget.LinearLayout;

import com.dorrobex.engine.AppContext;
import com.dorrobex.engine.JsonObject;

/** flex-direction, on a LinearLayout only: "row" is horizontal, "column" vertical. */
class FlexStyleHandler extends ViewHandler {

    FlexStyleHandler(AppContext context) {
        super(context);
    }

    @Override
    public JsonObject apply(View view, JsonObject styles) {
        // Returning before consume leaves flex-direction in the map for other views, as
        // ViewHandlerTest expects for a FrameLayout.
        if (!(view instanceof LinearLayout)) {
            return styles;
        }
        String direction = consume(styles, "flex-direction");
        // Any other value, such as "row-reverse", is consumed but changes nothing.
        if ("row".equals(direction)) {
            ((LinearLayout) view).setOrientation(LinearLayout.HORIZONTAL);
        } else if ("column".equals(direction)) {
            ((LinearLayout) view).setOrientation(LinearLayout.VERTICAL);
        }
        return styles;
    }
}
