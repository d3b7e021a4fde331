/*
 * Boss enemy whose type, 1 to 4, sets its stats, sprite and points in the constructor and picks
 * one of four patrol routes in act. Each route is a chain of legs: a leg keeps one direction code
 * until a position test passes, then sets the next code and stores the next leg number in
 * movementType. Both bossType and movementType are static, so every BossPlane reads the values
 * left by the most recent constructor and by whichever instance last ran act.
 */
package domainPackage;

import applicationPackage.Constants;
import applicationPackage.GameController;

public class BossPlane extends EnemyPlane {

    /**
     * Static, so the assignment through this in the constructor changes it for every BossPlane.
     */
    private static int bossType; // 1-4
    public static int movementType;

    /**
     * Type 1 has its own if, while types 2 to 4 share an else-if chain. Only types 3 and 4 set
     * ammo, to 1750.
     */
    public BossPlane(int planeType) {
        super(planeType);
        this.bossType = planeType;
        movementType = 0;

        if (bossType == 1) {
            setPlaneAttack(150);
            setDefense(100);
            setDirection(0);
            setSpeed(2);
            this.unitSprite = setImageSprite(GameController.getInstance().bossUnit1);
            setPoints(1000);



        }
        if(bossType==2){
            setPlaneAttack(150);
            setDefense(100);
            setDirection(0);
            setSpeed(3);
            this.unitSprite = setImageSprite(GameController.getInstance().bossUnit2);
            setPoints(1250);


        }else if (bossType==3){
            setPlaneAttack(150);
            setDefense(100);
            setDirection(0);
            setSpeed(2);
            setAmmoAmount(1750);
            this.unitSprite = setImageSprite(GameController.getInstance().bossUnit3);
            setPoints(2000);
        }else if(bossType==4){
            setPlaneAttack(150);
            setDefense(100);
            setDirection(0);
            setSpeed(2);
            setAmmoAmount(1750);
            this.unitSprite = setImageSprite(GameController.getInstance().bossUnit4);
            setPoints(2000);
        }

        // Starts with its centre on x = 120 and its top at y = 100; for example, a sprite 60 wide
        // starts at x = 90.
        location = new Location(120 -unitSprite.getWidth()/2, 100, unitSprite.getWidth(), unitSprite.getHeight());
        setLocation(location,unitSprite);
    }

