/*
 * Holds ground units in a MovingUnitList with typed add, delete, indexed retrieval and a count,
 * and reports a fixed maximum of 4.
 */
package domainPackage;

	public class GroundUnitList{

	private MovingUnitList units;
	/**
	 * Capacity reported by getMaxNoItems; addGroundUnit does not check it, so callers must compare
	 * getNoItems with it before adding.
	 */
	private static final int noUnits = 4;
	public GroundUnitList() {
		units = new MovingUnitList();
	}
	public void addGroundUnit(GroundUnit newGroundUnit){
		units.addMovingUnit(newGroundUnit);
	}
	public void deleteGroundUnit(GroundUnit groundUnit){
		units.deleteMovingUnit(groundUnit);
	}
	public void deleteGroundUnitIndex(int index){
		units.deleteMovingUnitByIndex(index);
	}
	public GroundUnit retrieveGroundUnit(int index){
		// The cast holds as long as entries are added only through addGroundUnit.
		return (GroundUnit) units.retrieveMovingUnit(index);
	}
	public int getMaxNoItems() {
		return noUnits;
	}
	public int getNoItems() {
		return units.getNoItems();
	}

}
