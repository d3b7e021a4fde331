/*
 * Runs the playing screen of a Java ME game on a game canvas. The run method shows a sound check
 * screen before level 0, then calls executeGame, which repeats frames until the boss dies, the
 * user dies or restartGame is set; afterwards it either shows a level-complete canvas and advances
 * currentLevel, or saves the scores and exits. Each frame reads keys, builds the level, moves the
 * player, fires, moves enemies, checks collisions and paints back to front, all while holding the
 * lock on MainCanvas.class, which keyPressed also takes when it spawns user fire. State is shared
 * through public static flags and the GameController, CollisionHandler, EnviromentGenerator and
 * UserPlane singletons; createLayers and clearLayers build and reset that state for a level.
 */
package mainPackage;

import applicationPackage.CollisionHandler;
import applicationPackage.Constants;
import applicationPackage.EnviromentGenerator;
import applicationPackage.GameController;
import applicationPackage.LevelCreator;
import applicationPackage.MusicPlayer;

import com.rennolix.jbf.JBAction;
import com.rennolix.jbf.JBGameCanvas;
import com.rennolix.jbf.JBManager;
import com.rennolix.jbf.util.KeyCodeAdapter;

import domainPackage.Bonus;
import domainPackage.Fire;
import domainPackage.Location;
import domainPackage.UserPlane;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * Implements Runnable so that run can drive the level sequence on its own thread while keyPressed
 * arrives on the event thread.
 */
public class MainCanvas extends JBGameCanvas implements Runnable {
	public static boolean startScreen;
	/**
	 * Set true by other classes when the boss is destroyed; executeGame stops on it, and it must
	 * be false again before executeGame is re-entered, or that loop exits at once.
	 */
	public static boolean bossDead;
	public static boolean sameLevel;
	/**
	 * Ends the current executeGame loop without marking the level as won or lost.
	 */
	public static boolean restartGame;
	/**
	 * Starts true. While playing, checkKeys clears it on every call, and the one-time shield spawn
	 * in checkKeys needs it still true.
	 */
	public static boolean playerLock;
	/**
	 * Copied from the "M2-autofire" setting; when true, executeGame fires on its own every sixth
	 * live frame.
	 */
	public static boolean autoFireTime;
	public static int planeState;
	/**
	 * Zero-based level index kept across levels; run copies it into LevelCreator before each
	 * executeGame and increments it after a level-complete screen.
	 */
	public static int currentLevel;
	/**
	 * 0 until the starting shield has been spawned, then 1, so the shield is placed once unless
	 * another class resets it to 0.
	 */
	public static int playerLockCounter;
	private Location playerLocation;
	private Location fireLocation;
	private Graphics screenGraphics;
	/**
	 * Indexed by the digit value 0 to 9, so renderGamePlayBars can pick an image straight from a
	 * parsed digit.
	 */
	private final Image[] levelDigitImages;
	private final Image[] scoreDigitImages;
	/**
	 * Counts every key event passed to keyPressed, including pause and unhandled keys; fire is
	 * spawned only when it is even.
	 */
	private int keyPressCounter;
	/**
	 * Counts only frames in which the player is alive; executeGame uses it to pace auto-fire.
	 */
	private int frameCounter;
	/**
	 * Duration of the last clearLayers call in milliseconds.
	 */
	public static long clearLayersTime;
	/**
	 * Duration of the last createLayers call in milliseconds.
	 */
	public static long createLayersTime;
	public static LevelCreator levelCreator = new LevelCreator();   //creates the contents of the level
	public static CaptainSkull mainMidlet;
	private TiledLayer backGroundLayer, starLayer, groundParticleLayer;
	private Fire fire;
	/**
	 * Snapshot of the collision handler's bonus count, taken on each key press to choose how many
	 * shots are spawned.
	 */
	private int bonusCount;
	public Sprite backGroundSprite;
	private Location resetLocation;

