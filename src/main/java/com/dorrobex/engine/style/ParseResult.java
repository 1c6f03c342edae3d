/*
 * Holds the result of a StyleParser match: the matched selectors' styles and, filled only by class
 * matches, the styles of the tag's own rule; either may be null.
 */
package com.dorrobex.engine.style;

import com.dorrobex.engine.JsonObject;

public class ParseResult {
    private final JsonObject styles;
    private final JsonObject tagStyles;

    ParseResult(JsonObject styles, JsonObject tagStyles) {
        this.styles = styles;
        this.tagStyles = tagStyles;
    }

    public JsonObject getStyles() {
        return styles;
    }

    public JsonObject getTagStyles() {
        return tagStyles;
    }
}
