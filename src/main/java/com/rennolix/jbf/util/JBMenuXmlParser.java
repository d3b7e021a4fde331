/*
 * Builds the menu tree from a text resource read through JBUtil, first from /res/menu.enc and then
 * from /menu.enc if that read throws. The constructor cuts out four sections in a fixed order
 * (main, pause, update, top score) and hands each to parseNodes, which turns every node block into
 * a JBMenuNode and stores it in the caller's table by id. Along the way each image path a node
 * names is queued on the JBManager singleton as a JBAction. Some node fields also overwrite static
 * text on VersionCheckerThread and ScoreCheckerThread. Parsing is plain substring search on tag
 * names, not a full XML parser.
 */
package com.rennolix.jbf.util;

import com.rennolix.jbf.JBAction;
import com.rennolix.jbf.JBManager;
import com.rennolix.jbf.gadget.ScoreCheckerThread;
import com.rennolix.jbf.gadget.VersionCheckerThread;
import com.rennolix.jbf.menu.JBBGImage;
import com.rennolix.jbf.menu.JBElement;
import com.rennolix.jbf.menu.JBMenuNode;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class JBMenuXmlParser {

    /**
     * Table supplied by the caller and filled in place; nodes from all four sections share it, so
     * an id that repeats anywhere replaces the earlier node, as Hashtable.put does.
     */
    private final Hashtable nodesById;

    /**
     * Does all parsing eagerly, so the table is complete when the constructor returns. The
     * resource must contain all four section tags: each substring runs from the opening tag
     * through the end of its closing tag, and a missing tag makes indexOf return -1 and the
     * substring throw.
     */
    public JBMenuXmlParser(Hashtable nodesById) {
        this.nodesById = nodesById;
        String content = null;
        try {
            content = JBUtil.getEncryptedTxtFromFile("/res/menu.enc");
        } catch (Exception e) {
            // The second location is tried only when reading the first one throws; if it also
            // throws, the stack trace is printed and content stays null.
            try {
                content = JBUtil.getEncryptedTxtFromFile("/menu.enc");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        //main menu
        String parsed = content.substring(content.indexOf("<main_menu>"), content.indexOf("</main_menu>") + "</main_menu>".length());
        parseNodes(parsed);

        //pause menu
        parsed = content.substring(content.indexOf("<pause_menu>"), content.indexOf("</pause_menu>") + "</pause_menu>".length());
        parseNodes(parsed);

        //update menu
        parsed = content.substring(content.indexOf("<update_menu>"), content.indexOf("</update_menu>") + "</update_menu>".length());
        parseNodes(parsed);

        //top score  menu
        parsed = content.substring(content.indexOf("<top_score>"), content.indexOf("</top_score>") + "</top_score>".length());
        // The top score section is parsed last, so its nodes and any static titles it sets win
        // over those from earlier sections.
        parseNodes(parsed);


    }

    /**
     * Consumes the section one node at a time. Each pass takes the text from the first <node>
     * through the first </node>, builds the node, then drops everything up to that closing tag, so
     * the loop ends once no </node> is left. Nodes cannot nest, because the first </node> would
     * end the outer node early.
     */
    private void parseNodes(String parsed) {

        while (parsed.indexOf("</node>") != -1) {
            String nodeContent = parsed.substring(parsed.indexOf("<node>"), parsed.indexOf("</node>") + "</node>".length());
            // Throughout, the code treats an empty string from ParserUtility as an absent value;
            // the int fields are stored exactly as returned.
            String id = ParserUtility.getValue(nodeContent, "id");
            String title = ParserUtility.getValue(nodeContent, "title");
            int title_padding = ParserUtility.getIntValue(nodeContent, "title_padding");
            int left_space = ParserUtility.getIntValue(nodeContent, "left_space");
            int right_space = ParserUtility.getIntValue(nodeContent, "right_space");
            int top_space = ParserUtility.getIntValue(nodeContent, "top_space");
            int bottom_space = ParserUtility.getIntValue(nodeContent, "bottom_space");
            String align = ParserUtility.getValue(nodeContent, "align");
            String font = ParserUtility.getValue(nodeContent, "font");
            String button = ParserUtility.getValue(nodeContent, "button");
            String selectedButton = ParserUtility.getValue(nodeContent, "button_selected");

            JBMenuNode node = new JBMenuNode(id);

            //backgrounds attribute of the node
            String bg = nodeContent.substring(nodeContent.indexOf("<backgrounds>"), nodeContent.indexOf("</backgrounds>") + "</backgrounds>".length());
            Vector backgrounds = new Vector();
            while (bg.indexOf("</background>") != -1) {
                String background = bg.substring(bg.indexOf("<background>"), bg.indexOf("</background>") + "</background>".length());
                String path = ParserUtility.getValue(background, "path");
                int x = ParserUtility.getIntValue(background, "x");
                int y = ParserUtility.getIntValue(background, "y");
                String alignh = ParserUtility.getValue(background, "alignh");
                String alignv = ParserUtility.getValue(background, "alignv");

                JBBGImage jbbgImage = new JBBGImage(path);
                jbbgImage.setX(x);
                jbbgImage.setY(y);
                // "left" and "right" map to the matching Graphics anchors, and any other non-empty
                // word, for example "center", maps to HCENTER. An empty value makes no setAlignH
                // call at all.
                if (!alignh.equals("")) {
                    if (alignh.equals("left")) {
                        jbbgImage.setAlignH(Graphics.LEFT);
                    } else if (alignh.equals("right")) {
                        jbbgImage.setAlignH(Graphics.RIGHT);
                    } else {
                        jbbgImage.setAlignH(Graphics.HCENTER);
                    }
                }

                // Same scheme vertically: "top", "bottom", otherwise VCENTER, and no call when the
                // value is empty.
                if (!alignv.equals("")) {
                    if (alignv.equals("top")) {
                        jbbgImage.setAlignV(Graphics.TOP);
                    } else if (alignv.equals("bottom")) {
                        jbbgImage.setAlignV(Graphics.BOTTOM);
                    } else {
                        jbbgImage.setAlignV(Graphics.VCENTER);
                    }
                }

                backgrounds.addElement(jbbgImage);
                //continue parsing
                bg = bg.substring(bg.indexOf("</background>") + "</background>".length());
            }

            // Backgrounds are gathered first. Then each path is queued as a JBAction on the
            // JBManager singleton, and the image is attached to the node in document order.
            for (int i = 0; i < backgrounds.size(); i++) {
                JBBGImage jbbgImage = (JBBGImage) backgrounds.elementAt(i);
                JBManager.getInstance().addAction(new JBAction(this, jbbgImage.getPath()));
                node.addBGImage(jbbgImage);
            }

            //menu attributes
            node.setTitle(title);
            node.setTitle_padding(title_padding);
            node.setLeft_space(left_space);
            node.setRight_space(right_space);
            node.setTop_space(top_space);
            node.setBottom_space(bottom_space);
            node.setAlign(align);
            node.setFontKey(font);
            node.setButtonPath(button);
            node.setSelectedButtonPath(selectedButton);

            // Both button paths are queued without the empty check used for the optional fields
            // below.
            JBManager.getInstance().addAction(new JBAction(this, button));
            JBManager.getInstance().addAction(new JBAction(this, selectedButton));

            //menu elements
            String elements = nodeContent.substring(nodeContent.indexOf("<elements>"), nodeContent.indexOf("</elements>") + "</elements>".length());
            // Elements are added in the order they appear in the file.
            Vector nodeElements = parseElements(elements);
            for (int i = 0; i < nodeElements.size(); i++) {
                node.addElement((JBElement) nodeElements.elementAt(i));
            }

            //update menu elements
            String title_check_start = ParserUtility.getValue(nodeContent, "title_check_start");
            String title_check_success_a = ParserUtility.getValue(nodeContent, "title_check_success_a");
            String title_check_success_y = ParserUtility.getValue(nodeContent, "title_check_success_y");
            String title_check_success_n = ParserUtility.getValue(nodeContent, "title_check_success_n");
            String title_check_error = ParserUtility.getValue(nodeContent, "title_check_error");

            // Any node may carry these keys. A non-empty value overwrites the static text on
            // VersionCheckerThread, and when several nodes set one, the last one parsed wins. An
            // empty value keeps whatever was there before.
            if (!title_check_start.equals("")) {
                VersionCheckerThread.TITLE_CHECK_START = title_check_start;
            }
            if (!title_check_success_a.equals("")) {
                VersionCheckerThread.TITLE_CHECK_SUCCESS_A = title_check_success_a;
            }
            if (!title_check_success_y.equals("")) {
                VersionCheckerThread.TITLE_CHECK_SUCCESS_Y = title_check_success_y;
            }
            if (!title_check_success_n.equals("")) {
                VersionCheckerThread.TITLE_CHECK_SUCCESS_N = title_check_success_n;
            }
            if (!title_check_error.equals("")) {
                VersionCheckerThread.TITLE_CHECK_ERROR = title_check_error;
            }

            //top score  menu elements
            String title_score_start = ParserUtility.getValue(nodeContent, "title_score_start");
            String title_your_score = ParserUtility.getValue(nodeContent, "title_your_score");
            String title_your_top_score = ParserUtility.getValue(nodeContent, "title_your_top_score");
            String title_top_scores = ParserUtility.getValue(nodeContent, "title_top_scores");
            String title_score_error = ParserUtility.getValue(nodeContent, "title_score_error");
            String max_top = ParserUtility.getValue(nodeContent, "max_top");

            // Same overwrite rule for the score texts held on ScoreCheckerThread.
            if (!title_score_start.equals("")) {
                ScoreCheckerThread.TITLE_SCORE_START = title_score_start;
            }
            if (!title_your_score.equals("")) {
                ScoreCheckerThread.TITLE_YOUR_SCORE = title_your_score;
            }
            if (!title_your_top_score.equals("")) {
                ScoreCheckerThread.TITLE_YOUR_TOP_SCORE = title_your_top_score;
            }
            if (!title_top_scores.equals("")) {
                ScoreCheckerThread.TITLE_TOP_SCORES = title_top_scores;
            }
            if (!title_score_error.equals("")) {
                ScoreCheckerThread.TITLE_SCORE_ERROR = title_score_error;
            }

            // max_top is stored as the raw string; it is not checked as a number here.
            if (!max_top.equals("")) {
                ScoreCheckerThread.topScoreCount = max_top;
            }

            //add the node to the nodesById
            nodesById.put(node.getId(), node);

            //continue parsing
            parsed = parsed.substring(parsed.indexOf("</node>") + "</node>".length());
        }
    }

    /**
     * Splits an <elements> block into JBElements with the same cut-and-drop loop as parseNodes; a
     * block with no </element> yields an empty Vector.
     */
    private Vector parseElements(String content) {
        Vector elements = new Vector();
        while (content.indexOf("</element>") != -1) {
            String elementContent = content.substring(content.indexOf("<element>"), content.indexOf("</element>") + "</element>".length());
            JBElement elem = parseElement(elementContent);
            elements.addElement(elem);
            content = content.substring(content.indexOf("</element>") + "</element>".length());
        }
        return elements;
    }

    /**
     * Builds one element from its tags. The title is always passed, even when empty, while action,
     * condition and key are set only when non-empty.
     */
    private static JBElement parseElement(String content) {
        String action = ParserUtility.getValue(content, "action");
        String title = ParserUtility.getValue(content, "title");
        String condition = ParserUtility.getValue(content, "condition");
        String key = ParserUtility.getValue(content, "key");
        String[] options = ParserUtility.getValues(content, "option");


        JBElement element = new JBElement(title);

        // action_noedit is read only when action is empty, so when both are present, action wins.
        if (!action.equals("")) {
            element.setAction(action);
        } else {
            String action_noedit = ParserUtility.getValue(content, "action_noedit");
            if (!action_noedit.equals("")) {
                element.setAction(action_noedit);
            }
        }

        if (!condition.equals("")) {
            element.setCondition(condition);
        }

        if (!key.equals("")) {
            element.setKey(key);
        }

        // Each value returned by getValues is added in array order.
        if (options.length > 0) {
            for (int i = 0; i < options.length; i++) {
                element.addOption(options[i]);
            }
        }

        return element;
    }
}
