/*
 * Holds a position as doubles and a size as ints, with plain getters and setters and no checks on
 * range or sign.
 */
package domainPackage;

public class Location {

	private double lastPositionX;
	private double lastPositionY;
	
	private int width;
	private int height;

	
	public Location (double posX, double posY, int width, int height) {
		lastPositionX = posX;
		lastPositionY = posY; 
		this.width = width;
		this.height = height;

	}
	
	
	/**
	 * Always returns true, so the result carries no success information.
	 */
	public boolean setX (double posX) {
		
		lastPositionX = posX; 
		return true; 
		
	}
	
	public boolean setY (double posY) {
		
		lastPositionY = posY; 
		return true; 
		
	}
	
	public void setWidth (int width) {
		
		this.width = width; 
		
	}
	
	public void setHeight (int height) {
		
		this.height = height; 
		
	}

	

	
	  public double getX() {
			
			return lastPositionX; 
			
		}
		
		public double getY() {
			
			
			return lastPositionY; 
		}
		
		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}

	
}
