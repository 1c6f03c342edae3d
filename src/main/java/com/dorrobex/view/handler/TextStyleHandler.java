/*
 * Sets a text view's content, colour and font size from its styles.
 */
package com.dorrobex.view.handler;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dorrobex.core.model.ViewType;
import com.dorrobex.engine.AppContext;
import com.dorrobex.engine.JsonObject;

/** text, color and font-size (dp), on text views only. */
class TextStyleHandler extends ViewHandler {

    TextStyleHandler(AppContext context) {
        super(context);
    }

    @Override
    public JsonObject apply(View view, JsonObject styles) {
        // Other view types keep these keys, and ViewHandlerTest expects color to be left over for
        // a plain View.
        if (getViewType(view) != ViewType.TEXT) {
            return styles;
        }
        TextView textView = (TextView) view;
        String text = consume(styles, "text");
        String color = consume(styles, "color");
        String fontSize = consume(styles, "font-size");
        if (text != null) {
            textView.setText(text);
        }
        if (color != null) {
            textView.setTextColor(Color.parseColor(color));
        }
        if (fontSize != null) {
            // The size is already in pixels, so COMPLEX_UNIT_PX prevents a second scaling:
            // font-size 20 at density 2 gives 40 px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, parseDimension(fontSize));
        }
        return styles;
    }
}
