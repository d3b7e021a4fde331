/*
 * Holds a plane's combat stats and works out where its shots start. decreaseDefence takes damage
 * from defence, and a spent defence bar costs one health point and is refilled. isDead reads the
 * same two fields. The fire-location methods derive points from the location inherited from
 * MovingUnit.
 */
package domainPackage;

public class Plane extends MovingUnit {

	private int planeAttack;

	private int attack;
	
	public int defence;
	
	public int health;
	
	public Plane (){
	
	}
	
	public int getAttack(){
		return attack;
	}
	
	public int getHealth(){
		return health;
	}
	
	public void setHealth(int health) {
		this.health = health;
	}
	
	public int getDefence(){
		return defence;
	}

	public int getPlaneAttack(){
		return planeAttack;
	}
	
	public void setPlaneAttack(int planeAttack) {
		this.planeAttack = planeAttack;
	}
	
	public void setAttack(int attack) {
		this.attack = attack;
	}
	
	public void setDefense(int defence) {
		this.defence = defence;
	}
	
	/**
	 * The plane is dead only when defence is at or below zero and health is exactly 0.
	 * decreaseDefence keeps that pair reachable by not refilling defence once health is 0.
	 */
	public boolean isDead(){
		
		if(defence <= 0) {
			if (health == 0)
				return true;
		}
		
		return false;
	}
	
	/**
	 * Returns true while the plane survives the hit. Example with defence 100, health 3 and power
	 * 50: every second hit drops defence to 0, costs one health and refills defence to 100. Health
	 * is 0 after the 6th hit, and the 8th hit leaves defence at 0 with nothing to refill, so it
	 * returns false.
	 */
	public boolean decreaseDefence(int power){
		
		defence -= power;
		
		if (defence <= 0) {
			if (health != 0){
				health--;
				defence = 100;
			}
		}
		
		if(!isDead())
			return true;
		else
			return false;
	}
	
	/**
	 * The x is centred using the width halved with integer division, and the y is 5 above the
	 * plane's y. The inherited location field is refreshed first.
	 */
	public Location getFireLocation() {
		location = getLocation() ;
		double x = location.getX();
		double y = location.getY();
		int planeWidth = location.getWidth();
		
		Location fireLocation = new Location (x+planeWidth/2,y-5.0,0,0);
		
		return fireLocation;
	}

	public Location getEnemyFireLocation() {
		
		location = getLocation() ;
		double x = location.getX();
		double y = location.getY();
		int planeWidth = location.getWidth();
		int planeHeight = location.getHeight();
		
		Location fireLocation = new Location ((int)(x+planeWidth/2),(int)(y+planeHeight),0,0);
		
		return fireLocation;
	}
	
	/**
	 * Both laser points use fixed offsets from the location's x and y rather than the plane's
	 * size.
	 */
	public Location getLazerFireLocationLeft() {
		location = getLocation() ;
		double x = location.getX();
		double y = location.getY();
		
		Location fireLocation = new Location ((int)(x+32),(int)(y+22),0,0);
		
		return fireLocation;
	}
	
	public Location getLazerFireLocationRight() {
		location = getLocation() ;
		double x = location.getX();
		double y = location.getY();
		
		Location fireLocation = new Location ((int)(x-69),(int)(y+22),0,0);
		
		return fireLocation;
	}
}
