/*
 * Full-screen menu screen that draws the loaded menu tree and turns key and touch input into
 * selection changes, option changes or dispatched actions. The constructor queues a menu-load
 * action. paint() shows a loading screen until the manager reports the menu loaded. On the first
 * painted frame after that, paint() enters root node "M0" and may show an intro image. From then
 * on it draws the current node's backgrounds, title and buttons. paint() also writes a scroll
 * target that run(), on its own thread, eases scrollPosition toward while repainting. The paint
 * thread and the run thread share the volatile scroll and intro fields.
 */
package com.rennolix.jbf.menu;

import com.rennolix.jbf.JBAction;
import com.rennolix.jbf.JBManager;
import com.rennolix.jbf.util.JBUtil;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class JBMainMenuCanvas extends GameCanvas implements Runnable {
    /**
     * When true, paint() draws nothing and run() stops requesting repaints.
     */
    public boolean isPaused = false;
    /**
     * Null until the first loaded paint() or a setCurrentNode() call. Input handlers assume it is
     * non-null once menuNotStarted is false.
     */
    private JBMenuNode currentNode = null;
    private volatile boolean running = true;
    /**
     * Extra pixels between button rows. The row pitch used for layout and scrolling is
     * buttonHeight + itemSpacing.
     */
    private int itemSpacing = 1;
    /**
     * Vertical nudge for the selected row. Rows after the selection move by 2*itemOffset -
     * itemSpacing, so with both values at 1 every row shifts by the same amount.
     */
    private int itemOffset = 1;
    /**
     * Current vertical offset of the button list, 0 or negative. It is changed only by run(),
     * which steps it toward scrollTarget.
     */
    private volatile int scrollPosition = 0;
    private volatile int scrollTarget = 0;
    private volatile boolean introShowing = false;
    /**
     * Blocks all input until paint() has handled the first loaded frame.
     */
    private boolean menuNotStarted = true;


    /**
     * Where the current gesture started. The drag handler moves these forward after each 60-pixel
     * step.
     */
    private int pointerDownX;
    private int pointerDownY;
    /**
     * Set on press. It is cleared by any recognised drag, so releasing after a drag does not also
     * activate the element.
     */
    private boolean pointerHeld;

    public JBMainMenuCanvas() {
        super(false);
        this.setFullScreenMode(true);

        // Menu data is loaded through the manager's action queue. paint() polls isMenuLoaded()
        // instead of being notified.
        JBManager.getInstance().addAction(new JBAction(this, "load_menu_xml"));
    }

    public void paint(Graphics g) {
        if (isPaused) return;

        if (!JBManager.getInstance().isMenuLoaded()) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, this.getWidth(), this.getHeight());
            g.setColor(255, 255, 255);
            g.drawString("Loading...", this.getWidth() / 2, this.getHeight() / 2, Graphics.BASELINE | Graphics.HCENTER);
            return;
        } else {
            JBManager manager = JBManager.getInstance();
            // First loaded frame: pick the root node and optionally draw only the intro image. The
            // intro stays up until run() clears introShowing after 1.5 s.
            if (currentNode == null) {
                // try to enter root menu
                currentNode = manager.getMenuNode("M0");
                if (currentNode != null) {
                    currentNode.refreshVisibleElements(null);
                }
                Image intro;
                if ((intro = manager.getImage("si:/res/intro.png")) != null) {
                    g.setColor(0, 0, 0);
                    g.fillRect(0, 0, this.getWidth(), this.getHeight());
                    g.drawImage(intro, this.getWidth() / 2, this.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
                    introShowing = true;
                }
                // Cleared even if "M0" was not found. In that case the next paint() tries again,
                // because currentNode is still null.
                menuNotStarted = false;
                return;
            }

            // paint menu canvas.
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, this.getWidth(), this.getHeight());

            JBManager jbManager = JBManager.getInstance();

            // Bounding box of all background images. minX and minY take the smallest left and top
            // edge, while maxWidth and maxHeight take the largest single image size, not the
            // union. Example: an HCENTER image 200 wide, with x=0 on a 240-wide canvas, gives
            // x=120 and minX=20.
            int minX = Integer.MAX_VALUE;
            int minY = Integer.MAX_VALUE;
            int maxWidth = 0;
            int maxHeight = 0;

            Vector bgImages = currentNode.getBGImages();
            for (int i = 0; i < bgImages.size(); i++) {
                JBBGImage bgImage = (JBBGImage) bgImages.elementAt(i);
                Image bg = jbManager.getImage(bgImage.getPath());

                int x = bgImage.getX();
                int y = bgImage.getY();

                // x
                if (bgImage.getAlignH() == Graphics.HCENTER) {
                    x = x + this.getWidth() / 2;
                    minX = Math.min(minX, x - bg.getWidth() / 2);
                } else if (bgImage.getAlignH() == Graphics.RIGHT) {
                    x = x + this.getWidth();
                    minX = Math.min(minX, x - bg.getWidth());
                } else {
                    minX = Math.min(minX, x);
                }
                maxWidth = Math.max(maxWidth, bg.getWidth());

                // y
                if (bgImage.getAlignV() == Graphics.VCENTER) {
                    y = y + this.getHeight() / 2;
                    minY = Math.min(minY, y - bg.getHeight() / 2);
                } else if (bgImage.getAlignV() == Graphics.BOTTOM) {
                    y = y + this.getHeight();
                    minY = Math.min(minY, y - bg.getHeight());
                } else {
                    minY = Math.min(minY, y);
                }

                maxHeight = Math.max(maxHeight, bg.getHeight());
                g.drawImage(bg, x, y, bgImage.getAlignH() | bgImage.getAlignV());
            }

            // correct paddings, if negative.
            if (currentNode.getTop_space() < 0) {
                currentNode.setTop_space(minY + maxHeight + currentNode.getTop_space());
            }
            if (currentNode.getBottom_space() < 0) {
                currentNode.setBottom_space(-currentNode.getBottom_space());
            }
            if (currentNode.getLeft_space() < 0) {
                currentNode.setLeft_space(minX + maxWidth + currentNode.getLeft_space());
            }
            if (currentNode.getRight_space() < 0) {
                currentNode.setRight_space(-currentNode.getRight_space());
            }


            // print title
            g.setColor(255, 255, 255);
            String title = currentNode.getTitle();
            if (!title.equals("")) {
                // A ';' in the title splits it into lines. The first line is centred; the rest are
                // left-aligned inside the left padding. Each line advances the pen by its image
                // height plus 2.
                if (title.indexOf(';') == -1) {
                    g.drawImage(jbManager.getTextImage(title, currentNode.getFontKey()),
                            this.getWidth() / 2, minY + currentNode.getTitle_padding(), Graphics.TOP | Graphics.HCENTER);
                } else {
                    String[] titles = JBUtil.splitText(title, ';');
                    int newMinY = minY + currentNode.getTitle_padding();
                    for (int i = 0; i < titles.length; i++) {
                        if (titles[i].equals("")) {
                            titles[i] = " ";
                        }
                        Image newTitle = jbManager.getTextImage(titles[i], currentNode.getFontKey());
                        if (i == 0) {
                            g.drawImage(newTitle, this.getWidth() / 2, newMinY, Graphics.TOP | Graphics.HCENTER);
                        } else {
                            g.drawImage(newTitle, minX + currentNode.getLeft_space() + 10, newMinY, Graphics.TOP | Graphics.LEFT);
                        }
                        newMinY = newMinY + newTitle.getHeight() + 2;
                    }
                }
            }

            // print elements (check for scroll!)
            int buttonHeight = jbManager.getImage(currentNode.getButtonPath()).getHeight();
            int visibleElementCount = 0;

            int newScrollTarget = 0;
            if ((visibleElementCount = (maxHeight - (currentNode.getTop_space() + currentNode.getBottom_space())) / (buttonHeight + itemSpacing)) < currentNode.getVisibleElements().size()) {
                int selectedForList = 0;
                if (currentNode.getSelectedElementIndex() > (visibleElementCount / 2)) {
                    selectedForList = currentNode.getSelectedElementIndex() - (visibleElementCount / 2);
                }

                newScrollTarget = (buttonHeight + itemSpacing) * selectedForList;
                // remove extra pixels:
                int diff = ((buttonHeight + itemSpacing) * currentNode.getVisibleElements().size()) - (maxHeight - (currentNode.getTop_space() + currentNode.getBottom_space()));
                if (newScrollTarget > diff) {
                    newScrollTarget = diff;
                }
                newScrollTarget = newScrollTarget * -1;
            }

            // set scroll target!
            this.scrollTarget = newScrollTarget;

            int myMinY = currentNode.getTop_space() + this.scrollPosition;
            int width = maxWidth - (currentNode.getLeft_space() + currentNode.getRight_space());
            int height = maxHeight - (currentNode.getTop_space() + currentNode.getBottom_space());
            // Clips drawing to the padded area so scrolled rows do not paint over the title or
            // backgrounds. The clip is reset after the loop.
            g.setClip(minX + currentNode.getLeft_space(), minY + currentNode.getTop_space(), width, height);

            for (int i = 0; i < currentNode.getVisibleElements().size(); i++) {
                JBElement element = (JBElement) currentNode.getVisibleElements().elementAt(i);
                Image elimg;
                // Elements without an action are option pickers, shown as "title <option> ".
                if (element.getAction() != null) {
                    elimg = jbManager.getTextImage(element.getTitle(), currentNode.getFontKey());
                } else {
                    elimg = jbManager.getTextImage(element.getTitle() + " <" + element.getSelectedOption() + "> ", currentNode.getFontKey());
                }
                g.setColor(255, 255, 255);

                // find offset between buttons.
                int yNext = 0;
                if (i < currentNode.getSelectedElementIndex()) {
                    yNext = minY + myMinY + ((buttonHeight + itemSpacing) * i) + itemSpacing;
                } else if (i > currentNode.getSelectedElementIndex()) {
                    yNext = minY + myMinY + ((buttonHeight + itemSpacing) * i) + itemOffset + (itemOffset - itemSpacing);
                } else {
                    yNext = minY + myMinY + ((buttonHeight + itemSpacing) * i) + itemOffset;
                }

                int img_padding = 0;
                // Centres the text image vertically inside the button image.
                if (buttonHeight != elimg.getHeight()) {
                    img_padding = (buttonHeight - elimg.getHeight()) / 2;
                }

                // Only "left", "right" and "center" are handled; any other align value draws no
                // buttons at all.
                if (currentNode.getAlign().equals("left")) {
                    if (i == currentNode.getSelectedElementIndex()) {
                        g.drawImage(jbManager.getImage(currentNode.getSelectedButtonPath()), minX + currentNode.getLeft_space(), yNext, Graphics.LEFT | Graphics.TOP);
                    } else {
                        g.drawImage(jbManager.getImage(currentNode.getButtonPath()), minX + currentNode.getLeft_space(), yNext, Graphics.LEFT | Graphics.TOP);
                    }
                    g.drawImage(elimg, minX + 10 + currentNode.getLeft_space(), yNext + img_padding, Graphics.LEFT | Graphics.TOP);
                } else if (currentNode.getAlign().equals("right")) {
                    if (i == currentNode.getSelectedElementIndex()) {
                        g.drawImage(jbManager.getImage(currentNode.getSelectedButtonPath()), minX + maxWidth - currentNode.getRight_space(), yNext, Graphics.RIGHT | Graphics.TOP);
                    } else {
                        g.drawImage(jbManager.getImage(currentNode.getButtonPath()), minX + maxWidth - currentNode.getRight_space(), yNext, Graphics.RIGHT | Graphics.TOP);
                    }
                    g.drawImage(elimg, minX + maxWidth - currentNode.getRight_space() - 10, yNext + img_padding, Graphics.RIGHT | Graphics.TOP);
                } else if (currentNode.getAlign().equals("center")) {
                    if (i == currentNode.getSelectedElementIndex()) {
                        g.drawImage(jbManager.getImage(currentNode.getSelectedButtonPath()), minX + (maxWidth - currentNode.getRight_space() + currentNode.getLeft_space()) / 2, yNext, Graphics.HCENTER | Graphics.TOP);
                    } else {
                        g.drawImage(jbManager.getImage(currentNode.getButtonPath()), minX + (maxWidth - currentNode.getRight_space() + currentNode.getLeft_space()) / 2, yNext, Graphics.HCENTER | Graphics.TOP);
                    }
                    g.drawImage(elimg, minX + (maxWidth - currentNode.getRight_space() + currentNode.getLeft_space()) / 2, yNext + img_padding, Graphics.HCENTER | Graphics.TOP);
                }
            }

            g.setClip(0, 0, this.getWidth(), this.getHeight());
        }


    }

    protected void keyPressed(int keyCode) {
        if (menuNotStarted || introShowing) {
            return;
        }

        // The selected element is fetched before the switch, so LEFT, RIGHT and FIRE act on the
        // selection from before this key press.
        int gameAction = getGameAction(keyCode);
        JBElement element = (JBElement) currentNode.getVisibleElements().elementAt(currentNode.getSelectedElementIndex());

        switch (gameAction) {
            case UP: {
                currentNode.selectPrevElement();
                break;
            }
            case DOWN: {
                currentNode.selectNextElement();
                break;
            }
            case LEFT: {
                // Horizontal keys change a value only for option elements; buttons that have an
                // action ignore them.
                if (element.getAction() == null) {
                    String selected = element.selectPrevOption();
                    // The manager persists the newly selected option each time it changes.
                    JBManager.getInstance().saveMenuOption(currentNode, element, selected);
                }
                break;
            }
            case RIGHT: {
                if (element.getAction() == null) {
                    String selected = element.selectNextOption();
                    JBManager.getInstance().saveMenuOption(currentNode, element, selected);
                }
                break;
            }
            case FIRE: {
                if (element.getAction() != null) {
                    JBManager.getInstance().handleEvent(new JBAction(this, element.getAction()));
                } else {
                    String selected = element.selectNextOption();
                    JBManager.getInstance().saveMenuOption(currentNode, element, selected);
                }
                break;
            }
        }
    }

    public void pointerPressed(int x, int y) {
        if (menuNotStarted || introShowing) {
            return;
        }

        pointerHeld = true;
        pointerDownX = x;
        pointerDownY = y;
    }

    public void pointerReleased(int x, int y) {
        // Without a preceding press, or after a drag step, a release does nothing. Otherwise it
        // activates the selected element wherever the tap landed; the position is not checked.
        if (!pointerHeld) {
            return;
        }
        JBElement element = (JBElement) currentNode.getVisibleElements().elementAt(currentNode.getSelectedElementIndex());

        if (element.getAction() != null) {
            JBManager.getInstance().handleEvent(new JBAction(this, element.getAction()));
        } else {
            String selected = element.selectNextOption();
            JBManager.getInstance().saveMenuOption(currentNode, element, selected);
        }
        pointerHeld = false;
    }

    public void pointerDragged(int x, int y) {
        if (menuNotStarted || introShowing) {
            return;
        }
        JBElement element = (JBElement) currentNode.getVisibleElements().elementAt(currentNode.getSelectedElementIndex());

        // check for left or right.
        if (x - pointerDownX > 60) {
            if (element.getAction() == null) {
                String selected = element.selectNextOption();
                JBManager.getInstance().saveMenuOption(currentNode, element, selected);
            }
            pointerHeld = false;
            pointerDownX = x;
        } else if (x - pointerDownX < -60) {
            if (element.getAction() == null) {
                String selected = element.selectPrevOption();
                JBManager.getInstance().saveMenuOption(currentNode, element, selected);
            }
            pointerHeld = false;
            pointerDownX = x;

        } else if (y - pointerDownY > 60) {
            // check for up or down.
            currentNode.selectNextElement();
            pointerHeld = false;
            pointerDownY = y;

        } else if (y - pointerDownY < -60) {
            currentNode.selectPrevElement();
            pointerHeld = false;
            pointerDownY = y;
        }
    }


    /**
     * Each pass while scrolling sleeps 50 ms and moves a third of the remaining distance, snapping
     * once within 4 px. Integer division would stall for distances under 3, and the snap prevents
     * that. Example: 0 toward -110 goes to -36, then -60, then -76.
     */
    public void run() {
        while (running) {
            try {
                if (this.scrollPosition != this.scrollTarget) {
                    Thread.sleep(50);
                    int diff = -1 * (this.scrollPosition - this.scrollTarget);

                    if (diff < 0 && (diff) > -5) {
                        this.scrollPosition = this.scrollTarget;
                    } else if (diff > 0 && diff < 5) {
                        this.scrollPosition = this.scrollTarget;
                    } else {
                        this.scrollPosition = this.scrollPosition + (diff / 3);
                    }
                } else {
                    Thread.sleep(100);
                }

                // The 1.5 s pause happens here rather than in paint(). Clearing the flag
                // afterwards both ends the intro screen and unblocks input.
                if (introShowing) {
                    Thread.sleep(1500);
                    introShowing = false;
                }

                // repaint!
                if (!isPaused) {
                    this.repaint();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * running is volatile, so the loop sees the change on its next pass after the current sleep.
     */
    public void stopProcessing() {
        this.running = false;
    }

    /**
     * scrollPosition is not reset here. The next paint() recomputes the target for the new node,
     * and run() scrolls there from the old position.
     */
    public void setCurrentNode(JBMenuNode currentNode, String delim) {
        this.currentNode = currentNode;
        this.currentNode.refreshVisibleElements(delim);
    }

    public JBMenuNode getCurrentNode() {
        return currentNode;
    }

}
