/*
 * Full-screen story and mission-complete screen shown between levels. The constructor renders each
 * text line to an image, starts a Timer that steps the portrait sprite, and starts a thread whose
 * run loop repaints every 50 ms and re-arms key input. keyPressed moves through two states. The
 * second state rebuilds the MainCanvas layers and hands the display over through
 * passDeterminedLevel. MainCanvas.startScreen chooses between the two intro pages and the mission
 * summary. The portrait image, sprite and timer are static, so clearAnimImages acts on whichever
 * instance set them last.
 */
package mainPackage;

import applicationPackage.CollisionHandler;
import applicationPackage.EnviromentGenerator;
import applicationPackage.ExplosionBossTimer;
import applicationPackage.LevelCreator;

import com.rennolix.jbf.JBManager;

import domainPackage.BossPlane;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

 public class LevelCompleteCanvas extends GameCanvas implements Runnable
 {
     public LevelCompleteCanvas(CaptainSkull midlet, boolean loader) throws IOException
     {
         super(false);
         setFullScreenMode(true);
         this.midlet = midlet;
         finished = false;
         busy = false;
         keyReady = true;

         state = 0;
         tick = 0;
         
         titleLine1 = JBManager.getInstance().getTextImage("Captain Skull must strike the final", "font-oyun");

         titleLine2 = JBManager.getInstance().getTextImage("blow to the evil galactical", "font-oyun");

         titleLine3 = JBManager.getInstance().getTextImage("organization S.K.U.L.L.", "font-oyun");
         
         introLine1 = JBManager.getInstance().getTextImage("The evil army awaits hidden among", "font-oyun");

         introLine2 = JBManager.getInstance().getTextImage("magnetic plasma and electric fields.", "font-oyun");

         introLine3 = JBManager.getInstance().getTextImage("You must send the evil warriors to", "font-oyun");

         introLine4 = JBManager.getInstance().getTextImage("depths of space once and for all!", "font-oyun");
         
         pressKeyInvasionText = JBManager.getInstance().getTextImage("Press Any Key to destroy the Invasion. ", "font-oyun");
         
         pressKeyNextWaveText = JBManager.getInstance().getTextImage("Press Any Key for the next wave. ", "font-oyun");
         
         pressKeyContinueText = JBManager.getInstance().getTextImage("Press Any Key to continue. ", "font-oyun");
         
         // The level number and score are read only once, here, so the text shows their values at
         // construction time.
         missionText = JBManager.getInstance().getTextImage("Mission " + LevelCreator.getCurrentLevel() + " accomplished", "font-oyun");

         totalScoreText = JBManager.getInstance().getTextImage("Total Score: " + CollisionHandler.getInstance().scorePoint + " point achieved.", "font-oyun");
         
         animImage = Image.createImage("/images/background/portrait.png");
         
         // The portrait is a strip of four equal frames, so every entry in animFrames must stay
         // below 4.
         animSprite = new Sprite(animImage , animImage.getWidth() / 4, animImage.getHeight());
         
         animSprite.setFrameSequence(animFrames);
         animSprite.setFrame(0);
         
         animTimer = new Timer(); 
         
         // Steps the sprite every 120 ms, so the 16-step animFrames sequence loops about every
         // 1.92 s. The sprite is fetched through getAnimSprite on each tick.
         animTimer.schedule(new TimerTask()
         {
        	 public void run() 
        	 {
				getAnimSprite().nextFrame();
			  }
         }, 0, 120);
         
         // An eighth of the strip width is half a frame, which centres the sprite on x = 120. For
         // a 320-wide strip each frame is 80 wide and x is 80. The top sits 80 above the first
         // title line.
         animSprite.setPosition(120 - animImage.getWidth() / 8, 160 - titleLine1.getHeight() / 2 - 80);
         
         // The repaint thread starts as soon as construction ends, before the canvas is shown.
         start();
     }

     public void start()
     {
         thread = new Thread(this);
         thread.start();
     }
     
     /**
      * Blocks until run returns, which happens only after the state-1 key press sets finished.
      */
     public void joinThread() 
     {
    	 try 
    	 {
    		 thread.join();
    		
    	 } catch(InterruptedException e) 
    	 {
    		 e.printStackTrace();
    	 }
    	    	
     }

     public void paint(Graphics g)
     {
        
        // The layout is fixed around the point (120,160) rather than the canvas size. Every line
        // except the invasion prompt takes its left edge from titleLine1's width.
        g.setColor(0);
        g.fillRect(0,0, getWidth(), getHeight());
        
        if(animSprite != null)
        	animSprite.paint(g);

        // The two intro pages for states 0 and 1 appear only on the start screen. Otherwise the
        // mission summary is drawn whatever the state.
        if(MainCanvas.startScreen && state == 0)
        {
    		g.drawImage(titleLine1, 120 - (titleLine1.getWidth() / 2) , 160 - (titleLine1.getHeight() / 2) , Graphics.TOP | Graphics.LEFT);
		    g.drawImage(titleLine2, 120 - (titleLine1.getWidth() / 2) , 160 - (titleLine1.getHeight() / 2) + 20, Graphics.TOP | Graphics.LEFT);
		    g.drawImage(titleLine3, 120 - (titleLine1.getWidth() / 2) , 160 - (titleLine1.getHeight() / 2) + 40, Graphics.TOP | Graphics.LEFT);
		    
		    g.drawImage(pressKeyContinueText, 120 - (titleLine1.getWidth() / 2) , 160 - (titleLine1.getHeight() / 2) + 100, Graphics.TOP | Graphics.LEFT);
        	
        } else if (MainCanvas.startScreen && state == 1) {
        	
        	g.drawImage(introLine1, 120 - (titleLine1.getWidth() / 2) , 160 - (titleLine1.getHeight() / 2) , Graphics.TOP | Graphics.LEFT);
        	g.drawImage(introLine2, 120 - (titleLine1.getWidth() / 2) , 160 - (titleLine1.getHeight() / 2) + 20, Graphics.TOP | Graphics.LEFT);
		    g.drawImage(introLine3, 120 - (titleLine1.getWidth() / 2) , 160 - (titleLine1.getHeight() / 2) + 40, Graphics.TOP | Graphics.LEFT);
		    g.drawImage(introLine4, 120 - (titleLine1.getWidth() / 2) , 160 - (titleLine1.getHeight() / 2) + 60, Graphics.TOP | Graphics.LEFT);
		    
		    g.drawImage(pressKeyInvasionText, 120 - pressKeyInvasionText.getWidth() / 2 , 160 - (pressKeyInvasionText.getHeight() / 2) + 100, Graphics.TOP | Graphics.LEFT);
		    
        } else if (!MainCanvas.startScreen)
        {   
        	g.drawImage(missionText, (120 - (titleLine1.getWidth() / 2)) , (160 - (titleLine1.getHeight() / 2)), Graphics.TOP | Graphics.LEFT);
        	g.drawImage(totalScoreText, (120 - (titleLine1.getWidth() / 2)) , (160 - (titleLine1.getHeight() / 2)) + 40, Graphics.TOP | Graphics.LEFT);
            g.drawImage(pressKeyNextWaveText, (120 - (titleLine1.getWidth() / 2)) , (160 - (titleLine1.getHeight() / 2)) + 80, Graphics.TOP | Graphics.LEFT);
        }
        
        Runtime.getRuntime().gc();
     }
     
     public void passDeterminedLevel ()
     {
     	// Resets the boss, explosion and user-death flags for the next level, then locks player
     	// input with a zero lock counter.
     	MainCanvas.bossDead = false;
 		MainCanvas.sameLevel = false;

		// level ekranina gecerken bunu tekrar 0 yapiyoruz
 		if(MainCanvas.startScreen)
			MainCanvas.currentLevel = 0;
 		
 		if(animImage != null)
 			clearAnimImages();
 		
		// startScreen is cleared only after the currentLevel check above has read it.
		MainCanvas.startScreen = false;
		MainCanvas.restartGame = false;
		ExplosionBossTimer.explosionFinished = false;
		ExplosionBossTimer.explosionStarted = false;
		CollisionHandler.getInstance().userDead = false;
		// Hands the display to the game canvas. state goes back to 0 for the next time this screen
		// is used.
		Display.getDisplay(midlet).setCurrent(CaptainSkull.mainCanvas);
		
		state = 0;
		
		MainCanvas.playerLockCounter = 0;
		MainCanvas.playerLock = true;
		BossPlane.movementType = 0;
     }
     
     public static void clearAnimImages ()
     {
    	 // stop the timer before its task loses the sprite; there is none before the first story screen
    	 if (animTimer != null)
    		 animTimer.cancel();
    	 animImage = null;
    	 animSprite = null;
     }
     
     protected void keyPressed(int keyCode)
     {
    	 // A press counts only after run has re-armed keyReady, which is at most once per 15 ticks
    	 // of 50 ms, or every 750 ms. busy also drops presses that arrive while a transition is
    	 // running.
    	 if (keyReady)
    	 {
    		 keyReady = false;
    		 
  		 	if(busy) 
  		 	{
    			return;
    		}

    		if (state == 0)
    		 {
    			 busy = true;
    			 try{
    				 // Sleeps one second inside the key handler before moving to state 1. On the
    				 // mission screen nothing visible changes, so a second press is needed to
    				 // start the level.
    				 Thread.sleep(1000);
    			 }catch(InterruptedException ie) 
    			 {
    			     ie.printStackTrace();
    			 }
    			            
				 state++;
    			 busy = false;
    		 }else if(state == 1)
    		 {
    			 busy = true;
        		 
        		// After clearing, waits one second plus MainCanvas.clearLayersTime. After
        		// createLayers, waits one second plus createLayersTime, then hands over.
        		CaptainSkull.mainCanvas.clearLayers();
     		    try{
     			    Thread.sleep(1000 + MainCanvas.clearLayersTime);
     		    }catch(InterruptedException ie)
     		    {
     			    ie.printStackTrace();
     		    }
     		    
     		   	if(MainCanvas.startScreen)
     			{
     		   		Runtime.getRuntime().gc();
     		    	// The star and ground boards are built only when coming from the start screen,
     		    	// and before createLayers runs.
     		    	EnviromentGenerator.getInstance().createStarBoards();
     		    	EnviromentGenerator.getInstance().createGroundUnitBoards();
     			}          		
     				
     			CaptainSkull.mainCanvas.createLayers();
     			
     			try{
         			Thread.sleep(1000 + MainCanvas.createLayersTime);
         		}catch(InterruptedException ie)
         		{
         			ie.printStackTrace();
         		}

				passDeterminedLevel();
     			
     			// Setting finished ends the run loop, which also releases any thread waiting in
     			// joinThread.
     			finished = true;
    			busy = false;
    		 }

      	 }
     } 
     
     public void run()
     {
       
    	// Loops until finished. tick counts the 50 ms sleeps, and every 15th tick re-enables key
    	// input.
    	while(!finished)
        { 
        	try
            {
                Thread.sleep(50);
                
            }catch(InterruptedException ie)
            {
                ie.printStackTrace();
            } 
            
            tick++;
            
            if(tick % 15 == 0)
            {
            	keyReady = true;
            }
            
            repaint();
        }
        
    }
     
     /**
      * Sixteen steps over frames 0 to 3 of the portrait strip.
      */
     private int[] animFrames = { 3, 0, 1, 2, 2, 3, 3, 3,3,1,2,3,3,3,3,3 };
    
     private CaptainSkull midlet;
     private Thread thread;
     
     /**
      * Static so that clearAnimImages can be called without an instance, as CaptainSkull.onPause
      * does. Each new instance replaces them.
      */
     private static Image animImage;
     private static Sprite animSprite;
     
     private static Timer animTimer;
     
     private boolean busy;
     private boolean keyReady;
     private int state;
     private boolean finished;

     private int tick;
     
     private Image titleLine1; 
     private Image titleLine2;
     private Image titleLine3;
     
     private Image introLine1; 
     private Image introLine2;
     private Image introLine3;
     private Image introLine4;
     
     private Image missionText;
     
     private Image pressKeyInvasionText;
     
     private Image pressKeyNextWaveText;
     
     private Image pressKeyContinueText;
     
     private Image totalScoreText; 
     
     static Sprite getAnimSprite() {
		return animSprite;
	}
     
 }
