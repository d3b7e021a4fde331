package com.rennolix.jbf.util;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws text as an image with the phone's own font, in one colour, on a
 * transparent background.
 */
public class JBFont {

    private final Font font;
    private final int color;

    public JBFont(Font font, int color) {
        this.font = font;
        this.color = color;
    }

    public Image getImage(String text) {
        int width = Math.max(1, font.stringWidth(text));
        int height = font.getHeight();
        Image mask = Image.createImage(width, height);
        Graphics g = mask.getGraphics();
        g.setColor(0x000000);
        g.fillRect(0, 0, width, height);
        g.setColor(0xFFFFFF);
        g.setFont(font);
        g.drawString(text, 0, 0, Graphics.TOP | Graphics.LEFT);
        int[] rgb = new int[width * height];
        mask.getRGB(rgb, 0, width, 0, 0, width, height);
        for (int i = 0; i < rgb.length; i++) {
            // white on black: the brightness becomes the alpha of the colour
            rgb[i] = ((rgb[i] & 0xFF) << 24) | color;
        }
        return Image.createRGBImage(rgb, width, height, true);
    }
}
