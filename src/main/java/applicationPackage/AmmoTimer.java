/*
 * TimerTask that, on each run, sets the given enemy plane's ammo-time flag to true.
 */
package applicationPackage;

import domainPackage.EnemyPlane;

import java.util.TimerTask;

public class AmmoTimer extends TimerTask {

    private EnemyPlane enemyPlane;

    public AmmoTimer(EnemyPlane enemyPlane) {
        this.enemyPlane = enemyPlane;
    }

    public void run() {
        enemyPlane.setAmmoTime(true);
    }

}
