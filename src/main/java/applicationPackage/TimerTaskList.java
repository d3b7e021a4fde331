/*
 * Keeps ExplosionEnemyTimer tasks in an ordered Vector so they can be counted, fetched, cancelled
 * or removed by position. Removing by index cancels the task first; removing by object does not.
 */
package applicationPackage;

import java.util.TimerTask;
import java.util.Vector;

public class TimerTaskList {
    private Vector timers = new Vector();

    public int getNoItems() {
        return timers.size();
    }

    public void addTimerTask(ExplosionEnemyTimer timertask) {
        timers.addElement(timertask);
    }

    public void deleteTimerTask(ExplosionEnemyTimer timertask) {
        // The task must be in the list: indexOf gives -1 otherwise, and removeElementAt then
        // throws.
        timers.removeElementAt(timers.indexOf(timertask));
    }

    public void deleteTimerTaskByIndex(int index) {
        ExplosionEnemyTimer timer = (ExplosionEnemyTimer) timers.elementAt(index);
        timer.cancel();
        timers.removeElementAt(index);
    }

    public TimerTask retrieveTimerTask(int index) {
        ExplosionEnemyTimer timer = null;
        try {
            timer = (ExplosionEnemyTimer) timers.elementAt(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timer;
    }

    /**
     * Cancels the task but keeps its entry, so the positions of later tasks do not shift.
     */
    public void cancelTimerTaskByIndex(int index) {
        ExplosionEnemyTimer timer = (ExplosionEnemyTimer) timers.elementAt(index);
        timer.cancel();
    }

}