	public MainCanvas(CaptainSkull myGame) {
		setFullScreenMode(true);
		bossDead = false;
		sameLevel = false;
		startScreen = false;
		restartGame = false;
		playerLock = true;
		currentLevel = 0;
		planeState = 0;
		frameCounter = 0;
		playerLockCounter = 0;
		screenGraphics = getGraphics();
		mainMidlet = myGame;
		// Maps the volume setting to a level: "LOW" gives 33, "MEDIUM" gives 66, and any other
		// value gives 100.
		String setting = JBManager.getInstance().menuSettings.get("M2-volume");
		if (setting.equals("LOW")) {
			MusicPlayer.getInstance().setVolume(33);
		}
		else if (setting.equals("MEDIUM")) {
			MusicPlayer.getInstance().setVolume(66);
		}
		else {
			MusicPlayer.getInstance().setVolume(100);
		}
		setting = JBManager.getInstance().menuSettings.get("M2-music");
		if (setting.equals("ON")) {
			MusicPlayer.getInstance().open();
			MusicPlayer.getInstance().playMusic();
		}
		else {
			MusicPlayer.getInstance().close();
		}
		setting = JBManager.getInstance().menuSettings.get("M2-autofire");
		if (setting.equals("ON")) {
			autoFireTime = true;
		}
		else {
			autoFireTime = false;
		}
		//level indicator font
		levelDigitImages = new Image[10];
		// Builds one rendered image per digit so the score and level can be drawn from images
		// rather than as text each frame; the loop order has no effect.
		for (int i = 9; i >= 0; i--) {
			levelDigitImages[i] = JBManager.getInstance().getTextImage(
					Integer.toString(i), "font-oyun");
		}
		//Score indicator font
		scoreDigitImages = new Image[10];
		for (int i = 9; i >= 0; i--) {
			scoreDigitImages[i] = JBManager.getInstance().getTextImage(
					Integer.toString(i), "font-score");
		}
		// Registers this canvas with the adapter that keyPressed uses to translate raw key codes.
		KeyCodeAdapter.getInstance().setCanvas(this);
	}

