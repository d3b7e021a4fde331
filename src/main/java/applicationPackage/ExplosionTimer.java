/*
 * TimerTask that animates the UserPlane singleton's sprite: while the run count stays below the
 * sprite's frame sequence length minus one, each run moves to the next entry of a fixed frame
 * list; after that, each run hides the sprite.
 */
package applicationPackage;

import domainPackage.UserPlane;

import java.util.TimerTask;

public class ExplosionTimer extends TimerTask {

    private UserPlane userPlane;
    private int elapsed;
    private int[] frameSequence;
    private int sequenceIndex;

    public ExplosionTimer() {
        // explosion frames
        frameSequence = new int[] {
                0, 1, 2, 1, 0, 1, 2, 3, 4, 5, 6, 7
        };
        sequenceIndex = 0;

        userPlane = UserPlane.getInstance();

        elapsed = 0;
    }

    public void run() {
        if (elapsed < userPlane.getUnitSprite().getFrameSequenceLength() - 1) {
            userPlane.getUnitSprite().nextFrame();
            // Calling setFrame right after nextFrame means the list, not nextFrame, decides which
            // frame is shown.
            userPlane.getUnitSprite().setFrame(frameSequence[sequenceIndex]);
            sequenceIndex++;
        } else {
            userPlane.getUnitSprite().setVisible(false);
        }
        elapsed++;
    }

}
