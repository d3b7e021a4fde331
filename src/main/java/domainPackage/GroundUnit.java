/*
 * Builds a ground enemy whose defense, score value and sprite are picked from a numeric unit type,
 * and moves it each time act is called. The EnemyPlane constructor runs first with the same type.
 * A Location at the origin is then sized from the sprite that call left, and each type branch
 * overrides the stats and sprite. act resets the direction and then delegates to move.
 */
package domainPackage;

import applicationPackage.GameController;

public class GroundUnit extends EnemyPlane {

	/**
	 * Kept so the branches below can test the type after super has used it.
	 */
	private int unitType; 

    public GroundUnit(int unitType){
    	super(unitType);
       this.unitType = unitType;
       // This reads unitSprite before any branch replaces it, so it relies on the EnemyPlane
       // constructor having set a sprite; the box starts at (0, 0) with that sprite's size.
       location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());

       // Every branch sets direction 0 and speed 2 and differs only in defense, sprite and points,
       // e.g. type 1 gives defense 2 and 50 points, type 2 gives defense 3 and 100. Any type other
       // than 1 to 7, 20 and 21 keeps what the superclass set.
       if ( this.unitType == 1 ) {   
    	   this.setDefense(2);
    	   setDirection(0);
    	   setSpeed(2);
    	   // The sprite is replaced before setLocation, so that call receives the new sprite
    	   // rather than the one super set.
    	   unitSprite = setImageSprite(GameController.getInstance().groundUnit1);
    	   setLocation(location,unitSprite);
    	   setPoints(50);

        }
        else if ( this.unitType == 2 ) {      
        	this.setDefense(3);
        	setDirection(0);
        	setSpeed(2);
        	unitSprite = this.setImageSprite(GameController.getInstance().groundUnit2);
        	setLocation(location,unitSprite);
        	setPoints(100);

        }
        else if ( this.unitType == 3 ){
            
        	this.setDefense(3);
            setDirection(0);
            setSpeed(2);
            unitSprite = this.setImageSprite(GameController.getInstance().groundUnit3);
            setLocation(location,unitSprite);
            setPoints(150);

        }
        else if ( this.unitType == 4 )  {     
        	this.setDefense(3);
        	setDirection(0);
        	setSpeed(2);
        	unitSprite = this.setImageSprite(GameController.getInstance().groundUnit4);
        	setLocation(location,unitSprite);
        	setPoints(150);
        }
        else if ( this.unitType == 5 )  {     
        	this.setDefense(3);
        	setDirection(0);
        	setSpeed(2);
        	unitSprite = setImageSprite(GameController.getInstance().groundUnit5);
        	setLocation(location,unitSprite);
        	setPoints(150);

        }
        else if ( this.unitType == 6 )  {     
        	this.setDefense(2);
        	setDirection(0);
        	setSpeed(2);
            unitSprite =this.setImageSprite(GameController.getInstance().groundUnit6);
        	setLocation(location,unitSprite);
        	setPoints(150);

        }
        else if ( this.unitType == 7 )  {     
        	this.setDefense(2);
        	setDirection(0);
        	setSpeed(2);
        	unitSprite = setImageSprite(GameController.getInstance().groundUnit7);
        	setLocation(location,unitSprite);
        	setPoints(150);

        }
        else if ( this.unitType == 20 )  {     
        	// Types 20 and 21 break the numbering: 20 takes groundUnit9 and 21 takes groundUnit8,
        	// with the highest defenses, 5 and 10.
        	this.setDefense(5);
        	setDirection(0);
        	setSpeed(2);
        	unitSprite = this.setImageSprite(GameController.getInstance().groundUnit9);
        	setLocation(location,unitSprite);
        	setPoints(150);

        }
        else if ( this.unitType == 21 )  {     
        	this.setDefense(10);
        	setDirection(0);
        	setSpeed(2);
          	unitSprite = setImageSprite(GameController.getInstance().groundUnit8);
        	setLocation(location,unitSprite);
        	setPoints(150);
        }
    }

	@Override
	public void act() {
		
		// Direction is set to 2 on every call, replacing the 0 chosen at construction, before move
		// runs.
		setDirection(2);
		move();
	}
	
}
