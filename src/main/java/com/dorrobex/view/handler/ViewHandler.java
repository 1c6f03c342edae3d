/*
 * Base type for handlers that apply option or style objects to a view. create always returns the
 * composite handler, which owns the chain of concrete style handlers. Subclasses share the
 * AppContext and a set of static helpers for dimension parsing and style consumption.
 */
package com.dorrobex.view.handler;

import android.view.View;

import com.dorrobex.core.model.ViewType;
import com.dorrobex.engine.AppContext;
import com.dorrobex.engine.JsonObject;
import com.dorrobex.engine.style.ParsedNumber;
import com.dorrobex.engine.style.ValueParser;
import com.dorrobex.engine.style.resolver.ViewTypeResolver;
import com.dorrobex.engine.util.DisplayUtils;

public abstract class ViewHandler {
    protected AppContext context;

    ViewHandler(AppContext apiContext) {
        context = apiContext;
    }

    public static ViewHandler create(AppContext apiContext) {
        return new CompositeViewHandler(apiContext);
    }

    /**
     * This default consumes nothing and returns null; inside the composite's chain, null ends the
     * loop.
     */
    public JsonObject apply(View view, JsonObject options) {
        return null;
    }

    final AppContext getContext() {
        return context;
    }

    final String getContextName() {
        // The page name is what the composite attaches to parsed inline styles.
        return getContext().getPage().getName();
    }

    final boolean isReady() {
        return context.isReady();
    }

    static int dpToPx(float dp) {
        return DisplayUtils.dpToPx(dp);
    }

    /**
     * Unparsable input yields 0; otherwise the parsed value is treated as dp, so "10" becomes 10dp
     * converted to pixels.
     */
    static int parseDimension(String number) {
        ParsedNumber dimen = parseNumber(number);
        if (dimen == null) {
            return 0;
        }
        return dpToPx(dimen.floatValue());
    }

    static ViewType getViewType(View view) {
        return ViewTypeResolver.resolve(view);
    }

    static ParsedNumber parseNumber(String number) {
        return ValueParser.parseNumber(number);
    }

    /** Removes the key and returns its value as text, or null. */
    static String consume(JsonObject styles, String key) {
        // Removing the key marks it as consumed, so the composite never passes it on to later
        // handlers.
        String value = styles.getString(key);
        styles.remove(key);
        return value;
    }
}
