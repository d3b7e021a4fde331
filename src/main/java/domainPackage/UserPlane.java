/*
 * The player's plane is a single shared instance, created on the first getInstance call through
 * the holder class. Its constructor sets the stats and an animated sprite at a start position kept
 * in playerLoc. planeDead swaps in an explosion sprite at that position, planeStealth hides the
 * sprite, and planeResurrect restores the stats and the normal sprite. Losing a life also resets
 * the bonus counter and bar held by CollisionHandler.
 */
package domainPackage;

import applicationPackage.CollisionHandler;
import applicationPackage.Constants;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class UserPlane extends Plane {
	
	private static int planeType;

	private static class UserPlaneHolder {
		
		private static final UserPlane instance = new UserPlane(1);

		private UserPlaneHolder() {
		}

		static UserPlane getInstance() {
			return instance;
		}
	}
	
	public static UserPlane getInstance() {
		return UserPlaneHolder.getInstance();
	}
	
	public Fire fire;
	
	public int userState;
	
	public int getUserState() {
		return userState;
	}

	public void setUserState(int userState) {
		this.userState = userState;
	}

	public Location playerLoc;

	/**
	 * Only type 1 sets anything up. playerFrames is already filled here, because field
	 * initialisers run before the constructor body.
	 */
	private UserPlane (int type){
		planeType = type;

		switch (planeType){

			case 1:{
			
				setSpeed(10);
				setAttack(1);
				setPlaneAttack(50);
				setDefense(100);
				setHealth(3);

				// Create sprite that will move over the background
				Image imgHero = createImage ("/images/animations/player1.png");
				
				unitSprite = createAnimatedSprite (imgHero);
				unitSprite.setFrameSequence(playerFrames);				
				
				// Centres the sprite on x = 120 and puts its bottom 20 units above
				// Constants.Y_HIGH_BOUND.
				playerLoc = new Location(120-unitSprite.getWidth()/2, Constants.Y_HIGH_BOUND-unitSprite.getHeight()-20, 
						unitSprite.getWidth(), unitSprite.getHeight());
				setLocation(playerLoc, unitSprite);
				
				break;
			}
			
		}
	}
	
	public int getPlaneType() {
		return planeType;
	}
	
	
	public boolean decreaseDefence(int power) {
		
		defence -= power;
		
		if (defence <= 0) {
			if (health != 0) {
				health--;
				
				// A lost life also empties the bonus count and its bar.
				CollisionHandler.getInstance().bonusCount = 0;
				CollisionHandler.getInstance().bonusBar.setValue(0);
				
				defence = 100;
			}
		}

		if(!isDead())
			return true;
		else
			return false;
	}

	private int[] playerFrames = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
	private int[] explosionFrames = {0, 1, 2, 3, 4, 5, 6, 7};

	public void planeDead(){
		
		Image imgExp = createImage ("/images/animations/planeExplosion.png");
	
		// explosion strip has 8 frames
		unitPlayerImage = imgExp;
		// The frame width is an eighth of the strip, so frames 0 to 7 in explosionFrames are all
		// valid.
		unitSprite = new Sprite(imgExp, imgExp.getWidth() / 8, imgExp.getHeight());
		unitSprite.setFrameSequence(explosionFrames);
		unitSprite.setFrame(0);
		setLocation(playerLoc, unitSprite);
	}
	
	public void planeStealth() {
		unitSprite.setVisible(false);
	}
	
	public void planeResurrect(){
		
		// Restores the same health and defence that type 1 gets in the constructor, so the two
		// places must stay in step.
		setHealth(3);
		setDefense(100);
		
		Image imgHero = createImage ("/images/animations/player1.png");
		unitSprite = createAnimatedSprite(imgHero);
		unitSprite.setFrameSequence(playerFrames);
		unitSprite.setFrame(0);
		setLocation(playerLoc, unitSprite);
		
	}
}
