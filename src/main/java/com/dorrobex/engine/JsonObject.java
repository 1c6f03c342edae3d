/*
 * A string-keyed map kept in insertion order, whose getters turn stored values into strings,
 * booleans, integers or nested objects and accept both typed values and their text forms.
 */
package com.dorrobex.engine;

import java.util.LinkedHashMap;

/** Key order is handling order. The typed getters parse strings, as CSS text gives. */
public class JsonObject extends LinkedHashMap<String, Object> {
    private String contextName;

    public JsonObject newObject() {
        return new JsonObject();
    }

    public void setContextName(String contextName) {
        this.contextName = contextName;
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    public Boolean getBoolean(String key) {
        Object value = get(key);
        // Text counts as true only when it reads "true" in any case, so "yes" gives false.
        return value == null || value instanceof Boolean ? (Boolean) value : Boolean.valueOf(value.toString().trim());
    }

    public Integer getInteger(String key, int defaultValue) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            // A missing key becomes the text "null" and fails to parse just as "7px" does, so both
            // give defaultValue; " 12 " is trimmed to 12.
            return Integer.valueOf(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public JsonObject getJsonObject(String key) {
        Object value = get(key);
        return value instanceof JsonObject ? (JsonObject) value : null;
    }
}
