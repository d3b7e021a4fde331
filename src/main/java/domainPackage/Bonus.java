/*
 * Pickup whose type, 1 to 4, fixes its speed and image in the constructor and its path in act. The
 * constructor places it at (0,0), sized to the sprite. act is called once per tick and sets a
 * direction code before calling move.
 */
package domainPackage;

import applicationPackage.GameController;

public class Bonus extends MovingUnit {
    public int bonusType;
        
    public Bonus(int bonusType) {
        this.bonusType = bonusType;

        if (this.bonusType == 1) {
            setDirection(0);
            setSpeed(5);
            // Types 1 and 2 reuse images held by the GameController singleton, while types 3 and 4
            // call createImage with a resource path on each construction.
            this.unitSprite = setImageSprite(GameController.getInstance().bonusImage1);
        }

        if(this.bonusType==2){
            setDirection(0);
            setSpeed(4);
            this.unitSprite = setImageSprite(GameController.getInstance().bonusImage2);
        }

        if(this.bonusType==3){
            setDirection(0);
            setSpeed(3);
            this.unitSprite = setImageSprite(createImage("/images/background/gameOver.png"));
        }

        if(this.bonusType==4){
            setDirection(0);
            setSpeed(1);
            this.unitSprite = setImageSprite(createImage("/images/background/enemyApproach.png"));
        }

         location = new Location(0,0, unitSprite.getWidth(), unitSprite.getHeight());
         setLocation(location,unitSprite);
    }

    public int getBonusType() {
        return bonusType;
    }

    public void setBonusType(int bonusType) {
        this.bonusType = bonusType;
    }

    // direction codes: 0 = not yet moving, 1 = up, 2 = down
    public void act() {

         // Types 1 and 2 are reset to direction 2 on every call, so they never change course.
         if(bonusType==1 || bonusType==2) {
            setDirection(2);
            move();
        }

        if(bonusType==4){
            if(getDirection()==0){
                setDirection(1);
            }
            move();
        }

         // Type 3 goes down until its bottom edge reaches y = 175, then goes up. With a sprite 25
         // high it turns once y is 150 or more. The check runs only while moving down, so it never
         // turns back.
         if (bonusType==3){
            if(getDirection()==0)
                setDirection(2);

            if (getDirection()==2 && getLocation().getY()+unitSprite.getHeight()>=175)
                setDirection(1);

            move();

        }

    }
}
