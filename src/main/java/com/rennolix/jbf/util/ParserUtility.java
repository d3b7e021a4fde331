/*
 * Finds tag values by plain string search, with no escaping, attributes or nesting rules. getValue
 * reads the first match, getIntValue turns it into an int, and getValues walks the text by cutting
 * it after each closing tag, so repeated blocks such as font entries can be read one at a time.
 */
package com.rennolix.jbf.util;

import java.util.Vector;

/**
 * Reads values out of the framework's simple XML: the text between a
 * &lt;tag&gt; and the next &lt;/tag&gt;.
 */
public class ParserUtility {

    public static String getValue(String content, String tag) {
        int start = content.indexOf("<" + tag + ">");
        if (start == -1) {
            return "";
        }
        // Skips the opening tag: for "game_id", the 9 characters of "<game_id>".
        start += tag.length() + 2;
        return content.substring(start, content.indexOf("</" + tag + ">", start));
    }

    public static int getIntValue(String content, String tag) {
        String value = getValue(content, tag).trim();
        // An empty or all-whitespace value counts as 0; other text goes to Integer.parseInt.
        return value.equals("") ? 0 : Integer.parseInt(value);
    }

    public static String[] getValues(String content, String tag) {
        Vector values = new Vector();
        String end = "</" + tag + ">";
        // For "<font>a</font><font>b</font>" the first pass takes "a" and cuts the text to
        // "<font>b</font>", and the second takes "b", giving {"a", "b"}.
        while (content.indexOf(end) != -1) {
            values.addElement(getValue(content, tag));
            content = content.substring(content.indexOf(end) + end.length());
        }
        String[] result = new String[values.size()];
        values.copyInto(result);
        return result;
    }
}
