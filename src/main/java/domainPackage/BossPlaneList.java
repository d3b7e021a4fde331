/*
 * Holds BossPlane units in a private MovingUnitList, passing every call through and restricting
 * insertion to BossPlane.
 */
package domainPackage;

public class BossPlaneList {
    private MovingUnitList planes;

    public BossPlaneList(){
        planes=new MovingUnitList();
    }

    public void addBossUnit(BossPlane unit){
        planes.addMovingUnit(unit);
    }

    public void deleteBossUnit(BossPlane unit){
        planes.deleteMovingUnit(unit);
    }

    public void deleteBossIndex(int index){
        planes.deleteMovingUnitByIndex(index);
    }

    /**
     * The cast is sound because addBossUnit is the only method that inserts into planes.
     */
    public BossPlane retrieveBossUnit(int index){
        return (BossPlane) planes.retrieveMovingUnit(index);
    }

    public int getNoItems(){
        return planes.getNoItems();
    }
}
