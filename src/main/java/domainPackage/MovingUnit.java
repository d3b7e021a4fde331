/*
 * Tracks a game unit's position, per-step speed and direction code, and keeps a MIDP Sprite placed
 * at that position. A sprite must be built with setImageSprite or createAnimatedSprite, and a
 * Location must be set, before move is called. move shifts the stored Location object in place by
 * the speed, according to the direction code, and then repositions the sprite through setLocation.
 */
package domainPackage;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MovingUnit {
	protected Location location;		
	protected int speed;				
	protected int direction;			// hareket yonu: 1 yukari, 2 asagi, 3 sol, 4 sag, 5-8 capraz, 11-12 asagi sol/sag
										// 0 ise hareket yok anlamina geliyor.
	Image unitPlayerImage = null;
	Sprite unitSprite = null;

	public MovingUnit() {
		direction = 0;
		speed = 0;
		location = null;
	}

	public void setUnitPlayerImage(Image img) {
		this.unitPlayerImage = img;
	}

	public Image getUnitPlayerImage() {
		return unitPlayerImage;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getSpeed() {
		return speed;
	}

	public void setUnitSprite(Sprite unitSprite) {
		this.unitSprite = unitSprite;
	}
	
	public Sprite getUnitSprite(){
	   return unitSprite;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public int getDirection() {
		return direction;
	}	
	
	/**
	 * Stores the reference rather than a copy, then places the given sprite at the coordinates
	 * converted with an int cast; sprite and location must be non-null.
	 */
	public void setLocation(Location location, Sprite sprite) {
		this.location = location;
		
		sprite.setPosition((int) location.getX(), (int) location.getY());

	}

	public Location getLocation() {
		return location;
	}
	
	/**
	 * On IOException the stack trace is printed and the previously held image, possibly null, is
	 * returned unchanged.
	 */
	public Image createImage(String fileName) {
		try {
			unitPlayerImage = Image.createImage(fileName);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		return unitPlayerImage;
	}

	public Sprite setImageSprite(Image image){
		unitPlayerImage = image;
		// A single frame the size of the whole image, so the sprite is not animated.
		unitSprite = new Sprite(image , unitPlayerImage.getWidth(), unitPlayerImage.getHeight());
		return unitSprite;
	}
	
	protected final Sprite createAnimatedSprite(Image image) {
		unitPlayerImage = image;
		// The image is treated as a horizontal strip of 12 frames, e.g. 240 px wide gives 20 px
		// frames; MIDP Sprite requires the width to divide evenly into frames.
		unitSprite = new Sprite(image, unitPlayerImage.getWidth() / 12,unitPlayerImage.getHeight());
		return unitSprite;
	}

	public void move(){
		// Reassigns the same field, so a null location fails on the first coordinate call.
		location = getLocation();
		switch (direction) {
			case 0 :{
				// no movement
				location.setX(location.getX()); 
				location.setY(location.getY());
				setLocation(location, unitSprite);
			    break;
			}
			case 1 :{
				// Screen Y grows downward, so up subtracts: speed 3 takes y from 50 to 47.
				location.setY(location.getY()-getSpeed());
				setLocation(location, unitSprite);
			    break;
			}
			case 2 :{
				location.setY(location.getY()+getSpeed());
				setLocation(location, unitSprite);
			    break;
			}
			case 3 :{
				location.setX(location.getX()-getSpeed());
				setLocation(location, unitSprite);
			    break;
			}
			case 4 :{
				location.setX(location.getX()+getSpeed());
				setLocation(location, unitSprite);
			    break;
			}
			case 5 :{
				location.setY(location.getY()-getSpeed());
				location.setX(location.getX()-getSpeed());
				setLocation(location, unitSprite);
			    break;
			}
			case 6 :{
				location.setY(location.getY()-getSpeed());
				location.setX(location.getX()+getSpeed());
				setLocation(location, unitSprite);
			    break;
			}
			case 7 :{
				location.setY(location.getY()+getSpeed());
				location.setX(location.getX()-getSpeed());
				setLocation(location, unitSprite);
			    break;
			}
			case 8 :{
				location.setY(location.getY()+getSpeed());
				location.setX(location.getX()+getSpeed());
				setLocation(location, unitSprite);
			    break;
			}
			case 11 :{
				location.setY(location.getY()+getSpeed());
				// Steps down by speed and left by twice speed: speed 2 takes (10,10) to (6,12).
				location.setX(location.getX()-2*getSpeed());
				setLocation(location, unitSprite);
			    break;
			}
			case 12 :{
				location.setY(location.getY()+getSpeed());
				location.setX(location.getX()+2*getSpeed());
				setLocation(location, unitSprite);
			    break;
			}
			// Unknown codes leave both the location and the sprite untouched.
			default:
				break;
		}
	}

}
