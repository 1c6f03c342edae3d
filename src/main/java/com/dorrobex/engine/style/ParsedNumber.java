/*
 * Wraps the float that ValueParser read from the front of a style value.
 */
package com.dorrobex.engine.style;

public class ParsedNumber {
    private final float value;

    ParsedNumber(float value) {
        this.value = value;
    }

    public float floatValue() {
        return value;
    }
}
