/*
 * Holds one menu background image: the fixed resource key it is loaded by, an x/y offset and
 * horizontal and vertical anchor values. Everything except the key can be changed after
 * construction, and the numbers start at zero until set.
 */
package com.rennolix.jbf.menu;

/**
 * A background image of a menu node: its resource key, offset and Graphics
 * anchors.
 */
public class JBBGImage {
    private final String path;
    private int x;
    private int y;
    private int alignH;
    /**
     * Meant to be combined with alignH when drawing, as the class comment describes them as
     * Graphics anchors.
     */
    private int alignV;

    public JBBGImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getAlignH() {
        return alignH;
    }

    public void setAlignH(int alignH) {
        this.alignH = alignH;
    }

    public int getAlignV() {
        return alignV;
    }

    public void setAlignV(int alignV) {
        this.alignV = alignV;
    }
}
