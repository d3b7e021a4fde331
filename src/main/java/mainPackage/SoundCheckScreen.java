/*
 * Asks whether to enable sounds before the game starts. The constructor already builds the
 * LevelCompleteCanvas that follows, so that canvas's animation and repaint thread run from the
 * start. show displays this canvas and starts a thread that polls soundChosen, then switches to
 * the story canvas and waits for it to finish.
 */
package mainPackage;

import applicationPackage.MusicPlayer;

import com.rennolix.jbf.JBManager;
import com.rennolix.jbf.util.KeyCodeAdapter;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SoundCheckScreen extends Canvas implements Runnable {
	
	public SoundCheckScreen(CaptainSkull midlet) throws IOException {
		this.midlet = midlet;
		this.levelCompleteScreen = new LevelCompleteCanvas(midlet, true);
		setFullScreenMode(true);
		
		this.questionImage = JBManager.getInstance().getTextImage("ENABLE SOUNDS?", "10x10");
		
		this.yesImage = JBManager.getInstance().getTextImage("YES" , "10x10");
		
		this.noImage = JBManager.getInstance().getTextImage("NO", "10x10");
	}
	
	public void show() {
		Display.getDisplay(midlet).setCurrent(this); 
		
		repaint();
		
		this.thread = new Thread(this);
		this.thread.start();
	}
	
	public void joinThread() {
		try {
			this.thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}	
	}
	
	protected void keyPressed(int keyCode) {
		
		// KeyCodeAdapter maps the codes first. -201 opens and plays the music, while -202 and any
		// other key close it, so every press answers the question.
		int key = KeyCodeAdapter.getInstance().adoptKeyCode(keyCode);

		switch (key){
		case -201: {
			MusicPlayer.getInstance().open();
			MusicPlayer.getInstance().playMusic();
			soundChosen = true;
			break;
		}
		case -202: {
			MusicPlayer.getInstance().close();
			soundChosen = true;
			break;
		}
		default: {
				MusicPlayer.getInstance().close();
				soundChosen = true;
			break;
		}
		
		}
	}
 
	protected void paint(Graphics g) {
		 
	        g.setColor(0);
	        g.fillRect(0,0, getWidth(), getHeight());
	        
	        // The question is centred, YES is anchored bottom-left and NO bottom-right.
	        g.drawImage(this.questionImage, getWidth() / 2 , getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
	        g.drawImage(this.yesImage, 0 , getHeight(), Graphics.BOTTOM | Graphics.LEFT);
	        g.drawImage(this.noImage, getWidth() , getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
	}
	
	public void run() {
		// Polls every 50 ms. soundChosen is volatile, so the key handler's write is seen here.
		while(!soundChosen) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	
			Display.getDisplay(midlet).setCurrent(levelCompleteScreen);
			// Keeps this thread alive until the story screen's run loop ends.
			levelCompleteScreen.joinThread();
	 }
		 
	 private CaptainSkull midlet;
	 private volatile boolean soundChosen = false;
	 
	 private Thread thread;
	 private LevelCompleteCanvas levelCompleteScreen;
	 
	 private Image questionImage;
	 private Image yesImage;
	 private Image noImage;

 	}
