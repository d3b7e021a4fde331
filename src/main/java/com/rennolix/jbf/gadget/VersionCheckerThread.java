/*
 * Asks a list of version servers what this build should do, then reports the outcome to a menu
 * node. run() tries each server in order, sending the framework, core and game versions plus the
 * game, partner and user ids from the shared game config. The first server that answers wins. Its
 * reply is split on '@'. Depending on the reply, the node gets a success state or an error state,
 * and update links are stored in public static fields for other code to read.
 */
package com.rennolix.jbf.gadget;

import com.rennolix.jbf.JBManager;
import com.rennolix.jbf.menu.JBMenuNode;
import com.rennolix.jbf.util.JBGameConfig;
import com.rennolix.jbf.util.JBUtil;

public class VersionCheckerThread extends Thread {

    /**
     * Public static so menu code can read them by name; this class never reads or writes these
     * title strings itself.
     */
    public static String TITLE_CHECK_START = "";
    public static String TITLE_CHECK_SUCCESS_A = "";
    public static String TITLE_CHECK_SUCCESS_Y = "";
    public static String TITLE_CHECK_SUCCESS_N = "";
    public static String TITLE_CHECK_ERROR = "";
    public static String UPDATED_VERSION_URL = "";
    public static String GAME_LIKE_THIS_URL = "";
    /**
     * Tried strictly in array order; a later server is contacted only when every earlier one threw
     * or returned nothing.
     */
    public static String[] SERVER_URLS = {
        "http://203.0.113.1/",
        "http://203.0.113.2/",
        "http://203.0.113.3/"
    };
    private final JBMenuNode menuNode;

    public VersionCheckerThread(JBMenuNode menuNode) {
        this.menuNode = menuNode;
    }

    public void run() {
        JBGameConfig jbGameConfig = JBManager.getInstance().getJbGameConfig();
        String versionInfo = null;
        for (int i = 0; i < SERVER_URLS.length; i++) {
            String str = SERVER_URLS[i] + "checkversion.jsp?vj=" + jbGameConfig.getJbfVersion()
                    + "&vc=" + jbGameConfig.getCoreVersion()
                    + "&vg=" + jbGameConfig.getGameVersion()
                    + "&id=" + jbGameConfig.getGameId()
                    + "&p=" + jbGameConfig.getPartnerId()
                    + "&u=" + jbGameConfig.getUserId();
            // Any failure, including trim() on a null result, is swallowed, so versionInfo stays
            // null and the loop moves on to the next server.
            try {
                versionInfo = JBUtil.getTxtFromUrl(str).trim();
            } catch (Exception e) {
            }
            if (versionInfo != null) {
                break;
            }
        }
        // Reached when every server failed, or when the list is empty.
        if (versionInfo == null) {
            menuNode.refreshVisibleElements("check:error");
            return;
        }
        // Expected form is a status letter followed by '@'-separated links, e.g. "A@u1@u2". The
        // letter is compared case-insensitively. A stores both links, Y stores only the update
        // link, N stores none.
        String reply[] = JBUtil.splitText(versionInfo, '@');
        // If the split yields too few tokens, the array index throws. The catch below then
        // switches the node to check:error, even after a success state was already sent.
        try {
            if (reply[0].equalsIgnoreCase("A")) {
                menuNode.refreshVisibleElements("check:success:A");
                UPDATED_VERSION_URL = reply[1];
                GAME_LIKE_THIS_URL = reply[2];
            } else if (reply[0].equalsIgnoreCase("Y")) {
                menuNode.refreshVisibleElements("check:success:Y");
                UPDATED_VERSION_URL = reply[1];
            } else if (reply[0].equalsIgnoreCase("N")) {
                menuNode.refreshVisibleElements("check:success:N");
            } else {
                menuNode.refreshVisibleElements("check:error");
            }
        } catch (Exception ex) {
            menuNode.refreshVisibleElements("check:error");
            ex.printStackTrace();
        }
    }
}
