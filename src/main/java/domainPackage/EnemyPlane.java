/*
 * Builds an enemy plane and moves it each tick. The constructor uses an integer type to choose the
 * plane's stats, sprite and firing timer, and act uses the same type to choose a direction
 * pattern. The direction starts at 0, which lets act tell that a plane has not been steered yet.
 * For types that get one, a java.util.Timer runs an AmmoTimer bound to this plane, starting at
 * once and repeating at the period picked in the constructor.
 */
package domainPackage;

import applicationPackage.AmmoTimer;
import applicationPackage.Constants;
import applicationPackage.GameController;

import java.util.Timer;

public class EnemyPlane extends Plane{
	private int points;
	private int enemyType;
	/**
	 * Starts false and is read and written only through isAmmoTime and setAmmoTime.
	 */
	private boolean ammoTime;
	private AmmoTimer ammoTimer;	
	private Timer timer;
	/**
	 * For types 2, 3 and 5 to 9 this value is also the firing timer's period in milliseconds.
	 */
	private int ammoAmount;
	
	/**
	 * Types 1 to 16, 20 and 21 each get their own settings. Any other type skips every branch, so
	 * unitSprite gets no value here.
	 */
	public EnemyPlane(int type)	{
		enemyType = type;
		ammoTime = false;
		ammoTimer = new AmmoTimer(this);
		timer = new Timer();
		if (enemyType == 1){
			setPlaneAttack(30);
			setDefense(2);
			setDirection(0);
			setSpeed(3);
			setPoints(60);
			setHealth(0);
			setAmmoAmount(1500);
			// Type 1 fires on a fixed 1750 ms period, not on its ammoAmount of 1500.
			timer.schedule(ammoTimer, 0, 1750);
			unitSprite=this.setImageSprite(GameController.getInstance().enemyPlane1);	
		}
		else if (enemyType == 2){
			setPlaneAttack(20);
			setDefense(1);
			setDirection(0);
			setSpeed(3);
			setPoints(70);
			setHealth(0);
			setAmmoAmount(4000);
			// The period is read from ammoAmount, so setAmmoAmount must run first. Left at 0,
			// Timer.schedule throws IllegalArgumentException for a non-positive period.
			timer.schedule(ammoTimer, 0, ammoAmount);
			unitSprite=this.setImageSprite(GameController.getInstance().enemyPlane2);	
		}
		else if (enemyType == 3){
			setPlaneAttack(30);
			setDefense(2);
			setDirection(0);
			setSpeed(2);
			setPoints(80);
			setHealth(0);
			setAmmoAmount(4000);
			timer.schedule(ammoTimer, 0, ammoAmount);
			unitSprite=this.setImageSprite(GameController.getInstance().enemyPlane3);	
		}
		else if (enemyType == 4){
			setPlaneAttack(20);
			setDefense(2);
			setDirection(0);
			setSpeed(3);
			setPoints(90);
			setHealth(0);
			setAmmoAmount(1750);
			timer.schedule(ammoTimer, 0, 1750);
			unitSprite=this.setImageSprite(GameController.getInstance().enemyPlane4);
		}
		else if (enemyType == 5){
			setPlaneAttack(30);
			setDefense(2);
			setDirection(0);
			setSpeed(3);
			setPoints(100);
			setHealth(0);
			setAmmoAmount(4000);
			timer.schedule(ammoTimer, 0, ammoAmount);
			unitSprite=this.setImageSprite(GameController.getInstance().enemyPlane5);
		}
		else if (enemyType == 6){
			setPlaneAttack(30);
			setDefense(3);
			setDirection(0);
			setSpeed(3);
			setPoints(100);
			setHealth(0);
			setAmmoAmount(4000);
			timer.schedule(ammoTimer, 0, ammoAmount);
			unitSprite=this.setImageSprite(GameController.getInstance().enemyPlane6);	
		}
		else if (enemyType == 7){
			setPlaneAttack(30);
			setDefense(3);
			setDirection(0);
			setSpeed(3);
			setPoints(100);
			setHealth(0);
			setAmmoAmount(4000);
			timer.schedule(ammoTimer, 0, ammoAmount);
			unitSprite=this.setImageSprite(GameController.getInstance().enemyPlane7);	
		}
		else if (enemyType == 8){
			setPlaneAttack(30);
			setDefense(2);
			setDirection(0);
			setSpeed(2);
			setPoints(100);
			setHealth(0);
			setAmmoAmount(4000);
			timer.schedule(ammoTimer, 0, ammoAmount);
			unitSprite=this.setImageSprite(GameController.getInstance().enemyPlane8);	
		}
		else if (enemyType == 9){
			// Types 9 and above never call setPlaneAttack.
			setDefense(1);
			setDirection(0);
			setSpeed(8);
			setPoints(100);
			setHealth(0);
			setAmmoAmount(4000);
			timer.schedule(ammoTimer, 0, ammoAmount);
			unitSprite=this.setImageSprite(GameController.getInstance().enemyPlane9);	
		}
		else if (enemyType == 10){
			// Types 10 to 16 schedule no timer, so AmmoTimer never runs for them.
			setDefense(2);
			setDirection(0);
			setSpeed(5);
			setPoints(100);
			setHealth(0);
			unitSprite=this.setImageSprite(GameController.getInstance().enemyPlane10);	
		}
		else if (enemyType == 11){
			setDefense(3);
			setDirection(0);
			setSpeed(4);
			setPoints(100);
			setHealth(0);
			unitSprite=this.setImageSprite(GameController.getInstance().enemyPlane11);	
		}
		else if (enemyType == 12){
			setDefense(4);
			setDirection(0);
			setSpeed(3);
			setPoints(100);
			setHealth(0);
			unitSprite=this.setImageSprite(GameController.getInstance().enemyPlane12);	
		}
		else if (enemyType == 13){
			setDefense(4);
			setDirection(0);
			setSpeed(6);
			setPoints(100);
			setHealth(0);
			unitSprite=this.setImageSprite(GameController.getInstance().enemyPlane13);	
		}
		else if (enemyType == 14){
			setDefense(1);
			setDirection(0);
			setSpeed(8);
			setPoints(100);
			setHealth(0);
			unitSprite=this.setImageSprite(GameController.getInstance().enemyPlane14);	
		}
		else if (enemyType == 15){
			setDefense(1);
			setDirection(0);
			setSpeed(8);
			setPoints(100);
			setHealth(0);
			unitSprite=this.setImageSprite(GameController.getInstance().enemyPlane14);	
		}
		else if (enemyType == 16){
			setDirection(0);
			setSpeed(2);
			setHealth(0);
			unitSprite=this.setImageSprite(GameController.getInstance().enemyPlane15);	
		}
		else if (enemyType == 20){
			// Types 20 and 21 set no speed, points or health, and act has no branch for them, so
			// act never moves them.
			setDirection(0);
			setAmmoAmount(1500);
			unitSprite=this.setImageSprite(GameController.getInstance().enemyPlane15);
			timer.schedule(ammoTimer, 0, 1750);
		}
		else if (enemyType == 21){
			setDirection(0);
			setAmmoAmount(1500);
			unitSprite=this.setImageSprite(GameController.getInstance().enemyPlane15);
			timer.schedule(ammoTimer, 0, 1750);
		}
		
		// The location's size comes from the sprite, so every branch must assign unitSprite before
		// this line.
		location = new Location(0,0,unitSprite.getWidth(),unitSprite.getHeight());
		this.setLocation(location,unitSprite);
		// Runs for every type, after the per-type setPlaneAttack calls.
		setAttack(15);
	}

