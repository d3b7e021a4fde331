/*
 * One-shot TimerTask setting the given LevelCreator's action flag to true, then cancelling itself.
 */
package applicationPackage;

import java.util.TimerTask;

public class ScreenMoveTimer extends TimerTask {

    private LevelCreator levelCreator;

    public ScreenMoveTimer(LevelCreator creator) {
        this.levelCreator = creator;
    }

    public void run() {
        levelCreator.setAction(true);
        this.cancel();
    }
}
