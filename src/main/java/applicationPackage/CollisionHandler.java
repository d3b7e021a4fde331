/*
 * Detects collisions among the user plane, user bullets, enemy planes, ground units, the boss,
 * enemy bullets and bonuses, all held in lists and layer managers on the GameController singleton,
 * and applies the results. Each collide method scans one pair of lists, cuts defence, removes
 * spent bullets and killed units from both their list and their layer manager, adds score, and
 * refreshes the hit point, health, bonus and boss bars held here. Hits start explosion animations:
 * a new Sprite is cut from an eight-frame image and stored in a static field, and a TimerTask is
 * scheduled on one of four shared Timers. When the user's defence reaches zero, each user
 * collision method hides the plane, schedules the user and player explosion tasks and drops a type
 * 3 bonus at screen point (120,160). One instance exists per class loader, reached through
 * getInstance; clearCollisionHandlerIndexes resets score, bonus progress and the death flag, and
 * collideCheck runs every test in a fixed order.
 */
package applicationPackage;

import domainPackage.Bonus;
import domainPackage.Location;
import domainPackage.UserPlane;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * 
 * collisionHandler class contains all of vital game data such as health bars,
 * userplane and enemy plane different kind explosion, user defence attribute,
 * user and enemy points etc. This class also has every collision detections,
 * when there is a collision in any time during the game running process, the
 * method(collide) which is responsible for that collision gets the collision
 * info and executes the necessary codes. IT is a singleton class, so we can
 * access it only by calling its getInsance() method.
 * 
 * 
 */
public class CollisionHandler {
	/**
	 * Latest enemy or bullet explosion task; it is replaced on every hit, so older tasks are
	 * reachable only through timerTaskList and exploTimer.
	 */
	private ExplosionEnemyTimer enemyExplosionTimer;
	/**
	 * Created only when a boss's defence reaches 0 in collideBossPlaneUserFire, then repeated
	 * every 250 ms on exploBossTimer.
	 */
	private ExplosionBossTimer bossExplosionTimer;
	/**
	 * One-shot task scheduled 5000 ms after the user's defence drops to 0 or below.
	 */
	private ExplosionUserTimer userExplosionTimer;
	/**
	 * Repeating task, run every 200 ms from the moment of the user's death, that goes with
	 * explosionUserSprite.
	 */
	private ExplosionPlayerTimer playerExplosionTimer;
	/**
	 * Mirrors UserPlane defence: set to the defence after each hit or type 1 bonus, and to 0 once
	 * defence is 0 or below.
	 */
	private Gauge hitPointBar = new Gauge();
	/**
	 * Shows the boss defence after each user bullet hit; it is hidden at layout time, when the
	 * boss dies, and when the user dies from a boss or type 16 enemy collision.
	 */
	public Gauge bossHitPointBar = new Gauge();
	/**
	 * Progress toward a full bonus bar, counted in type 2 bonuses; it runs 0 to 5 and wraps to 0
	 * on the sixth pickup, which raises bonusCount.
	 */
	public BonusBar bonusBar = new BonusBar();
	/**
	 * Copies UserPlane health after each hit, where any health outside 1 to 3 is shown as 0.
	 */
	public HealthBar healthBar = new HealthBar();
	/**
	 * Every user plane collision test is skipped while this is true; in this class it changes only
	 * through the reset and setUserDead.
	 */
	public boolean userDead = false;
	/**
	 * Number of completed bonus bars; it is zeroed whenever the user's defence reaches 0.
	 */
	public int bonusCount;
	/**
	 * Holds only the newest enemy or bullet explosion; each hit overwrites it with a fresh Sprite.
	 * It stays null until the first explosion.
	 */
	public static Sprite explosionSprite;
	/**
	 * Holds the boss explosion built when a boss dies; null before then.
	 */
	public static Sprite explosionBossSprite;
	/**
	 * Holds the user's death explosion, placed at the user plane's location at the moment of
	 * death.
	 */
	public static Sprite explosionUserSprite;
	// timer variables for explosion animation for enemy plane, bullets,
	// groundplane, bossplane and player plane
	public Timer exploTimer = new Timer();
	/**
	 * Each java.util.Timer runs its tasks on one background thread, so tasks on the same Timer run
	 * one after another, never at once.
	 */
	public Timer exploBossTimer = new Timer();
	public Timer exploUserTimer = new Timer();
	public Timer exploPlayerTimer = new Timer();
	public Image scoreImage;
	// timer task list that holds all instance of 'Enemy plane, bullets,
	// groundplane' explosion animation
	public TimerTaskList timerTaskList = new TimerTaskList();
	/**
	 * Eight frames, 0 to 7, matching the eight equal frames cut by createExplosionSprite.
	 */
	public int DeadSequence[] = { 0, 1, 2, 3, 4, 5, 6, 7 }; // frame sequence of
														// explosion animation
	private Random random = new Random();
	/**
	 * Adds a unit's points on each ground or enemy kill, 10 per bullet that hits a boss, the
	 * boss's points on a boss kill, and 5000 more for a boss kill on level 7.
	 */
	public int scorePoint;

	/**
	 * The holder's static field is built when the holder class is first initialised, on the first
	 * getInstance call, and the JVM serialises class initialisation across threads.
	 */
	private static class CollisionHandlerHolder {
		private static CollisionHandler instance = new CollisionHandler();
		// returns the instance of CollisionHandler

		public static CollisionHandler getInstance() {
			return instance;
		}
	}

	/**
	 * Every caller, including this class's own score updates, gets the same object.
	 */
	public static CollisionHandler getInstance() {
		return CollisionHandlerHolder.getInstance();
	}

	/**
	 * Field initialisers run before this body, so the bars already exist when the reset sets
	 * bonusBar to 0.
	 */
	private CollisionHandler() {
		clearCollisionHandlerIndexes();
	};

	/**
	 * Resets only score, bonus progress and the death flag; the hit point, health and boss bars,
	 * the timers and the user plane's own defence are left as they are.
	 */
	public void clearCollisionHandlerIndexes() {
		bonusCount = 0;
		bonusBar.setValue(0);
		scorePoint = 0;
		userDead = false;
	}

	public BonusBar getBonusBar() {
		return bonusBar;
	}

	/**
	 * Swapping in a new bar object leaves it unpositioned until adjustGamePlayBars runs again.
	 */
	public void setBonusBar(BonusBar bonusBar) {
		this.bonusBar = bonusBar;
	}

	public int getBonusCount() {
		return bonusCount;
	}

	public void setBonusCount(int bonusCount) {
		this.bonusCount = bonusCount;
	}

	public HealthBar getHealthBar() {

		return healthBar;
	}

	public void setHealthBar(HealthBar healthBar) {
		this.healthBar = healthBar;
	}

	public Gauge getHitPointBar() {
		return hitPointBar;
	}

	public Gauge getBossHitPointBar() {
		return bossHitPointBar;
	}

