/*
 * Walks a view tree in pre-order and passes each view that is an instance of the visitor's class
 * to the visitor, cast to that class.
 */
package com.dorrobex.engine.common;

import android.view.View;
import android.view.ViewGroup;

public class ViewTraverser {

    /** Visits the view, then its descendants depth first, where they are of the visitor's type. */
    public static <T> void traverse(View view, Visitor<T> visitor) {
        if (visitor.type.isInstance(view)) {
            visitor.visit(visitor.type.cast(view));
        }
        // Groups that fail the type test are still entered, so a TextView visitor reaches texts
        // inside any layout.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                traverse(group.getChildAt(i), visitor);
            }
        }
    }

    public abstract static class Visitor<T> {
        private final Class<T> type;

        public Visitor(Class<T> type) {
            this.type = type;
        }

        public abstract void visit(T view);
    }
}
