package com.rennolix.jbf;

import javax.microedition.lcdui.game.GameCanvas;

/**
 * The game's canvas: JBMIDlet starts it on its own thread and stops it by
 * clearing running.
 */
public abstract class JBGameCanvas extends GameCanvas implements Runnable {
	public boolean running;

	protected JBGameCanvas() {
		// key events stay on: fire and pause come through keyPressed
		super(false);
	}
}
