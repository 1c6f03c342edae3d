/*
 * Reads leading numbers and whitespace-separated class lists out of style text; null text holds no
 * number.
 */
package com.dorrobex.engine.style;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValueParser {
    /**
     * Matches "10", "10.", "10.5" or ".5" after optional spaces and one sign; "." alone or "px10"
     * gives no match.
     */
    private static final Pattern NUMBER = Pattern.compile("^\\s*([-+]?(\\d+\\.?\\d*|\\.\\d+))");

    /** The leading number of "10", "10px", "-2.5" or ".5"; null when none. */
    public static ParsedNumber parseNumber(String text) {
        Matcher matcher = NUMBER.matcher(text == null ? "" : text);
        return matcher.find() ? new ParsedNumber(Float.parseFloat(matcher.group(1))) : null;
    }

    public static String[] splitClasses(String classString) {
        return classString.trim().split("\\s+");
    }
}
