/*
 * Runs the enemy side of a shooter game built on the MIDP game API. It spawns enemy planes, ground
 * units and bosses, makes them fire, moves everything each tick and drops whatever has left the
 * play area. Each kind of object is held twice: the domain list holds the logic object and a
 * LayerManager holds its sprite, and every spawn or removal here updates both together. Spawns
 * come from scripted tile patterns gated by EnviromentGenerator.calculateTile, or from timed
 * random waves driven by enemySpawnTimer. Shots are created only for units whose ammo flag is set,
 * and actEnemyLifeCycle then advances, expires and culls them. createDomainImages must run before
 * actEnemyLifeCycle meets a type-16 plane, because that path rotates enemyPlane15.
 */
package applicationPackage;

import domainPackage.BonusList;
import domainPackage.BossPlane;
import domainPackage.BossPlaneList;
import domainPackage.EnemyPlane;
import domainPackage.EnemyPlaneList;
import domainPackage.Fire;
import domainPackage.FireList;
import domainPackage.GroundUnit;
import domainPackage.GroundUnitList;
import domainPackage.Location;
import domainPackage.UserPlane;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;

/**
 * A single shared instance is reached through getInstance. The constructor is private and only
 * GameControllerHolder calls it. The player plane and collision handling live in their own
 * singletons, which this class reaches through their getInstance calls when it needs them.
 */
public class GameController{

	/**
	 * Player shots. Nothing in this class adds to this list; actEnemyLifeCycle only advances the
	 * shots and culls the ones that leave the bounds. Their sprites are kept in managerUserFire.
	 */
	public FireList UserFireList = new FireList();
	/**
	 * Bosses, ground units and enemy planes all feed this one list. Each Fire added here has its
	 * sprite appended to managerEnemyFire in the same step, and each removal takes it out of both,
	 * so the list and the layer manager hold the same set of shots.
	 */
	public FireList EnemyFireList = new FireList();
	/**
	 * Filled both by the tile-pattern spawner and by the timed waves in generateEnemyPlanes. The
	 * timed waves consult MAX_NO_ENEMYPLANE for patterns 0 to 7; the pattern spawner does not.
	 */
	public EnemyPlaneList enemyPlaneList = new EnemyPlaneList();
	/**
	 * Ground units. generateGroundPattern checks MAX_NO_GROUNDUNIT against this list's size once
	 * per call. actEnemyLifeCycle removes a unit together with its sprite once it leaves the
	 * bounds.
	 */
	public GroundUnitList groundUnitList = new GroundUnitList();
	/**
	 * Bosses are added by generateBossPlaneSpecified and advanced by actEnemyLifeCycle. No code in
	 * this class removes them from the list.
	 */
	public BossPlaneList bossPlaneList = new BossPlaneList();
	/**
	 * Bonuses are culled and advanced here but added elsewhere. Removal takes the sprite out of
	 * managerBonusPlane as well.
	 */
	public BonusList bonusList = new BonusList();
	

	/**
	 * There is one LayerManager per object kind, and each mirrors the list of the same kind.
	 * LayerManager.append gives the new layer the highest index, which is furthest from the
	 * viewer, so within one manager a later shot is drawn beneath the earlier ones.
	 */
	public LayerManager managerEnemyFire = new LayerManager();
	public LayerManager managerUserFire = new LayerManager();
	public LayerManager managerEnemyPlane = new LayerManager();
	public LayerManager managerGroundPlane = new LayerManager();
	public LayerManager managerBossPlane = new LayerManager();
	public LayerManager managerBonusPlane = new LayerManager();
	
	/**
	 * Counts calls to generateEnemyPlanes and is reset to 0 after each timed spawn. Every pattern
	 * shares it, so a count left over by one pattern carries into the next pattern chosen.
	 */
	private int enemySpawnTimer = 0;
	/**
	 * Counts calls to actEnemyLifeCycle and is never reset. Timed shots are expired when this
	 * counter hits a multiple, not when they reach a set age. For example, a type-1 shot created
	 * just after a multiple of 10 lasts nearly ten ticks, while one created just before it lasts
	 * one tick.
	 */
	private int enemyFireTick = 0;
	/**
	 * Rotation in degrees for type-16 planes, stepped by 50 each time it changes. All such planes
	 * share it, so they all show the same angle.
	 */
	private int rotationAngle = 0;
	/**
	 * Selects the volley a boss fires next and starts at 1. The field is shared by every boss and
	 * every boss type, so a new boss picks up whatever phase the previous one left. The reset
	 * checks in generateBossFire pull it back into the current type's range.
	 */
	private int bossFirePhase = 1;
	/**
	 * Defaults to 0 and cycles from 0 to 100 in actEnemyLifeCycle. It paces the rotation of
	 * type-16 planes.
	 */
	private int lifeCycleTick;
	/**
	 * Scratch field for the plane most recently spawned by generateEnemyPlanes. It is overwritten
	 * on every spawn.
	 */
	private EnemyPlane tempEnemyPlane;
	/**
	 * Scratch spawn position. A new Location is created for every timed spawn before its x value
	 * is randomised.
	 */
	private Location tempSpawnLocation;
	/**
	 * Scratch reference to a fire location returned by a unit or boss. It is reassigned before
	 * each shot is positioned, and its x and y are adjusted in place before they are passed on.
	 */
	private Location tempFireLocation;
	
	/**
	 * All image fields are null until createDomainImages runs, and null again after
	 * clearDomainImages. They are public for use by other code. Within this class, only
	 * enemyPlane15 is read.
	 */
	public Image enemyfire1;
	public Image enemyfire2;
	public Image enemyfire3;
	public Image enemyfire4;
	public Image enemyfire5;
	public Image enemyfire6;
	public Image enemyfire7;
	public Image enemyfire8;
	public Image userFire1;
	public Image userFire2;
	public Image userFire3;
	public Image userFire4;
	public Image bossFire1;
	public Image bossFire2;
	public Image bossFire3;
	public Image bossFire4;
	public Image bossFire5;
	
	/**
	 * enemyPlane15 is the source image for the rotating sprite of type-16 planes in
	 * actEnemyLifeCycle. It is read there on every rotation step.
	 */
	public Image enemyPlane1;
	public Image enemyPlane2;
	public Image enemyPlane3;
	public Image enemyPlane4;
	public Image enemyPlane5;
	public Image enemyPlane6;
	public Image enemyPlane7;
	public Image enemyPlane8;
	public Image enemyPlane9;
	public Image enemyPlane10;
	public Image enemyPlane11;
	public Image enemyPlane12;
	public Image enemyPlane13;
	public Image enemyPlane14;
	public Image enemyPlane15;
	
	public Image groundUnit1;
	public Image groundUnit2;
	public Image groundUnit3;
	public Image groundUnit4;
	public Image groundUnit5;
	public Image groundUnit6;
	public Image groundUnit7;
	public Image groundUnit8;
	public Image groundUnit9;
	public Image groundUnit10;
	
	public Image bossUnit1;
	public Image bossUnit2;
	public Image bossUnit3;
	public Image bossUnit4;
	
	public Image bonusImage1;
	public Image bonusImage2;
	
	/**
	 * Explosion sheets loaded under /images/animations. They are held here for other code to use.
	 */
	public Image bulletExplosion;
	public Image planeExplosion;
	public Image bossExplosion;
	
	/**
	 * Bar and menu backgrounds loaded from /images/background alongside the game sprites.
	 */
	public Image barImage1;
	public Image barImage2;
	public Image menuImage;
	
	
	/**
	 * Delegates to the holder class, so the instance is built when GameControllerHolder is first
	 * initialised, which happens on the first call here.
	 */
	public static GameController getInstance(){ 
		return GameControllerHolder.getInstance();
	}
	
	/**
	 * Private, so the holder's INSTANCE is the only instance. It only clears the image fields;
	 * loading waits for an explicit createDomainImages call.
	 */
	private GameController(){
		clearDomainImages();
	}
	
	
	/**
	 * Loads every sprite image from the application resources in one try block, in a fixed order.
	 * If one load fails, every image after it in the sequence keeps its previous value, which is
	 * null after clearDomainImages. The method returns normally either way. Calling it again
	 * reloads all images and replaces the earlier references.
	 */
	public void createDomainImages(){
		
		try{		
	        // Image.createImage(String) reads a resource by absolute path and throws IOException
	        // when it cannot be read. The concatenation only builds names such as
	        // /images/fire/burnerEnemy1.png.
	        enemyfire1 = Image.createImage("/images/fire/burnerEnemy1" + ".png");
	        enemyfire2 = Image.createImage("/images/fire/burnerEnemy2" + ".png");
	        enemyfire3 = Image.createImage("/images/fire/burnerEnemy3" + ".png");
	        enemyfire4 = Image.createImage("/images/fire/burnerEnemy4" + ".png");
	        enemyfire5 = Image.createImage("/images/fire/burnerEnemy5" + ".png");
	        enemyfire6 = Image.createImage("/images/fire/burnerEnemy6" + ".png");
	        enemyfire7 = Image.createImage("/images/fire/burnerEnemy7" + ".png");
	        enemyfire8 = Image.createImage("/images/fire/burnerEnemy8" + ".png");	
	        bossFire1 = Image.createImage("/images/fire/burnerBoss1" + ".png");
	        bossFire2 = Image.createImage("/images/fire/burnerBoss2" + ".png");
	        bossFire3 = Image.createImage("/images/fire/burnerBoss3" + ".png");
	        bossFire4 = Image.createImage("/images/fire/burnerBoss4" + ".png");
	        bossFire5 = Image.createImage("/images/fire/burnerBoss5" + ".png");
	
	        // The fifteen enemy plane images come from /images/enemy/enemy1.png to enemy15.png.
	        enemyPlane1 = Image.createImage("/images/enemy/enemy1" + ".png");
	        enemyPlane2 = Image.createImage("/images/enemy/enemy2" + ".png");
	        enemyPlane3 = Image.createImage("/images/enemy/enemy3" + ".png");
	        enemyPlane4 = Image.createImage("/images/enemy/enemy4" + ".png");
	        enemyPlane5 = Image.createImage("/images/enemy/enemy5" + ".png");
	        enemyPlane6 = Image.createImage("/images/enemy/enemy6" + ".png");
	        enemyPlane7 = Image.createImage("/images/enemy/enemy7" + ".png");
	        enemyPlane8 = Image.createImage("/images/enemy/enemy8" + ".png");
	        enemyPlane9 = Image.createImage("/images/enemy/enemy9" + ".png");
	        enemyPlane10 = Image.createImage("/images/enemy/enemy10" + ".png");
	        enemyPlane11 = Image.createImage("/images/enemy/enemy11" + ".png");
	        enemyPlane12 = Image.createImage("/images/enemy/enemy12" + ".png");
	        enemyPlane13 = Image.createImage("/images/enemy/enemy13" + ".png");
	        enemyPlane14 = Image.createImage("/images/enemy/enemy14" + ".png");
	        enemyPlane15 = Image.createImage("/images/enemy/enemy15" + ".png");	
	       
	        groundUnit1 = Image.createImage("/images/enemy/ground1" + ".png");
	        groundUnit2 = Image.createImage("/images/enemy/ground2" + ".png");
	        groundUnit3 = Image.createImage("/images/enemy/ground3" + ".png");
	        groundUnit4 = Image.createImage("/images/enemy/ground4" + ".png");
	        groundUnit5 = Image.createImage("/images/enemy/ground5" + ".png");
	        groundUnit6 = Image.createImage("/images/enemy/ground6" + ".png");
	        groundUnit7 = Image.createImage("/images/enemy/ground7" + ".png");
	        groundUnit8 = Image.createImage("/images/enemy/ground8" + ".png");
	        groundUnit9 = Image.createImage("/images/enemy/ground9" + ".png");
		
	        // Boss images boss1 to boss4 are loaded here, in step with the four boss patterns that
	        // generateBossPlanePattern knows.
	        bossUnit1 = Image.createImage("/images/enemy/boss1" + ".png");
	        bossUnit2 = Image.createImage("/images/enemy/boss2" + ".png");
	        bossUnit3 = Image.createImage("/images/enemy/boss3" + ".png");
	        bossUnit4 = Image.createImage("/images/enemy/boss4" + ".png");
	     
	        planeExplosion = Image.createImage("/images/animations/planeExplosion"+".png");
	        bulletExplosion = Image.createImage("/images/animations/bulletExplosion"+".png");
	        bossExplosion = Image.createImage("/images/animations/bossExplosion"+".png");
           
	        bonusImage1 = Image.createImage("/images/bonus/bonus1"+".png");
	        bonusImage2 = Image.createImage("/images/bonus/bonus2"+".png");
           
	        barImage1 = Image.createImage("/images/background/bar1"+".png");
	        barImage2 = Image.createImage("/images/background/bar2"+".png");
	        menuImage = Image.createImage("/images/background/menu"+".png");
           
	        
        // The user shot images are loaded last, so any earlier failed load leaves all four of them
        // null.
        userFire1 = Image.createImage("/images/fire/burnerUser1" + ".png");
        userFire2 = Image.createImage("/images/fire/burnerUser2" + ".png");
        userFire3 = Image.createImage("/images/fire/burnerUser3" + ".png");
        userFire4 = Image.createImage("/images/fire/burnerUser4" + ".png");
		}catch(IOException e){			
			e.printStackTrace();

		}
		
		
	}
	
	
	/**
	 * Drops every image reference, so the images can be reclaimed once no sprite holds them.
	 * createDomainImages has to run again before anything reads these fields; actEnemyLifeCycle,
	 * for example, reads enemyPlane15 for type-16 planes.
	 */
	public void clearDomainImages(){
		enemyfire1 = null;
		enemyfire2 = null;
		enemyfire3 = null;
		enemyfire4 = null;
		enemyfire5 = null;
		enemyfire6 = null;
		enemyfire7 = null;
		enemyfire8 = null;
		bossFire1 = null;
		bossFire2 = null;
		bossFire3 = null;
		bossFire4 = null;
		bossFire5 = null;
		enemyPlane1 = null;
		enemyPlane2 = null;
		enemyPlane3 = null;
		enemyPlane4 = null;
		enemyPlane5 = null;
		enemyPlane6 = null;
		enemyPlane7 = null;
		enemyPlane8 = null;
		enemyPlane9 = null;
		enemyPlane10 = null;
		enemyPlane11 = null;
		enemyPlane12 = null;
		enemyPlane13 = null;
		enemyPlane14 = null;
		enemyPlane15 = null;
		groundUnit1 = null;
		groundUnit2 = null;
		groundUnit3 = null;
		groundUnit4 = null;
		groundUnit5 = null;
		groundUnit6 = null;
		groundUnit7 = null;
		groundUnit8 = null;
		groundUnit9 = null;
		groundUnit10 = null;
		bossUnit1 = null;
		bossUnit2 = null;
		bossUnit3 = null;
		bossUnit4 = null;
		planeExplosion = null;
		bulletExplosion = null;
		bossExplosion = null;
		bonusImage1 = null;
		bonusImage2 = null;
		barImage1 = null;
		barImage2 = null;
		menuImage = null;
		userFire1 = null;
		userFire2 = null;
		userFire3 = null;
		userFire4 = null;
	}
	
