/*
 * Draws a row of one to five copies of one bonus image, side by side from a point set by
 * setLocation, with the count taken from value. The image is loaded once in the constructor from
 * Constants.bonusBar, and paint draws nothing for values outside 1 to 5.
 */
package applicationPackage;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BonusBar {
    private int x, y;
    private int value = 0;
    private boolean visible = true;
    private Image image;

    // constructor
    public BonusBar() {
        // Starts the count at 0, so a new bar paints nothing until setValue raises it.
        setValue(0);
        image = createImage(Constants.bonusBar);
    }

    // createImage
    public Image createImage(String filename) {
        // On an IOException the stack trace is printed and null is returned instead of throwing,
        // so paint, which calls image.getWidth(), needs the resource to have loaded.
        Image image = null;
        try {
            image = Image.createImage(filename);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    // setLocation
    public void setLocation(int X, int Y) {
        x = X;
        y = Y;
    }

    // getLocation X
    public int getX() {
        return x;
    }

    // getLocation Y
    public int getY() {
        return y;
    }

    // setValue
    public void setValue(int value) {
        // No range check: any int is stored, but only 1 to 5 produce drawing in paint.
        this.value = value;
    }

    // getValue
    public int getValue() {
        return value;
    }

    // setVisible
    public void setVisible(boolean Visible) {
        visible = Visible;
    }

    // getVisible
    public boolean getVisible() {
        return visible;
    }

    // paint
    public void paint(Graphics g) {
        // Copy i, counted from 0, is drawn at x + i * (width + 1), which leaves a 1-pixel gap;
        // with a 10-pixel-wide image and x = 5 the copies start at 5, 16, 27, 38 and 49. Anchor 0
        // is treated by MIDP Graphics as TOP | LEFT, so each point is an image's top-left corner.
        if (getValue() == 5) {
            // draw image
            g.drawImage(image, x, y, 0);
            g.drawImage(image, x + image.getWidth() + 1, y, 0);
            g.drawImage(
                    image, x + 2 * image.getWidth() + 2, y, 0);
            g.drawImage(
                    image, x + 3 * image.getWidth() + 3, y, 0);
            g.drawImage(
                    image, x + 4 * image.getWidth() + 4, y, 0);
        } else if (getValue() == 4) {
            // draw image
            g.drawImage(image, x, y, 0);
            g.drawImage(image, x + image.getWidth() + 1, y, 0);
            g.drawImage(
                    image, x + 2 * image.getWidth() + 2, y, 0);
            g.drawImage(
                    image, x + 3 * image.getWidth() + 3, y, 0);
        } else if (getValue() == 3) {
            // draw image
            g.drawImage(image, x, y, 0);
            g.drawImage(image, x + image.getWidth() + 1, y, 0);
            g.drawImage(
                    image, x + 2 * image.getWidth() + 2, y, 0);
        } else if (getValue() == 2) {
            // draw image
            g.drawImage(image, x, y, 0);
            g.drawImage(image, x + image.getWidth() + 1, y, 0);
        } else if (getValue() == 1) {
            g.drawImage(image, x, y, 0);
        }
    }
}
