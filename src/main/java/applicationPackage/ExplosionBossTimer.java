/*
 * TimerTask that steps the boss explosion sprite held by CollisionHandler one frame per run, and
 * on the run for the last frame hides the sprite, sets explosionFinished and cancels itself. Both
 * flags are static, so they are shared by every instance and reset to false whenever a new timer
 * is built.
 */
package applicationPackage;

import java.util.TimerTask;

public class ExplosionBossTimer extends TimerTask {

    public static boolean explosionFinished;
    public static boolean explosionStarted;

    private int frame = 0;

    public ExplosionBossTimer() {
        // constructor
        explosionFinished = false;
        explosionStarted = false;
    }

    public boolean isBossExplosionFinished() {
        return explosionFinished;
    }

    public void setBossExplosionFinished(boolean finished) {
        explosionFinished = finished;
    }

    public void run() {
        // With a sequence of 5 frames, runs 0 to 3 each advance one frame and run 4 hides the
        // sprite and stops the timer.
        if (frame < (CollisionHandler.getExplosionBossSprite()
                .getFrameSequenceLength() - 1)) {
            explosionStarted = true;

            // advance to the next explosion frame
            CollisionHandler.getExplosionBossSprite().nextFrame();
        } else if (frame == (CollisionHandler.getExplosionBossSprite()
                .getFrameSequenceLength() - 1)) {
            explosionFinished = true;
            CollisionHandler.getExplosionBossSprite().setVisible(false);
            // cancel this timer
            this.cancel();
        }
        frame++;
    }
}