	/**
	 * Sets the player plane's state to 0 and shows the first frame of its sprite. Frame 0 is valid
	 * for any Sprite, so setFrame cannot go out of range here.
	 */
	public void setPlayerIdle(){
		UserPlane.getInstance().setUserState(0);
		UserPlane.getInstance().getUnitSprite().setFrame(0);
	}
	
	
	/**
	 * Places one enemy plane of the given type at tile column x, but only when calculateTile
	 * accepts row y on this call. Tile y affects only that gate; the plane is always placed at y =
	 * 20.0, whatever row it was listed under.
	 */
	public void generateEnemyPlaneSpecified(int x, int y, int type){
		// When calculateTile returns false, nothing is created and nothing is added to any list. A
		// pattern entry whose row is not accepted is simply skipped on this call.
		if (EnviromentGenerator.getInstance().calculateTile(y)){
			EnemyPlane tempPlane = new EnemyPlane(type);
			enemyPlaneList.addEnemyPlane(tempPlane);
			// The plane joins both the list and its layer manager before it is positioned. This
			// keeps the pair in step even though setLocation runs afterwards.
			managerEnemyPlane.append(tempPlane.getUnitSprite());
		
			// The Location carries the sprite's width and height. actEnemyLifeCycle uses them for
			// its off-screen test, so the bounds adapt to each plane type's sprite size.
			tempPlane.setLocation(new Location(EnviromentGenerator.getInstance().getTileX(x), 20.0, tempPlane.getUnitSprite().getWidth(),
					tempPlane.getUnitSprite().getHeight()), tempPlane.getUnitSprite());
		}
	}
	
	/**
	 * Same gate as for planes, but the ground unit is placed at both the tile column and the tile
	 * row, using getTileX(x) and getTileY(y).
	 */
	public void generateGroundSpecified(int x, int y, int type){	
		
		// Only units whose row calculateTile accepts on this call are created. A pattern that
		// lists several rows may therefore place only some of its units on a given call.
		if (EnviromentGenerator.getInstance().calculateTile(y)){
			GroundUnit tempGroundUnit = new GroundUnit(type);
			groundUnitList.addGroundUnit(tempGroundUnit);
			managerGroundPlane.append(tempGroundUnit.getUnitSprite());
		
			// Both coordinates come from EnviromentGenerator's tile mapping. Width and height come
			// from the unit's own sprite, so the later bounds test matches its size.
			tempGroundUnit.setLocation(new Location(EnviromentGenerator.getInstance().getTileX(x),
					EnviromentGenerator.getInstance().getTileY(y), tempGroundUnit.getUnitSprite().getWidth(),
					tempGroundUnit.getUnitSprite().getHeight()), tempGroundUnit.getUnitSprite());
		}
		
	}
	
	
	/**
	 * The parameters are ordered (y, x, type), unlike the other spawners.
	 * generateBossPlanePattern's call (3,2,1) therefore means tile row 3, column 2, type 1.
	 */
	public void generateBossPlaneSpecified(int y, int x, int type){
		if (EnviromentGenerator.getInstance().calculateTile(y)){
			BossPlane bossPlane = new BossPlane(type);
			bossPlaneList.addBossUnit(bossPlane);
			managerBossPlane.append(bossPlane.getUnitSprite());
			// Every boss spawn resets the shared boss hit point bar to 100 and makes it visible,
			// before the boss is positioned.
			CollisionHandler.getInstance().bossHitPointBar.setValue(100);
			CollisionHandler.getInstance().bossHitPointBar.setVisible(true);
		
			// The boss goes 5 pixels right of the tile column's x and at the fixed height of 20.0,
			// the same height used for enemy planes.
			bossPlane.setLocation(new Location(EnviromentGenerator.getInstance().getTileX(x)+5, 20.0, bossPlane.getUnitSprite().getWidth(),
			bossPlane.getUnitSprite().getHeight()), bossPlane.getUnitSprite());
		}
	}
	
	
	/**
	 * Maps a pattern number to a fixed formation of (column, row, type) plane entries. Each entry
	 * goes through generateEnemyPlaneSpecified, so it appears only if its row passes calculateTile
	 * on this call. No MAX_NO_ENEMYPLANE check applies. Any pattern number outside 1 to 10 adds
	 * nothing.
	 */
	public void generateEnemyPlanePattern(int pattern){
		if (pattern == 1){
			// Pattern 1 puts two type-8 planes in columns 1 and 5, both under row 3. They pass or
			// fail the row gate together.
			generateEnemyPlaneSpecified(1, 3, 8);
			generateEnemyPlaneSpecified(5, 3, 8);
		}
		
		if (pattern == 2){
			// Pattern 2 spans rows 1 to 5 with types 10, 11, 12, 14 and 15, so its eight entries
			// are released only as the gate accepts each row.
			generateEnemyPlaneSpecified(1, 1, 14);
			generateEnemyPlaneSpecified(5, 5, 15);
			generateEnemyPlaneSpecified(1, 3, 12);
			generateEnemyPlaneSpecified(2, 2, 10);
			generateEnemyPlaneSpecified(4, 1, 11);
			generateEnemyPlaneSpecified(4, 4, 10);
			generateEnemyPlaneSpecified(3, 5, 12);
			generateEnemyPlaneSpecified(5, 5, 15);
		}
		
		if (pattern == 3){
			// Pattern 3 puts one plane on each of rows 1, 2, 3, 3 and 5, staggering types 15, 10,
			// 11, 12 and 14 across the columns.
			generateEnemyPlaneSpecified(5, 1, 15);
			generateEnemyPlaneSpecified(2, 2, 10);
			generateEnemyPlaneSpecified(1, 3, 11);
			generateEnemyPlaneSpecified(4, 3, 12);
			generateEnemyPlaneSpecified(1, 5, 14);
		}
		
		if (pattern == 4){
			// Patterns 4 to 10 each release one type-16 plane, whose sprite actEnemyLifeCycle
			// rotates over time. They differ only in column and row.
			generateEnemyPlaneSpecified(3, 1, 16);
		}
		
		if (pattern == 5){
			generateEnemyPlaneSpecified(3, 2, 16);
		}

		if (pattern == 6){
			generateEnemyPlaneSpecified(4, 2, 16);
		}
		
		if (pattern == 7){
			generateEnemyPlaneSpecified(2, 2, 16);
		}
		
		if (pattern == 8){
			generateEnemyPlaneSpecified(3, 4, 16);
		}
		
		if (pattern == 9){
			generateEnemyPlaneSpecified(4, 1, 16);
		}
		
		if (pattern == 10){
			generateEnemyPlaneSpecified(3, 3, 16);
		}
		
	}
	
	
	/**
	 * Maps a pattern number from 1 to 62 to a fixed layout of ground units given as (column, row,
	 * type). Each entry passes through the calculateTile gate in generateGroundSpecified. Types 20
	 * and 21, and types 7 and 6, mostly appear as mirrored pairs in columns 1 and 5. Any number
	 * outside 1 to 62 adds nothing.
	 */
	public void generateGroundPattern(int pattern){
		
		// The cap is checked once, before any unit of the pattern is added. A call can therefore
		// end above MAX_NO_GROUNDUNIT: with one slot left, pattern 3 can still add all five of its
		// units if every row passes the gate.
		if (groundUnitList.getNoItems()<Constants.MAX_NO_GROUNDUNIT){
			
			if (pattern == 1){
				// Pattern 1 places a type-20 unit in column 1 and a type-21 unit in column 5, both
				// on row 1. Only type 20 has a branch in generateGroundFire.
				generateGroundSpecified(1,1,20);
				generateGroundSpecified(5,1,21);
			}
			
			else if (pattern == 2){
				// Pattern 2 places type 1 units at the two bottom corners (row 5) and a type 2
				// unit centred on row 4.
				generateGroundSpecified(1,5,1);
				generateGroundSpecified(3,4,2);
				generateGroundSpecified(5,5,1);
			}
			
			else if (pattern == 3){
				// Pattern 3 combines corner type 1 units on row 1, a 20/21 pair on row 3 and a
				// type 2 unit centred on row 5, for five entries in all.
				generateGroundSpecified(1,1,1);
				generateGroundSpecified(5,1,1);
				generateGroundSpecified(1,3,20);
				generateGroundSpecified(5,3,21);
				generateGroundSpecified(3,5,2);
			}
			
			else if (pattern == 4){
				generateGroundSpecified(1,2,20);
				generateGroundSpecified(5,2,21);
			}
			
			else if (pattern == 5){
				generateGroundSpecified(1,4,7);
				generateGroundSpecified(5,4,6);
			}
			
			else if (pattern == 6){
				generateGroundSpecified(1,2,20);
				generateGroundSpecified(5,2,21);
			}
			
			else if (pattern == 7){
				generateGroundSpecified(1,2,7);
				generateGroundSpecified(5,2,6);
				generateGroundSpecified(1,4,1);
				generateGroundSpecified(2,5,2);	
			}
			
			else if (pattern == 8){
				generateGroundSpecified(1,2,2);
				generateGroundSpecified(5,2,2);
				generateGroundSpecified(2,4,1);
				generateGroundSpecified(4,4,1);
			}
			
			else if (pattern == 9){
				generateGroundSpecified(1,2,1);
				generateGroundSpecified(5,2,1);
			}
			
			else if (pattern == 10){
				// Pattern 10 lines up three type 2 units across rows 1 and 3, then a 7/6 pair on
				// row 5.
				generateGroundSpecified(3,1,2);
				generateGroundSpecified(1,3,2);
				generateGroundSpecified(5,3,2);
				
				generateGroundSpecified(1,5,7);
				generateGroundSpecified(5,5,6);
			}
			
			else if (pattern == 11){
				generateGroundSpecified(5,2,1);
				generateGroundSpecified(1,5,1);
				generateGroundSpecified(5,5,1);
			}
			
			else if (pattern == 12){
				generateGroundSpecified(3,3,3);
				generateGroundSpecified(1,5,20);
				generateGroundSpecified(5,5,21);
			}
			
			else if (pattern == 13){
				generateGroundSpecified(1,1,20);
				generateGroundSpecified(5,1,21);
				generateGroundSpecified(2,4,2);
				generateGroundSpecified(4,4,2);
				generateGroundSpecified(3,5,1);
			}
			
			else if (pattern == 14){
				generateGroundSpecified(1,2,7);
				generateGroundSpecified(5,2,6);
				generateGroundSpecified(3,5,1);
			}
			
			else if (pattern == 15){
				generateGroundSpecified(2,1,3);
				generateGroundSpecified(1,4,20);
				generateGroundSpecified(5,4,21);
			}
			
			else if (pattern == 16){
				generateGroundSpecified(1,2,20);
				generateGroundSpecified(5,2,21);
				generateGroundSpecified(3,4,1);
			}
			
			else if (pattern == 17){
				generateGroundSpecified(1,2,20);
				generateGroundSpecified(5,2,21);
			}
			
			else if (pattern == 18){
				generateGroundSpecified(5,5,21);
				generateGroundSpecified(1,5,20);
			}
			
			else if (pattern == 19){
				generateGroundSpecified(2,1,1);
				generateGroundSpecified(4,1,1);
				generateGroundSpecified(3,3,2);
				generateGroundSpecified(3,5,3);
			}
			
			else if (pattern == 20){
				generateGroundSpecified(1,2,1);
				generateGroundSpecified(5,2,1);
				generateGroundSpecified(3,5,1);
			}
			
			else if (pattern == 21){
				generateGroundSpecified(1,1,1);
				generateGroundSpecified(5,1,1);
				generateGroundSpecified(3,4,3);
				generateGroundSpecified(1,5,7);
				generateGroundSpecified(5,5,6);
			}
			
			else if (pattern == 22){
				// Pattern 22 repeats the 20/21 pair on rows 1, 3 and 5, giving six entries.
				generateGroundSpecified(1,1,20);
				generateGroundSpecified(5,1,21);
				generateGroundSpecified(1,3,20);
				generateGroundSpecified(5,3,21);
				generateGroundSpecified(1,5,20);
				generateGroundSpecified(5,5,21);
				
			}
			
			else if (pattern == 23){
				generateGroundSpecified(1,5,7);
				generateGroundSpecified(5,5,6);
			}
			
			else if (pattern == 24){
				generateGroundSpecified(1,4,7);
				generateGroundSpecified(5,4,6);
			}
			
			else if (pattern == 25){
				generateGroundSpecified(1,2,20);
				generateGroundSpecified(5,2,21);
			}
			
			else if (pattern == 26){
				generateGroundSpecified(3,1,3);
				generateGroundSpecified(5,3,1);
				generateGroundSpecified(5,5,4);
			}
			
			else if (pattern == 27){
				generateGroundSpecified(3,1,1);
				generateGroundSpecified(4,1,1);
				generateGroundSpecified(4,3,1);
				generateGroundSpecified(3,4,2);
				generateGroundSpecified(5,5,1);
			}
			
			else if (pattern == 28){
				generateGroundSpecified(1,1,20);
				generateGroundSpecified(5,1,21);
				generateGroundSpecified(1,4,20);
				generateGroundSpecified(5,4,21);
			}
			
			else if (pattern == 29){
				generateGroundSpecified(3,2,2);
				generateGroundSpecified(3,4,3);
			}
			
			else if (pattern == 30){
				generateGroundSpecified(3,2,4);
				generateGroundSpecified(2,3,1);
				generateGroundSpecified(4,3,1);
				generateGroundSpecified(3,4,3);
			}
			
			else if (pattern == 31){
				generateGroundSpecified(1,5,7);
				generateGroundSpecified(5,5,6);
			}
			
			else if (pattern == 32){
				generateGroundSpecified(1,1,20);
				generateGroundSpecified(5,1,21);

			}
			
			else if (pattern == 33){
				// Pattern 33 sets two columns, 2 and 4, with types 1, 2 and 3 on rows 1, 3 and 5
				// respectively.
				generateGroundSpecified(2,1,1);
				generateGroundSpecified(4,1,1);
				generateGroundSpecified(2,3,2);
				generateGroundSpecified(4,3,2);
				generateGroundSpecified(2,5,3);
				generateGroundSpecified(4,5,3);
			}
			
			else if (pattern == 34){
				generateGroundSpecified(1,1,1);
				generateGroundSpecified(5,1,1);
				generateGroundSpecified(3,2,2);
				generateGroundSpecified(2,4,1);
				generateGroundSpecified(4,4,1);

			}
			
			else if (pattern == 35){
			
				generateGroundSpecified(1,1,7);
				generateGroundSpecified(5,1,6);
				generateGroundSpecified(1,3,20);
				generateGroundSpecified(5,3,21);  

			}
			
			else if (pattern == 36){
				generateGroundSpecified(1,1,1);
				generateGroundSpecified(5,1,1);
				generateGroundSpecified(5,3,4);
				generateGroundSpecified(1,4,4);  

			}

			else if (pattern == 37){
				generateGroundSpecified(1,1,20);
				generateGroundSpecified(5,1,21);
				generateGroundSpecified(1,4,20);
				generateGroundSpecified(5,4,21);
				generateGroundSpecified(1,5,20);
				generateGroundSpecified(5,5,21);
			}
			
			else if (pattern == 38){
				generateGroundSpecified(1,3,7);
				generateGroundSpecified(5,3,6);
			}
			
			else if (pattern == 39){
			
			generateGroundSpecified(1,1,20);
			generateGroundSpecified(5,1,21);
			}
			
			else if (pattern == 40){
				
				generateGroundSpecified(1,4,20);
				generateGroundSpecified(5,4,21);
				
			}
			
			else if (pattern == 41){
			
			generateGroundSpecified(4,1,5);
			generateGroundSpecified(5,2,1);
			generateGroundSpecified(1,5,7);
			generateGroundSpecified(5,5,6);
			}
			
			else if (pattern == 42){
				
				generateGroundSpecified(2,1,3);
				generateGroundSpecified(3,1,1);
				generateGroundSpecified(5,2,3);
				generateGroundSpecified(4,4,2);
				generateGroundSpecified(5,4,2);

			}
			
			else if (pattern == 43){
				// Pattern 43 mixes types 5, 2, 1 and 4 over rows 1, 3 and 4. It is one of the few
				// layouts that uses type 5, which fires three shots.
				generateGroundSpecified(3,1,5);
				generateGroundSpecified(2,3,2);
				generateGroundSpecified(5,3,2);
				generateGroundSpecified(2,4,1);
				generateGroundSpecified(3,4,4);
				generateGroundSpecified(4,4,1);	
			}
			
			else if (pattern == 44){
				generateGroundSpecified(1,1,7);
				generateGroundSpecified(5,1,6);
				generateGroundSpecified(5,2,4);
				generateGroundSpecified(5,4,2);
				generateGroundSpecified(2,5,3);	
			}
			
			else if (pattern == 45){
				generateGroundSpecified(1,1,7);
				generateGroundSpecified(5,1,6);
				generateGroundSpecified(2,4,1);
				generateGroundSpecified(4,4,1);
			}
			
			else if (pattern == 46){
				generateGroundSpecified(1,2,20);
				generateGroundSpecified(5,2,21);
				generateGroundSpecified(1,4,20);
				generateGroundSpecified(5,4,21);
				
			}
			
			else if (pattern == 47){
				generateGroundSpecified(3,2,1);
				generateGroundSpecified(3,3,5);
				
			}
			
			else if (pattern == 48){
				generateGroundSpecified(2,2,1);
				generateGroundSpecified(2,3,2);	
				generateGroundSpecified(1,4,7);
				generateGroundSpecified(5,4,6);
				generateGroundSpecified(3,5,3);
			}
			
			else if (pattern == 49){
				generateGroundSpecified(1,2,20);
				generateGroundSpecified(5,2,21);
				generateGroundSpecified(1,4,7);
				generateGroundSpecified(5,4,6);
			}
			
			else if (pattern == 50){
				generateGroundSpecified(1,3,20);
				generateGroundSpecified(5,3,21);
			}
			
			else if (pattern == 51){
				generateGroundSpecified(1,1,2);
				generateGroundSpecified(5,1,2);
				generateGroundSpecified(1,2,1);
				generateGroundSpecified(5,2,1);
				generateGroundSpecified(2,3,3);	
				generateGroundSpecified(4,2,2);

			}
			
			else if (pattern == 52){
				generateGroundSpecified(1,3,1);
				generateGroundSpecified(5,3,1);
				generateGroundSpecified(2,4,4);
				generateGroundSpecified(4,4,4);
			}
			
			else if (pattern == 53){
				generateGroundSpecified(1,1,20);	
				generateGroundSpecified(5,1,21);
				generateGroundSpecified(1,3,20);
				generateGroundSpecified(5,3,21);
			}
			
			else if (pattern == 54){
				generateGroundSpecified(1,1,7);
				generateGroundSpecified(5,1,6);
				generateGroundSpecified(3,2,4);
				generateGroundSpecified(1,3,2);
				generateGroundSpecified(5,3,2);
				generateGroundSpecified(3,4,3);
			}
			
			else if (pattern == 55){
				generateGroundSpecified(5,1,3);
				generateGroundSpecified(4,3,4);
			}
			
			else if (pattern == 56){
				generateGroundSpecified(1,1,7);
				generateGroundSpecified(5,1,6);
				generateGroundSpecified(2,3,2);
				generateGroundSpecified(5,3,1);
				generateGroundSpecified(1,5,20);
				generateGroundSpecified(5,5,21);
			}
			
			else if (pattern == 57){
				// Pattern 57 is the largest layout here, with eight entries from row 1 to row 5
				// that end with a 7/6 pair on row 5.
				generateGroundSpecified(1,1,1);
				generateGroundSpecified(3,1,1);
				generateGroundSpecified(5,1,1);
				generateGroundSpecified(2,3,2);
				generateGroundSpecified(4,3,2);
				generateGroundSpecified(3,4,3);
				generateGroundSpecified(1,5,7);
				generateGroundSpecified(5,5,6);
				
			}
			
			else if (pattern == 58){
				generateGroundSpecified(1,3,20);
				generateGroundSpecified(5,3,21);
				
			}
			
			else if (pattern == 59){
				generateGroundSpecified(5,3,2);
				generateGroundSpecified(5,5,2);	
			}
			
			else if (pattern == 60){
				generateGroundSpecified(1,2,20);
				generateGroundSpecified(5,2,21);
				generateGroundSpecified(1,3,20);
				generateGroundSpecified(5,3,21);
			}
			
			else if (pattern == 61){
				generateGroundSpecified(5,2,4);
				generateGroundSpecified(4,3,1);
				generateGroundSpecified(3,4,3);
				generateGroundSpecified(5,4,2);
				
			}
			
			else if (pattern == 62){
				// Pattern 62 is the last number handled. Any larger value passes the cap check but
				// matches no branch.
				generateGroundSpecified(1,1,20);
				generateGroundSpecified(5,1,21);
				generateGroundSpecified(3,4,1);
		
				generateGroundSpecified(4,5,5);
			}
		
		}
		
	}
	
	
	/**
	 * Patterns 1 to 4 each spawn the boss type equal to the pattern number in column 2. Patterns 1
	 * and 2 use row 3 and patterns 3 and 4 use row 2, because generateBossPlaneSpecified takes the
	 * row first.
	 */
	public void generateBossPlanePattern(int pattern){
		
      if (pattern==1){
	      generateBossPlaneSpecified(3,2,1);
      }
	  if (pattern==2){
	     generateBossPlaneSpecified(3,2,2);
	  }
	  
	  if (pattern==3){
	     generateBossPlaneSpecified(2,2,3);
	  }
	  if (pattern==4){
	     generateBossPlaneSpecified(2,2,4);
	  }
		
	}
	
	
	/**
	 * Scans every ground unit and, for each one whose ammo flag is set, clears the flag and adds
	 * that unit type's fixed volley to EnemyFireList and managerEnemyFire. Each shot is centred on
	 * the unit's fire location by subtracting half its sprite width, then shifted by a per-shot
	 * offset. The ifs are separate, but a unit has only one type, so at most one volley is added
	 * per unit per call.
	 */
	public void generateGroundFire(){
		 
			 // getNoItems is read on every pass, but this loop only adds shots; it never adds or
			 // removes ground units, so the bound stays fixed during the scan.
			 for (int i=0;i<groundUnitList.getNoItems();i++){
					if (groundUnitList.retrieveGroundUnit(i).isAmmoTime()){
						// The flag is cleared before any shot is built, so a unit fires at most
						// once per call. A unit whose type has no branch below loses its flag and
						// fires nothing.
						groundUnitList.retrieveGroundUnit(i).setAmmoTime(false);
						
						
						// Type 1 fires two Fire(2) shots side by side. With a fire location at x =
						// 60 and a 6-pixel sprite, they land at 60-3-5 = 52 and 60-3+5 = 62, both
						// 15 pixels above the location.
						if (groundUnitList.retrieveGroundUnit(i).getEnemyType() == 1){
							Fire tempEnemyFire = new Fire(2);
							EnemyFireList.addFire(tempEnemyFire);
							managerEnemyFire.append(tempEnemyFire.getUnitSprite());
						
						tempFireLocation = groundUnitList.retrieveGroundUnit(i).getEnemyFireLocation();
							tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire.getUnitSprite().getWidth()/2 - 5);
							tempFireLocation.setY(tempFireLocation.getY() - 15);
							tempEnemyFire.setLocation(tempFireLocation, tempEnemyFire.getUnitSprite());
							
							Fire tempEnemyFire2 = new Fire(2);
							EnemyFireList.addFire(tempEnemyFire2);
							managerEnemyFire.append(tempEnemyFire2.getUnitSprite());
						
						tempFireLocation = groundUnitList.retrieveGroundUnit(i).getEnemyFireLocation();
							tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire2.getUnitSprite().getWidth()/2 + 5);
							tempFireLocation.setY(tempFireLocation.getY() - 15);
							tempEnemyFire2.setLocation(tempFireLocation, tempEnemyFire2.getUnitSprite());
						}
						
						
						// Type 2 fires four shots in two rows: Fire(6) and Fire(7) 25 pixels up,
						// and Fire(9) and Fire(10) 45 pixels up. Each row sits 5 pixels either
						// side of centre.
						if (groundUnitList.retrieveGroundUnit(i).getEnemyType() == 2){
							Fire tempEnemyFire = new Fire(6);
							EnemyFireList.addFire(tempEnemyFire);
							managerEnemyFire.append(tempEnemyFire.getUnitSprite());
						
						tempFireLocation = groundUnitList.retrieveGroundUnit(i).getEnemyFireLocation();
							tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire.getUnitSprite().getWidth()/2 - 5);
							tempFireLocation.setY(tempFireLocation.getY() - 25);
							tempEnemyFire.setLocation(tempFireLocation, tempEnemyFire.getUnitSprite());
							
		                   Fire tempEnemyFire2 = new Fire(7);
		                   EnemyFireList.addFire(tempEnemyFire2);
		                   managerEnemyFire.append(tempEnemyFire2.getUnitSprite());
		               tempFireLocation = groundUnitList.retrieveGroundUnit(i).getEnemyFireLocation();
		                   tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire2.getUnitSprite().getWidth()/2 + 5);
		                   tempFireLocation.setY(tempFireLocation.getY() - 25);
		                   tempEnemyFire2.setLocation(tempFireLocation, tempEnemyFire2.getUnitSprite());	
		                   
