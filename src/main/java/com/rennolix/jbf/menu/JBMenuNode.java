/*
 * Holds a menu screen's layout values, background images, elements and the title it shows.
 * refreshVisibleElements filters the elements by a condition string and picks the shown title from
 * that string. The title is either the configured one or text built from VersionCheckerThread and
 * ScoreCheckerThread constants plus the scores in the manager's gameSettings. Selection moves
 * through the visible list only and wraps at both ends.
 */
package com.rennolix.jbf.menu;

import com.rennolix.jbf.JBManager;
import com.rennolix.jbf.JBRecordStore;
import com.rennolix.jbf.gadget.ScoreCheckerThread;
import com.rennolix.jbf.gadget.VersionCheckerThread;

import java.util.Vector;

/**
 * A menu screen: its look, its elements and the title it shows. Elements
 * with a condition are shown only while the node is refreshed with that
 * condition; the title then follows the update or score result.
 */
public class JBMenuNode {
    private final String id;
    /**
     * title is the configured text, while shownTitle is what getTitle returns and is replaced on
     * every refresh.
     */
    private String title;
    private String shownTitle;
    private int title_padding;
    private int left_space;
    private int right_space;
    private int top_space;
    private int bottom_space;
    private String align;
    private String fontKey;
    private String buttonPath;
    private String selectedButtonPath;
    private final Vector bgImages = new Vector();
    private final Vector elements = new Vector();
    /**
     * Replaced rather than cleared on each refresh, so a Vector obtained earlier from
     * getVisibleElements keeps the old list.
     */
    private Vector visibleElements = new Vector();
    private int selectedElementIndex = 0;

    public JBMenuNode(String id) {
        this.id = id;
    }

    public void refreshVisibleElements(String delim) {
        Vector visible = new Vector();
        for (int i = 0; i < elements.size(); i++) {
            JBElement element = (JBElement) elements.elementAt(i);
            // An element with no condition shows under every delim, including null. A conditioned
            // element needs an exact match, so with null only unconditioned elements remain.
            if (element.getCondition() == null || element.getCondition().equals(delim)) {
                visible.addElement(element);
            }
        }
        // The selection returns to the first element because the old index may lie past the end of
        // the new list.
        selectedElementIndex = 0;
        visibleElements = visible;

        JBRecordStore scores = JBManager.getInstance().gameSettings;
        if (delim == null) {
            shownTitle = title;
        } else if (delim.equals("check:start")) {
            shownTitle = VersionCheckerThread.TITLE_CHECK_START;
        } else if (delim.equals("check:success:A")) {
            shownTitle = VersionCheckerThread.TITLE_CHECK_SUCCESS_A;
        } else if (delim.equals("check:success:Y")) {
            shownTitle = VersionCheckerThread.TITLE_CHECK_SUCCESS_Y;
        } else if (delim.equals("check:success:N")) {
            shownTitle = VersionCheckerThread.TITLE_CHECK_SUCCESS_N;
        } else if (delim.equals("check:error")) {
            shownTitle = VersionCheckerThread.TITLE_CHECK_ERROR;
        } else if (delim.equals("top:start")) {
            // Missing scores print as 0 through score(). A last score of 40 with no stored top
            // score gives the three texts, joined by ';', ending in 40 and 0.
            shownTitle = ScoreCheckerThread.TITLE_SCORE_START
                    + ";" + ScoreCheckerThread.TITLE_YOUR_SCORE + score(scores.get("score:mylast"))
                    + ";" + ScoreCheckerThread.TITLE_YOUR_TOP_SCORE + score(scores.get("score:mytop"));
        } else if (delim.equals("top:success")) {
            StringBuffer sb = new StringBuffer(ScoreCheckerThread.TITLE_TOP_SCORES);
            // topScoreCount is parsed on every call, and a non-numeric value throws
            // NumberFormatException out of the refresh.
            int count = Integer.parseInt(ScoreCheckerThread.topScoreCount);
            // Appends from score:top1 upward and stops at the first missing key or after count
            // entries. With six stored and count 5, only top1 to top5 appear.
            for (int i = 1; i <= count && scores.get("score:top" + i) != null; i++) {
                sb.append(";").append(scores.get("score:top" + i));
            }
            shownTitle = sb.toString();
        } else if (delim.equals("top:error")) {
            shownTitle = ScoreCheckerThread.TITLE_SCORE_ERROR;
        } else {
            shownTitle = title;
        }
    }

    private static String score(String value) {
        return value == null ? "0" : value;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return shownTitle;
    }

    public void setTitle(String title) {
        // Both fields are set, so the new title shows even before any refresh.
        this.title = title;
        this.shownTitle = title;
    }

    public int getTitle_padding() {
        return title_padding;
    }

    public void setTitle_padding(int title_padding) {
        this.title_padding = title_padding;
    }

    public int getLeft_space() {
        return left_space;
    }

    public void setLeft_space(int left_space) {
        this.left_space = left_space;
    }

    public int getRight_space() {
        return right_space;
    }

    public void setRight_space(int right_space) {
        this.right_space = right_space;
    }

    public int getTop_space() {
        return top_space;
    }

    public void setTop_space(int top_space) {
        this.top_space = top_space;
    }

    public int getBottom_space() {
        return bottom_space;
    }

    public void setBottom_space(int bottom_space) {
        this.bottom_space = bottom_space;
    }

    public String getAlign() {
        return align;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public String getFontKey() {
        return fontKey;
    }

    public void setFontKey(String fontKey) {
        this.fontKey = fontKey;
    }

    public String getButtonPath() {
        return buttonPath;
    }

    public void setButtonPath(String buttonPath) {
        this.buttonPath = buttonPath;
    }

    public String getSelectedButtonPath() {
        return selectedButtonPath;
    }

    public void setSelectedButtonPath(String selectedButtonPath) {
        this.selectedButtonPath = selectedButtonPath;
    }

    public void addBGImage(JBBGImage bgImage) {
        bgImages.addElement(bgImage);
    }

    public Vector getBGImages() {
        return bgImages;
    }

    public void addElement(JBElement element) {
        elements.addElement(element);
    }

    /**
     * Returns the live Vector, so elements added through it take part in the next refresh.
     */
    public Vector getElements() {
        return elements;
    }

    public Vector getVisibleElements() {
        return visibleElements;
    }

    public int getSelectedElementIndex() {
        return selectedElementIndex;
    }

    public void selectNextElement() {
        // With no visible elements, the modulo by zero throws ArithmeticException.
        selectedElementIndex = (selectedElementIndex + 1) % visibleElements.size();
    }

    public void selectPrevElement() {
        // Adding size keeps the dividend non-negative, since Java's % takes the dividend's sign.
        // With four elements, index 0 becomes (0 + 4 - 1) % 4 = 3.
        selectedElementIndex = (selectedElementIndex + visibleElements.size() - 1) % visibleElements.size();
    }
}
