/*
 * Pairs a page's name with the view group at the root of its view tree; both are fixed at
 * construction.
 */
package com.dorrobex.engine;

import android.view.ViewGroup;

public class Page {
    private final String name;
    private final ViewGroup rootView;

    public Page(String name, ViewGroup rootView) {
        this.name = name;
        this.rootView = rootView;
    }

    public String getName() {
        return name;
    }

    public ViewGroup getRootView() {
        return rootView;
    }
}