	public void paintPlayer(Graphics g) {
		// Catches the IOException so a failed player draw is printed and the rest of the frame
		// still paints.
		try {
			renderPlayer(g);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paintEnemy(Graphics g) {
		try {
			renderEnemy(g);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paintScreen(Graphics g) {
		try {
			//display upper and lower bars
			g.drawImage(GameController.getInstance().barImage1, 0, 0, 0);
			// The lower bar starts at y = 300, and the score, level and pause button are drawn
			// over it at y 302 to 305.
			g.drawImage(GameController.getInstance().barImage2, 0, 300, 0);
			//draw the points and Level
			renderGamePlayBars();
			//draw pause button
			g.drawImage(GameController.getInstance().menuImage, 200, 305, 0);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Draws in back-to-front order, so each later layer covers the earlier ones: sea first, then
	 * enemies, fire, player, and the bars last so the score stays on top.
	 */
	public void paintAll() {
		renderBackGround(screenGraphics);  //draw sea
		paintEnemy(screenGraphics);        //draw enemies
		renderFire(screenGraphics);        //draw fires
		paintPlayer(screenGraphics);       //draw captain skull
		paintScreen(screenGraphics);       //draw upper and lower bars
	}

	public void renderGamePlayBars() throws IOException {
		CollisionHandler.getInstance().getHitPointBar().paint(screenGraphics);
		CollisionHandler.getInstance().getBossHitPointBar().paint(screenGraphics);
		CollisionHandler.getInstance().getHealthBar().paint(screenGraphics);
		CollisionHandler.getInstance().getBonusBar().paint(screenGraphics);
		String score = Integer.toString(CollisionHandler.getInstance().scorePoint);
		// LevelCreator counts levels from 0, so one is added to show level 1 for index 0.
		String level = Integer.toString(LevelCreator.getCurrentLevel() + 1);
		//arrange indicator position
		Image levelLabel = JBManager.getInstance().getTextImage("Lvl ",
				"font-oyun");
		//put Lvl text to the lower section
		screenGraphics.drawImage(levelLabel, 110, 305, Graphics.TOP
				| Graphics.LEFT);
		int scoreXPoint = 9;
		// The digits start 3 pixels left of the label's right edge, because the label is drawn at
		// x = 110 but the digits begin at 107 plus the label width.
		int levelXPoint = 107 + levelLabel.getWidth();
		// Draws the decimal string one character at a time. For score 305, the image for 3 goes at
		// x = 9, the image for 0 at 9 plus the width of 3, and the image for 5 after both.
		for (int i = 0; i < score.length(); i++) {
			int digit = Integer.parseInt(score.substring(i, i + 1));
			// draw each score digit one by one, moving right by the
			// width of the digit drawn
			screenGraphics.drawImage(scoreDigitImages[digit], scoreXPoint, 302,
					Graphics.TOP | Graphics.LEFT);
			scoreXPoint += scoreDigitImages[digit].getWidth();
		}
		for (int i = 0; i < level.length(); i++) {
			int digit = Integer.parseInt(level.substring(i, i + 1));
			// draw each level digit
			screenGraphics.drawImage(levelDigitImages[digit], levelXPoint, 305,
					Graphics.TOP | Graphics.LEFT);
			levelXPoint += levelDigitImages[digit].getWidth();
		}
	}

	public void renderBackGround(Graphics g) {
		// All three background managers are painted at offset (0, 20), the same offset that
		// renderEnemy and renderFire use for their managers.
		EnviromentGenerator.getInstance().managerBackGround.paint(g, 0, 20);
		EnviromentGenerator.getInstance().managerStarParticle.paint(g, 0, 20);
		EnviromentGenerator.getInstance().managerGroundParticle.paint(g, 0, 20);
	}

	public void renderPlayer(Graphics g) throws IOException {
		if (UserPlane.getInstance() != null) {
			// The player sprite is painted at its own position with no offset, unlike the managed
			// layers, which are shifted down by 20.
			UserPlane.getInstance().getUnitSprite().paint(g);
		}
	}

	public void renderFire(Graphics g) {
		GameController.getInstance().managerEnemyFire.paint(g, 0, 20);
		GameController.getInstance().managerUserFire.paint(g, 0, 20);
		// Each explosion sprite is checked for null before it is painted, because no explosion may
		// be active.
		if (CollisionHandler.getExplosionSprite() != null) {
			CollisionHandler.getExplosionSprite().paint(g);
		}
		if (CollisionHandler.getExplosionBossSprite() != null) {
			CollisionHandler.getExplosionBossSprite().paint(g);
		}
		if (CollisionHandler.getExplosionUserSprite() != null) {
			CollisionHandler.getExplosionUserSprite().paint(g);
		}
	}

	public void renderEnemy(Graphics g) throws IOException {
		GameController.getInstance().managerGroundPlane.paint(g, 0, 20);
		GameController.getInstance().managerBossPlane.paint(g, 0, 20);
		GameController.getInstance().managerEnemyPlane.paint(g, 0, 20);
		GameController.getInstance().managerBonusPlane.paint(g, 0, 20);
	}

	/*
	 * this method checks which keys are held and provides player movement
	 */
	public void checkKeys(int keys) {
		// Movement happens only once the environment's current screen is above 1; at other times
		// only the shield spawn at the end can run.
		playerLocation = UserPlane.getInstance().getLocation();
		if (EnviromentGenerator.getInstance().getCurrentScreen() > 1) {
			if (keys != 0) {
				playerLocation = UserPlane.getInstance().getLocation();
				// Up and down are tested first in an else-if chain, so left or right alone is
				// handled only when neither vertical key is held.
				if ((keys & UP_PRESSED) != 0) {
					// The top limit is y > 20, which keeps the plane below the top bar area. The
					// limit is checked before the move, so it is a condition on the current
					// position only.
					if (playerLocation.getY() > 20) {
						//Moves Up
						UserPlane.getInstance().setUserState(1);
						UserPlane.getInstance().getUnitSprite().setFrame(1);
						UserPlane.getInstance().setDirection(1);
						UserPlane.getInstance().setSpeed(5);
						UserPlane.getInstance().move();
					}

					// With up and right held, the plane first moves straight up at speed 5 above,
					// then moves again here diagonally at speed 3, so it makes two moves in one
					// call.
					if ((keys & UP_PRESSED) != 0
							&& (keys & RIGHT_PRESSED) != 0) {
						//Moves up and right
						if (playerLocation.getY() > 20
								&& playerLocation.getX() < Constants.X_HIGH_BOUND
										- playerLocation.getWidth()) {
							UserPlane.getInstance().setUserState(5);
							UserPlane.getInstance().getUnitSprite().setFrame(5);
							UserPlane.getInstance().setDirection(6);
							UserPlane.getInstance().setSpeed(3);
							UserPlane.getInstance().move();
						}
					}
					if ((keys & UP_PRESSED) != 0
							&& (keys & LEFT_PRESSED) != 0) {
						//Moves up and left
						if (playerLocation.getY() > 20 && playerLocation.getX() > 0) {
							UserPlane.getInstance().setUserState(4);
							UserPlane.getInstance().getUnitSprite().setFrame(4);
							UserPlane.getInstance().setDirection(5);
							UserPlane.getInstance().setSpeed(3);
							UserPlane.getInstance().move();
						}
					}
				} else if ((keys & DOWN_PRESSED) != 0) {
					//Moves Down
					if (playerLocation.getY() < Constants.Y_HIGH_BOUND
							- playerLocation.getHeight() - 20) {
						UserPlane.getInstance().setUserState(0);
						UserPlane.getInstance().getUnitSprite().setFrame(11);
						UserPlane.getInstance().setDirection(2);
						UserPlane.getInstance().setSpeed(5);
						UserPlane.getInstance().move();
						// Only the straight-down move advances the sprite frame after setting
						// frame 11.
						UserPlane.getInstance().getUnitSprite().nextFrame();
					}
					if ((keys & DOWN_PRESSED) != 0
							&& (keys & RIGHT_PRESSED) != 0) {
						//Moves down and right
						if (playerLocation.getY() < Constants.Y_HIGH_BOUND
								- playerLocation.getHeight() - 20
								&& playerLocation.getX() < Constants.X_HIGH_BOUND
										- playerLocation.getWidth()) {
							UserPlane.getInstance().setUserState(3);
							UserPlane.getInstance().getUnitSprite().setFrame(3);
							UserPlane.getInstance().setDirection(8);
							UserPlane.getInstance().setSpeed(3);
							UserPlane.getInstance().move();
						}
					}
					if ((keys & DOWN_PRESSED) != 0
							&& (keys & LEFT_PRESSED) != 0) {
						//Moves down and left
						if (playerLocation.getY() < Constants.Y_HIGH_BOUND
								- playerLocation.getHeight() - 20
								&& playerLocation.getX() > 0) {
							UserPlane.getInstance().setUserState(2);
							UserPlane.getInstance().getUnitSprite().setFrame(2);
							UserPlane.getInstance().setDirection(7);
							UserPlane.getInstance().setSpeed(3);
							UserPlane.getInstance().move();
						}
					}
				} else if ((keys & LEFT_PRESSED) != 0) {
					//Moves Left
					if (playerLocation.getX() > 0) {
						UserPlane.getInstance().setUserState(2);
						UserPlane.getInstance().getUnitSprite().setFrame(2);
						UserPlane.getInstance().setDirection(3);
						UserPlane.getInstance().setSpeed(5);
						UserPlane.getInstance().move();
					}
				} else if ((keys & RIGHT_PRESSED) != 0) {
					//Moves Right
					if (playerLocation.getX() < Constants.X_HIGH_BOUND
							- playerLocation.getWidth()) {
						UserPlane.getInstance().setUserState(3);
						UserPlane.getInstance().getUnitSprite().setFrame(3);
						UserPlane.getInstance().setDirection(4);
						UserPlane.getInstance().setSpeed(5);
						UserPlane.getInstance().move();
					}
				}
				try {
					renderPlayer(this.getGraphics());
				} catch (IOException e) {

					e.printStackTrace();
				}
			} else if (playerLocation.getY() <= Constants.Y_HIGH_BOUND
					- playerLocation.getHeight() - 20) {
				//no key held: drift the captain back down
				UserPlane.getInstance().getUnitSprite().setFrame(0);
				UserPlane.getInstance().setDirection(2);
				UserPlane.getInstance().setSpeed(1);
				UserPlane.getInstance().move();
			}
			// Runs on every playing call, whether or not a key is held, so the shield check below
			// is reached with playerLock false.
			playerLock = false;
		}
		// Because the block above clears playerLock while playing, this branch can only run on a
		// call made while the current screen is 1 or below. It places the shield centred on x =
		// 120, the column the player is reset to, three plane-heights above the bottom bound.
		if (playerLockCounter == 0 && playerLock) {
			Bonus shield = new Bonus(4);
			GameController.getInstance().bonusList.addBonus(shield);
			GameController.getInstance().managerBonusPlane.append(shield.getUnitSprite());
			shield.setLocation(new Location(120
					- shield.getUnitSprite().getWidth()/2, Constants.Y_HIGH_BOUND
					- UserPlane.getInstance().getLocation().getHeight()*3, shield
					.getUnitSprite().getWidth(), shield.getUnitSprite()
					.getHeight()), shield.getUnitSprite());
			playerLock = false;
			playerLockCounter = 1;
		}
	}

	/*
	 * method name: keyPressed this method checks which key is pressed
	 */
	protected void keyPressed(int keyCode) {
		// Both real key presses and the auto-fire call from executeGame, which passes KEY_NUM5, go
		// through this translation.
		int key = KeyCodeAdapter.getInstance().adoptKeyCode(keyCode);
		bonusCount = CollisionHandler.getInstance().getBonusCount();
		// Incremented before the switch, so pause and unrecognised keys also shift the parity that
		// gates firing below.
		keyPressCounter++;
		switch (key) {
		case -202:
		case 209:
			// Asks for garbage collection before the pause menu opens.
			Runtime.getRuntime().gc();
			mainMidlet.openPauseMenu();
			break;
		case 205:
		case 225:
			// the game loop moves and removes fires under this lock
			synchronized (MainCanvas.class) {
				if (EnviromentGenerator.getInstance().getCurrentScreen() > 1) {
					//do the fire action
					if (keyPressCounter % 2 == 0) {

						// Bonus count 0 gives one shot, 1 gives two, 2 gives three, and any other
						// value, including negatives, gives four. The order of the cases has no
						// effect.
						switch (bonusCount) {
						case 0:
							//single shot
							fire = new Fire(15);
							// Every shot is added to UserFireList for game logic and its sprite to
							// managerUserFire for painting. clearLayers empties both, so they must
							// be kept in step.
							GameController.getInstance().UserFireList.addFire(fire);
							GameController.getInstance().managerUserFire.append(fire.getUnitSprite());
							// Each shot copies the width and height of the plane's fire location
							// and shifts only its x and y.
							fireLocation = new Location(
									UserPlane.getInstance().getFireLocation().getX() - 1,
									UserPlane.getInstance().getFireLocation().getY() - 15,
									UserPlane.getInstance().getFireLocation().getWidth(),
									UserPlane.getInstance().getFireLocation().getHeight());
							fire.setLocation(fireLocation, fire.getUnitSprite());
							break;
						case 2:
							//three shots
							fire = new Fire(13);
							GameController.getInstance().UserFireList.addFire(fire);
							GameController.getInstance().managerUserFire.append(fire.getUnitSprite());
							fireLocation = new Location(
									UserPlane.getInstance().getFireLocation().getX() - 20,
									UserPlane.getInstance().getFireLocation().getY() - 15,
									UserPlane.getInstance().getFireLocation().getWidth(), 
									UserPlane.getInstance().getFireLocation().getHeight());
							fire.setLocation(fireLocation, fire.getUnitSprite());
							fire = new Fire(19);
							GameController.getInstance().UserFireList.addFire(fire);
							GameController.getInstance().managerUserFire.append(fire.getUnitSprite());
							// The middle shot of three sits 10 pixels further ahead (y - 25) than
							// the two side shots (y - 15).
							fireLocation = new Location(
									UserPlane.getInstance().getFireLocation().getX() - 2,
									UserPlane.getInstance().getFireLocation().getY() - 25,
									UserPlane.getInstance().getFireLocation().getWidth(),
									UserPlane.getInstance().getFireLocation().getHeight());
							fire.setLocation(fireLocation, fire.getUnitSprite());
							fire = new Fire(13);
							GameController.getInstance().UserFireList.addFire(fire);
							GameController.getInstance().managerUserFire.append(fire.getUnitSprite());
							fireLocation = new Location(
									UserPlane.getInstance().getFireLocation().getX() + 18,
									UserPlane.getInstance().getFireLocation().getY() - 15,
									UserPlane.getInstance().getFireLocation().getWidth(),
									UserPlane.getInstance().getFireLocation().getHeight());
							fire.setLocation(fireLocation, fire.getUnitSprite());
							break;
						case 1:
							//two shots
							fire = new Fire(15);
							GameController.getInstance().UserFireList.addFire(fire);
							GameController.getInstance().managerUserFire.append(fire.getUnitSprite());
							fireLocation = new Location(
									UserPlane.getInstance().getFireLocation().getX() - 12,
									UserPlane.getInstance().getFireLocation().getY() - 15,
									UserPlane.getInstance().getFireLocation().getWidth(),
									UserPlane.getInstance().getFireLocation().getHeight());
							fire.setLocation(fireLocation, fire.getUnitSprite());
							fire = new Fire(15);
							GameController.getInstance().UserFireList.addFire(fire);
							GameController.getInstance().managerUserFire.append(fire.getUnitSprite());
							fireLocation = new Location(
									UserPlane.getInstance().getFireLocation().getX() + 8,
									UserPlane.getInstance().getFireLocation().getY() - 15,
									UserPlane.getInstance().getFireLocation().getWidth(),
									UserPlane.getInstance().getFireLocation().getHeight());
							fire.setLocation(fireLocation, fire.getUnitSprite());
							break;
						default:
							//four shots
							fire = new Fire(14);
							GameController.getInstance().UserFireList.addFire(fire);
							GameController.getInstance().managerUserFire.append(fire.getUnitSprite());
							fireLocation = new Location(
									UserPlane.getInstance().getFireLocation().getX() - 20,
									UserPlane.getInstance().getFireLocation().getY() - 15,
									UserPlane.getInstance().getFireLocation().getWidth(),
									UserPlane.getInstance().getFireLocation().getHeight());
							fire.setLocation(fireLocation, fire.getUnitSprite());
							fire = new Fire(15);
							GameController.getInstance().UserFireList.addFire(fire);
							GameController.getInstance().managerUserFire.append(fire.getUnitSprite());
							fireLocation = new Location(
									UserPlane.getInstance().getFireLocation().getX() - 11,
									UserPlane.getInstance().getFireLocation().getY() - 15,
									UserPlane.getInstance().getFireLocation().getWidth(),
									UserPlane.getInstance().getFireLocation().getHeight());
							fire.setLocation(fireLocation, fire.getUnitSprite());
							fire = new Fire(15);
							GameController.getInstance().UserFireList.addFire(fire);
							GameController.getInstance().managerUserFire.append(fire.getUnitSprite());
							fireLocation = new Location(
									UserPlane.getInstance().getFireLocation().getX() + 9,
									UserPlane.getInstance().getFireLocation().getY() - 15,
									UserPlane.getInstance().getFireLocation().getWidth(),
									UserPlane.getInstance().getFireLocation().getHeight());
							fire.setLocation(fireLocation, fire.getUnitSprite());
							fire = new Fire(20);
							GameController.getInstance().UserFireList.addFire(fire);
							GameController.getInstance().managerUserFire.append(fire.getUnitSprite());
							fireLocation = new Location(
									UserPlane.getInstance().getFireLocation().getX() + 18,
									UserPlane.getInstance().getFireLocation().getY() - 15,
									UserPlane.getInstance().getFireLocation().getWidth(),
									UserPlane.getInstance().getFireLocation().getHeight());
							fire.setLocation(fireLocation, fire.getUnitSprite());
							break;
						}
					}
				}
			}
			break;
		}
	}

	public void playerAct(int keyState) {
		// Resets the player through GameController before checkKeys applies this frame's keys.
		GameController.getInstance().setPlayerIdle();
		checkKeys(keyState);
	}

	public void createLayers() {
		long start = System.currentTimeMillis();
		backGroundLayer = EnviromentGenerator.getInstance().createBackGroundBoard();
		starLayer = EnviromentGenerator.getInstance().createStarBoard();
		// The ground particle map is built for screen 0 of the current level.
		groundParticleLayer = 
			EnviromentGenerator.getInstance().createGroundParticleBoard(EnviromentGenerator
			.getInstance().createGroundParticleMap(0, LevelCreator.getCurrentLevel()));
		//initializing layer managers
		if (EnviromentGenerator.getInstance().managerBackGround == null
				&& EnviromentGenerator.getInstance().managerStarParticle == null
				&& EnviromentGenerator.getInstance().managerGroundParticle == null) {
			EnviromentGenerator.getInstance().createBackGroundManagers();
		}
		EnviromentGenerator.getInstance().managerBackGround.append(backGroundLayer);
		EnviromentGenerator.getInstance().managerStarParticle.append(starLayer);
		EnviromentGenerator.getInstance().managerGroundParticle.append(groundParticleLayer);
		// Resets the bars after the new layers are in place.
		CollisionHandler.getInstance().adjustGamePlayBars();
		createLayersTime = System.currentTimeMillis() - start;
	}

	public void clearManagers() {
		// Dropping the managers makes the next createLayers call or executeGame frame create fresh
		// ones.
		EnviromentGenerator.getInstance().managerBackGround = null;
		EnviromentGenerator.getInstance().managerStarParticle = null;
		EnviromentGenerator.getInstance().managerGroundParticle = null;
		backGroundLayer = null;
		starLayer = null;
		groundParticleLayer = null;
	}

	public void clearLayers() {
		long start = System.currentTimeMillis();
		// Background layers are cleared only when all three managers exist. The enemy and fire
		// managers below are used without a null check.
		if (EnviromentGenerator.getInstance().managerBackGround != null
				&& EnviromentGenerator.getInstance().managerStarParticle != null
				&& EnviromentGenerator.getInstance().managerGroundParticle != null) {
			// Removes layers from the last index down, because each removal shifts later layers to
			// lower indices and an upward loop would skip every other one.
			for (int i = EnviromentGenerator.getInstance().managerBackGround.getSize() - 1; i >= 0; i--) {
				EnviromentGenerator.getInstance().managerBackGround.remove(
						EnviromentGenerator
								.getInstance().managerBackGround.getLayerAt(i));
			}
			for (int i = EnviromentGenerator.getInstance().managerStarParticle.getSize() - 1; i >= 0; i--) {
				EnviromentGenerator.getInstance().managerStarParticle.remove(
						EnviromentGenerator.getInstance().managerStarParticle
								.getLayerAt(i));
			}
			for (int i = EnviromentGenerator.getInstance().managerGroundParticle.getSize() - 1; i >= 0; i--) {
				EnviromentGenerator.getInstance().managerGroundParticle.remove(
						EnviromentGenerator.getInstance().managerGroundParticle
								.getLayerAt(i));
			}
		}
		for (int i = GameController.getInstance().managerBossPlane.getSize() - 1; i >= 0; i--) {
			GameController.getInstance().managerBossPlane.remove(
					GameController.getInstance().managerBossPlane.getLayerAt(i));
		}
		for (int i = GameController.getInstance().managerEnemyPlane.getSize() - 1; i >= 0; i--) {
			GameController.getInstance().managerEnemyPlane.remove(
					GameController.getInstance().managerEnemyPlane
							.getLayerAt(i));
		}
		for (int i = GameController.getInstance().managerGroundPlane.getSize() - 1; i >= 0; i--) {
			GameController.getInstance().managerGroundPlane.remove(
					GameController.getInstance().managerGroundPlane
							.getLayerAt(i));
		}
		for (int i = GameController.getInstance().managerBonusPlane.getSize() - 1; i >= 0; i--) {
			GameController.getInstance().managerBonusPlane.remove(
					GameController.getInstance().managerBonusPlane
							.getLayerAt(i));
		}
		for (int i = GameController.getInstance().managerEnemyFire.getSize() - 1; i >= 0; i--) {
			GameController.getInstance().managerEnemyFire.remove(
					GameController.getInstance().managerEnemyFire
							.getLayerAt(i));
		}
		for (int i = GameController.getInstance().managerUserFire.getSize() - 1; i >= 0; i--) {
			GameController.getInstance().managerUserFire.remove(
					GameController.getInstance().managerUserFire
							.getLayerAt(i));
		}
		for (int i = GameController.getInstance().enemyPlaneList.getNoItems() - 1; i >= 0; i--) {
			// Cancels each unit's timer before deleting it, so no timer keeps running for a unit
			// that is no longer in the list. The same is done for ground units and bosses, but not
			// for bonuses or fires.
			GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(i)
					.getTimer().cancel();
			GameController.getInstance().enemyPlaneList.deleteEnemyPlaneByIndex(i);
		}
		for (int i = GameController.getInstance().groundUnitList.getNoItems() - 1; i >= 0; i--) {
			GameController.getInstance().groundUnitList.retrieveGroundUnit(i)
					.getTimer().cancel();
			GameController.getInstance().groundUnitList.deleteGroundUnitIndex(i);
		}
		for (int i = GameController.getInstance().bossPlaneList.getNoItems() - 1; i >= 0; i--) {
			GameController.getInstance().bossPlaneList.retrieveBossUnit(i)
					.getTimer().cancel();
			GameController.getInstance().bossPlaneList.deleteBossIndex(i);
		}
		for (int i = GameController.getInstance().bonusList.getNoItems() - 1; i >= 0; i--) {
			GameController.getInstance().bonusList.deleteBonusByIndex(i);
		}
		for (int i = GameController.getInstance().UserFireList.getNoItems() - 1; i >= 0; i--) {
			GameController.getInstance().UserFireList.deleteFireIndex(i);
		}
		for (int i = GameController.getInstance().EnemyFireList.getNoItems() - 1; i >= 0; i--) {
			GameController.getInstance().EnemyFireList.deleteFireIndex(i);
		}
		// Resets the ground layer index so the next level's ground starts from index 0.
		EnviromentGenerator.groundLayerIndex = 0;
		for (int i = CollisionHandler.getInstance().timerTaskList.getNoItems() - 1; i >= 0; i--) {
			CollisionHandler.getInstance().timerTaskList.deleteTimerTaskByIndex(i);
		}
		// Defence is refilled to 100, matching the hit point bar below. Health is written back
		// unchanged, so it carries over to the next level.
		UserPlane.getInstance().setDefense(100);
		UserPlane.getInstance().setHealth(UserPlane.getInstance().getHealth());
		CollisionHandler.getInstance().getHitPointBar().setValue(100);
		CollisionHandler.getInstance().getHealthBar().setValue(UserPlane.getInstance().getHealth());
		CollisionHandler.getInstance().getBonusBar().setValue(0);
		// With the bonus count at 0, the next shots are single until more bonuses are collected.
		CollisionHandler.getInstance().setBonusCount(0);
		// Puts the plane centred on x = 120 at the lowest y that checkKeys allows: Y_HIGH_BOUND
		// minus its height minus 20.
		resetLocation = new Location(
				120
						- UserPlane.getInstance().getUnitSprite().getWidth()/2,
				Constants.Y_HIGH_BOUND - UserPlane.getInstance().getUnitSprite().getHeight() - 20,
				UserPlane.getInstance().getUnitSprite().getWidth(), UserPlane
						.getInstance().getUnitSprite().getHeight());
		UserPlane.getInstance().setLocation(resetLocation,
				UserPlane.getInstance().getUnitSprite());
		clearLayersTime = System.currentTimeMillis() - start;
	}

	/**
	 * Expects a boss at index 0 of bossPlaneList; executeGame calls this only while the boss bar
	 * is visible. The new x depends on the bar's current x. For a boss at x 50 with width 60 and
	 * the bar at x 90, the result is 50 + 30 - 45 + 38 = 73, and the y is the boss y plus 13.
	 */
	public void bossHealthBarMove() {
		CollisionHandler.getInstance().getBossHitPointBar().setLocation(
				GameController.getInstance().bossPlaneList.retrieveBossUnit(0)
						.getLocation().getX()
						+ GameController.getInstance().bossPlaneList
								.retrieveBossUnit(0).getLocation().getWidth()
						/ 2
						- CollisionHandler.getInstance().getBossHitPointBar().getX()
						/ 2.0 + 38,
				GameController.getInstance().bossPlaneList.retrieveBossUnit(0)
						.getLocation().getY() + 13);
	}

	public void executeGame() throws IOException {
		int keyState;
		// Each pass is one frame, and the loop ends when the boss dies, the user dies, restartGame
		// is set or running is cleared.
		while (running && !bossDead && !CollisionHandler.getInstance().isUserDead() && !restartGame) {
			long start = System.currentTimeMillis();
			// a pause clears the domain images: never in the middle of a frame
			synchronized (MainCanvas.class) {
				// While paused, the whole update and paint is skipped, but the buffer is still
				// flushed and the loop still sleeps, so paused frames keep their timing.
				if (!CaptainSkull.pauseApp) {
					keyState = getKeyStates();
					// Recreates the background managers if a pause or clearManagers left all three
					// null.
					if (EnviromentGenerator.getInstance().managerBackGround == null
							&& EnviromentGenerator.getInstance().managerStarParticle == null
							&& EnviromentGenerator.getInstance().managerGroundParticle == null) {
						EnviromentGenerator.getInstance().createBackGroundManagers();
					}
					levelCreator.generateLevel();
					if (UserPlane.getInstance().getDefence() > 0) {
						// Auto-fire calls keyPressed at frames 0, 6, 12 and so on. Because
						// keyPressed fires only on even counts, with no real keys pressed the
						// shots come at frames 6, 18, 30, that is, every 12 frames.
						if (frameCounter % 6 == 0 && autoFireTime) {
							keyPressed(KEY_NUM5);
						}
						if (CollisionHandler.getInstance().bossHitPointBar.getVisible()) {
							bossHealthBarMove();
						}
						playerAct(keyState);
						GameController.getInstance().generateFireAll();
						GameController.getInstance().actEnemyLifeCycle();
						// Collisions are checked after the player, fire and enemies have moved, so
						// the paint below shows the resolved positions.
						CollisionHandler.getInstance().collideCheck();
						frameCounter++;
					} else {
						// Once defence reaches 0, only enemies keep acting and the screen keeps
						// painting; input, collisions and frameCounter stop.
						GameController.getInstance().actEnemyLifeCycle();
					}
					paintAll();
				}
			}
			// Flushing happens outside the lock, so keyPressed can take it while the frame is
			// being shown.
			flushGraphics();
			long delay = System.currentTimeMillis() - start;
			// Caps the elapsed time at 50 ms so the sleep is never negative. A 12 ms frame sleeps
			// 38 ms and a 70 ms frame sleeps 0, which gives at most 20 frames per second.
			if (delay > 50)
				delay = 50;
			try {
				Thread.sleep(50 - delay);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void run() {
		while (running && mainMidlet.startApp) {
			// Plays a level unless the user is dead or the boss of the last level is dead; in
			// those cases the else branch saves the scores and ends the loop.
			if (!CollisionHandler.getInstance().isUserDead() && !(bossDead && LevelCreator.getCurrentLevel() == Constants.lastLevel)) {
				if (LevelCreator.getCurrentLevel() == 0 && !CollisionHandler.getInstance().isUserDead()) {
					// The sound check screen is shown only before level index 0, and joinThread
					// blocks this thread until it has finished.
					SoundCheckScreen soundCheckScreen = null;
					startScreen = true;
					try {
						soundCheckScreen = new SoundCheckScreen(mainMidlet);
					} catch (IOException e) {
						e.printStackTrace();
					}
					soundCheckScreen.show();
					soundCheckScreen.joinThread();
				}
				//sets the current level according to the count
				LevelCreator.setCurrentLevel(MainCanvas.currentLevel);
				try {
					executeGame();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// After the last level's boss dies, neither this branch nor a level increment
				// runs, so the next pass of the outer loop goes to the score branch. If
				// restartGame ended executeGame, the loop plays the same level again.
				if (bossDead && LevelCreator.getCurrentLevel() != Constants.lastLevel) {
					LevelCompleteCanvas completeCanvas = null;
					try {
						completeCanvas = new LevelCompleteCanvas(mainMidlet, true);
					} catch (IOException e) {
						e.printStackTrace();
					}
					Display.getDisplay(mainMidlet).setCurrent(completeCanvas);
					// The counter is raised before joinThread waits, so the next level index is
					// ready when the level-complete screen finishes.
					MainCanvas.currentLevel++;
					completeCanvas.joinThread();
				}
			} else {

				// The last score is always saved. The top score is replaced when it is lower, or
				// when reading or parsing it throws, for example if the key is missing or not a
				// number.
				JBManager.getInstance().gameSettings.putAndSave("score:mylast",
						Integer.toString(CollisionHandler.getInstance().scorePoint));
				try {
					if (Integer.parseInt(
							JBManager.getInstance().gameSettings.get("score:mytop")) < CollisionHandler.getInstance().scorePoint) {
						JBManager.getInstance().gameSettings.putAndSave("score:mytop",
								Integer.toString(CollisionHandler.getInstance().scorePoint));
					}
				} catch (Exception ex) {
					JBManager.getInstance().gameSettings.putAndSave("score:mytop",
							Integer.toString(CollisionHandler.getInstance().scorePoint));
				}

				// Removes the stored level and score progress so a finished game leaves none
				// behind.
				JBManager.getInstance().gameSettings.remove("lastLevel");
				JBManager.getInstance().gameSettings.remove("lastScore");

				mainMidlet.openPauseMenu();
				JBManager.getInstance().addAction(
						new JBAction(this, "TOP:T0"));
				mainMidlet.onGameExit();

				// Leaves the outer loop, which ends this thread.
				break;
			}
		}
	}
}