		                   Fire tempEnemyFire3 = new Fire(9);
		                   EnemyFireList.addFire(tempEnemyFire3);
		                   managerEnemyFire.append(tempEnemyFire3.getUnitSprite());
		               tempFireLocation = groundUnitList.retrieveGroundUnit(i).getEnemyFireLocation();
		                   tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire3.getUnitSprite().getWidth()/2 - 5);
		                   tempFireLocation.setY(tempFireLocation.getY() - 45);
		                   tempEnemyFire3.setLocation(tempFireLocation, tempEnemyFire3.getUnitSprite());	
		                   
		                   Fire tempEnemyFire4 = new Fire(10);
		                   EnemyFireList.addFire(tempEnemyFire4);
		                   managerEnemyFire.append(tempEnemyFire4.getUnitSprite());
		               tempFireLocation = groundUnitList.retrieveGroundUnit(i).getEnemyFireLocation();
		                   tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire4.getUnitSprite().getWidth()/2 + 5);
		                   tempFireLocation.setY(tempFireLocation.getY() - 45);
		                   tempEnemyFire4.setLocation(tempFireLocation, tempEnemyFire4.getUnitSprite());	
				
						}
						
						// Type 3 fires a fan of three shots. Fire(4) and Fire(5) are 10 pixels
						// left and right at 25 pixels up, and Fire(17) is centred at 15 pixels up.
						if (groundUnitList.retrieveGroundUnit(i).getEnemyType() == 3){
							
							Fire tempEnemyFire = new Fire(4);
							EnemyFireList.addFire(tempEnemyFire);
							managerEnemyFire.append(tempEnemyFire.getUnitSprite());
						
						tempFireLocation = groundUnitList.retrieveGroundUnit(i).getEnemyFireLocation();
							tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire.getUnitSprite().getWidth()/2 - 10);
							tempFireLocation.setY(tempFireLocation.getY() - 25);
							tempEnemyFire.setLocation(tempFireLocation, tempEnemyFire.getUnitSprite());
							
		                   Fire tempEnemyFire2 = new Fire(17);
		                   EnemyFireList.addFire(tempEnemyFire2);
		                   managerEnemyFire.append(tempEnemyFire2.getUnitSprite());
		               tempFireLocation = groundUnitList.retrieveGroundUnit(i).getEnemyFireLocation();
		                   tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire2.getUnitSprite().getWidth()/2);
		                   tempFireLocation.setY(tempFireLocation.getY() - 15);
		                   tempEnemyFire2.setLocation(tempFireLocation, tempEnemyFire2.getUnitSprite());	
		                   
		                   Fire tempEnemyFire3 = new Fire(5);
		                   EnemyFireList.addFire(tempEnemyFire3);
		                   managerEnemyFire.append(tempEnemyFire3.getUnitSprite());
		               tempFireLocation = groundUnitList.retrieveGroundUnit(i).getEnemyFireLocation();
		                   tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire3.getUnitSprite().getWidth()/2 + 10);
		                   tempFireLocation.setY(tempFireLocation.getY() - 25);
		                   tempEnemyFire3.setLocation(tempFireLocation, tempEnemyFire3.getUnitSprite());	
						}
							
						// Type 4 fires a single centred Fire(16), 20 pixels above the unit's fire
						// location.
						if (groundUnitList.retrieveGroundUnit(i).getEnemyType() == 4){
							Fire tempEnemyFire = new Fire(16);
							EnemyFireList.addFire(tempEnemyFire);
							managerEnemyFire.append(tempEnemyFire.getUnitSprite());
						
						tempFireLocation = groundUnitList.retrieveGroundUnit(i).getEnemyFireLocation();
							tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire.getUnitSprite().getWidth()/2);
							tempFireLocation.setY(tempFireLocation.getY() - 20);
							tempEnemyFire.setLocation(tempFireLocation, tempEnemyFire.getUnitSprite());
						}
						
						if (groundUnitList.retrieveGroundUnit(i).getEnemyType() == 5){
							Fire tempEnemyFire = new Fire(2);
							EnemyFireList.addFire(tempEnemyFire);
							managerEnemyFire.append(tempEnemyFire.getUnitSprite());
						
						tempFireLocation = groundUnitList.retrieveGroundUnit(i).getEnemyFireLocation();
							tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire.getUnitSprite().getWidth()/2 - 15);
							tempFireLocation.setY(tempFireLocation.getY() - 20);
							tempEnemyFire.setLocation(tempFireLocation, tempEnemyFire.getUnitSprite());
							
		                   Fire tempEnemyFire2 = new Fire(11);
		                   EnemyFireList.addFire(tempEnemyFire2);
		                   managerEnemyFire.append(tempEnemyFire2.getUnitSprite());
		               tempFireLocation = groundUnitList.retrieveGroundUnit(i).getEnemyFireLocation();
		                   tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire2.getUnitSprite().getWidth()/2);
		                   tempFireLocation.setY(tempFireLocation.getY() - 20);
		                   tempEnemyFire2.setLocation(tempFireLocation, tempEnemyFire2.getUnitSprite());	
		                   
		                   Fire tempEnemyFire3 = new Fire(2);
		                   EnemyFireList.addFire(tempEnemyFire3);
		                   managerEnemyFire.append(tempEnemyFire3.getUnitSprite());
		               tempFireLocation = groundUnitList.retrieveGroundUnit(i).getEnemyFireLocation();
		                   tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire3.getUnitSprite().getWidth()/2 + 15);
		                   tempFireLocation.setY(tempFireLocation.getY() - 20);
		                   tempEnemyFire3.setLocation(tempFireLocation, tempEnemyFire3.getUnitSprite());	
						}
						
						// Types 6 and 7 each fire one centred Fire(12), 20 pixels up; their two
						// blocks are identical.
						if (groundUnitList.retrieveGroundUnit(i).getEnemyType() == 6){
							Fire tempEnemyFire = new Fire(12);
							EnemyFireList.addFire(tempEnemyFire);
							managerEnemyFire.append(tempEnemyFire.getUnitSprite());
						
						tempFireLocation = groundUnitList.retrieveGroundUnit(i).getEnemyFireLocation();
							tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire.getUnitSprite().getWidth()/2);
							tempFireLocation.setY(tempFireLocation.getY() - 20);
							tempEnemyFire.setLocation(tempFireLocation, tempEnemyFire.getUnitSprite());
						}
						
						if (groundUnitList.retrieveGroundUnit(i).getEnemyType() == 7){
							Fire tempEnemyFire = new Fire(12);
							EnemyFireList.addFire(tempEnemyFire);
							managerEnemyFire.append(tempEnemyFire.getUnitSprite());
						
						tempFireLocation = groundUnitList.retrieveGroundUnit(i).getEnemyFireLocation();
							tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire.getUnitSprite().getWidth()/2);
							tempFireLocation.setY(tempFireLocation.getY() - 20);
							tempEnemyFire.setLocation(tempFireLocation, tempEnemyFire.getUnitSprite());
						}
						
						// Type 20 fires one Fire(24) at its left laser location, applying no
						// centring and no offset. actEnemyLifeCycle expires Fire(24) by timer
						// instead of by position.
						if (groundUnitList.retrieveGroundUnit(i).getEnemyType() == 20){	
							Fire tempEnemyFire = new Fire(24);
							EnemyFireList.addFire(tempEnemyFire);
							managerEnemyFire.append(tempEnemyFire.getUnitSprite());
						
						tempFireLocation = groundUnitList.retrieveGroundUnit(i).getLazerFireLocationLeft();
							tempFireLocation.setX(tempFireLocation.getX());
							tempFireLocation.setY(tempFireLocation.getY());
							tempEnemyFire.setLocation(tempFireLocation, tempEnemyFire.getUnitSprite());
						}
	
	 }
	 }
	 
	}
	
	
	/**
	 * Scans every boss and, for each one whose ammo flag is set, clears the flag and fires the
	 * volley chosen by its type and the shared bossFirePhase. It then advances the phase. Each
	 * type first wraps the phase into its own range: 1 to 4 for type 1, 1 to 3 for type 2, 1 to 2
	 * for type 3 and 1 to 5 for type 4. Two bosses ready on the same call take consecutive phases.
	 */
	public void generateBossFire(){
		 
			 for (int j=0;j<bossPlaneList.getNoItems();j++){
					// The ammo flag is cleared before firing, so each boss fires at most one
					// volley per call however long its flag stayed set.
					if (bossPlaneList.retrieveBossUnit(j).isAmmoTime()){
						bossPlaneList.retrieveBossUnit(j).setAmmoTime(false);
						
						
						// Type 1 cycles through four volleys: four Fire(11) in a square, four
						// angled shots, four wide Fire(11) and a pair of Fire(8).
						if (bossPlaneList.retrieveBossUnit(j).getEnemyType()==1){
							
							// The phase is wrapped before the switch. A phase of 5 left by this
							// type's own case 4, or a larger value left by another boss, becomes
							// 1.
							if (bossFirePhase>=5){
						         	bossFirePhase=1;
						         }
						         
						         switch (bossFirePhase){
						         case 1:
						         {
									// Phase 1 places four Fire(11) at centre -13 and +8, at 40 and
									// 55 pixels up. With a fire location at x = 100 and a 6-pixel
									// sprite, the left pair lands at x = 84.
									Fire FireOne = new Fire(11);
										EnemyFireList.addFire(FireOne);
										managerEnemyFire.append(FireOne.getUnitSprite());
									
									tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
										tempFireLocation.setX(tempFireLocation.getX() - FireOne.getUnitSprite().getWidth()/2 - 13);
										tempFireLocation.setY(tempFireLocation.getY() - 55);
										FireOne.setLocation(tempFireLocation, FireOne.getUnitSprite());
										
					                   Fire FireTwo = new Fire(11);
					                   EnemyFireList.addFire(FireTwo);
					                   managerEnemyFire.append(FireTwo.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireTwo.getUnitSprite().getWidth()/2 - 13);
					                   tempFireLocation.setY(tempFireLocation.getY() - 40);
					                   FireTwo.setLocation(tempFireLocation, FireTwo.getUnitSprite());	
					                   
					                   Fire FireThree = new Fire(11);
					                   EnemyFireList.addFire(FireThree);
					                   managerEnemyFire.append(FireThree.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireThree.getUnitSprite().getWidth()/2 + 8);
					                   tempFireLocation.setY(tempFireLocation.getY() - 40);
					                   FireThree.setLocation(tempFireLocation, FireThree.getUnitSprite());	
					                   
					                   Fire FireFour = new Fire(11);
					                   EnemyFireList.addFire(FireFour);
					                   managerEnemyFire.append(FireFour.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireFour.getUnitSprite().getWidth()/2 + 8);
					                   tempFireLocation.setY(tempFireLocation.getY() - 55);
					                   FireFour.setLocation(tempFireLocation, FireFour.getUnitSprite());	
									// Each case advances the phase itself before its break, so the
									// next ready call of any boss fires the next volley.
									bossFirePhase++;
									
									break;
						         }
						         case 2:
						         {
						        	 // Phase 2 places Fire(6) and Fire(7) 5 pixels either side of
						        	 // centre at 55 pixels up, and Fire(9) and Fire(10) the same
						        	 // way at 75 pixels up.
						        	 Fire FireFive = new Fire(6);
										EnemyFireList.addFire(FireFive);
										managerEnemyFire.append(FireFive.getUnitSprite());
									
									tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
										tempFireLocation.setX(tempFireLocation.getX() - FireFive.getUnitSprite().getWidth()/2 - 5);
										tempFireLocation.setY(tempFireLocation.getY() - 55);
										FireFive.setLocation(tempFireLocation, FireFive.getUnitSprite());
										
					                   Fire FireSix = new Fire(7);
					                   EnemyFireList.addFire(FireSix);
					                   managerEnemyFire.append(FireSix.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireSix.getUnitSprite().getWidth()/2 + 5);
					                   tempFireLocation.setY(tempFireLocation.getY() - 55);
					                   FireSix.setLocation(tempFireLocation, FireSix.getUnitSprite());	
					                   
					                   Fire FireSeven = new Fire(9);
					                   EnemyFireList.addFire(FireSeven);
					                   managerEnemyFire.append(FireSeven.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireSeven.getUnitSprite().getWidth()/2 - 5);
					                   tempFireLocation.setY(tempFireLocation.getY() - 75);
					                   FireSeven.setLocation(tempFireLocation, FireSeven.getUnitSprite());	
					                   
					                   Fire FireEight = new Fire(10);
					                   EnemyFireList.addFire(FireEight);
					                   managerEnemyFire.append(FireEight.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireEight.getUnitSprite().getWidth()/2 + 5);
					                   tempFireLocation.setY(tempFireLocation.getY() - 75);
					                   FireEight.setLocation(tempFireLocation, FireEight.getUnitSprite());	
				                
								   bossFirePhase++;
								 
								   break;
						         }
						         case 3:
						         {
						        	 // Phase 3 places two Fire(11) left of centre (-28 and -33)
						        	 // and two right (+28 and +33), all 20 pixels up, giving a
						        	 // wide spread.
						        	 Fire FireEleven = new Fire(11);
										EnemyFireList.addFire(FireEleven);
										managerEnemyFire.append(FireEleven.getUnitSprite());
									
									tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
										tempFireLocation.setX(tempFireLocation.getX() - FireEleven.getUnitSprite().getWidth()/2 - 28);
										tempFireLocation.setY(tempFireLocation.getY() - 20);
										FireEleven.setLocation(tempFireLocation, FireEleven.getUnitSprite());
										
					                   Fire FireTwelve = new Fire(11);
					                   EnemyFireList.addFire(FireTwelve);
					                   managerEnemyFire.append(FireTwelve.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireTwelve.getUnitSprite().getWidth()/2 - 33);
					                   tempFireLocation.setY(tempFireLocation.getY() - 20);
					                   FireTwelve.setLocation(tempFireLocation, FireTwelve.getUnitSprite());	
					                   
					                   Fire FireThirteen = new Fire(11);
					                   EnemyFireList.addFire(FireThirteen);
					                   managerEnemyFire.append(FireThirteen.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireThirteen.getUnitSprite().getWidth()/2 + 28);
					                   tempFireLocation.setY(tempFireLocation.getY() - 20);
					                   FireThirteen.setLocation(tempFireLocation, FireThirteen.getUnitSprite());	
					                   
					                   Fire FireFourteen = new Fire(11);
					                   EnemyFireList.addFire(FireFourteen);
					                   managerEnemyFire.append(FireFourteen.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireFourteen.getUnitSprite().getWidth()/2 + 33);
					                   tempFireLocation.setY(tempFireLocation.getY() - 20);
					                   FireFourteen.setLocation(tempFireLocation, FireFourteen.getUnitSprite());	
				                
								   bossFirePhase++;

									break;
						         }
						         case 4:
						         {
						        	 // Phase 4 places two Fire(8) 15 pixels either side of centre,
						        	 // 95 pixels up. This is the farthest forward of any type-1
						        	 // volley.
						        	 Fire FireFifteen = new Fire(8);
										EnemyFireList.addFire(FireFifteen);
										managerEnemyFire.append(FireFifteen.getUnitSprite());
									
									tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
										tempFireLocation.setX(tempFireLocation.getX() - FireFifteen.getUnitSprite().getWidth()/2 - 15);
										tempFireLocation.setY(tempFireLocation.getY() - 95);
										FireFifteen.setLocation(tempFireLocation, FireFifteen.getUnitSprite());
										
					                   Fire FireSixteen = new Fire(8);
					                   EnemyFireList.addFire(FireSixteen);
					                   managerEnemyFire.append(FireSixteen.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireSixteen.getUnitSprite().getWidth()/2 + 15);
					                   tempFireLocation.setY(tempFireLocation.getY() - 95);
					                   FireSixteen.setLocation(tempFireLocation, FireSixteen.getUnitSprite());	
								   bossFirePhase++;
									break;
						         }
					
						}
				
						}
						
						
						 // Type 2 cycles through three pairs: two Fire(21), two Fire(22), then two
						 // wide Fire(8) at -43 and +38. All are 15 pixels up.
						 if (bossPlaneList.retrieveBossUnit(j).getEnemyType()==2){
							
							// The phase wraps once it reaches 4, so phases 1 to 3 repeat.
							if (bossFirePhase>=4){
					         	bossFirePhase=1;
					         }
					         
					         switch (bossFirePhase){
					         case 1:
					         {
								// The left shot of each pair sits at -13 and the right at +8 from
								// centre, the same uneven spacing type 1 uses in phase 1.
								Fire FireOne = new Fire(21);
									EnemyFireList.addFire(FireOne);
									managerEnemyFire.append(FireOne.getUnitSprite());
								
								tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
									tempFireLocation.setX(tempFireLocation.getX() - FireOne.getUnitSprite().getWidth()/2 - 13);
									tempFireLocation.setY(tempFireLocation.getY() - 15);
									FireOne.setLocation(tempFireLocation, FireOne.getUnitSprite());
									
				                   Fire FireTwo = new Fire(21);
				                   EnemyFireList.addFire(FireTwo);
				                   managerEnemyFire.append(FireTwo.getUnitSprite());
				               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
				                   tempFireLocation.setX(tempFireLocation.getX() - FireTwo.getUnitSprite().getWidth()/2 + 8);
				                   tempFireLocation.setY(tempFireLocation.getY() - 15);
				                   FireTwo.setLocation(tempFireLocation, FireTwo.getUnitSprite());	 
				                   bossFirePhase++;

				                   break;
					         }
					         
					         case 2:
					         {
								Fire FireThree = new Fire(22);
									EnemyFireList.addFire(FireThree);
									managerEnemyFire.append(FireThree.getUnitSprite());
								
								tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
									tempFireLocation.setX(tempFireLocation.getX() - FireThree.getUnitSprite().getWidth()/2 - 13);
									tempFireLocation.setY(tempFireLocation.getY() - 15);
									FireThree.setLocation(tempFireLocation, FireThree.getUnitSprite());
									
				                   Fire FireFour = new Fire(22);
				                   EnemyFireList.addFire(FireFour);
				                   managerEnemyFire.append(FireFour.getUnitSprite());
				               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
				                   tempFireLocation.setX(tempFireLocation.getX() - FireFour.getUnitSprite().getWidth()/2 + 8);
				                   tempFireLocation.setY(tempFireLocation.getY() - 15);
				                   FireFour.setLocation(tempFireLocation, FireFour.getUnitSprite());	 
			                   bossFirePhase++;

			                   break;
						         
					         }
					         case 3:
					         {
								Fire FireFive = new Fire(8);
									EnemyFireList.addFire(FireFive);
									managerEnemyFire.append(FireFive.getUnitSprite());
								
								tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
									tempFireLocation.setX(tempFireLocation.getX() - FireFive.getUnitSprite().getWidth()/2 - 43);
									tempFireLocation.setY(tempFireLocation.getY() - 15);
									FireFive.setLocation(tempFireLocation, FireFive.getUnitSprite());
									
				                   Fire FireSix = new Fire(8);
				                   EnemyFireList.addFire(FireSix);
				                   managerEnemyFire.append(FireSix.getUnitSprite());
				               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
				                   tempFireLocation.setX(tempFireLocation.getX() - FireSix.getUnitSprite().getWidth()/2 + 38);
				                   tempFireLocation.setY(tempFireLocation.getY() - 15);
				                   FireSix.setLocation(tempFireLocation, FireSix.getUnitSprite());	 
			                   bossFirePhase++;

			                   break;
						         
					         }
					
						}}
						 
						 
						 // Type 3 alternates between four Fire(11) clustered 20 pixels up and two
						 // Fire(8) 95 pixels up.
						 if (bossPlaneList.retrieveBossUnit(j).getEnemyType()==3){
							
							// The phase wraps at 3. A phase left higher by another boss type also
							// returns to 1 here.
							if (bossFirePhase>=3){
					         	bossFirePhase=1;
					         }
					         
					         switch (bossFirePhase){
					         case 1:
					         {
								Fire FireOne = new Fire(11);
									EnemyFireList.addFire(FireOne);
									managerEnemyFire.append(FireOne.getUnitSprite());
								
								tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
									// The four phase-1 offsets are -18, -13, +8 and +13, two close
									// pairs either side of the fire location.
									tempFireLocation.setX(tempFireLocation.getX() - FireOne.getUnitSprite().getWidth()/2 - 18);
									tempFireLocation.setY(tempFireLocation.getY() - 20);
									FireOne.setLocation(tempFireLocation, FireOne.getUnitSprite());
									
				                   Fire FireTwo = new Fire(11);
				                   EnemyFireList.addFire(FireTwo);
				                   managerEnemyFire.append(FireTwo.getUnitSprite());
				               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
				                   tempFireLocation.setX(tempFireLocation.getX() - FireTwo.getUnitSprite().getWidth()/2 - 13);
				                   tempFireLocation.setY(tempFireLocation.getY() - 20);
				                   FireTwo.setLocation(tempFireLocation, FireTwo.getUnitSprite());	 
			                    	
				                   Fire FireThree = new Fire(11);
				                   EnemyFireList.addFire(FireThree);
				                   managerEnemyFire.append(FireThree.getUnitSprite());
				               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
				                   tempFireLocation.setX(tempFireLocation.getX() - FireThree.getUnitSprite().getWidth()/2 + 8);
				                   tempFireLocation.setY(tempFireLocation.getY() - 20);
				                   FireThree.setLocation(tempFireLocation, FireThree.getUnitSprite());	
				                   
				                   Fire FireFour = new Fire(11);
				                   EnemyFireList.addFire(FireFour);
				                   managerEnemyFire.append(FireFour.getUnitSprite());
				               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
				                   tempFireLocation.setX(tempFireLocation.getX() - FireFour.getUnitSprite().getWidth()/2 + 13);
				                   tempFireLocation.setY(tempFireLocation.getY() - 20);
				                   FireFour.setLocation(tempFireLocation, FireFour.getUnitSprite());	
			                   bossFirePhase++;

			                   break;
					         	}
						         
					         case 2:
					         {
								Fire FireFive = new Fire(8);
									EnemyFireList.addFire(FireFive);
									managerEnemyFire.append(FireFive.getUnitSprite());
								
								tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
									tempFireLocation.setX(tempFireLocation.getX() - FireFive.getUnitSprite().getWidth()/2 - 15);
									tempFireLocation.setY(tempFireLocation.getY() - 95);
									FireFive.setLocation(tempFireLocation, FireFive.getUnitSprite());
									
				                   Fire FireSix = new Fire(8);
				                   EnemyFireList.addFire(FireSix);
				                   managerEnemyFire.append(FireSix.getUnitSprite());
				               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
				                   tempFireLocation.setX(tempFireLocation.getX() - FireSix.getUnitSprite().getWidth()/2 + 15);
				                   tempFireLocation.setY(tempFireLocation.getY() - 95);
				                   FireSix.setLocation(tempFireLocation, FireSix.getUnitSprite());	 
			                   bossFirePhase++;
			                   break;					         
					         }
					
						}}
						 

						 // Type 4 cycles through five volleys. It uses an equality test, so only a
						 // phase of exactly 6 wraps to 1; the values reachable here are 1 to 6.
						 if (bossPlaneList.retrieveBossUnit(j).getEnemyType()==4){
								
								if (bossFirePhase==6){
						         	bossFirePhase=1;
						         }
						         
						         switch (bossFirePhase){
						         case 1:
						         {
									// Phase 1 fans five different shots, Fire(25) to Fire(29),
									// across offsets -18, -13, -3, +8 and +13 at 20 pixels up.
									Fire FireOne = new Fire(25);
										EnemyFireList.addFire(FireOne);
										managerEnemyFire.append(FireOne.getUnitSprite());
									
									tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
										tempFireLocation.setX(tempFireLocation.getX() - FireOne.getUnitSprite().getWidth()/2 - 18);
										tempFireLocation.setY(tempFireLocation.getY() - 20);
										FireOne.setLocation(tempFireLocation, FireOne.getUnitSprite());
										
					                   Fire FireTwo = new Fire(26);
					                   EnemyFireList.addFire(FireTwo);
					                   managerEnemyFire.append(FireTwo.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireTwo.getUnitSprite().getWidth()/2 - 13);
					                   tempFireLocation.setY(tempFireLocation.getY() - 20);
					                   FireTwo.setLocation(tempFireLocation, FireTwo.getUnitSprite());	 
				                    	
					                   Fire FireThree = new Fire(27);
					                   EnemyFireList.addFire(FireThree);
					                   managerEnemyFire.append(FireThree.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireThree.getUnitSprite().getWidth()/2 - 3);
					                   tempFireLocation.setY(tempFireLocation.getY() - 20);
					                   FireThree.setLocation(tempFireLocation, FireThree.getUnitSprite());	
					                   
					                   Fire FireFour = new Fire(28);
					                   EnemyFireList.addFire(FireFour);
					                   managerEnemyFire.append(FireFour.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireFour.getUnitSprite().getWidth()/2 + 8);
					                   tempFireLocation.setY(tempFireLocation.getY() - 20);
					                   FireFour.setLocation(tempFireLocation, FireFour.getUnitSprite());	
								         
					                   Fire FireFive = new Fire(29);
					                   EnemyFireList.addFire(FireFive);
					                   managerEnemyFire.append(FireFive.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireFive.getUnitSprite().getWidth()/2 + 13);
					                   tempFireLocation.setY(tempFireLocation.getY() - 20);
					                   FireFive.setLocation(tempFireLocation, FireFive.getUnitSprite());	
				                
								   bossFirePhase++;


								   break;
						         }
						         
						         case 2:
						         {
									// Phase 2 fires two Fire(8) 20 pixels either side of centre,
									// only 5 pixels above the fire location.
									Fire FireSix = new Fire(8);
										EnemyFireList.addFire(FireSix);
										managerEnemyFire.append(FireSix.getUnitSprite());
									
									tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
										tempFireLocation.setX(tempFireLocation.getX() - FireSix.getUnitSprite().getWidth()/2 - 20);
										tempFireLocation.setY(tempFireLocation.getY() - 5);
										FireSix.setLocation(tempFireLocation, FireSix.getUnitSprite());
										
					                   Fire FireSeven = new Fire(8);
					                   EnemyFireList.addFire(FireSeven);
					                   managerEnemyFire.append(FireSeven.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireSeven.getUnitSprite().getWidth()/2 + 20);
					                   tempFireLocation.setY(tempFireLocation.getY() - 5);
					                   FireSeven.setLocation(tempFireLocation, FireSeven.getUnitSprite());	 
				                   
								   bossFirePhase++;


								   break;
						         }
						         case 3:
						         {
									// Phase 3 fires two Fire(3) even wider apart, at ±35, 5 pixels
									// up.
									Fire FireEight = new Fire(3);
										EnemyFireList.addFire(FireEight);
										managerEnemyFire.append(FireEight.getUnitSprite());
									
									tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
										tempFireLocation.setX(tempFireLocation.getX() - FireEight.getUnitSprite().getWidth()/2 - 35);
										tempFireLocation.setY(tempFireLocation.getY() - 5);
										FireEight.setLocation(tempFireLocation, FireEight.getUnitSprite());
										
					                   Fire FireNine = new Fire(3);
					                   EnemyFireList.addFire(FireNine);
					                   managerEnemyFire.append(FireNine.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireNine.getUnitSprite().getWidth()/2 + 35);
					                   tempFireLocation.setY(tempFireLocation.getY() - 5);
					                   FireNine.setLocation(tempFireLocation, FireNine.getUnitSprite());	 
				                   
								   bossFirePhase++;


								   break;
						         }
						         case 4:
						         {
						        	 // Phase 4 repeats the five-shot Fire(25) to Fire(29) fan of
						        	 // phase 1 with the same offsets.
						        	 Fire FireTen = new Fire(25);
										EnemyFireList.addFire(FireTen);
										managerEnemyFire.append(FireTen.getUnitSprite());
									
									tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
										tempFireLocation.setX(tempFireLocation.getX() - FireTen.getUnitSprite().getWidth()/2 - 18);
										tempFireLocation.setY(tempFireLocation.getY() - 20);
										FireTen.setLocation(tempFireLocation, FireTen.getUnitSprite());
										
					                   Fire FireEleven = new Fire(26);
					                   EnemyFireList.addFire(FireEleven);
					                   managerEnemyFire.append(FireEleven.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireEleven.getUnitSprite().getWidth()/2 - 13);
					                   tempFireLocation.setY(tempFireLocation.getY() - 20);
					                   FireEleven.setLocation(tempFireLocation, FireEleven.getUnitSprite());	 
				                    	
					                   Fire FireTwelve = new Fire(27);
					                   EnemyFireList.addFire(FireTwelve);
					                   managerEnemyFire.append(FireTwelve.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireTwelve.getUnitSprite().getWidth()/2 - 3);
					                   tempFireLocation.setY(tempFireLocation.getY() - 20);
					                   FireTwelve.setLocation(tempFireLocation, FireTwelve.getUnitSprite());	
					                   
					                   Fire FireThirteen = new Fire(28);
					                   EnemyFireList.addFire(FireThirteen);
					                   managerEnemyFire.append(FireThirteen.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireThirteen.getUnitSprite().getWidth()/2 + 8);
					                   tempFireLocation.setY(tempFireLocation.getY() - 20);
					                   FireThirteen.setLocation(tempFireLocation, FireThirteen.getUnitSprite());	
								         
					                   Fire FireFourteen = new Fire(29);
					                   EnemyFireList.addFire(FireFourteen);
					                   managerEnemyFire.append(FireFourteen.getUnitSprite());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireFourteen.getUnitSprite().getWidth()/2 + 13);
					                   tempFireLocation.setY(tempFireLocation.getY() - 20);
					                   FireFourteen.setLocation(tempFireLocation, FireFourteen.getUnitSprite());	
				                
								   bossFirePhase++;


								   break;
						         }
						         
						         case 5:
						         {
						        	 // Phase 5 fires two Fire(30). Each is given the boss's
						        	 // current speed and direction before it is positioned.
						        	 // actEnemyLifeCycle removes Fire(30) when the tick is a
						        	 // multiple of 5, whatever its position.
						        	 Fire FireFifteen = new Fire(30);
										EnemyFireList.addFire(FireFifteen);
										managerEnemyFire.append(FireFifteen.getUnitSprite());
										FireFifteen.setSpeed(bossPlaneList.retrieveBossUnit(j).getSpeed());
										FireFifteen.setDirection(bossPlaneList.retrieveBossUnit(j).getDirection());
									
									tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
										tempFireLocation.setX(tempFireLocation.getX() - FireFifteen.getUnitSprite().getWidth()/2 - 7);
										tempFireLocation.setY(tempFireLocation.getY() - 15);
										FireFifteen.setLocation(tempFireLocation, FireFifteen.getUnitSprite());
										
					                   // The second Fire(30) sits at +13 from centre and the first
					                   // at -7, both 15 pixels up.
					                   Fire FireSixteen = new Fire(30);
					                   EnemyFireList.addFire(FireSixteen);
					                   managerEnemyFire.append(FireSixteen.getUnitSprite());
									   FireSixteen.setSpeed(bossPlaneList.retrieveBossUnit(j).getSpeed());
									   FireSixteen.setDirection(bossPlaneList.retrieveBossUnit(j).getDirection());
					               tempFireLocation = bossPlaneList.retrieveBossUnit(j).getEnemyFireLocation();
					                   tempFireLocation.setX(tempFireLocation.getX() - FireSixteen.getUnitSprite().getWidth()/2 + 13);
					                   tempFireLocation.setY(tempFireLocation.getY() - 15);
					                   FireSixteen.setLocation(tempFireLocation, FireSixteen.getUnitSprite());	
				                
								   bossFirePhase++;
								   break;
						         }
			
						}
				
						}
						 
						 }	
			 }
		
	}
	
	
	/**
	 * Scans every enemy plane and, for each one whose ammo flag is set, clears the flag and adds
	 * the volley for its type. This is an else-if chain, so at most one volley is added per plane
	 * per call. Types above 8, including the 9, 13 and 16 used by the spawners in this class,
	 * match no branch; for them, only the flag is cleared.
	 */
	public void generateEnemyFire(){

		for (int i=0;i<enemyPlaneList.getNoItems();i++){
			if (enemyPlaneList.retrieveEnemyPlane(i).isAmmoTime()){
				enemyPlaneList.retrieveEnemyPlane(i).setAmmoTime(false);
				
				// Type 1 fires one centred Fire(1), 15 pixels up. Fire(1) is expired by the tick
				// counter in actEnemyLifeCycle, not by leaving the screen.
				if (enemyPlaneList.retrieveEnemyPlane(i).getEnemyType() == 1){
					Fire tempEnemyFire = new Fire(1);
					EnemyFireList.addFire(tempEnemyFire);
					managerEnemyFire.append(tempEnemyFire.getUnitSprite());
				
				tempFireLocation = enemyPlaneList.retrieveEnemyPlane(i).getEnemyFireLocation();
					tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire.getUnitSprite().getWidth()/2);
					tempFireLocation.setY(tempFireLocation.getY() - 15);
					tempEnemyFire.setLocation(tempFireLocation, tempEnemyFire.getUnitSprite());
				}
				
				else if (enemyPlaneList.retrieveEnemyPlane(i).getEnemyType() == 2){
					// Type 2 fires two Fire(2) 8 pixels either side of centre, 15 pixels up.
					Fire tempEnemyFire = new Fire(2);
					EnemyFireList.addFire(tempEnemyFire);
					managerEnemyFire.append(tempEnemyFire.getUnitSprite());
				
				tempFireLocation = enemyPlaneList.retrieveEnemyPlane(i).getEnemyFireLocation();
					tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire.getUnitSprite().getWidth()/2 - 8);
					tempFireLocation.setY(tempFireLocation.getY() - 15);
					tempEnemyFire.setLocation(tempFireLocation, tempEnemyFire.getUnitSprite());
					
                   Fire tempEnemyFire2 = new Fire(2);
                   EnemyFireList.addFire(tempEnemyFire2);
                   managerEnemyFire.append(tempEnemyFire2.getUnitSprite());
               tempFireLocation = enemyPlaneList.retrieveEnemyPlane(i).getEnemyFireLocation();
                   tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire2.getUnitSprite().getWidth()/2 + 8);
                   tempFireLocation.setY(tempFireLocation.getY() - 15);
                   tempEnemyFire2.setLocation(tempFireLocation, tempEnemyFire2.getUnitSprite());	
				}
				
				else if (enemyPlaneList.retrieveEnemyPlane(i).getEnemyType() == 3){
					// Type 3 fires the same two Fire(2), spread wider at ±20.
					Fire tempEnemyFire = new Fire(2);
					EnemyFireList.addFire(tempEnemyFire);
					managerEnemyFire.append(tempEnemyFire.getUnitSprite());
				
				tempFireLocation = enemyPlaneList.retrieveEnemyPlane(i).getEnemyFireLocation();
					tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire.getUnitSprite().getWidth()/2 - 20);
					tempFireLocation.setY(tempFireLocation.getY() - 15);
					tempEnemyFire.setLocation(tempFireLocation, tempEnemyFire.getUnitSprite());
					
                   Fire tempEnemyFire2 = new Fire(2);
                   EnemyFireList.addFire(tempEnemyFire2);
                   managerEnemyFire.append(tempEnemyFire2.getUnitSprite());
               tempFireLocation = enemyPlaneList.retrieveEnemyPlane(i).getEnemyFireLocation();
                   tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire2.getUnitSprite().getWidth()/2 + 20);
                   tempFireLocation.setY(tempFireLocation.getY() - 15);
                   tempEnemyFire2.setLocation(tempFireLocation, tempEnemyFire2.getUnitSprite());	
				}
				
				else if (enemyPlaneList.retrieveEnemyPlane(i).getEnemyType() == 4){
					// Type 4 adds a centred Fire(3) 20 pixels up between two Fire(2) at ±20,
					// giving three shots.
					Fire tempEnemyFire = new Fire(2);
					EnemyFireList.addFire(tempEnemyFire);
					managerEnemyFire.append(tempEnemyFire.getUnitSprite());
				
				tempFireLocation = enemyPlaneList.retrieveEnemyPlane(i).getEnemyFireLocation();
					tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire.getUnitSprite().getWidth()/2 - 20);
					tempFireLocation.setY(tempFireLocation.getY() - 15);
					tempEnemyFire.setLocation(tempFireLocation, tempEnemyFire.getUnitSprite());
					
                   Fire tempEnemyFire2 = new Fire(3);
                   EnemyFireList.addFire(tempEnemyFire2);
                   managerEnemyFire.append(tempEnemyFire2.getUnitSprite());
               tempFireLocation = enemyPlaneList.retrieveEnemyPlane(i).getEnemyFireLocation();
                   tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire2.getUnitSprite().getWidth()/2);
                   tempFireLocation.setY(tempFireLocation.getY() - 20);
                   tempEnemyFire2.setLocation(tempFireLocation, tempEnemyFire2.getUnitSprite());	
                   
                   Fire tempEnemyFire3 = new Fire(2);
                   EnemyFireList.addFire(tempEnemyFire3);
                   managerEnemyFire.append(tempEnemyFire3.getUnitSprite());
               tempFireLocation = enemyPlaneList.retrieveEnemyPlane(i).getEnemyFireLocation();
                   tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire3.getUnitSprite().getWidth()/2 + 20);
                   tempFireLocation.setY(tempFireLocation.getY() - 15);
                   tempEnemyFire3.setLocation(tempFireLocation, tempEnemyFire3.getUnitSprite());	        	
				}
				
				else if (enemyPlaneList.retrieveEnemyPlane(i).getEnemyType() == 5){
					// Type 5 fires Fire(4) at -20 and Fire(5) at +20 at 15 pixels up, with a
					// centred Fire(3) 25 pixels up.
					Fire tempEnemyFire = new Fire(4);
					EnemyFireList.addFire(tempEnemyFire);
					managerEnemyFire.append(tempEnemyFire.getUnitSprite());
				
				tempFireLocation = enemyPlaneList.retrieveEnemyPlane(i).getEnemyFireLocation();
					tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire.getUnitSprite().getWidth()/2 - 20);
					tempFireLocation.setY(tempFireLocation.getY() - 15);
					tempEnemyFire.setLocation(tempFireLocation, tempEnemyFire.getUnitSprite());
					
                   Fire tempEnemyFire2 = new Fire(3);
                   EnemyFireList.addFire(tempEnemyFire2);
                   managerEnemyFire.append(tempEnemyFire2.getUnitSprite());
               tempFireLocation = enemyPlaneList.retrieveEnemyPlane(i).getEnemyFireLocation();
                   tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire2.getUnitSprite().getWidth()/2);
                   tempFireLocation.setY(tempFireLocation.getY() - 25);
                   tempEnemyFire2.setLocation(tempFireLocation, tempEnemyFire2.getUnitSprite());	
                   
                   Fire tempEnemyFire3 = new Fire(5);
                   EnemyFireList.addFire(tempEnemyFire3);
                   managerEnemyFire.append(tempEnemyFire3.getUnitSprite());
               tempFireLocation = enemyPlaneList.retrieveEnemyPlane(i).getEnemyFireLocation();
                   tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire3.getUnitSprite().getWidth()/2 + 20);
                   tempFireLocation.setY(tempFireLocation.getY() - 15);
                   tempEnemyFire3.setLocation(tempFireLocation, tempEnemyFire3.getUnitSprite());	        	
				}
				
				else if (enemyPlaneList.retrieveEnemyPlane(i).getEnemyType() == 6){
					// Type 6 fires Fire(6) at -15 and Fire(7) at +15, 15 pixels up.
					Fire tempEnemyFire = new Fire(6);
					EnemyFireList.addFire(tempEnemyFire);
					managerEnemyFire.append(tempEnemyFire.getUnitSprite());
				
				tempFireLocation = enemyPlaneList.retrieveEnemyPlane(i).getEnemyFireLocation();
					tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire.getUnitSprite().getWidth()/2 - 15);
					tempFireLocation.setY(tempFireLocation.getY() - 15);
					tempEnemyFire.setLocation(tempFireLocation, tempEnemyFire.getUnitSprite());
					
                   Fire tempEnemyFire2 = new Fire(7);
                   EnemyFireList.addFire(tempEnemyFire2);
                   managerEnemyFire.append(tempEnemyFire2.getUnitSprite());
               tempFireLocation = enemyPlaneList.retrieveEnemyPlane(i).getEnemyFireLocation();
                   tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire2.getUnitSprite().getWidth()/2 + 15);
                   tempFireLocation.setY(tempFireLocation.getY() - 15);
                   tempEnemyFire2.setLocation(tempFireLocation, tempEnemyFire2.getUnitSprite());	        	
				}
				
				else if (enemyPlaneList.retrieveEnemyPlane(i).getEnemyType() == 7){
					// Type 7 adds two inner Fire(2) at ±5 to type 6's outer pair, so it fires four
					// shots on one line.
					Fire tempEnemyFire = new Fire(6);
					EnemyFireList.addFire(tempEnemyFire);
					managerEnemyFire.append(tempEnemyFire.getUnitSprite());
				
				tempFireLocation = enemyPlaneList.retrieveEnemyPlane(i).getEnemyFireLocation();
					tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire.getUnitSprite().getWidth()/2 - 15);
					tempFireLocation.setY(tempFireLocation.getY() - 15);
					tempEnemyFire.setLocation(tempFireLocation, tempEnemyFire.getUnitSprite());
					
                   Fire tempEnemyFire2 = new Fire(2);
                   EnemyFireList.addFire(tempEnemyFire2);
                   managerEnemyFire.append(tempEnemyFire2.getUnitSprite());
               tempFireLocation = enemyPlaneList.retrieveEnemyPlane(i).getEnemyFireLocation();
                   tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire2.getUnitSprite().getWidth()/2 - 5);
                   tempFireLocation.setY(tempFireLocation.getY() - 15);
                   tempEnemyFire2.setLocation(tempFireLocation, tempEnemyFire2.getUnitSprite());	     

                   Fire tempEnemyFire3 = new Fire(2);
                   EnemyFireList.addFire(tempEnemyFire3);
                   managerEnemyFire.append(tempEnemyFire3.getUnitSprite());
               tempFireLocation = enemyPlaneList.retrieveEnemyPlane(i).getEnemyFireLocation();
                   tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire3.getUnitSprite().getWidth()/2 + 5);
                   tempFireLocation.setY(tempFireLocation.getY() - 15);
                   tempEnemyFire3.setLocation(tempFireLocation, tempEnemyFire3.getUnitSprite());	      	
                   
                   Fire tempEnemyFire4 = new Fire(7);
                   EnemyFireList.addFire(tempEnemyFire4);
                   managerEnemyFire.append(tempEnemyFire4.getUnitSprite());
               tempFireLocation = enemyPlaneList.retrieveEnemyPlane(i).getEnemyFireLocation();
                   tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire4.getUnitSprite().getWidth()/2 + 15);
                   tempFireLocation.setY(tempFireLocation.getY() - 15);
                   tempEnemyFire4.setLocation(tempFireLocation, tempEnemyFire4.getUnitSprite());	         	
				}
				
				else if (enemyPlaneList.retrieveEnemyPlane(i).getEnemyType() == 8){
					// Type 8 fires one Fire(8), 10 pixels left of centre and 30 pixels up.
					Fire tempEnemyFire = new Fire(8);
					EnemyFireList.addFire(tempEnemyFire);
					managerEnemyFire.append(tempEnemyFire.getUnitSprite());
				
				tempFireLocation = enemyPlaneList.retrieveEnemyPlane(i).getEnemyFireLocation();
					tempFireLocation.setX(tempFireLocation.getX() - tempEnemyFire.getUnitSprite().getWidth()/2 - 10);
					tempFireLocation.setY(tempFireLocation.getY() - 30);
					tempEnemyFire.setLocation(tempFireLocation, tempEnemyFire.getUnitSprite());
				}
				
	}}
	
	}
	
	/**
	 * Runs the three firing passes in a fixed order: bosses, then ground units, then planes. Every
	 * shot goes to the same EnemyFireList, so the order fixes list order, and through
	 * LayerManager.append it also fixes which shots are drawn on top.
	 */
	public void generateFireAll(){
				generateBossFire();
				generateGroundFire();
				generateEnemyFire();		
	}
	
	/**
	 * Timed random spawner. Every call advances enemySpawnTimer, and pattern 0 to 10 decides the
	 * interval, the plane types and the count. A spawn resets the timer to 0. Any other pattern
	 * value only advances the timer. Each plane starts at y = 0 with a random x chosen so that its
	 * sprite width fits left of X_HIGH_BOUND.
	 */
	public void generateEnemyPlanes(int pattern){
		
		// The increment happens before the modulo tests, so with the timer at 0 the first spawn of
		// a 100-call pattern happens on the 100th call.
		enemySpawnTimer = enemySpawnTimer + 1;
		// A new Random is made on every call; it is used only for types and positions within this
		// call.
		Random generator = new Random();
		if (pattern == 0){
			
			// Pattern 0 spawns a type-9 plane every 25 calls if the plane cap allows. If the cap
			// is full, the timer is not reset and the test hits again 25 calls later.
			if(enemySpawnTimer % 25 == 0){
				if (enemyPlaneList.getNoItems()<Constants.MAX_NO_ENEMYPLANE){
				tempEnemyPlane = new EnemyPlane(9);
				enemyPlaneList.addEnemyPlane(tempEnemyPlane);
				managerEnemyPlane.append(tempEnemyPlane.getUnitSprite());
				tempSpawnLocation = new Location(0.0, 0.0, tempEnemyPlane.getUnitSprite().getWidth(), tempEnemyPlane.getUnitSprite().getHeight());
				// Random.nextInt(n) returns 0 to n-1 and throws IllegalArgumentException unless n
				// is positive, so X_HIGH_BOUND must exceed the sprite width. With X_HIGH_BOUND 240
				// and width 30, x falls in 0 to 209.
				tempSpawnLocation.setX(generator.nextInt(Constants.X_HIGH_BOUND - tempEnemyPlane.getUnitSprite().getWidth()));
				tempEnemyPlane.setLocation(tempSpawnLocation, tempEnemyPlane.getUnitSprite());
				enemySpawnTimer = 0;}
			}
			// This second test runs in the same call. If the first branch just spawned and reset
			// the timer, 0 % 100 is 0, so a random type 1 to 9 plane also spawns at once if the
			// cap still has room.
			if(enemySpawnTimer % 100 == 0){
				if (enemyPlaneList.getNoItems()<Constants.MAX_NO_ENEMYPLANE){
				tempEnemyPlane = new EnemyPlane(1 + generator.nextInt(9));
				enemyPlaneList.addEnemyPlane(tempEnemyPlane);
				managerEnemyPlane.append(tempEnemyPlane.getUnitSprite());
				tempSpawnLocation = new Location(0.0, 0.0, tempEnemyPlane.getUnitSprite().getWidth(), tempEnemyPlane.getUnitSprite().getHeight());
				tempSpawnLocation.setX(generator.nextInt(Constants.X_HIGH_BOUND -tempEnemyPlane.getUnitSprite().getWidth()));
				tempEnemyPlane.setLocation(tempSpawnLocation, tempEnemyPlane.getUnitSprite());
				enemySpawnTimer = 0;}
			}}
		else if (pattern == 1){
			// Pattern 1 spawns a pair of type-2 planes every 100 calls, 100 pixels apart. The cap
			// is checked once, so the pair can take the list one above MAX_NO_ENEMYPLANE.
			if(enemySpawnTimer % 100 == 0){
				if (enemyPlaneList.getNoItems()<Constants.MAX_NO_ENEMYPLANE){
				tempEnemyPlane = new EnemyPlane(2);
				enemyPlaneList.addEnemyPlane(tempEnemyPlane);
				managerEnemyPlane.append(tempEnemyPlane.getUnitSprite());
				tempSpawnLocation = new Location(0.0, 0.0, tempEnemyPlane.getUnitSprite().getWidth(), tempEnemyPlane.getUnitSprite().getHeight());
				int randomLocation;
				// Reserving an extra 100 keeps the second plane inside the bound. With
				// X_HIGH_BOUND 240 and width 30, the first x is 0 to 109, the second is 100 to
				// 209, and the second's right edge ends at most at 239. The bound must exceed
				// width + 100 or nextInt throws.
				randomLocation = generator.nextInt(Constants.X_HIGH_BOUND - tempEnemyPlane.getUnitSprite().getWidth() -100);
				tempSpawnLocation.setX(randomLocation);
				tempEnemyPlane.setLocation(tempSpawnLocation, tempEnemyPlane.getUnitSprite());
				tempEnemyPlane = new EnemyPlane(2);
				enemyPlaneList.addEnemyPlane(tempEnemyPlane);
				managerEnemyPlane.append(tempEnemyPlane.getUnitSprite());
				tempSpawnLocation = new Location(0.0, 0.0, tempEnemyPlane.getUnitSprite().getWidth(), tempEnemyPlane.getUnitSprite().getHeight());
				// The second plane is the same type, so the shared random x plus 100 gives the
				// same spacing on every spawn.
				tempSpawnLocation.setX(randomLocation+100);
				tempEnemyPlane.setLocation(tempSpawnLocation, tempEnemyPlane.getUnitSprite());
				enemySpawnTimer = 0;
			}}}
		else if (pattern == 2){
			if(enemySpawnTimer % 100 == 0){
				if (enemyPlaneList.getNoItems()<Constants.MAX_NO_ENEMYPLANE){
				// Pattern 2 spawns type 4 or 5, each with even odds, every 100 calls.
				tempEnemyPlane = new EnemyPlane(4 + generator.nextInt(2));
				enemyPlaneList.addEnemyPlane(tempEnemyPlane);
				managerEnemyPlane.append(tempEnemyPlane.getUnitSprite());
				tempSpawnLocation = new Location(0.0, 0.0, tempEnemyPlane.getUnitSprite().getWidth(), tempEnemyPlane.getUnitSprite().getHeight());
				tempSpawnLocation.setX(generator.nextInt(Constants.X_HIGH_BOUND -tempEnemyPlane.getUnitSprite().getWidth()));
				tempEnemyPlane.setLocation(tempSpawnLocation, tempEnemyPlane.getUnitSprite());
				enemySpawnTimer = 0;}
			}}
		else if (pattern ==3){
			// Pattern 3 spawns type 1 or 2 every 60 calls, the shortest single-plane interval
			// among the capped patterns.
			if(enemySpawnTimer % 60 == 0){
				if (enemyPlaneList.getNoItems()<Constants.MAX_NO_ENEMYPLANE){
				tempEnemyPlane = new EnemyPlane(1 + generator.nextInt(2));
				enemyPlaneList.addEnemyPlane(tempEnemyPlane);
				managerEnemyPlane.append(tempEnemyPlane.getUnitSprite());
				tempSpawnLocation = new Location(0.0, 0.0, tempEnemyPlane.getUnitSprite().getWidth(), tempEnemyPlane.getUnitSprite().getHeight());
				tempSpawnLocation.setX(generator.nextInt(Constants.X_HIGH_BOUND -tempEnemyPlane.getUnitSprite().getWidth()));
				tempEnemyPlane.setLocation(tempSpawnLocation, tempEnemyPlane.getUnitSprite());
				enemySpawnTimer = 0;
			}}}
		else if (pattern ==4){
			if(enemySpawnTimer % 100 == 0){
				if (enemyPlaneList.getNoItems()<Constants.MAX_NO_ENEMYPLANE){
				// Pattern 4 spawns one type-8 plane every 100 calls.
				tempEnemyPlane = new EnemyPlane(8);
				enemyPlaneList.addEnemyPlane(tempEnemyPlane);
				managerEnemyPlane.append(tempEnemyPlane.getUnitSprite());
				tempSpawnLocation = new Location(0.0, 0.0, tempEnemyPlane.getUnitSprite().getWidth(), tempEnemyPlane.getUnitSprite().getHeight());
				tempSpawnLocation.setX(generator.nextInt(Constants.X_HIGH_BOUND -tempEnemyPlane.getUnitSprite().getWidth()));
				tempEnemyPlane.setLocation(tempSpawnLocation, tempEnemyPlane.getUnitSprite());
				enemySpawnTimer = 0;
			}}}
		else if (pattern == 5){
			if(enemySpawnTimer % 100 == 0){
				if (enemyPlaneList.getNoItems()<Constants.MAX_NO_ENEMYPLANE){
				// Pattern 5 spawns a type-6 and a type-9 plane at two independent random x
				// positions. The single cap check lets the second one exceed the cap by one.
				tempEnemyPlane = new EnemyPlane(6);
				enemyPlaneList.addEnemyPlane(tempEnemyPlane);
				managerEnemyPlane.append(tempEnemyPlane.getUnitSprite());
				tempSpawnLocation = new Location(0.0, 0.0, tempEnemyPlane.getUnitSprite().getWidth(), tempEnemyPlane.getUnitSprite().getHeight());
				tempSpawnLocation.setX(generator.nextInt(Constants.X_HIGH_BOUND -tempEnemyPlane.getUnitSprite().getWidth()));
				tempEnemyPlane.setLocation(tempSpawnLocation, tempEnemyPlane.getUnitSprite());
					
				tempEnemyPlane = new EnemyPlane(9);
				enemyPlaneList.addEnemyPlane(tempEnemyPlane);
				managerEnemyPlane.append(tempEnemyPlane.getUnitSprite());
				tempSpawnLocation = new Location(0.0, 0.0, tempEnemyPlane.getUnitSprite().getWidth(), tempEnemyPlane.getUnitSprite().getHeight());
				tempSpawnLocation.setX(generator.nextInt(Constants.X_HIGH_BOUND -tempEnemyPlane.getUnitSprite().getWidth()));
				tempEnemyPlane.setLocation(tempSpawnLocation, tempEnemyPlane.getUnitSprite());
				enemySpawnTimer = 0;
			}}}
		else if (pattern ==6){
			// Pattern 6 spawns type 6 or 7 every 75 calls.
			if(enemySpawnTimer % 75 == 0){
				if (enemyPlaneList.getNoItems()<Constants.MAX_NO_ENEMYPLANE){
				tempEnemyPlane = new EnemyPlane(6 + generator.nextInt(2));
				enemyPlaneList.addEnemyPlane(tempEnemyPlane);
				managerEnemyPlane.append(tempEnemyPlane.getUnitSprite());
				tempSpawnLocation = new Location(0.0, 0.0, tempEnemyPlane.getUnitSprite().getWidth(), tempEnemyPlane.getUnitSprite().getHeight());
				tempSpawnLocation.setX(generator.nextInt(Constants.X_HIGH_BOUND -tempEnemyPlane.getUnitSprite().getWidth()));
				tempEnemyPlane.setLocation(tempSpawnLocation, tempEnemyPlane.getUnitSprite());
				enemySpawnTimer = 0;}
			}}
		else if (pattern == 7){
			if(enemySpawnTimer % 75 == 0){
				if (enemyPlaneList.getNoItems()<Constants.MAX_NO_ENEMYPLANE){
				// Pattern 7 draws any type from 1 to 9 every 75 calls.
				tempEnemyPlane = new EnemyPlane(1 + generator.nextInt(9));
				enemyPlaneList.addEnemyPlane(tempEnemyPlane);
				managerEnemyPlane.append(tempEnemyPlane.getUnitSprite());
				tempSpawnLocation = new Location(0.0, 0.0, tempEnemyPlane.getUnitSprite().getWidth(), tempEnemyPlane.getUnitSprite().getHeight());
				tempSpawnLocation.setX(generator.nextInt(Constants.X_HIGH_BOUND -tempEnemyPlane.getUnitSprite().getWidth()));
				tempEnemyPlane.setLocation(tempSpawnLocation, tempEnemyPlane.getUnitSprite());
				enemySpawnTimer = 0;}
			}}
		else if (pattern == 8){
			// Patterns 8 to 10 spawn without consulting MAX_NO_ENEMYPLANE, so only the interval
			// limits how many planes they add.
			if(enemySpawnTimer % 75 == 0){
				tempEnemyPlane = new EnemyPlane(9);
				enemyPlaneList.addEnemyPlane(tempEnemyPlane);
				managerEnemyPlane.append(tempEnemyPlane.getUnitSprite());
				tempSpawnLocation = new Location(0.0, 0.0, tempEnemyPlane.getUnitSprite().getWidth(), tempEnemyPlane.getUnitSprite().getHeight());
				tempSpawnLocation.setX(generator.nextInt(Constants.X_HIGH_BOUND -tempEnemyPlane.getUnitSprite().getWidth()));
				tempEnemyPlane.setLocation(tempSpawnLocation, tempEnemyPlane.getUnitSprite());
				enemySpawnTimer = 0;}
		}
		
		else if (pattern == 9){
			// Pattern 9 spawns a type-13 plane every 25 calls. generateEnemyFire has no branch for
			// type 13, so these planes fire nothing there.
			if(enemySpawnTimer % 25 == 0){
				tempEnemyPlane = new EnemyPlane(13);
				enemyPlaneList.addEnemyPlane(tempEnemyPlane);
				managerEnemyPlane.append(tempEnemyPlane.getUnitSprite());
				tempSpawnLocation = new Location(0.0, 0.0, tempEnemyPlane.getUnitSprite().getWidth(), tempEnemyPlane.getUnitSprite().getHeight());
				tempSpawnLocation.setX(generator.nextInt(Constants.X_HIGH_BOUND -tempEnemyPlane.getUnitSprite().getWidth()));
				tempEnemyPlane.setLocation(tempSpawnLocation, tempEnemyPlane.getUnitSprite());
				enemySpawnTimer = 0;}
		}
		else if (pattern == 10){
			// Pattern 10 spawns a type-13 and a type-9 plane together every 25 calls, each at its
			// own random x.
			if(enemySpawnTimer % 25 == 0){
				tempEnemyPlane = new EnemyPlane(13);
				enemyPlaneList.addEnemyPlane(tempEnemyPlane);
				managerEnemyPlane.append(tempEnemyPlane.getUnitSprite());
				tempSpawnLocation = new Location(0.0, 0.0, tempEnemyPlane.getUnitSprite().getWidth(), tempEnemyPlane.getUnitSprite().getHeight());
				tempSpawnLocation.setX(generator.nextInt(Constants.X_HIGH_BOUND -tempEnemyPlane.getUnitSprite().getWidth()));
				tempEnemyPlane.setLocation(tempSpawnLocation, tempEnemyPlane.getUnitSprite());
				enemySpawnTimer = 0;
				
				tempEnemyPlane = new EnemyPlane(9);
				enemyPlaneList.addEnemyPlane(tempEnemyPlane);
				managerEnemyPlane.append(tempEnemyPlane.getUnitSprite());
				tempSpawnLocation = new Location(0.0, 0.0, tempEnemyPlane.getUnitSprite().getWidth(), tempEnemyPlane.getUnitSprite().getHeight());
				tempSpawnLocation.setX(generator.nextInt(Constants.X_HIGH_BOUND -tempEnemyPlane.getUnitSprite().getWidth()));
				tempEnemyPlane.setLocation(tempSpawnLocation, tempEnemyPlane.getUnitSprite());
				enemySpawnTimer = 0;
			}
		}
	}
	
		
		// Rotates around the image centre using 8-bit fixed-point steps; source pixels are clamped to the image edges.
		public Image rotateImage_img(Image img,float angle){
		    // The result has the same width and height as the input. Parts of the rotated picture
		    // that fall outside the frame are lost, and output pixels with no source are filled
		    // from the nearest edge pixel.
		    int w = img.getWidth();
		    int h = img.getHeight();
		    int[] rgbData = new int[w*h];
		    // getRGB copies the whole image into rgbData as packed ARGB ints, row by row, with a
		    // stride of w.
		    img.getRGB(rgbData, 0, w, 0, 0, w, h);
		    int[] rotatedData = new int[w*h];
		    double radianAngle = angle * Math.PI/ 180;
		    float sine = (float)Math.sin(radianAngle);
		    float cosine = (float)Math.cos(radianAngle);
		    // Scaling by 256 turns sine and cosine into 8.8 fixed-point steps, with one pixel
		    // equal to 256 units. The cast truncates, so 50° gives sine about 0.766 and dSine =
		    // 196.
		    int dSine = (int)(256.0F * sine);
		    int dCosine = (int)(256.0F * cosine);
		    // Rows and columns are measured from the image centre, so the rotation turns about
		    // (w>>1, h>>1).
		    int row = -(h >> 1);
		    for (int i = 0; i < h; i++) {
		        int p = i * w;
		        // These give the source position, in 8.8 units, of the first pixel of output row
		        // i: srcX = w/2 + c·cos + r·sin and srcY = h/2 + r·cos − c·sin, where r is this
		        // row's offset from centre and c = −w/2. At 0°, sl starts at 0 and sh at i·256, so
		        // the output is an exact copy.
		        int sl = row * dSine - (w >> 1) * dCosine + ((w >> 1) << 8);
		        int sh = row * dCosine + (w >> 1) * dSine + ((h >> 1) << 8);
		        for (int q = 0; q < w; q++) {
		            // The shift by 8 drops the fraction. Arithmetic shift rounds toward negative
		            // infinity, so a small negative coordinate becomes -1 and is then clamped.
		            int srcX = sl >> 8;
		            int srcY = sh >> 8;
		            // At 90°, dSine is 256 and dCosine truncates to 0. In a 16×16 image, the
		            // top-left output pixel reads source x = 8−8 = 0 and y = 8+8 = 16, which the
		            // clamp lowers to 15.
		            if (srcX < 0) srcX = 0;
		            if (srcY < 0) srcY = 0;
		            if (srcX > w - 1) srcX = w - 1;
		            if (srcY > h - 1) srcY = h - 1;
		            rotatedData[p++] = rgbData[srcX + srcY * w];
		            // Moving one output pixel to the right moves the source point by (cos, −sin),
		            // adding dCosine to x and subtracting dSine from y, so no multiplication is
		            // needed inside the loop.
		            sl += dCosine;
		            sh -= dSine;
		        }
		        row++;
		    }
		    // createRGBImage with processAlpha set to true keeps the alpha of each copied pixel,
		    // so transparent areas of the source stay transparent.
		    return (Image.createRGBImage(rotatedData, w, h, true));
		}
		
		/**
		 * Per-tick update. It rotates type-16 plane sprites, then handles planes, ground units,
		 * bonuses, enemy shots and user shots in turn: anything past its bounds is removed from
		 * both its list and its layer manager, and everything else has act() called on it. Bosses
		 * act last, and only while no boss explosion has started or finished. Every loop deletes
		 * by index and steps i back afterwards, so the item now at slot i is examined next.
		 */
		public void actEnemyLifeCycle(){
			// The tick runs 0, 1, …, 100 and then 0 again, a cycle of 101 calls. The %10 test
			// below therefore passes at 100 and again at 0 on the next call.
			if (lifeCycleTick!=100){
				lifeCycleTick++;
			}
			else {
				lifeCycleTick = 0;
			}
			
			for (int i=0; i<enemyPlaneList.getNoItems(); i++){
				// Type-16 planes get a freshly rotated copy of enemyPlane15 every tenth tick. Each
				// rotation builds a new Image with rotateImage_img.
				if (enemyPlaneList.retrieveEnemyPlane(i).getEnemyType()==16){
					if (lifeCycleTick%10==0){
						
						// The angle is advanced by 50 each time any type-16 plane is processed on
						// a passing tick. With two such planes, the angle moves by 100 in one tick
						// and the two show different angles.
						if (rotationAngle==360){
							rotationAngle=0;
						}
						else {
							rotationAngle+=50;
						}
						// The frame size passed to setImage equals enemyPlane15's size, which
						// matches the rotated image, because rotateImage_img keeps the dimensions.
						enemyPlaneList.retrieveEnemyPlane(i).getUnitSprite().setImage(rotateImage_img(enemyPlane15,rotationAngle),enemyPlane15.getWidth(),enemyPlane15.getHeight());
					}
				}
				
				// A plane counts as gone once it is a full width past either side, or past the top
				// or bottom by its height less 20 pixels. For a 40-pixel-tall plane, that means y
				// > Y_HIGH_BOUND + 20 or y < −20.
				if (((enemyPlaneList.retrieveEnemyPlane(i).getLocation().getX() > Constants.X_HIGH_BOUND + enemyPlaneList.retrieveEnemyPlane(i).getLocation().getWidth())
				|| (enemyPlaneList.retrieveEnemyPlane(i).getLocation().getX() < 0 - enemyPlaneList.retrieveEnemyPlane(i).getLocation().getWidth()))
				|| ((enemyPlaneList.retrieveEnemyPlane(i).getLocation().getY() > Constants.Y_HIGH_BOUND + enemyPlaneList.retrieveEnemyPlane(i).getLocation().getHeight() - 20) 
				|| (enemyPlaneList.retrieveEnemyPlane(i).getLocation().getY() < 0 - enemyPlaneList.retrieveEnemyPlane(i).getLocation().getHeight() + 20)))
				{	
					// The plane's timer is cancelled before the plane is dropped from the list,
					// while it can still be looked up by index.
					getInstance().enemyPlaneList.retrieveEnemyPlane(i).getTimer().cancel();
					// The sprite is removed from the layer manager before the list entry is
					// deleted, because the sprite is found through the list entry.
					managerEnemyPlane.remove(enemyPlaneList.retrieveEnemyPlane(i).getUnitSprite());
					enemyPlaneList.deleteEnemyPlaneByIndex(i);	
					// Stepping i back makes the next pass re-examine slot i, so the plane that
					// moved into this slot is not skipped.
					i--;

				}
				else {
					// Planes that are still in bounds are advanced; a plane that was just removed
					// gets no act() call on this tick.
					enemyPlaneList.retrieveEnemyPlane(i).act();
				}
			}
			
			for (int i=0; i<groundUnitList.getNoItems(); i++){
				// Ground units use the full width and height margin on every side, with no
				// 20-pixel adjustment.
				if (((groundUnitList.retrieveGroundUnit(i).getLocation().getX() > Constants.X_HIGH_BOUND + groundUnitList.retrieveGroundUnit(i).getLocation().getWidth())
				|| (groundUnitList.retrieveGroundUnit(i).getLocation().getX() < 0 - groundUnitList.retrieveGroundUnit(i).getLocation().getWidth()))
				|| ((groundUnitList.retrieveGroundUnit(i).getLocation().getY() > Constants.Y_HIGH_BOUND  + groundUnitList.retrieveGroundUnit(i).getLocation().getHeight()) 
				|| (groundUnitList.retrieveGroundUnit(i).getLocation().getY() < 0 - groundUnitList.retrieveGroundUnit(i).getLocation().getHeight())))
				{	
					// As with planes, the unit's timer is cancelled before it is removed from the
					// layer manager and the list.
					getInstance().groundUnitList.retrieveGroundUnit(i).getTimer().cancel();
					managerGroundPlane.remove(groundUnitList.retrieveGroundUnit(i).getUnitSprite());
					groundUnitList.deleteGroundUnitIndex(i);
					i--;
				}
				else {
					// Only ground units that are still in bounds have act() called on them.
					groundUnitList.retrieveGroundUnit(i).act();
				}
			}
			
			// Bonuses use the same bounds as ground units. No timer is cancelled for them.
			for (int i=0; i<bonusList.getNoItems(); i++){
				if (((bonusList.retrieveBonus(i).getLocation().getX() > Constants.X_HIGH_BOUND + bonusList.retrieveBonus(i).getLocation().getWidth())
				|| (bonusList.retrieveBonus(i).getLocation().getX() < 0 - bonusList.retrieveBonus(i).getLocation().getWidth()))
				|| ((bonusList.retrieveBonus(i).getLocation().getY() > Constants.Y_HIGH_BOUND  + bonusList.retrieveBonus(i).getLocation().getHeight()) 
				|| (bonusList.retrieveBonus(i).getLocation().getY() < 0 - bonusList.retrieveBonus(i).getLocation().getHeight())))
				{	
					// The sprite is removed from managerBonusPlane before the bonus is deleted by
					// index.
					managerBonusPlane.remove(bonusList.retrieveBonus(i).getUnitSprite());
					bonusList.deleteBonusByIndex(i);
					i--;
				}
				else {
					bonusList.retrieveBonus(i).act();
				}
			}


			// Shots of other types are removed once off-screen. Timed types are removed when
			// enemyFireTick hits their multiple: every 10 ticks for type 1, every 20 for type 24
			// and every 5 for type 30. Between those ticks they act, even while off-screen.
			for (int i=0; i<EnemyFireList.getNoItems(); i++){
				// fire types 1, 24 and 30 are not removed for leaving the screen; they expire on the tick instead
				if ((((EnemyFireList.retrieveFire(i).getLocation().getX() > Constants.X_HIGH_BOUND + EnemyFireList.retrieveFire(i).getLocation().getWidth())
				|| (EnemyFireList.retrieveFire(i).getLocation().getX() < 0 - EnemyFireList.retrieveFire(i).getLocation().getWidth()))
				|| ((EnemyFireList.retrieveFire(i).getLocation().getY() > Constants.Y_HIGH_BOUND  + EnemyFireList.retrieveFire(i).getLocation().getHeight()) 
				|| (EnemyFireList.retrieveFire(i).getLocation().getY() < 0 - EnemyFireList.retrieveFire(i).getLocation().getHeight())))
				&& EnemyFireList.retrieveFire(i).getFireType()!= 1 && EnemyFireList.retrieveFire(i).getFireType()!= 24 && EnemyFireList.retrieveFire(i).getFireType()!= 30)
					{	
					managerEnemyFire.remove(EnemyFireList.retrieveFire(i).getUnitSprite());
					EnemyFireList.deleteFireIndex(i);
					i--;
				}
				else if (EnemyFireList.retrieveFire(i).getFireType()== 1||EnemyFireList.retrieveFire(i).getFireType()== 24||EnemyFireList.retrieveFire(i).getFireType()== 30 )
				{
					// Type 1 shots are removed together on ticks 0, 10, 20 and so on, so one
					// spawned on tick 9 lasts a single tick.
					if (EnemyFireList.retrieveFire(i).getFireType()== 1 && enemyFireTick%10==0){
						
						managerEnemyFire.remove(EnemyFireList.retrieveFire(i).getUnitSprite());
						EnemyFireList.deleteFireIndex(i);
						i--;
						
					}
					else if (EnemyFireList.retrieveFire(i).getFireType()== 24 && enemyFireTick%20==0){
						
						// Type 24 shots, the ground type-20 laser, are removed on ticks that are
						// multiples of 20.
						managerEnemyFire.remove(EnemyFireList.retrieveFire(i).getUnitSprite());
						EnemyFireList.deleteFireIndex(i);
						i--;
						
					}
					else if (EnemyFireList.retrieveFire(i).getFireType()== 30 && enemyFireTick%5==0){
						
						// Type 30 shots, the boss type-4 phase-5 pair, are removed on ticks that
						// are multiples of 5, giving them the shortest life.
						managerEnemyFire.remove(EnemyFireList.retrieveFire(i).getUnitSprite());
						EnemyFireList.deleteFireIndex(i);
						i--;
						
					}
					
					else {
						// A timed shot whose expiry tick has not come yet acts normally.
						EnemyFireList.retrieveFire(i).act();
					}
				}
				else {
					// All other shots still inside the bounds act normally.
					EnemyFireList.retrieveFire(i).act();
				}
				
			}
			// The counter is advanced only after the enemy shot loop, so every expiry test on one
			// call sees the same tick value.
			enemyFireTick++;
			// User shots are culled by the same full-margin bounds and are not timed. Nothing else
			// on this list is removed here.
			for (int i=0; i<UserFireList.getNoItems(); i++){
				if (((UserFireList.retrieveFire(i).getLocation().getX() > Constants.X_HIGH_BOUND + UserFireList.retrieveFire(i).getLocation().getWidth())
				|| (UserFireList.retrieveFire(i).getLocation().getX() < 0 - UserFireList.retrieveFire(i).getLocation().getWidth()))
				|| ((UserFireList.retrieveFire(i).getLocation().getY() > Constants.Y_HIGH_BOUND  + UserFireList.retrieveFire(i).getLocation().getHeight()) 
				|| (UserFireList.retrieveFire(i).getLocation().getY() < 0 - UserFireList.retrieveFire(i).getLocation().getHeight())))		
					{	
					managerUserFire.remove(UserFireList.retrieveFire(i).getUnitSprite());
					UserFireList.deleteFireIndex(i);
					i--;
				}
				else {
					UserFireList.retrieveFire(i).act();
				}
			}
			
			// Bosses act only while both explosion flags are false. Once a boss explosion starts,
			// every boss stops moving here, and they are not removed.
			if(ExplosionBossTimer.explosionFinished==false && ExplosionBossTimer.explosionStarted==false)
			{
				for (int i=0; i<bossPlaneList.getNoItems(); i++){
					// Bosses are advanced but never bounds-tested, so a boss stays in
					// bossPlaneList however far it moves.
					bossPlaneList.retrieveBossUnit(i).act();
				}
			}
		}
	
	
	/**
	 * Holder class for the lazily created instance. Its static field is initialised when the class
	 * is first used, which is on the first getInstance call.
	 */
	private static class GameControllerHolder{
		/**
		 * The only call to the private constructor. It runs during the holder's class
		 * initialisation, so every getInstance call returns this same object.
		 */
		private static GameController INSTANCE = new GameController();
		
		public static GameController getInstance(){
			return INSTANCE;
		}
	}
}
