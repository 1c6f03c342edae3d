/*
 * Reads and writes the ViewIdentity kept in a view's tag, creating it on first use so that every
 * setter works even on a view never seen before.
 */
package com.dorrobex.engine.view;

import android.view.View;

import com.dorrobex.engine.JsonObject;
import com.dorrobex.engine.style.resolver.ViewTypeResolver;

import java.util.Locale;

public class ViewUtils {

    /** The identity is kept in the view's tag and made on first use. */
    public static ViewIdentity getIdentity(View view) {
        Object tag = view.getTag();
        // Any other tag object fails this test and is overwritten by setTag below.
        if (tag instanceof ViewIdentity) {
            return (ViewIdentity) tag;
        }
        // A TextView gets "text" here; Locale.ROOT keeps "image" from taking a locale-specific
        // lower-case i.
        ViewIdentity identity = new ViewIdentity(ViewTypeResolver.resolve(view).name().toLowerCase(Locale.ROOT));
        view.setTag(identity);
        return identity;
    }

    public static String getTagName(View view) {
        return getIdentity(view).getTagName();
    }

    public static void setName(View view, String name) {
        getIdentity(view).name = name;
    }

    public static void setScope(View view, String scope) {
        getIdentity(view).scope = scope;
    }

    public static void setData(View view, String name, Object value) {
        getIdentity(view).data.put(name, value);
    }

    public static void setElements(View view, JsonObject elements) {
        getIdentity(view).elements = elements;
    }
}
