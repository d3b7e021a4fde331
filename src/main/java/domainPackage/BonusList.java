/*
 * Keeps Bonus objects in a private MovingUnitList, passing each operation through while limiting
 * the element type to Bonus.
 */
package domainPackage;

public class BonusList {

    private MovingUnitList bonuses;

    public BonusList() {
        bonuses = new MovingUnitList();
    }

    public void addBonus(Bonus unit) {
        bonuses.addMovingUnit(unit);
    }

    public void deleteBonus(Bonus unit) {
        bonuses.deleteMovingUnit(unit);
    }

    public void deleteBonusByIndex(int index) {
        bonuses.deleteMovingUnitByIndex(index);
    }

    /**
     * The cast holds because addBonus is the only way anything enters this list.
     */
    public Bonus retrieveBonus(int index) {
        return (Bonus) bonuses.retrieveMovingUnit(index);
    }

    public int getNoItems() {
        return bonuses.getNoItems();
    }
}
