/*
 * Holds an integer energy amount, set once by the constructor and only read afterward.
 */
package domainPackage;

public class Energy {
	
	private int energy;
	
	public Energy(int energyPlus) {
		this.energy = energyPlus;
	}
	
	public int getEnergy() {
		return energy;
	}
}
