/*
 * Maps an image view's object-fit style onto its ImageView scale type.
 */
package com.dorrobex.view.handler;

import android.view.View;
import android.widget.ImageView;

import com.dorrobex.core.model.ViewType;
import com.dorrobex.engine.AppContext;
import com.dorrobex.engine.JsonObject;

/** object-fit, on image views only: "cover", "contain" or "fill". */
class ImageStyleHandler extends ViewHandler {

    ImageStyleHandler(AppContext context) {
        super(context);
    }

    @Override
    public JsonObject apply(View view, JsonObject styles) {
        // Other view types keep object-fit in the returned map.
        if (getViewType(view) != ViewType.IMAGE) {
            return styles;
        }
        ImageView imageView = (ImageView) view;
        String fit = consume(styles, "object-fit");
        // cover fills the bounds and crops the rest, contain fits the whole image while keeping
        // its aspect, and fill stretches it; other values are consumed to no effect.
        if ("cover".equals(fit)) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if ("contain".equals(fit)) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if ("fill".equals(fit)) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        return styles;
    }
}
