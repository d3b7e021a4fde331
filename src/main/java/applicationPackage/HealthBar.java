/*
 * Shows a value from 1 to 3 as that many copies of one image placed side by side, like lives or
 * hit points. The image is loaded once in the constructor, and paint repeats it at image-width
 * offsets from the stored location.
 */
package applicationPackage;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HealthBar {
    private int x, y;
    private boolean visible = true;
    private Image image;
    /**
     * Public, so it can also be changed without going through setValue.
     */
    public int value = 0;

    // constructor
    public HealthBar() {
        setValue(3);
        image = createImage(Constants.healthBar);
    }

    // createImage
    public Image createImage(String filename) {
        Image image = null;
        try {
            // On an IOException the stack trace is printed and null is returned.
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
        if (!visible) {
            return;
        }
        // Each extra point adds one copy image.getWidth() to the right; a value of 0 or any value
        // outside 1 to 3 draws nothing.
        if (getValue() == 3) {
            // draw image
            g.drawImage(image, x, y, 0);
            g.drawImage(image, x + image.getWidth(), y, 0);
            g.drawImage(
                    image, x + 2 * image.getWidth(), y, 0);
        } else if (getValue() == 2) {
            // draw image
            g.drawImage(image, x, y, 0);
            g.drawImage(image, x + image.getWidth(), y, 0);
        } else if (getValue() == 1) {
            g.drawImage(image, x, y, 0);
        }
    }
}
