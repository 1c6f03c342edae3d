package com.dorrobex.engine.view.widget.container;

import com.dorrobex.engine.JsonObject;

/** A caller's view that takes the "elements" of its "parent" option. */
public interface ElementsContainer {
    /**
     * Gets the same object that is stored on the view's identity.
     */
    void setElements(JsonObject elements);
}
