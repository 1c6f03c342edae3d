package com.dorrobex.engine.view.widget.container;

/** A caller's view whose tag rules apply before its class rules. */
public interface TagStyledView {
}
