/*
 * A per-view record kept in the view's tag: the tag name is set once, the id through its setter,
 * and name, scope, data and elements through ViewUtils's setters.
 */
package com.dorrobex.engine.view;

import com.dorrobex.engine.JsonObject;

import java.util.HashMap;
import java.util.Map;

/** A view's tag name, fixed when made, its id, and what ViewUtils stores. */
public class ViewIdentity {
    private final String tagName;
    private String id;
    String name;
    String scope;
    /**
     * Values are keyed by name, so setting a name again replaces its value.
     */
    final Map<String, Object> data = new HashMap<>();
    JsonObject elements;

    public ViewIdentity(String tagName) {
        this.tagName = tagName;
    }

    public String getTagName() {
        return tagName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getScope() {
        return scope;
    }

    public Object getData(String name) {
        return data.get(name);
    }

    public JsonObject getElements() {
        return elements;
    }
}
