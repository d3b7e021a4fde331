/*
 * TimerTask that advances CollisionHandler's explosion sprite one frame per run, and on the run
 * for the last frame hides the sprite and sets its own explosionFinished flag. It does not cancel
 * itself; TimerTaskList's index methods cancel it.
 */
package applicationPackage;

import java.util.TimerTask;

public class ExplosionEnemyTimer extends TimerTask {

    private int frame = 0;
    public boolean explosionFinished;

    public ExplosionEnemyTimer() {
        // constructor
        explosionFinished = false;
    }

    public boolean isExplosionFinished() {
        return explosionFinished;
    }

    public void setExplosionFinished(boolean finished) {
        explosionFinished = finished;
    }

    public void run() {
        if (frame < (CollisionHandler.getExplosionSprite().getFrameSequenceLength() - 1)) {
            // advance to the next explosion frame
            CollisionHandler.getExplosionSprite().nextFrame();
        } else if (frame == (CollisionHandler.getExplosionSprite().getFrameSequenceLength() - 1)) {
            explosionFinished = true;
            CollisionHandler.getExplosionSprite().setVisible(false);
        }
        frame++;
    }
}
