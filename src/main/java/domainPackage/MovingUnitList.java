/*
 * Holds MovingUnit objects in insertion order in an untyped Vector, with access by index.
 */
package domainPackage;

import java.util.Vector;

public class MovingUnitList {
	
	private Vector units;
	
	public MovingUnitList(){
		units = new Vector();
	}
	
	public int getNoItems(){
		return units.size();
	}

	public void addMovingUnit(MovingUnit unit){
		units.addElement(unit);
	}

	public void deleteMovingUnit(MovingUnit unit){
		// A unit not in the list gives indexOf -1, and removeElementAt then throws.
		units.removeElementAt(units.indexOf(unit));
	}
	
	public void deleteMovingUnitByIndex(int idx){
		units.removeElementAt(idx);
	}

	public MovingUnit retrieveMovingUnit(int idx){
		MovingUnit unit = null;
		
		try{
			// A bad index or a wrong element type is caught and logged, so callers get null.
			unit = (MovingUnit)units.elementAt(idx);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return unit;
	}

}