	public void setBossHitPointBar(Gauge bossHitPointBar) {
		this.bossHitPointBar = bossHitPointBar;
	}

	/**
	 * adjustGamePlayBars places and sizes whatever bar this field holds when it runs.
	 */
	public void setHitPointBar(Gauge hitPointBar) {

		this.hitPointBar = hitPointBar;
	}

	/***
	 * This method is used to correctly locate the health, bonus and bosshitpint
	 * bars
	 * */
	public void adjustGamePlayBars() {
		// Positions are in screen pixels; the hit point bar sits at (29,8) with a 23 by 4 size.
		hitPointBar.setLocation(29, 8);
		hitPointBar.setSize(23, 4);
		hitPointBar.setVisible(true);
		// The boss bar gets a size but no location here and starts hidden until a boss fight shows
		// it.
		bossHitPointBar.setSize(23, 4);
		bossHitPointBar.setVisible(false);
		// The health and bonus bars are only moved; their size comes from their own classes.
		healthBar.setLocation(67, 6);
		bonusBar.setLocation(191, 8);
	}

	public boolean isUserDead() {
		return userDead;
	}

	public void setUserDead(boolean userDead) {
		this.userDead = userDead;
	}

	public Timer getExploTimer() {
		return exploTimer;
	}

	public void setExploTimer(Timer exploTimer) {
		this.exploTimer = exploTimer;
	}

	/**
	 * Static, so it returns the newest enemy or bullet explosion whichever instance set it.
	 */
	public static Sprite getExplosionSprite() {
		return explosionSprite;
	}

	public static Sprite getExplosionBossSprite() {
		return explosionBossSprite;
	}

	public static void setExplosionBossSprite(Sprite explosionBossSprite) {
		CollisionHandler.explosionBossSprite = explosionBossSprite;
	}

	public static Sprite getExplosionUserSprite() {
		return explosionUserSprite;
	}

	public static void setExplosionUserSprite(Sprite explosionUserSprite) {
		CollisionHandler.explosionUserSprite = explosionUserSprite;
	}

	/**
	 * This method is used to create a sprite reference from the given image
	 * argument.
	 * 
	 * */

	private static Sprite createExplosionSprite(Image image) {
		// Cuts the image into eight frames side by side: a 160 by 20 image gives 20 by 20 frames.
		// MIDP Sprite rejects a frame width that does not divide the image width, so the image
		// width should be a multiple of 8.
		return new Sprite(image, image.getWidth() / 8, image.getHeight());
	}

	/***
	 * This method is used to detect collision between the user's plane and the
	 * enemy plane. In case of collision, the user's defence attribute
	 * decreases; an enemy plane that is not of type 16 explodes and is
	 * removed.
	 * 
	 * */

