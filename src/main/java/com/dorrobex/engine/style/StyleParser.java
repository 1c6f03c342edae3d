package com.dorrobex.engine.style;

import com.dorrobex.engine.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A page's style sheet: rules "selector[, selector] { key: value; ... }", where a selector is a tag
 * name, "#id", ".class", "tag#id" or "tag.class". Rules for one selector merge in order.
 */
public class StyleParser {
    /**
     * Maps trimmed selector text to its merged styles; a later rule overwrites earlier values for
     * the same key.
     */
    private final Map<String, JsonObject> rules = new HashMap<>();

    public StyleParser(String sheet) {
        // A null sheet leaves no rules, so every match gives null.
        if (sheet == null) {
            return;
        }
        // Each piece ends at a "}"; a piece without a "{", such as trailing text, is skipped.
        for (String block : sheet.split("}")) {
            int open = block.indexOf('{');
            if (open < 0) {
                continue;
            }
            // Parsed once and put under every selector of the group, so ".a, .b { x: 1 }" gives
            // both selectors x.
            JsonObject styles = parseCssText(block.substring(open + 1));
            for (String selector : block.substring(0, open).split(",")) {
                // Lookup is by exact trimmed text, so "text.a" and "text .a" are different keys.
                rules.computeIfAbsent(selector.trim(), key -> new JsonObject()).putAll(styles);
            }
        }
    }

    public static JsonObject parseCssText(String cssText) {
        JsonObject styles = new JsonObject();
        // A part with no colon, or starting with one, is dropped. The value keeps any later
        // colons, so "a: b:c" stores "b:c".
        for (String part : cssText.split(";")) {
            int colon = part.indexOf(':');
            if (colon > 0) {
                styles.put(part.substring(0, colon).trim(), part.substring(colon + 1).trim());
            }
        }
        return styles;
    }

    public ParseResult matchId(String tagId, String id) {
        // The "tagId#id" rule comes second, so it wins on shared keys.
        return new ParseResult(match("#" + id, tagId + "#" + id), null);
    }

    public ParseResult matchTagName(String tagId, String tagName) {
        // A given tag name replaces tagId in the lookup; the two are not merged.
        return new ParseResult(match(tagName != null ? tagName : tagId), null);
    }

    /** Styles of ".c" then "tagId.c" for each class; tag styles of the rule for tagId itself. */
    public ParseResult matchClasses(String tagId, String[] classes) {
        // For tagId "text" and classes a, b: ".a", "text.a", ".b", "text.b", with later selectors
        // winning.
        String[] selectors = new String[classes.length * 2];
        for (int i = 0; i < classes.length; i++) {
            selectors[2 * i] = "." + classes[i];
            selectors[2 * i + 1] = tagId + "." + classes[i];
        }
        return new ParseResult(match(selectors), match(tagId));
    }

    /** A new object merging the selectors' rules in order; null when none has a rule. */
    private JsonObject match(String... selectors) {
        JsonObject styles = new JsonObject();
        for (String selector : selectors) {
            if (rules.containsKey(selector)) {
                styles.putAll(rules.get(selector));
            }
        }
        // Gives null rather than an empty object, so callers can tell that nothing matched.
        return styles.isEmpty() ? null : styles;
    }
}
