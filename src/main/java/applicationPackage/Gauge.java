/*
 * Draws a horizontal fill bar whose filled width is a percentage of its full width, over a black
 * background. Callers set size, location, colours and value, then call paint each frame. The fill
 * is either one flat colour or a per-column blend from the start colour at the left edge towards
 * the end colour at the right edge.
 */
package applicationPackage;

import javax.microedition.lcdui.Graphics;

public class Gauge {
    private int width, height;
    private double x, y;
    /**
     * Both colours are packed 0xRRGGBB ints, split into channels with shifts and masks in paint.
     */
    private int colorStart = Constants.DEFAULT_COLOR1; // default yellow
    private int colorEnd = Constants.DEFAULT_COLOR2; // default red
    private boolean gradient = true; // gradient vs. flat color
    private boolean visible = true;
    private int value = 0; // from 0 to 100

    // constructor
    public Gauge() {
        setValue(100);
    }

    // methods
    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void setSize(int X, int Y) {
        width = X;
        height = Y;
    }

    /**
     * Switches to a flat fill; colorEnd is kept, so a later two-colour call restores a gradient.
     */
    public void setColor(int Color) {
        colorStart = Color;
        gradient = false;
    }

    public void setColor(int Color1, int Color2) {
        colorStart = Color1;
        colorEnd = Color2;
        gradient = true;
    }

    /**
     * The value is stored as given with no clamping; paint treats it as a percentage of width.
     */
    public void setValue(int val) {
        value = val;
    }

    public int getValue() {
        return value;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }

    // paint
    public void paint(Graphics g) {
        if (visible) {
            // clear background
            g.setColor(0x000000);
            // Clears the whole bar first, so the unfilled remainder shows black.
            g.fillRect((int) x, (int) y, width, height);
            // paint the gauge
            value = getValue();
            if (gradient) {
                // Filled columns use integer division: width 11 and value 50 give 11*50/100 = 5
                // columns.
                for (int i = 0; i < (width * value / 100); i++) {
                    // Weight of the start colour runs from width at column 0 down to 0 at the last
                    // column; with width 11 and i = 5, ratio = 5*11/10 = 5.
                    int ratio = (width - 1 - i) * width / (width - 1);
                    // Each channel is a weighted average, for example red = (startRed*5 +
                    // endRed*6)/11 for the case above.
                    int r = (((colorStart >> 16) & 0xFF) * ratio + ((colorEnd >> 16) & 0xFF)
                            * (width - ratio)) / width;
                    int gColor = (((colorStart >> 8) & 0xFF) * ratio + ((colorEnd >> 8) & 0xFF)
                            * (width - ratio)) / width;
                    int b = ((colorStart & 0xFF) * ratio + (colorEnd & 0xFF) * (width - ratio))
                            / width;
                    g.setColor((r << 16) | (gColor << 8) | b);
                    g.setStrokeStyle(Graphics.SOLID);
                    g.drawLine((int) x + i, (int) y, (int) x + i,
                            (int) (y + height - 1));
                }
            } else {
                g.setColor(colorStart);
                g.fillRect((int) x, (int) y, (width * value / 100), height);
            }
        }
    }
}
