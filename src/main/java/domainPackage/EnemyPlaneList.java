/*
 * Keeps enemy planes in a private MovingUnitList. Stored units can only be added through
 * addEnemyPlane, so the cast in retrieveEnemyPlane always sees an EnemyPlane.
 */
package domainPackage;

import applicationPackage.Constants;

public class EnemyPlaneList{

	private MovingUnitList units = new MovingUnitList();
		
	
	public void addEnemyPlane(EnemyPlane enemyPlane) {
		units.addMovingUnit(enemyPlane);			
	}


	public void deleteEnemyPlane(EnemyPlane enemyPlane){
		units.deleteMovingUnit(enemyPlane);
	}
	
		
	public void deleteEnemyPlaneByIndex(int i){
		units.deleteMovingUnitByIndex(i);
	}
		
	
	public EnemyPlane retrieveEnemyPlane (int i)
	{
		return (EnemyPlane)units.retrieveMovingUnit(i);
	}
	
	/**
	 * The limit is only reported here; addEnemyPlane does not check it.
	 */
	public int getMaxNoItems(){
		return Constants.MAX_NO_ENEMYPLANE;
	}
	
	public int getNoItems()
	{
		return units.getNoItems();
	}
}
