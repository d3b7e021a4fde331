/*
 * Plays the game through the running MIDlet: starting, moving, shooting, finishing levels, ending
 * the game and pausing, plus the scores and menus that follow. Several tests force a state by
 * setting fields of LevelCreator, UserPlane, CollisionHandler or GameController. Others build
 * domain and bar objects directly and need no screen. Each test starts at M0, and leaveGame quits
 * any game still on screen so the next test starts fresh.
 */
package mainPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import applicationPackage.CollisionHandler;
import applicationPackage.EnviromentGenerator;
import applicationPackage.GameController;
import applicationPackage.Gauge;
import applicationPackage.HealthBar;
import applicationPackage.LevelCreator;
import applicationPackage.MusicPlayer;

import com.rennolix.jbf.Phone;

import domainPackage.BossPlane;
import domainPackage.EnemyPlane;
import domainPackage.Location;
import domainPackage.Plane;
import domainPackage.UserPlane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import javax.microedition.lcdui.Image;

public class GameTest {
	/**
	 * LEFT_SOFT and RIGHT_SOFT are the codes KeyCodeAdapter turns into -201 and -202.
	 */
	private static final int UP = -1, LEFT = -3, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	private CaptainSkull midlet;

	@Before
	public void toMainMenu() throws Exception {
		midlet = Phone.start();
		Phone.manager().handleEvent(new com.rennolix.jbf.JBAction(this, "VN:M0"));
	}

	@After
	public void leaveGame() throws Exception {
		// A game that already ended on a menu needs nothing. One still on screen is paused with
		// the right soft key and quit through MM:.
		if (midlet.getJbGameCanvas() != null && Phone.current() != Phone.menu()) {
			Phone.key(RIGHT_SOFT);
			waitForNode("P0");
			Phone.select("MM:");
			// Waiting until the canvas is gone keeps the next test's new game from meeting the old
			// one.
			Phone.waitFor("the game to end", new Phone.Check() {
				public boolean done() {
					return midlet.getJbGameCanvas() == null;
				}
			});
		}
	}

	private void waitForScreen(String what, final Class screen) throws InterruptedException {
		Phone.waitFor(what, new Phone.Check() {
			public boolean done() {
				return screen.isInstance(Phone.current());
			}
		});
	}

	/** Start in M0, then answer the sound question and leave the story. */
	private void newGame(int soundKey) throws InterruptedException {
		Phone.select("SG:new");
		answerSoundAndLeaveStory(soundKey);
	}

	private void answerSoundAndLeaveStory(int soundKey) throws InterruptedException {
		// soundKey LEFT_SOFT answers yes and RIGHT_SOFT no, as the first two tests check through
		// MusicPlayer.
		waitForScreen("the sound question", SoundCheckScreen.class);
		Phone.key(soundKey);
		waitForScreen("the story", LevelCompleteCanvas.class);
		leaveTwoStepScreen();
	}

	/** The story and level-complete screens take a key for each of their two steps. */
	private void leaveTwoStepScreen() throws InterruptedException {
		// The sleeps give each of the screen's two steps time to show before FIRE is sent to it.
		Thread.sleep(800);
		Phone.key(FIRE);
		Thread.sleep(1800);
		Phone.key(FIRE);
		waitForScreen("the game", MainCanvas.class);
		// A current screen above 0 marks the first frame. waitForControl waits for it to pass 1.
		Phone.waitFor("the first frame", new Phone.Check() {
			public boolean done() {
				return EnviromentGenerator.getInstance().getCurrentScreen() > 0;
			}
		});
	}

	private void waitForControl() throws InterruptedException {
		Phone.waitFor("the player to take control", new Phone.Check() {
			public boolean done() {
				return EnviromentGenerator.getInstance().getCurrentScreen() > 1;
			}
		});
	}

	@Test
	public void newGameAsksForSoundThenStartsLevelOne() throws Exception {
		newGame(LEFT_SOFT);
		assertTrue("YES turns the music on", MusicPlayer.getInstance().isPlaying());
		assertEquals(0, LevelCreator.getCurrentLevel());
		// 320 is the emulated screen height set in Phone, so the captain starts at y 268.
		assertEquals(320 - 32 - 20, UserPlane.getInstance().getLocation().getY(), 0);
	}

