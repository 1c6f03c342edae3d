/*
 * Finds a view in one page's tree by the id stored in its identity, walking the tree with
 * ViewTraverser.
 */
package com.dorrobex.engine;

import android.view.View;

import com.dorrobex.engine.common.ViewTraverser;
import com.dorrobex.engine.view.ViewUtils;

public class ViewRegistry {
    private final Page page;

    public ViewRegistry(Page page) {
        this.page = page;
    }

    /** The first view of the type in the page's tree, root included, with that id. */
    public <T extends View> T findView(final String id, Class<T> type) {
        // A one-element array lets the anonymous visitor record its match, and type.cast returns
        // null when nothing matched.
        final Object[] found = new Object[1];
        ViewTraverser.traverse(page.getRootView(), new ViewTraverser.Visitor<T>(type) {
            @Override
            public void visit(T view) {
                // Calling getIdentity gives each visited view an identity in its tag if it lacked
                // one.
                if (found[0] == null && id.equals(ViewUtils.getIdentity(view).getId())) {
                    found[0] = view;
                }
            }
        });
        return type.cast(found[0]);
    }
}
