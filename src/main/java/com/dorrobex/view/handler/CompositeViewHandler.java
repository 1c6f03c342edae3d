/*
 * Applies a JSON options object to an Android view in two stages. First, structural keys (parent,
 * id, name, tagName, class, style, enabled, disabled, hidden, data- and scope prefixes) act on the
 * view directly, while every other key's value is collected into a fresh styles object. Keys that
 * resolve to stylesheet rules (id, tagName, class, style) recurse into apply with the matched
 * styles, and whatever that recursion leaves unapplied is merged into the caller's collection.
 * Second, the collected styles run through a fixed chain of style handlers, and the remainder is
 * returned. A parent key short-circuits every other key in the same call.
 */
package com.dorrobex.view.handler;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dorrobex.engine.AppContext;
import com.dorrobex.engine.JsonObject;
import com.dorrobex.engine.common.ViewTraverser;
import com.dorrobex.engine.style.ParseResult;
import com.dorrobex.engine.style.StyleParser;
import com.dorrobex.engine.style.ValueParser;
import com.dorrobex.engine.view.ViewIdentity;
import com.dorrobex.engine.view.ViewUtils;
import com.dorrobex.engine.view.widget.container.ElementsContainer;
import com.dorrobex.engine.view.widget.container.TagStyledView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Instances come from ViewHandler.create; the handler chain is built once in the constructor and
 * never changes afterwards.
 */
class CompositeViewHandler extends ViewHandler {

    /**
     * Taken from the context so that id, tag-name and class lookups all match against the same
     * stylesheet.
     */
    private StyleParser styleParser;
    private List<ViewHandler> handlers;

    public CompositeViewHandler(AppContext context) {
        super(context);
        styleParser = context.getStyleParser();
        initHandlers();
    }

    /*
     * tapmode: ignored
     */
    private void handleTapmode(View view, JsonObject options) {
    }

    /**
     * The flag is captured as a final local so the anonymous visitor can read it for every view
     * the traverser walks from the given root.
     */
    private void setEnabledRecursive(View view, final boolean enabled) {
        ViewTraverser.traverse(view, new ViewTraverser.Visitor<View>(View.class) {
            @Override
            public void visit(View child) {
                child.setEnabled(enabled);
            }
        });
    }

    /*
     * enabled
     */
    private void handleEnabled(View view, JsonObject options) {
        // An absent key leaves the enabled state untouched; if both enabled and disabled are
        // present, whichever comes later in key iteration order wins.
        Boolean enabled = options.getBoolean("enabled");
        if (enabled != null) {
            setEnabledRecursive(view, enabled.booleanValue());
        }
    }

    /*
     * disabled
     */
    private void handleDisabled(View view, JsonObject options) {
        Boolean disabled = options.getBoolean("disabled");
        if (disabled != null) {
            setEnabledRecursive(view, !disabled.booleanValue());
        }
    }