	@Test
	public void arrowsMoveTheCaptainAndFireShoots() throws Exception {
		newGame(RIGHT_SOFT);
		assertTrue("NO leaves the music off", !MusicPlayer.getInstance().isPlaying());
		waitForControl();
		final double x = UserPlane.getInstance().getLocation().getX();
		// keyPressed and keyReleased are sent separately rather than through Phone.key, so LEFT
		// stays held for 500 ms across several frames.
		org.microemu.MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(LEFT);
		Thread.sleep(500);
		org.microemu.MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(LEFT);
		assertTrue("left moves the captain left", UserPlane.getInstance().getLocation().getX() < x);
		int shots = GameController.getInstance().UserFireList.getNoItems();
		// Both KEY_NUM5 and FIRE are pressed, and the shot count must grow after them.
		Phone.key(javax.microedition.lcdui.Canvas.KEY_NUM5);
		Phone.key(FIRE);
		assertTrue("5 and fire shoot", GameController.getInstance().UserFireList.getNoItems() > shots);
	}

	@Test
	public void destroyingTheBossCompletesTheMissionAndTheNextWaveFollows() throws Exception {
		newGame(RIGHT_SOFT);
		// Setting bossTime with no boss in play completes level 0. The level becomes 1 and stays 1
		// after the story, and bossDead is cleared for the next level.
		LevelCreator.bossTime = true; // the boss fight, with no boss left standing
		waitForScreen("the level-complete screen", LevelCompleteCanvas.class);
		assertEquals(1, LevelCreator.getCurrentLevel());
		leaveTwoStepScreen();
		assertEquals(1, LevelCreator.getCurrentLevel());
		assertTrue(!MainCanvas.bossDead);
	}

	@Test
	public void theLastBossEndsTheGameAndKeepsAHigherTopScore() throws Exception {
		// A stored top score above the run's 70 must survive the end of the game, while
		// score:mylast takes 70.
		Phone.manager().gameSettings.putAndSave("score:mytop", "999999");
		newGame(RIGHT_SOFT);
		CollisionHandler.getInstance().scorePoint = 70;
		// Level 8 with bossTime set makes this boss fight end the game on the score node T0.
		LevelCreator.setCurrentLevel(8);
		LevelCreator.bossTime = true;
		waitForNode("T0");
		assertEquals("70", Phone.manager().gameSettings.get("score:mylast"));
		assertEquals("999999", Phone.manager().gameSettings.get("score:mytop"));
	}

	@Test
	public void losingAllLivesSavesTheScoreAndShowsIt() throws Exception {
		Phone.manager().gameSettings.putAndSave("score:mytop", "100");
		newGame(RIGHT_SOFT);
		waitForControl();
		CollisionHandler.getInstance().scorePoint = 1234;
		// Low health and defence, with up to 100 collisions 20 ms apart, drive the hit point bar
		// to 0.
		UserPlane.getInstance().setHealth(1);
		UserPlane.getInstance().setDefense(1);
		Phone.waitFor("an enemy plane", new Phone.Check() {
			public boolean done() {
				return GameController.getInstance().enemyPlaneList.getNoItems() > 0;
			}
		});
		for (int i = 0; i < 100 && CollisionHandler.getInstance().getHitPointBar().getValue() > 0; i++) {
			// steer the nearest enemy into the captain
			EnemyPlane enemy = GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(0);
			Location captain = UserPlane.getInstance().getLocation();
			// The first enemy in the list is moved onto the captain's position each pass, so a
			// collision follows.
			enemy.setLocation(new Location(captain.getX(), captain.getY(), 32, 32), enemy.getUnitSprite());
			Thread.sleep(20);
		}
		waitForNode("T0");
		assertEquals("1234", Phone.manager().gameSettings.get("score:mylast"));
		// 1234 beats the stored 100, so both scores take it, and the T0 title built from them
		// contains it.
		assertEquals("1234", Phone.manager().gameSettings.get("score:mytop"));
		assertTrue(Phone.node().getTitle().indexOf("1234") != -1);
	}

