/*
 * Models one projectile: the constructor picks attack, speed and sprite from a numeric fire type,
 * and act() is called each tick to choose a direction for that type and then have move() shift the
 * shared location by the speed. Most types travel in straight or diagonal lines, some zigzag
 * between the screen edges, and the homing types re-aim at the centre of the UserPlane sprite on
 * every step. The aiming runs through calculateRatioDelta, which stores deltaX, deltaY and
 * distance in fields that the aiming code reads afterwards. The location object is changed in
 * place and then passed to setLocation with the sprite.
 */
package domainPackage;

import applicationPackage.Constants;
import applicationPackage.GameController;

public class Fire extends MovingUnit{
	
	/**
	 * Damage dealt; it starts at 1, so each branch's setAttack(k * attack) leaves it equal to k,
	 * e.g. type 25 ends with 15.
	 */
	private int attack ;
	/**
	 * Selects the stats in the constructor and the movement pattern in act(); only values 1 to 30
	 * have branches.
	 */
	private int fireType ; 
	/**
	 * Target point computed once in the constructor from the location set there, and read only by
	 * direction 10 in move().
	 */
	private double directedFireX ;
	private double directedFireY ;
	/**
	 * Absolute x and y gaps and the straight-line distance from the fire to the user plane's
	 * sprite centre, overwritten by every calculateRatioDelta call.
	 */
	private double deltaX ;
	private double deltaY ;
	private double distance ; 