	public int getAmmoAmount() {
		return ammoAmount;
	}

	public void setAmmoAmount(int ammoAmount) {
		this.ammoAmount = ammoAmount;
	}

	public Timer getTimer() {
		return timer;
	}

	public void setTimer(Timer timer) {
		this.timer = timer;
	}

	public boolean isAmmoTime() {
		return ammoTime;
	}

	public void setAmmoTime(boolean ammoTime) {
		this.ammoTime = ammoTime;
	}

	public void setSpeed(int speed){
		this.speed = speed;
	}
	
	public int getSpeed()
	{
		return speed;
	}
	
	public int getEnemyType() {
		return enemyType;
	}
	
	public void setEnemyType(int enemyType) {
		this.enemyType = enemyType;
	}
	public int getPoints() {
		return points;
	}
	
	/**
	 * Declared final, so the constructor's calls always reach this body rather than a subclass
	 * override.
	 */
	protected final void setPoints(int points) {
		this.points = points;
	}
	
	/**
	 * Each branch may reset the direction and then calls move once. Several checks run in sequence
	 * within one branch, so a single tick can change the direction more than once.
	 */
	public  void act()
	{
		// These types get direction 2 on every tick, whatever their current direction.
		if (enemyType == 1 || enemyType == 2 || enemyType == 6 || enemyType == 7 || enemyType == 9 || enemyType == 10 || enemyType == 11 || enemyType == 12 || enemyType == 13 || enemyType == 16){
			this.setDirection(2);	
			move();
		}

		// Type 3 turns from 0 to 4 on its first tick. It then switches to 3 when its right edge
		// reaches X_HIGH_BOUND, and back to 4 when x falls to 0 or below.
		if (enemyType == 3){
			if (this.getDirection() == 0) 
				this.setDirection(4);
			if (this.getDirection() == 4 &&  this.getLocation().getX() + unitSprite.getWidth() >= Constants.X_HIGH_BOUND) 
				this.setDirection(3);
			if (this.getDirection() == 3 && this.getLocation().getX() <= 0) 
				this.setDirection(4);
			move();		
		}
		
		// Same edge rule as type 3, but alternating between 8 and 7, starting at 8.
		if (enemyType == 4 || enemyType == 14){
			if (this.getDirection() == 0) 
				this.setDirection(8);
			if (this.getDirection() == 8 &&  this.getLocation().getX() + unitSprite.getWidth() >= Constants.X_HIGH_BOUND) 
				this.setDirection(7);
			if (this.getDirection() == 7 && this.getLocation().getX() <= 0) 
				this.setDirection(8);
			move();		
		}
		
		// These types start at 7 rather than 8, so their first leg runs the opposite way to types
		// 4 and 14.
		if (enemyType == 5 || enemyType == 15){
			if (this.getDirection() == 0) 
				this.setDirection(7);
			if (this.getDirection() == 8 &&  this.getLocation().getX() + unitSprite.getWidth() >= Constants.X_HIGH_BOUND) 
				this.setDirection(7);
			if (this.getDirection() == 7 && this.getLocation().getX() <= 0) 
				this.setDirection(8);
			move();		
		}
		
		// Type 8 also bounces between y limits of 20 and 300 and moves through directions 8, 7, 5
		// and 6. For example, if a plane heading 8 touches the right bound and already has its
		// bottom at 300 or more, it becomes 7 at the line below and then 5 at the check for 7 and
		// the bottom edge, all in the same tick.
		if (enemyType == 8) {
            if (this.getDirection() == 0)
                this.setDirection(8);
            if (this.getDirection() == 8 && this.getLocation().getX() + unitSprite.getWidth() >= Constants.X_HIGH_BOUND)
                this.setDirection(7);
            if (this.getDirection() == 8 && this.getLocation().getY() + unitSprite.getHeight() >= 300)
                this.setDirection(6);
            if (this.getDirection() == 7 && this.getLocation().getX() <= 0)
                this.setDirection(8);
            if (this.getDirection() == 7 && this.getLocation().getY() + unitSprite.getHeight() >= 300)
                this.setDirection(5);
            if (this.getDirection() == 5 && this.getLocation().getX() <= 0)
                this.setDirection(6);
            if (this.getDirection() == 5 && this.getLocation().getY() <= 20)
                this.setDirection(7);
            if (this.getDirection() == 6 && this.getLocation().getY() <= 20)
                this.setDirection(8);
            if (this.getDirection() == 6 && this.getLocation().getX() + unitSprite.getWidth() >= Constants.X_HIGH_BOUND)
                this.setDirection(5);
            move();
        }
	}
}