	@Test
	public void pauseResumesWithItsOptionsRestartsAndEnds() throws Exception {
		newGame(RIGHT_SOFT);
		Phone.key(RIGHT_SOFT);
		waitForNode("P0");
		Phone.select("VN:M3");
		waitForNode("M3");
		Phone.key(-2);
		Phone.key(-2); // autofire
		// -4 steps the option until the stored setting reads ON, whatever it was before.
		while (!Phone.manager().menuSettings.get("M3-autofire").equals("ON")) {
			Phone.key(-4);
		}
		Phone.select("VN:P0");
		Phone.select("RG:resume");
		waitForScreen("the game again", MainCanvas.class);
		assertTrue("the pause menu's autofire is on", MainCanvas.autoFireTime);
		waitForControl();
		Phone.waitFor("shots fired by themselves", new Phone.Check() {
			public boolean done() {
				return GameController.getInstance().UserFireList.getNoItems() > 0;
			}
		});

		MIDletBridge.getMIDletAccess().pauseApp(); // the phone pauses the MIDlet: a call comes in
		MIDletBridge.getMIDletAccess().startApp();
		// After the resume the game comes back on the pause node P0, not in play.
		waitForNode("P0");
		Phone.select("RG:resume");
		waitForScreen("the game after the call", MainCanvas.class);

		// Key 9 also opens the pause node.
		Phone.key(javax.microedition.lcdui.Canvas.KEY_NUM9);
		waitForNode("P0");
		Phone.select("RG:restart");
		waitForScreen("the sound question", SoundCheckScreen.class);
		Phone.key(RIGHT_SOFT);
		waitForScreen("the story", LevelCompleteCanvas.class);
		MIDletBridge.getMIDletAccess().pauseApp(); // a call during the story: the game goes on after it
		MIDletBridge.getMIDletAccess().startApp();
		leaveTwoStepScreen();
		// restart begins again at level 0.
		assertEquals(0, LevelCreator.getCurrentLevel());

		Phone.key(RIGHT_SOFT);
		waitForNode("P0");
		Phone.select("MM:");
		waitForNode("M0");
	}

	/** One volley of a new boss of that type: the fire type of its last shot, 0 for none. */
	private static int volley(int bossType) {
		GameController game = GameController.getInstance();
		BossPlane boss = new BossPlane(bossType);
		// Cancelling the boss's own timer leaves the single generateBossFire call below as the
		// only source of its shots.
		boss.getTimer().cancel();
		game.bossPlaneList.addBossUnit(boss);
		int shots = game.EnemyFireList.getNoItems();
		boss.setAmmoTime(true);
		game.generateBossFire();
		game.bossPlaneList.deleteBossUnit(boss);
		// Returns 0 when the volley added no shot; otherwise returns the fire type of the newest
		// shot in EnemyFireList.
		return game.EnemyFireList.getNoItems() == shots ? 0
				: game.EnemyFireList.retrieveFire(game.EnemyFireList.getNoItems() - 1).getFireType();
	}

	@Test
	public void aBossFiresWhateverPhaseTheBossBeforeItLeft() {
		GameController.getInstance().createDomainImages();
		for (int type = 2; type <= 3; type++) {
			// the fourth volley of a type 1 boss, two fire 8 shots, leaves the shared phase at 5
			for (int i = 0; volley(1) != 8; i++) {
				// At most five volleys may pass before a fire 8 shot appears.
				assertTrue(i < 5);
			}
			// A new boss of the next type must still fire from the phase the type 1 boss left.
			assertTrue("boss " + type + " fires", volley(type) != 0);
		}
	}

	@Test
	public void aPlaneDiesWhenItsDefenceRunsOutWithNoHealthLeft() {
		Plane plane = new Plane();
		plane.setHealth(1);
		plane.setDefense(10);
		// decreaseDefence returns true for the first hit and false for the second, once nothing is
		// left.
		assertTrue("the last health takes the hit", plane.decreaseDefence(10));
		assertFalse("then the plane is dead", plane.decreaseDefence(100));
	}

	@Test
	public void barsPaintTheColourAndVisibilityTheyAreGiven() {
		// A new mutable MIDP image is white, so any pixel left unpainted reads 0xFFFFFF.
		Image screen = Image.createImage(60, 10);
		Gauge gauge = new Gauge();
		gauge.setSize(10, 4);
		gauge.setColor(0x00FF00);
		gauge.paint(screen.getGraphics());
		HealthBar lives = new HealthBar();
		lives.setLocation(20, 0);
		lives.setVisible(false);
		lives.paint(screen.getGraphics());
		int[] pixel = new int[2];
		screen.getRGB(pixel, 0, 1, 0, 0, 1, 1);
		// Each call copies one pixel into its own array slot. Slot 0 gets (0,0) inside the 10×4
		// gauge, and slot 1 gets (25,5), where the hidden health bar at x 20 would draw.
		screen.getRGB(pixel, 1, 1, 25, 5, 1, 1);
		assertEquals("a flat gauge takes its colour", 0x00FF00, pixel[0] & 0xFFFFFF);
		assertEquals("a hidden health bar draws nothing", 0xFFFFFF, pixel[1] & 0xFFFFFF);
	}

	private void waitForNode(final String id) throws InterruptedException {
		Phone.waitFor("menu " + id, new Phone.Check() {
			public boolean done() {
				// node() reads the menu canvas even while another screen is current, so the screen
				// check must hold too.
				return Phone.current() == Phone.menu() && Phone.node().getId().equals(id);
			}
		});
	}
}
