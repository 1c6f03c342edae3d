package com.dorrobex.core.model;

/** The lower-case name is a view's tag name. */
public enum ViewType {
    /**
     * ViewTypeResolver gives VIEW to anything not text, image or group.
     */
    TEXT, IMAGE, LAYOUT, VIEW
}
