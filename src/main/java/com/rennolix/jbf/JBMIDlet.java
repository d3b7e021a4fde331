/*
 * Abstract MIDlet base that switches the screen between one menu canvas and a game canvas that a
 * subclass supplies. The first startApp registers the MIDlet with the JBManager singleton and runs
 * two actions at once on the calling thread: caching the intro image and building the game config.
 * It then creates the menu canvas and starts its thread. Later starts only restore whatever screen
 * was showing. The isPaused flag on the menu canvas is shared with JBManager, which refuses a
 * start-game action while it is set.
 */
package com.rennolix.jbf;

import com.rennolix.jbf.menu.JBMainMenuCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public abstract class JBMIDlet extends MIDlet {

	protected JBMainMenuCanvas mainMenuCanvas;
	protected JBGameCanvas gameCanvas;

	/**
	 * Must assign gameCanvas; startGame throws a NullPointerException if this leaves it null.
	 */
	protected abstract void prepareGame();

	/**
	 * Called from both pauseApp and openPauseMenu, so it may run more than once before a resume.
	 */
	protected abstract void onPause();

	protected abstract void resumeGame(String command);

	protected abstract void onGameExit();

	public void openPauseMenu() {
		this.onPause();
		JBManager manager = JBManager.getInstance();
		// Points the menu at the node stored under "P0" before the canvas is shown, so the pause
		// menu is what appears.
		mainMenuCanvas.setCurrentNode(manager.getMenuNode("P0"), null);
		showMainMenu();
	}

	public JBGameCanvas getJbGameCanvas() {
		return gameCanvas;
	}

	protected final void startApp() {
		if (mainMenuCanvas != null) {
			// resumed after pauseApp: the menu canvas and its thread are still there;
			// a game that was on screen waits in its pause menu, and one between
			// its levels (the game's own screens) takes back what onPause released
			Displayable current = Display.getDisplay(this).getCurrent();
			if (current == gameCanvas) {
				openPauseMenu();
			} else if (current instanceof Canvas && current != mainMenuCanvas) {
				resumeGame("resume");
			}
			return;
		}
		// First start only: midlet must be set here because the config action reads application
		// properties through it.
		JBManager manager = JBManager.getInstance();
		manager.midlet = this;

		// handleEvent runs these directly instead of queueing them, so the image and config exist
		// before the menu canvas is constructed.
		manager.handleEvent(new JBAction(this, "si:/res/intro.png"));
		manager.handleEvent(new JBAction(this, "load_config_xml:"));

		mainMenuCanvas = new JBMainMenuCanvas();

		Display.getDisplay(this).setCurrent(mainMenuCanvas);
		(new Thread(mainMenuCanvas)).start();
	}

	protected final void pauseApp() {
		this.onPause();
	}

	protected final void destroyApp(boolean unconditional) throws MIDletStateChangeException {
		mainMenuCanvas.stopProcessing();
		notifyDestroyed();
	}

	protected final void showMainMenu() {
		Display.getDisplay(this).setCurrent(mainMenuCanvas);
		// Clearing isPaused lets a later start-game action through again.
		mainMenuCanvas.isPaused = false;
	}

	protected final void startGame(String levelInfo) {
		prepareGame();

		if (gameCanvas == null) {
			throw new NullPointerException("jbGameCanvas is null");
		}
		gameCanvas.running = true;
		(new Thread(gameCanvas)).start();
		Display.getDisplay(this).setCurrent(gameCanvas);

	}

	protected final void showPausedGame(String command) {
		// Setting isPaused blocks start-game actions while the game is back on screen.
		mainMenuCanvas.isPaused = true;
		this.resumeGame(command);
		Display.getDisplay(this).setCurrent(gameCanvas);
	}
}
