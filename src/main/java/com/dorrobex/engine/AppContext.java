/*
 * Holds what a page's handlers share: the page, its style sheet parser, and a view registry built
 * here over that same page, so registry lookups search that page's root view tree. All three are
 * fixed at construction.
 */
package com.dorrobex.engine;

import com.dorrobex.engine.style.StyleParser;

public class AppContext {
    private final Page page;
    private final StyleParser styleParser;
    private final ViewRegistry viewRegistry;

    public AppContext(Page page, StyleParser styleParser) {
        this.page = page;
        this.styleParser = styleParser;
        viewRegistry = new ViewRegistry(page);
    }

    public Page getPage() {
        return page;
    }

    public StyleParser getStyleParser() {
        return styleParser;
    }

    public ViewRegistry getViewRegistry() {
        return viewRegistry;
    }

    /** The page is ready once its root view is attached to a window. */
    public boolean isReady() {
        return page.getRootView().isAttachedToWindow();
    }
}