    // each boss type follows its own patrol route; movementType tracks the current leg
    public void act() {
        
        // The tests run in order within one call, so legs can chain. When leg 4 ends at x <= 0 it
        // sets direction 4 and leg 5, and the leg 5 test then passes in the same call, jumping
        // straight to leg 6. Leg 6 runs on direction 4 until the centre reaches x = 120, then
        // restarts the descent.
        if(bossType==1){
            if (getDirection() == 0) {
            setDirection(2);
            movementType = 1;
            }

            // Turns back up when the bottom edge reaches y = 175, not at Constants.Y_HIGH_BOUND.
            if (getDirection() == 2 && getLocation().getY() + unitSprite.getHeight() >= 175 && movementType == 1)  {
                setDirection(1);
                movementType = 2;
            }

            if (getDirection() == 1 && getLocation().getY() <= 0 && movementType == 2) {
                setDirection(4);
                movementType = 3;
            }

            if (getDirection() == 4 && getLocation().getX() + unitSprite.getWidth() >= Constants.X_HIGH_BOUND && movementType == 3) {
                 setDirection(3);
                 movementType = 4;
            }

            if (getDirection() == 3 && getLocation().getX() <= 0 && movementType == 4) {
                setDirection(4);
                movementType = 5;
            }

            if (getDirection() == 4 && getLocation().getX() <= 0 && movementType == 5) {
                setDirection(4);
                movementType = 6;
            }

            if (getDirection() == 4 && getLocation().getX() + unitSprite.getWidth() / 2 >= 120 && movementType == 6) {
                setDirection(2);
                movementType = 1;
            }


            move();
        }

        if (bossType==2){
              if (getDirection() == 0) {
                  setDirection(2);
                  movementType = 1;
              }

              // This leg compares y plus twice the sprite width, not its height, with
              // Y_HIGH_BOUND.
              if (getDirection() == 2 && getLocation().getY() + 2*unitSprite.getWidth() >= Constants.Y_HIGH_BOUND && movementType == 1)  {
                  setDirection(3);
                  movementType = 2;
              }

              if (getDirection() == 3 && getLocation().getX() <= 0 && movementType == 2) {
                  setDirection(1);
                  movementType = 3;
              }

              if (getDirection() == 1 && getLocation().getY() <= 0 && movementType == 3) {
                  // Legs 4 to 7 use direction 8 until x reaches 120, climb back to y <= 0, use
                  // direction 7 until x drops below 0, and climb again. Leg 8 then runs on
                  // direction 4 until the centre is back at x = 120.
                  setDirection(8);
                  movementType = 4;
              }

                if (getDirection() == 8 && getLocation().getX() >= 120 && movementType == 4) {
                     setDirection(1);
                      movementType = 5;
                }

                if (getDirection() == 1 && getLocation().getY() <= 0 && movementType == 5) {
                    setDirection(7);
                    movementType = 6;
                }

                if (getDirection() == 7 && getLocation().getX() < 0 && movementType == 6) {
                    setDirection(1);
                    movementType = 7;
                }

                 if (getDirection() == 1 && getLocation().getY() <= 0 && movementType == 7) {
                    setDirection(4);
                    movementType = 8;
                }

                if (getDirection() == 4 && getLocation().getX() >= 120 - getLocation().getWidth()/2 && movementType == 8) {
                    setDirection(2);
                    movementType = 1;
                }

              move();
        }

         // Type 3 descends to y = 175, climbs to the top, crosses to the left wall and then to the
         // right bound. It then uses codes 7, 5, 6 and 5, each leg ending at the centre line x =
         // 120 or a side bound, before descending again.
         if (bossType == 3){

            if (getDirection() == 0) {
                setDirection(2);
                movementType = 1;
            }

            if (getDirection() == 2 && getLocation().getY() + unitSprite.getHeight()>= 175 && movementType == 1)  {
                setDirection(1);
                movementType = 2;
            }

            if (getDirection() == 1 && getLocation().getY() <= 0 && movementType == 2) {
                setDirection(3);
                movementType = 3;
            }

            if (getDirection() == 3 && getLocation().getX() <= 0 && movementType == 3) {
                setDirection(4);
                movementType = 4;
            }

            if (getDirection() == 4 && getLocation().getX() + unitSprite.getWidth()>= Constants.X_HIGH_BOUND && movementType == 4) {
                setDirection(7);
                movementType = 5;
            }

            // Leg 5 ends when the centre is at or left of x = 120; with a sprite 40 wide that
            // means x <= 100.
            if (getDirection() == 7 && getLocation().getX() + unitSprite.getWidth() / 2 <= 120 && movementType == 5) {
                setDirection(5);
                movementType = 6;
            }

            if (getDirection() == 5 && getLocation().getX() <= 0 && movementType == 6) {
                setDirection(6);
                movementType = 7;
            }

            if (getDirection() == 6 && getLocation().getX() + unitSprite.getWidth() >= Constants.X_HIGH_BOUND && movementType == 7) {
                setDirection(5);
                movementType = 8;
            }

            if (getDirection() == 5 && getLocation().getX() + unitSprite.getWidth() / 2 <= 120 && movementType == 8) {
                setDirection(2);
                movementType = 1;
            }

            move();
         }

         // Type 4 ignores movementType and swings between codes 4 and 3 inside fixed limits. It
         // turns when x plus three quarters of the width reaches 180, and again when x plus a
         // quarter of the width is 60 or less. With a sprite 40 wide the turns come at x >= 150
         // and x <= 50. The width is multiplied before dividing, so a width of 41 gives 30 for
         // three quarters.
         if(bossType == 4){

             if(getDirection()==0)
                setDirection(4);

             if(getDirection()==4 && getLocation().getX()+(unitSprite.getWidth()*3/4)>=180)
                setDirection(3);


             if(getDirection()==3 && getLocation().getX()+(unitSprite.getWidth()/4)<=60)
                setDirection(4);

             move();
         }
    }
}
