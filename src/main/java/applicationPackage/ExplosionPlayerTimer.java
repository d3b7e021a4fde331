/*
 * TimerTask that advances CollisionHandler's user explosion sprite one frame per run, then on the
 * run for its final frame hides the sprite and cancels itself.
 */
package applicationPackage;

import java.util.TimerTask;

public class ExplosionPlayerTimer extends TimerTask {

    private int frame = 0;

    public ExplosionPlayerTimer() {
        // constructor
    }

    public void run() {
        if (frame < (CollisionHandler.getExplosionUserSprite().getFrameSequenceLength() - 1)) {
            // advance to the next explosion frame
            CollisionHandler.getExplosionUserSprite().nextFrame();
        } else if (frame == (CollisionHandler.getExplosionUserSprite().getFrameSequenceLength() - 1)) {
            CollisionHandler.getExplosionUserSprite().setVisible(false);
            // cancel this timer
            this.cancel();
        }
        frame++;
    }
}
