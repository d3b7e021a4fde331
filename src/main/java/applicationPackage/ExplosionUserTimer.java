/*
 * One-shot TimerTask marking the user dead in CollisionHandler, then cancelling itself.
 */
package applicationPackage;

import java.util.TimerTask;

public class ExplosionUserTimer extends TimerTask {
    public void run() {
        CollisionHandler.getInstance().setUserDead(true);
        this.cancel();
    }
}