	public void collideEnemyPlaneUserPlane() {
		// The enemy list may not exist yet, for example before a level has built it, so the whole
		// scan is skipped then.
		if (GameController.getInstance() != null
				&& GameController.getInstance().enemyPlaneList != null) {
			// Counts forward; when an enemy is deleted below, i is stepped back so the enemy that
			// slides into slot i is still tested.
			for (int i = 0; i < GameController.getInstance().enemyPlaneList
					.getNoItems(); i++) {
				// The false argument asks Sprite.collidesWith for a bounding rectangle test, not a
				// pixel-level one.
				if ((!userDead)
						&& GameController.getInstance().enemyPlaneList
								.retrieveEnemyPlane(i).getUnitSprite()
								.collidesWith(
										UserPlane.getInstance().getUnitSprite(),
										false)) {
					// Enemy type 16 goes to the else branch: it takes no explosion and is not
					// removed, so it keeps costing 25 defence on every call while the sprites
					// overlap.
					if (GameController.getInstance().enemyPlaneList
							.retrieveEnemyPlane(i).getEnemyType() != 16) {
						// User states 0 to 5 show frame state plus 6, so state 0 shows frame 6 and
						// state 5 shows frame 11; any other state keeps the current frame.
						if (UserPlane.getInstance().getUserState() == 0) {
							UserPlane.getInstance().getUnitSprite()
									.setFrame(6);
						} else if (UserPlane.getInstance().getUserState() == 1) {
							UserPlane.getInstance().getUnitSprite()
									.setFrame(7);
						} else if (UserPlane.getInstance().getUserState() == 2) {
							UserPlane.getInstance().getUnitSprite()
									.setFrame(8);
						} else if (UserPlane.getInstance().getUserState() == 3) {
							UserPlane.getInstance().getUnitSprite()
									.setFrame(9);
						} else if (UserPlane.getInstance().getUserState() == 4) {
							UserPlane.getInstance().getUnitSprite().setFrame(
									10);
						} else if (UserPlane.getInstance().getUserState() == 5) {
							UserPlane.getInstance().getUnitSprite().setFrame(
									11);
						}
						/*
						 * if the enemy plane is hit by the user's plane,
						 * create explosion animation for the enemy plane
						 */
						enemyExplosionTimer = new ExplosionEnemyTimer();
						// The task joins the list so finished tasks can be purged a few lines
						// down.
						timerTaskList.addTimerTask(enemyExplosionTimer);
						// Each explosion gets its own Sprite from the plane explosion sheet,
						// starting at frame 0.
						explosionSprite = createExplosionSprite(GameController
								.getInstance().planeExplosion);
						explosionSprite.setFrameSequence(DeadSequence);
						explosionSprite.setFrame(0);
						// Runs at once and then every 100 ms on the shared enemy explosion Timer.
						exploTimer.schedule(enemyExplosionTimer, 0, 100);
						// The explosion's top-left corner is placed on the enemy sprite's top-left
						// corner.
						explosionSprite
								.setPosition(
										GameController.getInstance().enemyPlaneList
												.retrieveEnemyPlane(i)
												.getUnitSprite().getX(),
										GameController.getInstance().enemyPlaneList
												.retrieveEnemyPlane(i)
												.getUnitSprite().getY());
						// Drops tasks whose animation has ended; every entry is cast to
						// ExplosionEnemyTimer, so the list must hold only that type.
						for (int ii = 0; ii < timerTaskList.getNoItems(); ii++) {
							if (((ExplosionEnemyTimer) timerTaskList
									.retrieveTimerTask(ii))
									.isExplosionFinished()) {
								timerTaskList.deleteTimerTaskByIndex(ii);
							}
						}

						/*
						 * decrease users hit point after hitting the enemy
						 * plane
						 */
						if (GameController.getInstance().enemyPlaneList
								.retrieveEnemyPlane(i).getEnemyType() < 10) {
							// Damage by enemy type: below 10 costs 25, 10 costs 50, 11 costs 30,
							// 13 costs 20, 14 and 15 cost 15; type 12 and types above 16 cost
							// nothing.
							UserPlane.getInstance().decreaseDefence(25);
						} else if (GameController.getInstance().enemyPlaneList
								.retrieveEnemyPlane(i).getEnemyType() == 10) {
							UserPlane.getInstance().decreaseDefence(50);
						} else if (GameController.getInstance().enemyPlaneList
								.retrieveEnemyPlane(i).getEnemyType() == 11) {
							UserPlane.getInstance().decreaseDefence(30);
						} else if (GameController.getInstance().enemyPlaneList
								.retrieveEnemyPlane(i).getEnemyType() == 13) {
							UserPlane.getInstance().decreaseDefence(20);
						} else if (GameController.getInstance().enemyPlaneList
								.retrieveEnemyPlane(i).getEnemyType() == 14) {
							UserPlane.getInstance().decreaseDefence(15);
						} else if (GameController.getInstance().enemyPlaneList
								.retrieveEnemyPlane(i).getEnemyType() == 15) {
							UserPlane.getInstance().decreaseDefence(15);
						}

						// enemy plane in atesini durdur
						GameController.getInstance().enemyPlaneList
								.retrieveEnemyPlane(i).getTimer().cancel();
						// layermanager dan sil
						GameController.getInstance().managerEnemyPlane
								.remove(GameController.getInstance().enemyPlaneList
										.retrieveEnemyPlane(i).getUnitSprite());
						// liste den sil
						GameController.getInstance().enemyPlaneList
								.deleteEnemyPlaneByIndex(i);
						// The timer is cancelled and the sprite removed before the list delete,
						// since both look up the enemy by index i; the step back keeps the loop on
						// the shifted item.
						i--;

						// At 0 or below the bar shows 0 and all bonus progress, both bar and
						// count, is lost.
						if (UserPlane.getInstance().getDefence() > 0) {
							hitPointBar.setValue(UserPlane.getInstance()
									.getDefence());
						} else {
							hitPointBar.setValue(0);
							bonusBar.setValue(0);
							bonusCount = 0;
						}
						// Health is copied only for values 3, 2 and 1; anything else, including
						// values above 3, is shown as 0.
						if (UserPlane.getInstance().getHealth() == 3) {
							healthBar.setValue(3);
						} else if (UserPlane.getInstance().getHealth() == 2) {
							healthBar.setValue(2);
						} else if (UserPlane.getInstance().getHealth() == 1) {
							healthBar.setValue(1);
						} else {
							healthBar.setValue(0);
						}

						// Death path: the plane goes stealth, the one-shot user explosion fires
						// after 5000 ms, and the player explosion starts at once and repeats every
						// 200 ms.
						if (UserPlane.getInstance().getDefence() <= 0) {
							UserPlane.getInstance().planeStealth();
							userExplosionTimer = new ExplosionUserTimer();
							exploUserTimer.schedule(userExplosionTimer, 5000);
							playerExplosionTimer = new ExplosionPlayerTimer();
							explosionUserSprite = createExplosionSprite(GameController
									.getInstance().planeExplosion);
							explosionUserSprite.setFrameSequence(DeadSequence);
							explosionUserSprite.setFrame(0);
							exploPlayerTimer.schedule(playerExplosionTimer, 0,
									200);
							// The plane's Location stores coordinates that are cast to int for the
							// sprite position.
							explosionUserSprite.setPosition((int) UserPlane
									.getInstance().getLocation().getX(),
									(int) UserPlane.getInstance().getLocation()
											.getY());

							// A type 3 bonus is centred on (120,160): a 16 by 16 sprite gets its
							// top-left at (112,152).
							Bonus tempBonus = new Bonus(3);
							GameController.getInstance().bonusList
									.addBonus(tempBonus);
							GameController.getInstance().managerBonusPlane
									.append(tempBonus.getUnitSprite());

							tempBonus.setLocation(new Location(120
									- (tempBonus.getUnitSprite().getWidth()) / 2,
									160 - (tempBonus.getUnitSprite().getHeight()) / 2,
									(tempBonus.getUnitSprite().getWidth()), (tempBonus
											.getUnitSprite().getHeight())),
									tempBonus.getUnitSprite());
							// Returning ends this test for the call, so enemies after index i are
							// not checked until the next call.
							return;
						}
					}

					else { // Enemy Type 16
						// Type 16 collisions change the user plane's frame the same way as other
						// enemies.
						if (UserPlane.getInstance().getUserState() == 0) {
							UserPlane.getInstance().getUnitSprite()
									.setFrame(6);
						} else if (UserPlane.getInstance().getUserState() == 1) {
							UserPlane.getInstance().getUnitSprite()
									.setFrame(7);
						} else if (UserPlane.getInstance().getUserState() == 2) {
							UserPlane.getInstance().getUnitSprite()
									.setFrame(8);
						} else if (UserPlane.getInstance().getUserState() == 3) {
							UserPlane.getInstance().getUnitSprite()
									.setFrame(9);
						} else if (UserPlane.getInstance().getUserState() == 4) {
							UserPlane.getInstance().getUnitSprite().setFrame(
									10);
						} else if (UserPlane.getInstance().getUserState() == 5) {
							UserPlane.getInstance().getUnitSprite().setFrame(
									11);
						}
						// A fixed 25 no matter what; the enemy itself is left untouched.
						UserPlane.getInstance().decreaseDefence(25);
						if (UserPlane.getInstance().getDefence() > 0) {
							hitPointBar.setValue(UserPlane.getInstance()
									.getDefence());
						} else {
							hitPointBar.setValue(0);
							bonusBar.setValue(0);
							bonusCount = 0;
						}
						if (UserPlane.getInstance().getHealth() == 3) {
							healthBar.setValue(3);
						} else if (UserPlane.getInstance().getHealth() == 2) {
							healthBar.setValue(2);
						} else if (UserPlane.getInstance().getHealth() == 1) {
							healthBar.setValue(1);
						} else {
							healthBar.setValue(0);
						}
						if (UserPlane.getInstance().getDefence() <= 0) {
							UserPlane.getInstance().planeStealth();
							// Unlike the path for other enemy types, this death path also hides
							// the boss bar.
							bossHitPointBar.setVisible(false);
							userExplosionTimer = new ExplosionUserTimer();
							exploUserTimer.schedule(userExplosionTimer, 5000);
							playerExplosionTimer = new ExplosionPlayerTimer();
							explosionUserSprite = createExplosionSprite(GameController
									.getInstance().planeExplosion);
							explosionUserSprite.setFrameSequence(DeadSequence);
							explosionUserSprite.setFrame(0);
							exploPlayerTimer.schedule(playerExplosionTimer, 0,
									200);
							explosionUserSprite.setPosition((int) UserPlane
									.getInstance().getLocation().getX(),
									(int) UserPlane.getInstance().getLocation()
											.getY());

							Bonus tempBonus = new Bonus(3);
							GameController.getInstance().bonusList
									.addBonus(tempBonus);
							GameController.getInstance().managerBonusPlane
									.append(tempBonus.getUnitSprite());

							tempBonus.setLocation(new Location(120
									- (tempBonus.getUnitSprite().getWidth()) / 2,
									160 - (tempBonus.getUnitSprite().getHeight()) / 2,
									(tempBonus.getUnitSprite().getWidth()), (tempBonus
											.getUnitSprite().getHeight())),
									tempBonus.getUnitSprite());
							// Ends the scan right after the user's death so no further enemy can
							// hit this call.
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * The boss is neither damaged nor removed here, so while it overlaps the user plane every call
	 * repeats this handling unless the death path returns.
	 */
	public void collideBossPlaneUserPlane() {
		/*
		 * kullaniciyla boss plane carpismasi yukaridaki enemyPlane ile ayni
		 * degil, ayri bir metod icerisinde yazdim
		 */
		if (GameController.getInstance() != null
				&& GameController.getInstance().bossPlaneList != null) {
			// Only bosses overlapping the user plane matter; userDead turns the whole test off.
			for (int i = 0; i < GameController.getInstance().bossPlaneList
					.getNoItems(); i++) {
				if ((!userDead)
						&& (GameController.getInstance().bossPlaneList
								.retrieveBossUnit(i).getUnitSprite()
								.collidesWith(UserPlane.getInstance()
										.getUnitSprite(), false))) {
					// Frame choice follows the same state plus 6 rule as the enemy collision.
					if (UserPlane.getInstance().getUserState() == 0) {
						UserPlane.getInstance().getUnitSprite().setFrame(6);
					} else if (UserPlane.getInstance().getUserState() == 1) {
						UserPlane.getInstance().getUnitSprite().setFrame(7);
					} else if (UserPlane.getInstance().getUserState() == 2) {
						UserPlane.getInstance().getUnitSprite().setFrame(8);
					} else if (UserPlane.getInstance().getUserState() == 3) {
						UserPlane.getInstance().getUnitSprite().setFrame(9);
					} else if (UserPlane.getInstance().getUserState() == 4) {
						UserPlane.getInstance().getUnitSprite().setFrame(10);
					} else if (UserPlane.getInstance().getUserState() == 5) {
						UserPlane.getInstance().getUnitSprite().setFrame(11);
					}
					// The damage passed equals the user's whole current defence.
					UserPlane.getInstance().decreaseDefence(
							UserPlane.getInstance().getDefence());
					// decrease users hit point after hitting the boss plane
					if (UserPlane.getInstance().getDefence() > 0) {
						hitPointBar.setValue(UserPlane.getInstance()
								.getDefence());
					} else {
						hitPointBar.setValue(0);
						bonusBar.setValue(0);
						bonusCount = 0;
					}
					if (UserPlane.getInstance().getHealth() == 3) {
						healthBar.setValue(3);
					} else if (UserPlane.getInstance().getHealth() == 2) {
						healthBar.setValue(2);
					} else if (UserPlane.getInstance().getHealth() == 1) {
						healthBar.setValue(1);
					} else {
						healthBar.setValue(0);
					}
					// Same death sequence as the enemy collision, including hiding the boss bar.
					if (UserPlane.getInstance().getDefence() <= 0) {
						UserPlane.getInstance().planeStealth();
						bossHitPointBar.setVisible(false);
						userExplosionTimer = new ExplosionUserTimer();
						exploUserTimer.schedule(userExplosionTimer, 5000);
						playerExplosionTimer = new ExplosionPlayerTimer();
						explosionUserSprite = createExplosionSprite(GameController
								.getInstance().planeExplosion);
						explosionUserSprite.setFrameSequence(DeadSequence);
						explosionUserSprite.setFrame(0);
						exploPlayerTimer.schedule(playerExplosionTimer, 0, 200);
						explosionUserSprite.setPosition((int) UserPlane
								.getInstance().getLocation().getX(),
								(int) UserPlane.getInstance().getLocation()
										.getY());

						Bonus tempBonus = new Bonus(3);
						GameController.getInstance().bonusList
								.addBonus(tempBonus);
						GameController.getInstance().managerBonusPlane
								.append(tempBonus.getUnitSprite());
						tempBonus.setLocation(new Location(120
								- (tempBonus.getUnitSprite().getWidth()) / 2,
								160 - (tempBonus.getUnitSprite().getHeight()) / 2,
								(tempBonus.getUnitSprite().getWidth()),
								(tempBonus.getUnitSprite().getHeight())),
								tempBonus.getUnitSprite());

						// Leaves after the first boss that finishes the user off.
						return;
					}
				}
			}
		}
	}

	/* Bullet of the enemy hits the user */
	public void collideEnemyFireUserPlane() {

		// Only the controller is checked for null; EnemyFireList is used as it stands.
		if (GameController.getInstance() != null) {
			for (int i = 0; i < GameController.getInstance().EnemyFireList
					.getNoItems(); i++) {
				// Each enemy bullet is tested against the user plane with a bounding rectangle
				// test.
				if ((!userDead)
						&& GameController
								.getInstance()
								.EnemyFireList
								.retrieveFire(i)
								.getUnitSprite()
								.collidesWith(
										UserPlane.getInstance().getUnitSprite(),
										false)) {
					if (UserPlane.getInstance().getUserState() == 0) {
						UserPlane.getInstance().getUnitSprite().setFrame(6);
					} else if (UserPlane.getInstance().getUserState() == 1) {
						UserPlane.getInstance().getUnitSprite().setFrame(7);
					} else if (UserPlane.getInstance().getUserState() == 2) {
						UserPlane.getInstance().getUnitSprite().setFrame(8);
					} else if (UserPlane.getInstance().getUserState() == 3) {
						UserPlane.getInstance().getUnitSprite().setFrame(9);
					} else if (UserPlane.getInstance().getUserState() == 4) {
						UserPlane.getInstance().getUnitSprite().setFrame(10);
					} else if (UserPlane.getInstance().getUserState() == 5) {
						UserPlane.getInstance().getUnitSprite().setFrame(11);
					}

					// Damage is the attack value carried by the bullet that hit.
					UserPlane.getInstance().decreaseDefence(
							GameController.getInstance().EnemyFireList
									.retrieveFire(i).getAttack());
					// decrease users hit point
					if (UserPlane.getInstance().getDefence() > 0) {
						hitPointBar.setValue(UserPlane.getInstance()
								.getDefence());
					} else {
						hitPointBar.setValue(0);
						bonusBar.setValue(0);
						bonusCount = 0;
					}
					if (UserPlane.getInstance().getHealth() == 3) {
						healthBar.setValue(3);
					} else if (UserPlane.getInstance().getHealth() == 2) {
						healthBar.setValue(2);
					} else if (UserPlane.getInstance().getHealth() == 1) {
						healthBar.setValue(1);
					} else {
						healthBar.setValue(0);
					}

					/***
					 * Destroy the enemy fire when collide with the user
					 * */
					if (GameController.getInstance().EnemyFireList
							.retrieveFire(i).getFireType() != 1
							&& GameController.getInstance().EnemyFireList
									.retrieveFire(i).getFireType() != 24
							&& GameController.getInstance().EnemyFireList
									.retrieveFire(i).getFireType() != 30) {
						// Bullets of fire type 1, 24 or 30 are not exploded or removed, so they
						// can hit the user again on the next call while they overlap.
						enemyExplosionTimer = new ExplosionEnemyTimer();
						timerTaskList.addTimerTask(enemyExplosionTimer);
						explosionSprite = createExplosionSprite(GameController
								.getInstance().bulletExplosion);
						explosionSprite.setFrameSequence(DeadSequence);
						explosionSprite.setFrame(0);
						exploTimer.schedule(enemyExplosionTimer, 0, 100);
						// The explosion is offset from the bullet's top-left by -3 in x and +15 in
						// y: a bullet at (50,100) explodes at (47,115).
						explosionSprite.setPosition(
								GameController.getInstance().EnemyFireList
										.retrieveFire(i).getUnitSprite()
										.getX() - 3,
								GameController.getInstance().EnemyFireList
										.retrieveFire(i).getUnitSprite().getY() + 15);
						for (int ii = 0; ii < timerTaskList.getNoItems(); ii++) {
							if (((ExplosionEnemyTimer) timerTaskList
									.retrieveTimerTask(ii))
									.isExplosionFinished()) {
								timerTaskList.deleteTimerTaskByIndex(ii);
							}
						}

						// enemy fire layermanager dan sil
						GameController.getInstance().managerEnemyFire
								.remove(GameController.getInstance().EnemyFireList
										.retrieveFire(i).getUnitSprite());
						// enemy fire liste den sil
						GameController.getInstance().EnemyFireList
								.deleteFireIndex(i);
						// Steps back so the bullet that slides into slot i is tested next.
						i--;

					}

					// Death is checked after the bullet is removed, using the defence left after
					// this hit.
					if (UserPlane.getInstance().getDefence() <= 0) {
						UserPlane.getInstance().planeStealth();
						userExplosionTimer = new ExplosionUserTimer();
						exploUserTimer.schedule(userExplosionTimer, 5000);
						playerExplosionTimer = new ExplosionPlayerTimer();
						explosionUserSprite = createExplosionSprite(GameController
								.getInstance().planeExplosion);
						explosionUserSprite.setFrameSequence(DeadSequence);
						explosionUserSprite.setFrame(0);
						exploPlayerTimer.schedule(playerExplosionTimer, 0, 200);
						explosionUserSprite.setPosition((int) UserPlane
								.getInstance().getLocation().getX(),
								(int) UserPlane.getInstance().getLocation()
										.getY());
						Bonus tempBonus = new Bonus(3);
						GameController.getInstance().bonusList.addBonus(tempBonus);
						GameController.getInstance().managerBonusPlane
								.append(tempBonus.getUnitSprite());
						tempBonus.setLocation(new Location(120
								- (tempBonus.getUnitSprite().getWidth()) / 2, 160
								- (tempBonus.getUnitSprite().getHeight()) / 2, (tempBonus
								.getUnitSprite().getWidth()), (tempBonus
								.getUnitSprite().getHeight())), tempBonus
								.getUnitSprite());

						// Stops scanning bullets once the user has died.
						return;
					}
				}
			}
		}
	}

	/* user fire hits a ground unit */
	public void collideGroundUnitUserFire() {
		// Every user bullet is tested against every ground unit; the first unit a bullet hits is
		// handled and the inner loop breaks.
		if (GameController.getInstance() != null
				&& GameController.getInstance().UserFireList != null
				&& GameController.getInstance().groundUnitList != null) {
			// Holds a random roll from 0 to 9 that decides whether a killed unit drops a bonus.
			int dumm;
			/***
			 * Increase the scorePoint value when a ground unit is destroyed
			 * */
			for (int i = 0; i < GameController.getInstance().UserFireList
					.getNoItems(); i++) {
				for (int ii = 0; ii < GameController.getInstance().groundUnitList
						.getNoItems(); ii++) {
					if (GameController.getInstance().UserFireList
							.retrieveFire(i)
							.getUnitSprite()
							.collidesWith(
									GameController.getInstance().groundUnitList
											.retrieveGroundUnit(ii)
											.getUnitSprite(), false)) {
						// Damage to the unit is the user plane's attack value.
						GameController.getInstance().groundUnitList
								.retrieveGroundUnit(ii)
								.decreaseDefence(
										UserPlane.getInstance().getAttack());

						/* unite hasar almis yani vurulmus oluyor */

						/* create explosion for hitted ground unite */
						enemyExplosionTimer = new ExplosionEnemyTimer();
						// A small bullet explosion is shown at the bullet's position for every
						// hit, kill or not.
						timerTaskList.addTimerTask(enemyExplosionTimer);
						explosionSprite = createExplosionSprite(GameController
								.getInstance().bulletExplosion);
						explosionSprite.setFrameSequence(DeadSequence);
						explosionSprite.setFrame(0);
						exploTimer.schedule(enemyExplosionTimer, 0, 100);
						explosionSprite
								.setPosition(
										GameController.getInstance().UserFireList
												.retrieveFire(i).getUnitSprite()
												.getX(),
										GameController.getInstance().UserFireList
												.retrieveFire(i)
												.getUnitSprite().getY());

						for (int iii = 0; iii < timerTaskList.getNoItems(); iii++) {
							if (((ExplosionEnemyTimer) timerTaskList
									.retrieveTimerTask(iii))
									.isExplosionFinished()) {
								timerTaskList.deleteTimerTaskByIndex(iii);
							}
						}

						// user fire layermanager dan sil
						GameController.getInstance().managerUserFire
								.remove(GameController.getInstance().UserFireList
										.retrieveFire(i).getUnitSprite());
						// user fire liste den sil
						GameController.getInstance().UserFireList
								.deleteFireIndex(i);
						// The bullet is gone after this; the break below keeps its stale index
						// from being read again, and the step back lets the outer i++ land on the
						// next bullet.
						i--;

						// A kill is detected only when the unit's defence equals exactly 0.
						if (GameController.getInstance().groundUnitList
								.retrieveGroundUnit(ii).getDefence() == 0) {
							// kullanici bullet i unite hasar verip oldurdugunde
							// olsun score uygun miktarda artar
							scorePoint += GameController.getInstance().groundUnitList
									.retrieveGroundUnit(ii).getPoints();

							// olen uniteden sonra rastgele bonus olusturur

							dumm = random.nextInt(10);
							// vurulmus oldurulmus ground uniti timerini durdur
							Location tempTool = GameController.getInstance().groundUnitList
									.retrieveGroundUnit(ii).getLocation();
							// The unit's location is read before it is deleted so a bonus can
							// appear where it stood.
							GameController.getInstance().groundUnitList
									.retrieveGroundUnit(ii).getTimer().cancel();
							// create explosion for hitted ground unite
							enemyExplosionTimer = new ExplosionEnemyTimer();
							timerTaskList.addTimerTask(enemyExplosionTimer);
							// A kill adds a second, larger explosion from the plane explosion
							// sheet at the unit's top-left.
							explosionSprite = createExplosionSprite(GameController
									.getInstance().planeExplosion);
							explosionSprite.setFrameSequence(DeadSequence);
							explosionSprite.setFrame(0);
							exploTimer.schedule(enemyExplosionTimer, 0, 100);
							explosionSprite.setPosition(
									GameController.getInstance().groundUnitList
											.retrieveGroundUnit(ii)
											.getUnitSprite().getX(),
									GameController.getInstance().groundUnitList
											.retrieveGroundUnit(ii)
											.getUnitSprite().getY());
							for (int iii = 0; iii < timerTaskList.getNoItems(); iii++) {
								if (((ExplosionEnemyTimer) timerTaskList
										.retrieveTimerTask(iii))
										.isExplosionFinished()) {
									timerTaskList.deleteTimerTaskByIndex(iii);
								}
							}

							// secdigimiz ground uniti timer ini kapatiyoruz
							GameController.getInstance().groundUnitList
									.retrieveGroundUnit(ii).getTimer().cancel();

							// layermanager dan sil
							GameController.getInstance().managerGroundPlane
									.remove(GameController.getInstance().groundUnitList
											.retrieveGroundUnit(ii)
											.getUnitSprite());
							// liste den sil
							GameController.getInstance().groundUnitList
									.deleteGroundUnitIndex(ii);
							// Rolls 2, 3 and 4 out of 0 to 9 drop a type 1 bonus, a 3 in 10 chance
							// per kill.
							if (dumm > 1 && dumm < 5) {
								Bonus tempBonus = new Bonus(1);
								GameController.getInstance().bonusList
										.addBonus(tempBonus);
								GameController.getInstance().managerBonusPlane
										.append(tempBonus.getUnitSprite());
								tempBonus.setLocation(tempTool, tempBonus
										.getUnitSprite());
							}
						}
						// One bullet damages at most one ground unit.
						break;
					}
				}
			}
		}
	}

	/**
	 * Type 16 enemies are left out of the hit test, so user bullets pass over them without effect.
	 */
	public void collideEnemyPlaneUserFire() {
		if (GameController.getInstance() != null
				&& GameController.getInstance().UserFireList != null
				&& GameController.getInstance().enemyPlaneList != null) {
			// Random roll, 0 to 9, for a type 2 bonus drop.
			int dumm;
			/***Increase the scoreint value when kill the enemies
			 * */
			for (int i = 0; i < GameController.getInstance().UserFireList
					.getNoItems(); i++) {
				for (int ii = 0; ii < GameController.getInstance().enemyPlaneList
						.getNoItems(); ii++) {
					if (GameController.getInstance().UserFireList
							.retrieveFire(i)
							.getUnitSprite()
							.collidesWith(
									GameController.getInstance().enemyPlaneList
											.retrieveEnemyPlane(ii)
											.getUnitSprite(), false)
							&& GameController.getInstance().enemyPlaneList
									.retrieveEnemyPlane(ii).getEnemyType() != 16) {
						// Damage is the user plane's attack value.
						GameController.getInstance().enemyPlaneList
								.retrieveEnemyPlane(ii).decreaseDefence(
										UserPlane.getInstance().getAttack());

						/* ordueye hasar almis yani vurulmus oluyor */

						/* create explosion for hitted enemy unite */
						enemyExplosionTimer = new ExplosionEnemyTimer();
						timerTaskList.addTimerTask(enemyExplosionTimer);
						explosionSprite = createExplosionSprite(GameController
								.getInstance().bulletExplosion);
						explosionSprite.setFrameSequence(DeadSequence);
						explosionSprite.setFrame(0);
						exploTimer.schedule(enemyExplosionTimer, 0, 100);
						// The small explosion sits at the bullet's top-left.
						explosionSprite
								.setPosition(
										GameController.getInstance().UserFireList
												.retrieveFire(i).getUnitSprite()
												.getX(),
										GameController.getInstance().UserFireList
												.retrieveFire(i)
												.getUnitSprite().getY());
						for (int iii = 0; iii < timerTaskList.getNoItems(); iii++) {
							if (((ExplosionEnemyTimer) timerTaskList
									.retrieveTimerTask(iii))
									.isExplosionFinished()) {
								timerTaskList.deleteTimerTaskByIndex(iii);
							}
						}

						// user fire layermanager dan sil
						GameController.getInstance().managerUserFire
								.remove(GameController.getInstance().UserFireList
										.retrieveFire(i).getUnitSprite());
						// user fire liste den sil
						GameController.getInstance().UserFireList
								.deleteFireIndex(i);
						// As with ground units, the break below keeps the deleted bullet's index
						// from being used again.
						i--;

						// A kill is detected only when the enemy's defence equals exactly 0.
						if (GameController.getInstance().enemyPlaneList
								.retrieveEnemyPlane(ii).getDefence() == 0) {
							// kullanici bullet i dusmana hasar verip
							// oldurdugunde olsun score uygun miktarda artar
							scorePoint += GameController.getInstance().enemyPlaneList
									.retrieveEnemyPlane(ii).getPoints();

							// olen dusmandan sonra rastgele bonus olusturur
							// vurulmus oldurulmus dusmanin timerini durdur

							dumm = random.nextInt(10);
							// Location is taken before the enemy is deleted so the dropped bonus
							// lands there.
							Location tempTool = GameController.getInstance().enemyPlaneList
									.retrieveEnemyPlane(ii).getLocation();
							GameController.getInstance().enemyPlaneList
									.retrieveEnemyPlane(ii).getTimer().cancel();
							// create explosion for hitted enemy unite
							enemyExplosionTimer = new ExplosionEnemyTimer();
							timerTaskList.addTimerTask(enemyExplosionTimer);
							explosionSprite = createExplosionSprite(GameController
									.getInstance().planeExplosion);
							explosionSprite.setFrameSequence(DeadSequence);
							explosionSprite.setFrame(0);
							exploTimer.schedule(enemyExplosionTimer, 0, 100);
							explosionSprite.setPosition(
									GameController.getInstance().enemyPlaneList
											.retrieveEnemyPlane(ii)
											.getUnitSprite().getX(),
									GameController.getInstance().enemyPlaneList
											.retrieveEnemyPlane(ii)
											.getUnitSprite().getY());
							for (int iii = 0; iii < timerTaskList.getNoItems(); iii++) {
								if (((ExplosionEnemyTimer) timerTaskList
										.retrieveTimerTask(iii))
										.isExplosionFinished()) {
									timerTaskList.deleteTimerTaskByIndex(iii);
								}
							}
							// timerini kapatiyoruz
							GameController.getInstance().enemyPlaneList
									.retrieveEnemyPlane(ii).getTimer().cancel();
							// layermanager dan sil
							GameController.getInstance().managerEnemyPlane
									.remove(GameController.getInstance().enemyPlaneList
											.retrieveEnemyPlane(ii)
											.getUnitSprite());
							// liste den sil
							GameController.getInstance().enemyPlaneList
									.deleteEnemyPlaneByIndex(ii);
							// Only rolls 2 and 3 drop a type 2 bonus, a 2 in 10 chance per kill.
							if (dumm > 1 && dumm < 4) {
								Bonus tempBonus = new Bonus(2);
								GameController.getInstance().bonusList
										.addBonus(tempBonus);
								GameController.getInstance().managerBonusPlane
										.append(tempBonus.getUnitSprite());
								tempBonus.setLocation(tempTool, tempBonus
										.getUnitSprite());
							}
						}
						// One bullet damages at most one enemy plane.
						break;
					}
				}
			}
		}
	}

	/***
	 * Bullets destroy each other when they collide; an explosion is shown for
	 * enemy fire of type 8.
	 * */

	public void collideEnemyFireUserFire() {
		// Runs only when the controller, the user bullet list and the boss list all exist.
		if (GameController.getInstance() != null
				&& GameController.getInstance().UserFireList != null
				&& GameController.getInstance().bossPlaneList != null) {
			// Both loops count down so that deleting entry j or i does not shift any entry still
			// to be visited.
			for (int j = GameController.getInstance().EnemyFireList
					.getNoItems() - 1; j >= 0; j--) {
				for (int i = GameController.getInstance().UserFireList
						.getNoItems() - 1; i >= 0; i--) {
					// Any overlap removes the user bullet, whatever the enemy bullet's type.
					if (GameController.getInstance().EnemyFireList
							.retrieveFire(j)
							.getUnitSprite()
							.collidesWith(
									GameController.getInstance().UserFireList
											.retrieveFire(i).getUnitSprite(),
									false)) {
						// User fire layermanager dan sil
						GameController.getInstance().managerUserFire
								.remove(GameController.getInstance().UserFireList
										.retrieveFire(i).getUnitSprite());
						// user fire liste den sil
						GameController.getInstance().UserFireList
								.deleteFireIndex(i);

						// Only enemy fire of type 8 gets an explosion, offset by -3 in x and +15
						// in y from its top-left.
						if (GameController.getInstance().EnemyFireList
								.retrieveFire(j).getFireType() == 8) {
							/* create explosion for hitted bullet */
							enemyExplosionTimer = new ExplosionEnemyTimer();
							timerTaskList.addTimerTask(enemyExplosionTimer);
							explosionSprite = createExplosionSprite(GameController
									.getInstance().bulletExplosion);
							explosionSprite.setFrameSequence(DeadSequence);
							explosionSprite.setFrame(0);
							exploTimer.schedule(enemyExplosionTimer, 0, 100);
							explosionSprite
									.setPosition(
											GameController
													.getInstance().EnemyFireList
													.retrieveFire(j)
													.getUnitSprite().getX() - 3,
											GameController.getInstance().EnemyFireList
													.retrieveFire(j)
													.getUnitSprite().getY() + 15);
							for (int iii = 0; iii < timerTaskList.getNoItems(); iii++) {
								if (((ExplosionEnemyTimer) timerTaskList
										.retrieveTimerTask(iii))
										.isExplosionFinished()) {
									timerTaskList.deleteTimerTaskByIndex(iii);
								}

							}
						}

						// enemy fire layermanager dan sil
						GameController.getInstance().managerEnemyFire
								.remove(GameController.getInstance().EnemyFireList
										.retrieveFire(j).getUnitSprite());
						// enemy fire liste den sil
						GameController.getInstance().EnemyFireList
								.deleteFireIndex(j);

						// The enemy bullet j is gone, so the inner loop stops and the outer loop
						// moves to j minus 1.
						break;
					}
				}
			}
		}
	}

	/**
	 * A boss that dies here stays in its list; it is removed at the start of a later call, once
	 * its explosion task has set the static explosionFinished flag.
	 */
	public void collideBossPlaneUserFire() {
		if (GameController.getInstance() != null
				&& GameController.getInstance().UserFireList != null
				&& GameController.getInstance().bossPlaneList != null) {
			// The flag is cleared right after the removal so the boss at index 0 is removed only
			// once.
			if (ExplosionBossTimer.explosionFinished) {
				GameController.getInstance().managerBossPlane
						.remove(GameController.getInstance().bossPlaneList
								.retrieveBossUnit(0).getUnitSprite());
				// boss plane liste den sil
				GameController.getInstance().bossPlaneList.deleteBossIndex(0);
				ExplosionBossTimer.explosionFinished = false;
			}
			for (int i = 0; i < GameController.getInstance().UserFireList
					.getNoItems(); i++) {
				for (int ii = 0; ii < GameController.getInstance().bossPlaneList
						.getNoItems(); ii++) {
					if (GameController.getInstance().UserFireList
							.retrieveFire(i)
							.getUnitSprite()
							.collidesWith(
									GameController.getInstance().bossPlaneList
											.retrieveBossUnit(ii)
											.getUnitSprite(), false)) {
						/* decrease boss defence */
						GameController.getInstance().bossPlaneList
								.retrieveBossUnit(ii).decreaseDefence(
										UserPlane.getInstance().getAttack());
						// Each bullet that hits a boss adds 10, on top of the boss's points when
						// it dies.
						CollisionHandler.getInstance().scorePoint += 10;
						// create explosion for hitted bullet
						enemyExplosionTimer = new ExplosionEnemyTimer();
						timerTaskList.addTimerTask(enemyExplosionTimer);
						explosionSprite = createExplosionSprite(GameController
								.getInstance().bulletExplosion);
						explosionSprite.setFrameSequence(DeadSequence);
						explosionSprite.setFrame(0);
						exploTimer.schedule(enemyExplosionTimer, 0, 100);
						explosionSprite
								.setPosition(
										GameController.getInstance().UserFireList
												.retrieveFire(i).getUnitSprite()
												.getX(),
										GameController.getInstance().UserFireList
												.retrieveFire(i)
												.getUnitSprite().getY());
						// Purges finished enemy explosion tasks, relying on every entry being an
						// ExplosionEnemyTimer.
						for (int iii = 0; iii < timerTaskList.getNoItems(); iii++) {
							if (((ExplosionEnemyTimer) timerTaskList
									.retrieveTimerTask(iii))
									.isExplosionFinished()) {
								timerTaskList.deleteTimerTaskByIndex(iii);
							}
						}

						// The boss bar shows the boss defence while the user is alive; once the
						// user's defence is 0 or below, it shows 0.
						if (UserPlane.getInstance().getDefence() > 0) {
							bossHitPointBar
									.setValue(GameController.getInstance().bossPlaneList
											.retrieveBossUnit(ii).getDefence());
						} else {
							bossHitPointBar.setValue(0);
						}

						/* kullanici firei vuran yok olur */
						// user fire layermanager dan sil
						GameController.getInstance().managerUserFire
								.remove(GameController.getInstance().UserFireList
										.retrieveFire(i).getUnitSprite());
						// user fire liste den sil
						GameController.getInstance().UserFireList
								.deleteFireIndex(i);
						// Steps back after the delete; the break below keeps the loop from
						// touching the removed bullet.
						i--;

						// A boss kill is detected only when its defence equals exactly 0.
						if (GameController.getInstance().bossPlaneList
								.retrieveBossUnit(ii).getDefence() == 0) {
							// On level 7 a boss kill adds 5000 points and drops a type 3 bonus
							// near the centre: a 16 pixel wide sprite lands at (112,152).
							if (LevelCreator.getCurrentLevel() == 7) {
								CollisionHandler.getInstance().scorePoint += 5000;
								Bonus tempBonus = new Bonus(3);
								GameController.getInstance().bonusList
										.addBonus(tempBonus);
								GameController.getInstance().managerBonusPlane
										.append(tempBonus.getUnitSprite());
								tempBonus.setLocation(new Location(
										120
												- (tempBonus.getUnitSprite()
														.getWidth()) / 2,
										160
												- (tempBonus.getUnitSprite()
														.getWidth()) / 2,
										(tempBonus.getUnitSprite().getWidth()),
										(tempBonus.getUnitSprite()
												.getHeight())), tempBonus
										.getUnitSprite());

							}
							// explosionStarted is cleared before scheduling so the new task starts
							// from a known state.
							bossExplosionTimer = new ExplosionBossTimer();
							explosionBossSprite = createExplosionSprite(GameController
									.getInstance().bossExplosion);
							explosionBossSprite.setFrameSequence(DeadSequence);
							explosionBossSprite.setFrame(0);
							ExplosionBossTimer.explosionStarted = false;
							// Runs at once and then every 250 ms on the boss explosion Timer.
							exploBossTimer.schedule(bossExplosionTimer, 0, 250);
							// Centred on the boss horizontally, with its top at the boss's
							// vertical middle: a boss at (60,10) of 120 by 80 with a 64 wide
							// explosion gives (88,50).
							explosionBossSprite
									.setPosition(
											(GameController.getInstance().bossPlaneList
													.retrieveBossUnit(ii)
													.getUnitSprite().getX() + (GameController
													.getInstance().bossPlaneList
													.retrieveBossUnit(ii)
													.getUnitSprite().getWidth() / 2))
													- explosionBossSprite.getWidth() / 2,
											GameController.getInstance().bossPlaneList
													.retrieveBossUnit(ii)
													.getUnitSprite().getY()
													+ GameController
															.getInstance().bossPlaneList
															.retrieveBossUnit(
																	ii)
															.getUnitSprite()
															.getHeight() / 2);
							// The boss bar is hidden as soon as the boss dies, before its sprite
							// is removed.
							bossHitPointBar.setVisible(false);

							// bossu vurunca scoreint artar
							scorePoint += GameController.getInstance().bossPlaneList
									.retrieveBossUnit(ii).getPoints();

							// vurulmus oldurulmus boss planein timerini durdur
							GameController.getInstance().bossPlaneList
									.retrieveBossUnit(ii).getTimer().cancel();
						}
						// One bullet hits at most one boss.
						break;
					}
				}
			}
		}
	}

	/* user hits bonus */
	public void collideUserPlaneBonus() {
		// Counts down so a deleted bonus does not shift entries still to be tested.
		if (GameController.getInstance() != null
				&& GameController.getInstance().bonusList != null) {
			for (int i = GameController.getInstance().bonusList.getNoItems() - 1; i >= 0; i--) {
				// Bonus ve UserPlane n çarpismasini kontrol et
				if (GameController.getInstance().bonusList.retrieveBonus(i)
						.getUnitSprite()
						.collidesWith(UserPlane.getInstance().getUnitSprite(),
								false)) {
					// Type 2 bonuses fill the bonus bar; the bonus is taken off the layer and the
					// list first.
					if (GameController.getInstance().bonusList.retrieveBonus(i)
							.getBonusType() == 2) {
						// carpismis olan bonusu yoket

						// layermanager dan sil // ekrandan yok olsun
						GameController.getInstance().managerBonusPlane
								.remove(GameController.getInstance().bonusList
										.retrieveBonus(i).getUnitSprite());
						// liste den sil
						GameController.getInstance().bonusList
								.deleteBonusByIndex(i);

						// Adds one step of progress to the bar.
						bonusBar.setValue(bonusBar.getValue() + 1);

						// At a multiple of 6 the count of full bars rises; with the reset below,
						// the only such value reached is 6: 5 becomes 6, the count goes up by one
						// and the bar returns to 0.
						if (bonusBar.getValue() != 0
								&& bonusBar.getValue() % 6 == 0) {
							bonusCount++;
						}

						if (bonusBar.getValue() == 6) {
							bonusBar.setValue(0);
						}

					}
					// bonus type 1 ise defencei 5 arttir
					else if (GameController.getInstance().bonusList
							.retrieveBonus(i).getBonusType() == 1) {
						// carpismis olan bonusu yoket

						// layermanager dan sil
						GameController.getInstance().managerBonusPlane
								.remove(GameController.getInstance().bonusList
										.retrieveBonus(i).getUnitSprite());
						// liste den sil
						GameController.getInstance().bonusList
								.deleteBonusByIndex(i);

						// 100 den az ise 5 arttir
						if (UserPlane.getInstance().getDefence() <= 95) {
							// Type 1 adds 5 defence, capped at 100: 90 becomes 95, 97 becomes 100.
							// Other bonus types, such as the type 3 dropped on death, are neither
							// applied nor removed here.
							UserPlane.getInstance().setDefense(
									UserPlane.getInstance().getDefence() + 5);
						} else {
							UserPlane.getInstance().setDefense(100);
						}
						// The hit point bar follows the new defence at once.
						hitPointBar.setValue(UserPlane.getInstance()
								.getDefence());
					}

				}
			}
		}
	}

	/**
	 * Runs every test once in a fixed order: bonuses, bullets against ground units, user plane
	 * hits, then bullets against enemies, the boss and enemy fire. A user bullet used up by an
	 * earlier test is gone before the later ones, and a return from a user death path ends only
	 * that one test.
	 */
	public void collideCheck() {
		/* check all collisions */
		collideUserPlaneBonus();
		collideGroundUnitUserFire();
		collideEnemyPlaneUserPlane();
		collideBossPlaneUserPlane();
		collideEnemyFireUserPlane();
		collideEnemyPlaneUserFire();
		collideBossPlaneUserFire();
		collideEnemyFireUserFire();

	}

}
