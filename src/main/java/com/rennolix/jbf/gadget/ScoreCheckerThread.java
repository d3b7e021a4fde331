/*
 * Submits the player's stored name and top score to a list of score servers on a background
 * thread, then saves the returned top scores in game settings and signals the menu node. run joins
 * game-config and settings values into one colon-separated record, encrypts it with encodeScore,
 * and tries each server in turn until one answers. The menu node then receives "top:error" or
 * "top:success".
 */
package com.rennolix.jbf.gadget;

import com.rennolix.jbf.JBManager;
import com.rennolix.jbf.menu.JBMenuNode;
import com.rennolix.jbf.util.JBGameConfig;
import com.rennolix.jbf.util.JBUtil;
import com.rennolix.jbf.util.TEA;

public class ScoreCheckerThread extends Thread {

    public static String TITLE_SCORE_START = "";
    public static String TITLE_YOUR_SCORE = "";
    public static String TITLE_YOUR_TOP_SCORE = "";
    public static String TITLE_TOP_SCORES = "";
    public static String TITLE_SCORE_ERROR = "";
    /**
     * Sent as the second field of the submitted record.
     */
    public static String topScoreCount = "3";
    /**
     * Tried in array order; the first server whose reply is read without an exception supplies the
     * scores.
     */
    public static String[] SERVER_URLS = {
        "http://203.0.113.1/",
        "http://203.0.113.2/",
        "http://203.0.113.3/"
    };
    private final JBMenuNode menuNode;

    public ScoreCheckerThread(JBMenuNode menuNode) {
        this.menuNode = menuNode;
    }

    /**
     * Null or empty input becomes "NA". The TEA output bytes are written as signed decimals joined
     * by colons, so bytes {5, -12, 7} give "5:-12:7".
     */
    private static String encodeScore(String scoreStr) {
        if (scoreStr == null || (scoreStr != null && scoreStr.equals(""))) {
            scoreStr = "NA";
        }
        TEA t = new TEA("TEA_KEY_PLACEHOLDER".getBytes());
        byte[] b = t.encrypt(scoreStr.getBytes());
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            sb.append(b[i]);
            if (i != b.length - 1) {
                sb.append(":");
            }
        }
        return sb.toString();
    }

    public void run() {
        JBGameConfig jbGameConfig = JBManager.getInstance().getJbGameConfig();
        String scoreInfo = null;
        for (int i = 0; i < SERVER_URLS.length; i++) {
            StringBuffer sb = new StringBuffer();
            String str = sb.append(jbGameConfig.getGameId()).append(":").
                    append(topScoreCount).append(":").
                    append(JBManager.getInstance().gameSettings.get("score:myname")).append(":").
                    append(JBManager.getInstance().gameSettings.get("score:mytop")).append(":").
                    append(jbGameConfig.getUserId()).append(":").
                    append(jbGameConfig.getJbfVersion()).append(":").
                    append(jbGameConfig.getCoreVersion()).append(":").
                    append(jbGameConfig.getGameVersion()).append(":").
                    append(jbGameConfig.getPartnerId()).toString();

            sb = new StringBuffer(SERVER_URLS[i]);
            sb.append("submit_en.jsp?en=").append(encodeScore(str));

            // Any exception, including trim on a null reply, leaves scoreInfo null so the loop
            // moves on to the next server.
            try {
                scoreInfo = JBUtil.getTxtFromUrl(sb.toString()).trim();
            } catch (Exception e) {
            }
            if (scoreInfo != null) {
                break;
            }
        }
        if (scoreInfo == null) {
            menuNode.refreshVisibleElements("top:error");
            return;
        }
        // Each '@'-separated piece is stored in order, so "a@b" sets score:top1 to "a" and
        // score:top2 to "b".
        String scores[] = JBUtil.splitText(scoreInfo, '@');
        try {
            for (int i = 0; i < scores.length; i++) {
                JBManager.getInstance().gameSettings.put("score:top" + (i + 1), scores[i]);
            }
            menuNode.refreshVisibleElements("top:success");
        } catch (Exception ex) {
            menuNode.refreshVisibleElements("top:error");
            ex.printStackTrace();
        }
    }
}