	/**
	 * Each branch sets a fixed attack multiplier, a speed and a sprite, then places a Location at
	 * (0,0) sized to that sprite; a type outside 1 to 30 matches no branch, so no sprite or
	 * location is assigned here.
	 */
	public Fire( int fireType) {
		attack = 1;
		setDirection(0);
		this.fireType = fireType;	
		if(this.fireType == 1){
		
			this.setAttack(4 *attack);
			
			this.setSpeed(2); 
			
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire1);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);
		}
		if(this.fireType == 2){
			this.setAttack(3 *attack);
			
			this.setSpeed(4); 
			
		    unitSprite = this.setImageSprite(GameController.getInstance().enemyfire3);
		    location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);	
		}
		
		if(this.fireType == 3){
			
			this.setAttack(2 *attack);
			
			this.setSpeed(4); 
          
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire4);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);
		}
		if(this.fireType == 4){
		
			this.setAttack(2 *attack);
			
			this.setSpeed(4); 
			
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire2);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);
		}
		if(this.fireType == 5){	
			
			this.setAttack(2 *attack);
			
			this.setSpeed(4); 
			
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire2);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);       
		}
		if(this.fireType == 6){
			this.setAttack(3 *attack);
			
			this.setSpeed(4); 
			
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire5);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);
           
		}
		
		if(this.fireType == 7){
		
			this.setAttack(3 *attack);
			
			this.setSpeed(4); 
			
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire5);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);

		}
		if(this.fireType == 8){
		
			this.setAttack(5 *attack);
			
			this.setSpeed(1); 
			
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire7);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);
		}
		if(this.fireType == 9){
			this.setAttack(3 *attack);
			
			this.setSpeed(4); 
			
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire5);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);
	
		}
		if(this.fireType == 10){
			this.setAttack(2 *attack);
			
			this.setSpeed(4); 
			
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire5);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);

		}
		if(this.fireType == 11){
			this.setAttack(2 *attack);
			
			this.setSpeed(4); 
			
		    unitSprite = this.setImageSprite(GameController.getInstance().enemyfire4);
	   		location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);			
			
			
		}
		if(this.fireType == 12){
			this.setAttack(4 *attack);
			
			this.setSpeed(1); 
			
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire5);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);
		}
  
		if(this.fireType == 13){
		
			this.setAttack(1 *attack);
			
			this.setSpeed(5); 
			
			unitSprite = this.setImageSprite(GameController.getInstance().userFire1);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);				

		}
		if(this.fireType == 14){
	
			this.setAttack(1 *attack);
			
			this.setSpeed(5); 
			
			unitSprite = this.setImageSprite(GameController.getInstance().userFire2);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);			
		
		}
		if(this.fireType == 15){
		
			this.setAttack(2 *attack);
			
			this.setSpeed(5); 
			
			unitSprite =this.setImageSprite(GameController.getInstance().userFire3);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);	                                     
		}
		if(this.fireType == 16){

			this.setAttack(5 *attack);
			
			this.setSpeed(5); 
			
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire6);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);				
		}
		if(this.fireType == 17){

			this.setAttack(5 *attack);
			
			this.setSpeed(4); 	
			
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire7);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);
		}
		if(this.fireType == 18){
		
			this.setAttack(5 *attack);
			
			this.setSpeed(4); 
			
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire5);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);			
		 }
		if(this.fireType == 19){

			this.setAttack(3 *attack);
			
			this.setSpeed(5); 
			
			unitSprite = this.setImageSprite(GameController.getInstance().userFire4);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);			
		}
		if(this.fireType == 20){
	
			this.setAttack(1 *attack);
			
			this.setSpeed(5); 
			
		    unitSprite = this.setImageSprite(GameController.getInstance().userFire2);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);				
		}		
		if(this.fireType == 21){
			this.setAttack(5 *attack);
			

			this.setSpeed(5); 
			
			
			unitSprite = this.setImageSprite(GameController.getInstance().enemyPlane13);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);
           
		}
		
		if(this.fireType == 22){

			this.setAttack(10 *attack);
			
	
			this.setSpeed(5); 
			

			unitSprite = this.setImageSprite(GameController.getInstance().enemyPlane14);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);
		}
		if(this.fireType == 23){

			this.setAttack(5 *attack);
		
			this.setSpeed(5); 
			
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire6);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);
        }	
        if ( this.fireType == 24 ) 
        {

			this.setAttack(10 *attack);

			this.setSpeed(2); 
			
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire8);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);
		}

		if(this.fireType == 25){

			this.setAttack(15 *attack);
			
			this.setSpeed(7); 

			unitSprite = this.setImageSprite(GameController.getInstance().bossFire1);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);
		}
		
		if(this.fireType == 26){

			this.setAttack(15 *attack);
		
			this.setSpeed(8); 
			
			unitSprite = this.setImageSprite(GameController.getInstance().bossFire2);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);
		}
		
		if(this.fireType == 27){
			this.setAttack(15 *attack);
			

			this.setSpeed(9); 
			
			
			unitSprite = this.setImageSprite(GameController.getInstance().bossFire3);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);
           
		}
		
		if(this.fireType == 28){

			this.setAttack(15 *attack);
			
	
			this.setSpeed(8); 
			
			
			unitSprite = this.setImageSprite(GameController.getInstance().bossFire4);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);
		}
		if(this.fireType == 29){

			this.setAttack(15 *attack);
		
			this.setSpeed(7); 

			
			unitSprite = this.setImageSprite(GameController.getInstance().bossFire5);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);
        }	
        if ( this.fireType == 30 ) 
        {

			this.setAttack(10 *attack);

			// With speed 0, every straight-line direction leaves this fire where it is.
			this.setSpeed(0); 
			
			unitSprite = this.setImageSprite(GameController.getInstance().enemyfire1);
			location = new Location (0, 0, unitSprite.getWidth(), unitSprite.getHeight());
			setLocation(location,unitSprite);
		}
	

		// Order matters: calculateDirectedFireX refreshes deltaY, which calculateDirectedFireY
		// reads before it runs its own distance calculation.
		directedFireX = calculateDirectedFireX();
		directedFireY = calculateDirectedFireY();
		
	}
	public int getFireType() {
		return fireType;
	}
	public void setFireType(int fireType) {
		this.fireType = fireType;
	}
	public void setSpeed(int speed){
		this.speed = speed;
	}
	public int getSpeed(){
		return this.speed ;
	}
	/**
	 * The int argument is widened into the double field, and the next calculateRatioDelta call
	 * overwrites it.
	 */
	public void setDeltaX(int deltaX) {
		this.deltaX = deltaX;
	}
	public double getDeltaX() {
		return deltaX;
	}
	public void setDeltaY(int deltaY) {
		this.deltaY = deltaY;
	}
	public double getDeltaY() {
		return deltaY;
	}
	public int getAttack() {
		return attack;
	}
	public void setAttack(int attack) {
		this.attack = attack;
	}
	/**
	 * Measures from the fire's location to the centre of the UserPlane sprite and keeps both
	 * absolute gaps; e.g. a fire at (100, 50) and a sprite at (190, 230) sized 20 by 40 give
	 * centre (200, 250), deltaX 100, deltaY 200 and distance about 223.6.
	 */
	public double calculateRatioDelta(){
		deltaY = Math.abs(location.getY() - 
				(UserPlane.getInstance().getUnitSprite().getY() + UserPlane.getInstance().getUnitSprite().getHeight() / 2)); 
		deltaX = Math.abs(location.getX() - 
				(UserPlane.getInstance().getUnitSprite().getX() + UserPlane.getInstance().getUnitSprite().getWidth() / 2));
		distance = Math.sqrt(deltaY*deltaY + deltaX*deltaX);
		return distance;
	}
	
	/**
	 * Steps 3 * speed along the x share of the unit vector toward the plane: with speed 4 and the
	 * numbers above, 12 * 100 / 223.6 is about 5.4. It adds the step when the plane's sprite is
	 * right of and below the fire, and subtracts it otherwise.
	 */
	public double calculateDirectedFireX(){
		calculateRatioDelta(); // deltaX and distance from where the fire is now
	    if (UserPlane.getInstance().getUnitSprite().getX() > location.getX() && location.getY() < UserPlane.getInstance().getUnitSprite().getY()){	    	
	    	return location.getX()+ 3 * (getSpeed() * deltaX / distance);
	    }
	    else{	    	
	    	return location.getX()- 3 * (getSpeed() * deltaX/ distance);	    	
	    }
	}
	
	/**
	 * Always moves downward. Java evaluates getSpeed() * deltaY before calling
	 * calculateRatioDelta(), so deltaY comes from the previous call and must be current; the
	 * constructor ensures this by calling calculateDirectedFireX first. With speed 4, deltaY 200
	 * and distance 223.6, the step is about 10.7.
	 */
	public double calculateDirectedFireY(){
		return location.getY() + 3 * (getSpeed() * deltaY / calculateRatioDelta());
	}
	
	/**
	 * Y grows downward, so "up" subtracts the speed, and the diagonals move by the speed on both
	 * axes, e.g. speed 4 in direction 7 shifts by (-4, +4). Direction 9 places the sprite itself
	 * and returns, and any unknown direction returns without calling setLocation.
	 */
	public void move(){
		location = getLocation();
		switch (direction) {
		// Direction 0 leaves the position unchanged but still refreshes the sprite below.
		case 0:
			location.setX(location.getX()); 
			location.setY(location.getY());
			break;
		case 1: 
			location.setY(location.getY() - getSpeed());//up
			break;
		case 2: 
			
			location.setY(location.getY() + getSpeed());//down
			break;
		case 3:  
			location.setX(location.getX() - getSpeed());//left
			break;

		case 4: 
			
			location.setX(location.getX() + getSpeed());//right
			break;
		case 5: 
			
			location.setY(location.getY() - getSpeed());//upLeft
			location.setX(location.getX() - getSpeed());
			break;

		case 6: 
		
			location.setY(location.getY() - getSpeed() );//upRight
			location.setX(location.getX() + getSpeed());
			break;

		case 7: 
			
			location.setY(location.getY() + getSpeed()  );//down left
			location.setX(location.getX() - getSpeed());
			break;

		case 8: 
			
			location.setY(location.getY() + getSpeed());//down right
			location.setX(location.getX() + getSpeed());	
			break;
		
		case 9: 
			calculateRatioDelta(); // deltas and distance from where the fire is now, for both steps
			// While the fire is above the plane's bottom edge, it steps 3 * speed along the unit
			// vector toward the plane centre, going right or left depending on which side the
			// plane is on. Once it is below that edge, it falls 3 * speed straight down. If the
			// sprite's x equals the fire's x, no branch matches and the fire stays put this tick.
			if (UserPlane.getInstance().getUnitSprite().getX() > location.getX() && location.getY() < UserPlane.getInstance().getUnitSprite().getY() + UserPlane.getInstance().getUnitSprite().getHeight() ){
		
				location.setY(location.getY() + 3 * (getSpeed() * deltaY / distance));
				
				location.setX(location.getX() + 3 * (getSpeed() * deltaX / distance));	
			}
			else if (UserPlane.getInstance().getUnitSprite().getX() < location.getX() && location.getY() < UserPlane.getInstance().getUnitSprite().getY()+ UserPlane.getInstance().getUnitSprite().getHeight() ){
				
				location.setY(location.getY() + 3 * (getSpeed() * deltaY / distance));
				
				location.setX(location.getX() - 3 * (getSpeed() * deltaX / distance));	
			}	
			else if(UserPlane.getInstance().getUnitSprite().getX() > location.getX() && location.getY() > UserPlane.getInstance().getUnitSprite().getY()+ UserPlane.getInstance().getUnitSprite().getHeight()){
				
				location.setY(location.getY() + 3 * getSpeed()  );
				
			}
			else if(UserPlane.getInstance().getUnitSprite().getX() < location.getX() && location.getY() > UserPlane.getInstance().getUnitSprite().getY()+ UserPlane.getInstance().getUnitSprite().getHeight()){
				
				location.setY(location.getY() + 3 * getSpeed());		
				
			}
			
			
			setLocation(location,unitSprite);
			return;

		case 10: // jump to the position aimed at when the fire was created
			// Jumps only while the fire is above the plane's top and not level with it in x;
			// because the target is fixed, later ticks set the same point again.
			if(UserPlane.getInstance().getUnitSprite().getX() > location.getX() && location.getY() < UserPlane.getInstance().getUnitSprite().getY()){
				location.setY(directedFireY);
				location.setX(directedFireX);
			}
			else if(UserPlane.getInstance().getUnitSprite().getX() < location.getX() && location.getY() < UserPlane.getInstance().getUnitSprite().getY() ){
				location.setY(directedFireY);
				location.setX(directedFireX);
			}
			
			
			break;
			
		// Shallow diagonal: one speed down and two speeds left per tick, e.g. speed 7 gives (-14,
		// +7); case 12 mirrors it to the right.
		case 11: 
			
			location.setY(location.getY() + getSpeed());	
			
	     	location.setX(location.getX() - 2 * getSpeed() );
			
			break;
			
		case 12: 
			
			location.setY(location.getY() + getSpeed());
			
		    location.setX(location.getX() + 2 * getSpeed());	
		    
			break;	
		default:
			return;
		}
		
		setLocation(location,unitSprite);			
	}
	


	/**
	 * Maps the fire type to a direction and moves one step, so calling it once per tick advances
	 * the fire. Types that set a direction only while it is still 0 keep any direction a caller
	 * assigned beforehand.
	 */
	public void act() {

		// These types are forced straight down on every tick, whatever direction was set before.
		if(fireType == 1 || fireType == 2 || fireType == 3 || fireType == 11 ||  fireType == 16 || fireType == 17 || fireType == 18 || fireType == 21 || fireType == 22 || fireType == 23 || fireType == 24 || fireType == 27){
			setDirection(2);
			move();
		}
		else if(fireType ==13 || fireType ==15 || fireType ==19){
			// User shots go up by default but keep a direction that was set from outside.
			if(getDirection() == 0){
				setDirection(1);
				
			}
			move();			
		}
		else if(fireType ==14){
			setDirection(5);
			move();
		}
		else if(fireType ==20){
			setDirection(6);
			move();
		}
		
		else if(fireType ==4 || fireType ==26){
			setDirection(7);
			move();
		}
		else if(fireType == 5 || fireType ==28){
			setDirection(8);
			move();
			
		}
		else if(fireType ==6){
			// Zigzag downward: it starts down-left, turns down-right once x minus the sprite width
			// reaches 0, and turns back down-left once x plus the width reaches X_HIGH_BOUND.
			if(getDirection() == 0)
				setDirection(7);
			if(getDirection() == 7 && this.getLocation().getX()-unitSprite.getWidth() <= 0)
				setDirection(8);
			if(getDirection() == 8 && this.getLocation().getX()+unitSprite.getWidth() >= Constants.X_HIGH_BOUND)
				setDirection(7);
			move();
		}
		else if(fireType ==7){
			// The same zigzag starting down-right, but the turn at the left edge triggers at x <=
			// 0, without subtracting the width.
			if(getDirection() == 0)
				setDirection(8);
			if(getDirection() == 8 && this.getLocation().getX()+unitSprite.getWidth() >= Constants.X_HIGH_BOUND)
				setDirection(7);
			if(getDirection() == 7 && this.getLocation().getX() <= 0)
				setDirection(8);
			move();	
		}
		else if(fireType ==9){
			// Upward zigzag between up-left and up-right, using the same edge tests as type 6;
			// type 10 below mirrors type 7's tests.
			if(getDirection() == 0)
				setDirection(5);
			if(getDirection() == 5 && this.getLocation().getX()-unitSprite.getWidth() <= 0)
				setDirection(6);
			if(getDirection() == 6 && this.getLocation().getX()+unitSprite.getWidth() >= Constants.X_HIGH_BOUND)
				setDirection(5);
			move();				
		}
		else if(fireType ==10){
			if(getDirection() == 0)
				setDirection(6);
			if(getDirection() == 6 && this.getLocation().getX()+unitSprite.getWidth() >= Constants.X_HIGH_BOUND)
				setDirection(5);
			if(getDirection() == 5 && this.getLocation().getX() <= 0)
				setDirection(6);
			move();				
		}
		else if(fireType ==12 || fireType ==8){
			// Homing through direction 9, which re-aims at the plane on each move.
			if(getDirection() == 0)
				setDirection(9);
			move();
		}
        else if ( fireType == 25 )
        {
            // Types 25 and 29 take the shallow diagonals 11 and 12 unless a direction was already
            // set.
            if (getDirection() == 0)
            setDirection(11);
            move();
        }	
        else if ( fireType == 29 )
        {
            if (getDirection() == 0)
            setDirection(12);
            move();
        }	
        else if ( fireType == 30 )
        {
            // Moves in its current direction, which is 0 from the constructor unless a caller
            // changes it.
            move();
        }	


		
	}

	
	
}
