/*
 * Loads /res/config.xml once as UTF-8 text and answers version, game id and font queries by
 * parsing that text with ParserUtility on each call. Fonts are the exception: each named JBFont is
 * built from its font entry on first request and cached until clearFonts runs. The partner and
 * user ids are only passed in and handed back.
 */
package com.rennolix.jbf.util;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Font;

/**
 * The game's own settings from /res/config.xml: versions, game id and the
 * fonts that text is drawn with.
 */
public class JBGameConfig {

    private final String content;
    private final String partnerId;
    private final String userId;
    private final Hashtable fonts = new Hashtable();

    public JBGameConfig(String partnerId, String userId) throws IOException {
        this.partnerId = partnerId;
        this.userId = userId;
        // Throws IOException when the resource is missing, so the object is never built without
        // its text.
        content = new String(JBUtil.readResource("/res/config.xml"), "UTF-8");
    }

    public String getJbfVersion() {
        // A missing tag gives an empty string rather than null.
        return ParserUtility.getValue(content, "jbf_version");
    }

    public String getCoreVersion() {
        return ParserUtility.getValue(content, "core_version");
    }

    public String getGameVersion() {
        return ParserUtility.getValue(content, "game_version");
    }

    public String getGameId() {
        return ParserUtility.getValue(content, "game_id");
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getUserId() {
        return userId;
    }

    public JBFont getJBFont() {
        return getJBFont("default");
    }

    /**
     * Every font entry is checked with no break, so if two entries share a name the last one wins;
     * no match returns null and nothing is cached.
     */
    public JBFont getJBFont(String name) {
        JBFont font = (JBFont) fonts.get(name);
        if (font == null) {
            String[] entries = ParserUtility.getValues(content, "font");
            for (int i = 0; i < entries.length; i++) {
                if (ParserUtility.getValue(entries[i], "name").equals(name)) {
                    // Style and size are ints, 0 when empty, while color is parsed as hex, so
                    // "FF0000" gives 0xFF0000.
                    font = new JBFont(Font.getFont(Font.FACE_SYSTEM,
                            ParserUtility.getIntValue(entries[i], "style"),
                            ParserUtility.getIntValue(entries[i], "size")),
                            Integer.parseInt(ParserUtility.getValue(entries[i], "color"), 16));
                    fonts.put(name, font);
                }
            }
        }
        return font;
    }

    /**
     * The next getJBFont call builds each font again from the config text.
     */
    public void clearFonts() {
        fonts.clear();
    }
}