    /*
     * hidden
     */
    private void handleHidden(View view, final JsonObject options) {
        Boolean hidden = options.getBoolean("hidden");
        if (hidden != null) {
            // INVISIBLE keeps the view's layout space, while false restores VISIBLE.
            view.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /*
     * parent
     */
    private void addToParent(View view, String parentId, int index) {
        // The parent must be a registered ViewGroup; by this point handleParent has already
        // detached the view, so a failed lookup throws with the view orphaned.
        ViewGroup parent = context.getViewRegistry().findView(parentId, ViewGroup.class);
        if (parent == null) {
            throw new RuntimeException("Can not find view parent with id " + parentId + " for view " + view);
        }
        // A negative index, such as the -1 default, appends at the end; otherwise the view is
        // inserted there, so 0 places it first.
        if (index >= 0) {
            parent.addView(view, index);
        } else {
            parent.addView(view);
        }
    }

    private void detachFromParent(View view) {
        final ViewParent parent = view.getParent();
        if (parent != null) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    private void handleParent(View view, JsonObject options) {
        // Detaching comes first because ViewGroup.addView rejects a child that already has a
        // parent; it also means a null parent value or "$remove" simply removes the view.
        detachFromParent(view);
        String parentId = options.getString("parent");
        if (parentId != null) {
            if ("$remove".equals(parentId)) {
                return;
            }
            int index = options.getInteger("index", -1).intValue();
            addToParent(view, parentId, index);
            // Elements are only stored when the view was actually attached, both as view data and,
            // for ElementsContainer views, on the container itself.
            JsonObject elements = options.getJsonObject("elements");
            ViewUtils.setElements(view, elements);
            if (view instanceof ElementsContainer) {
                ((ElementsContainer) view).setElements(elements);
            }
        }
    }

    /*
     * data-*
     */
    private void handleData(View view, String key, JsonObject options) {
        Object data = options.get(key);
        // Drops the five-character "data-" prefix, so "data-user-id" is stored under "user-id".
        String name = key.substring(5);
        ViewUtils.setData(view, name, data);
    }

    /*
     * style
     *      1. css text
     *      2. style object
     */
    private Object handleStyle(View view, JsonObject options) {
        Object style = options.get("style");
        if (style == null) {
            return null;
        }
        JsonObject styles = null;
        if (style instanceof JsonObject) {
            styles = (JsonObject) style;
        } else if (style instanceof String) {
            // A string is parsed as inline CSS text; values of any other type are ignored and
            // nothing is applied.
            styles = StyleParser.parseCssText(style.toString());
        }
        if (styles != null) {
            // The styles are tagged with the current page name before the recursive apply, whose
            // leftover returns to the main loop for merging.
            styles.setContextName(getContextName());
            return apply(view, styles);
        }
        return null;
    }

    private void handleScope(View view, final String key, final JsonObject options) {
        // Only the key itself is recorded; its value in options is never read.
        ViewUtils.setScope(view, key);
    }

    /*
     * id
     */
    private Object handleId(View view, JsonObject options) {
        String id = options.getString("id");
        // The id is recorded on the view's identity before matching, and stylesheet rules are
        // looked up by the view's existing tag plus that id.
        ViewIdentity viewId = ViewUtils.getIdentity(view);
        viewId.setId(id);
        String tagId = viewId.getTagName();
        JsonObject styles = null;
        ParseResult result = styleParser.matchId(tagId, id);
        if (result != null) {
            styles = result.getStyles();
        }
        if (styles != null) {
            return apply(view, styles);
        }
        return null;
    }

    /*
     * name
     */
    private Object handleName(View view, JsonObject options) {
        String name = options.getString("name");
        if (name != null) {
            ViewUtils.setName(view, name);
        }
        // Returning the name makes apply also copy it into the collected styles under "name"; an
        // absent name returns null and adds nothing.
        return name;
    }

    /*
     * tag-name
     */
    private Object handleTagName(View view, JsonObject options) {
        String tagName = options.getString("tagName");
        String tagId = ViewUtils.getTagName(view);
        JsonObject styles = null;
        // The requested tagName is only used to match rules against the view's current tag; it is
        // not stored on the view here.
        ParseResult result = styleParser.matchTagName(tagId, tagName);
        if (result != null) {
            styles = result.getStyles();
        }
        if (styles != null) {
            return apply(view, styles);
        }
        return null;
    }

    /*
     * class
     *      1. css class string
     *      2. class in style sheet
     */
    private Object matchStyles(View view, String classString) {
        // A null or empty class string applies nothing.
        if (TextUtils.isEmpty(classString)) {
            return null;
        }
        String[] classes = ValueParser.splitClasses(classString);
        String tagId = ViewUtils.getTagName(view);
        ParseResult result = styleParser.matchClasses(tagId, classes);
        JsonObject tagStyles = null;
        JsonObject classStyles = null;
        // Tag-level rules from the class match are applied only to TagStyledView views, and before
        // the class rules.
        if (view instanceof TagStyledView) {
            tagStyles = result != null ? result.getTagStyles() : null;
            if (tagStyles != null) {
                tagStyles = apply(view, tagStyles);
            }
        }
        classStyles = result != null ? result.getStyles() : null;
        if (classStyles != null) {
            classStyles = apply(view, classStyles);
            // When both leftovers exist, class values overwrite tag values on shared keys; for
            // example, tag {color: red} plus class {color: blue} returns blue.
            if (tagStyles != null && classStyles != null) {
                tagStyles.putAll(classStyles);
                return tagStyles;
            } else {
                return classStyles;
            }
        } else {
            return tagStyles;
        }
    }

    private Object handleProperty(View view, String key, final JsonObject options) {
        // Cases returning null contribute nothing to the collected styles, while those returning a
        // JsonObject are merged by apply.
        switch (key) {
            case "tagName":
                return handleTagName(view, options);
            case "tapmode":
                handleTapmode(view, options);
                return null;
            case "enabled":
                handleEnabled(view, options);
                return null;
            case "disabled":
                handleDisabled(view, options);
                return null;
            case "hidden":
                handleHidden(view, options);
                return null;
            case "parent":
                handleParent(view, options);
                return null;
            case "id":
                return handleId(view, options);
            case "name":
                return handleName(view, options);
            case "class":
                return matchStyles(view, options.getString("class"));
            case "style":
                return handleStyle(view, options);
        }
        // The prefix checks run only after the switch, and "scope" matches any key beginning with
        // it, not just "scope" exactly.
        if (key.startsWith("data-")) {
            handleData(view, key, options);
            return null;
        }

        if (key.startsWith("scope")) {
            handleScope(view, key, options);
            return null;
        }

        // Other keys pass through as raw values; a nested object under "text" becomes the literal
        // "[object]", and under any other key the whole options object is returned, so apply
        // merges all of it into styles.
        Object value = options.get(key);
        if (value instanceof JsonObject) {
            if ("text".equals(key)) {
                value = "[object]";
            } else {
                value = options;
            }
        }
        return value;
    }

    private void initHandlers() {
        // Order matters because each handler only receives the styles earlier handlers left
        // unconsumed.
        handlers = new ArrayList<>();
        handlers.add(new BoxStyleHandler(context));
        handlers.add(new PositionStyleHandler(context));
        handlers.add(new TextStyleHandler(context));
        handlers.add(new FlexStyleHandler(context));
        handlers.add(new BackgroundStyleHandler(context));
        handlers.add(new BorderStyleHandler(context));
        handlers.add(new ImageStyleHandler(context));
        handlers.add(new EffectStyleHandler(context));
    }

    @Override
    public final JsonObject apply(final View view, JsonObject options) {
        if (options.isEmpty()) {
            return null;
        }
        Set<String> keys = options.keySet();
        // Reparenting runs alone, and every other key in these options is dropped except index and
        // elements, which handleParent reads itself.
        if (keys.contains("parent")) {
            handleProperty(view, "parent", options);
            return null;
        }
        JsonObject styles = options.newObject();
        for (String key : keys) {
            Object value = handleProperty(view, key, options);
            if (value != null) {
                // Object results from the recursive or pass-through cases merge key by key; scalar
                // results are stored under their own key.
                if (value instanceof JsonObject) {
                    styles.putAll((JsonObject) value);
                } else {
                    styles.put(key, value);
                }
            }
        }
        if (styles.isEmpty()) {
            return null;
        }
        // Each handler consumes the styles it knows and returns the rest
        for (ViewHandler handler : handlers) {
            // A null from any handler stops the chain, as does an empty remainder.
            if (styles == null || styles.isEmpty()) {
                break;
            }
            styles = handler.apply(view, styles);
            // An empty remainder becomes null, so the method returns null rather than an empty
            // object when everything was consumed.
            if (styles != null && styles.isEmpty()) {
                styles = null;
            }
        }
        // Returns the styles that no handler consumed, or null when none remain.
        return styles;
    }
}
