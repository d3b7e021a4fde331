/*
 * Holds a menu entry's title, optional action, condition and key, and an ordered list of option
 * strings with one selected index that the select methods move through and wrap around.
 */
package com.rennolix.jbf.menu;

import java.util.Vector;

/**
 * A menu item: either an action, or a setting with options to choose from.
 */
public class JBElement {
    private final String title;
    private String action;
    private String condition;
    private String key;
    private final Vector options = new Vector();
    /**
     * Index into options, starting at the first one; getSelectedOption needs at least one option
     * added.
     */
    private int selected = 0;

    public JBElement(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void addOption(String option) {
        options.addElement(option);
    }

    public String getSelectedOption() {
        return (String) options.elementAt(selected);
    }

    /**
     * An option that is not in the list leaves the current selection unchanged; with duplicates,
     * indexOf picks the first.
     */
    public void selectOption(String option) {
        int index = options.indexOf(option);
        if (index != -1) {
            selected = index;
        }
    }

    public String selectNextOption() {
        // Wraps forwards: with three options and index 2, the next index is 3 % 3 = 0.
        selected = (selected + 1) % options.size();
        return getSelectedOption();
    }

    public String selectPrevOption() {
        // Adds size before subtracting so the operand stays non-negative, because Java's % keeps
        // the sign: with three options and index 0, (0 + 3 - 1) % 3 = 2.
        selected = (selected + options.size() - 1) % options.size();
        return getSelectedOption();
    }
}
