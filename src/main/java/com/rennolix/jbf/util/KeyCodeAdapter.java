package com.rennolix.jbf.util;

import javax.microedition.lcdui.Canvas;

/**
 * Turns the phone's key codes into the framework's own: left soft key -201,
 * right soft key -202, digits 0..9 200..209, the FIRE game action 225.
 */
public class KeyCodeAdapter {

    private static final KeyCodeAdapter instance = new KeyCodeAdapter();
    private Canvas canvas;

    public static KeyCodeAdapter getInstance() {
        return instance;
    }

    public void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    /**
     * The FIRE check asks the canvas, so setCanvas must be called first. Otherwise any code not
     * handled above throws NullPointerException.
     */
    public int adoptKeyCode(int keyCode) {
        if (keyCode == -6) {
            return -201;
        } else if (keyCode == -7) {
            return -202;
        } else if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
            // For example, KEY_NUM5 (53) gives 200 + 53 - 48 = 205.
            return 200 + keyCode - Canvas.KEY_NUM0;
        } else if (canvas.getGameAction(keyCode) == Canvas.FIRE) {
            return 225;
        }
        return keyCode;
    }
}
