/*
 * Keeps the active projectiles in a MovingUnitList and offers add, delete, indexed access and a
 * count, all typed as Fire.
 */
package domainPackage;

public class FireList {
	
	private MovingUnitList fires;
	
	public FireList() {
		fires = new MovingUnitList();
	}
	public void addFire(Fire newFire){
		fires.addMovingUnit(newFire);
	}
	public void deleteFire(Fire fire){
		fires.deleteMovingUnit(fire);
	}
	public void deleteFireIndex(int index){
		fires.deleteMovingUnitByIndex(index);
	}
	public Fire retrieveFire(int index){
		// The cast holds as long as entries are added only through addFire.
		return (Fire) fires.retrieveMovingUnit(index);
	}
	public int getNoItems() {
		return fires.getNoItems();
	}
}
