/*
 * Ties the framework's lifecycle hooks to the game singletons. prepareGame builds images,
 * background boards, level 0 and the player before creating the shared MainCanvas. onPause raises
 * the static pauseApp flag and frees images and music. resumeGame reapplies the menu settings and
 * then either rebuilds a fresh game for "restart" or just reloads images. onGameExit tears
 * everything down. pauseApp and mainCanvas are static so other screens can reach them.
 */
package mainPackage;

import applicationPackage.CollisionHandler;
import applicationPackage.EnviromentGenerator;
import applicationPackage.GameController;
import applicationPackage.LevelCreator;
import applicationPackage.MusicPlayer;

import com.rennolix.jbf.JBAction;
import com.rennolix.jbf.JBMIDlet;
import com.rennolix.jbf.JBManager;

import domainPackage.UserPlane;

public class CaptainSkull extends JBMIDlet
{

	public CaptainSkull()
	{
		startApp = true;
		pauseApp = false;
	}
	
	protected final void prepareGame() 
	{
		startApp = true;
		pauseApp = false;
		
		GameController.getInstance().createDomainImages();
	
		EnviromentGenerator.getInstance().createBackGroundBoards();
		
		EnviromentGenerator.getInstance().clearEnviromentIndexes();
		
		CollisionHandler.getInstance().clearCollisionHandlerIndexes();
		
		LevelCreator.setCurrentLevel(0);
			
		UserPlane.getInstance().planeResurrect();
			
		// If MainCanvas construction throws, the error is only printed and mainCanvas keeps its
		// previous value.
		try {
			mainCanvas = new MainCanvas(this);
			
			gameCanvas = mainCanvas;

		} catch(Exception e){
			
			e.printStackTrace();
		}
	}
	
	protected final void onPause() 
	{
		// Only this flag write is held under the MainCanvas class lock; the clean-up below runs
		// outside it.
		synchronized (MainCanvas.class) {
			pauseApp = true;
		}
				
		Runtime.getRuntime().gc();
		
		// The domain images freed here are recreated by both branches of resumeGame.
		GameController.getInstance().clearDomainImages();
		
		LevelCompleteCanvas.clearAnimImages();
		
		if (MusicPlayer.getInstance().isPlaying())
			MusicPlayer.getInstance().stopMusic();
		
	}
	
	/**
    * Resumes the game.
    */
	protected final void resumeGame(String cmdString) 
	{	
		String volume;
		// LOW maps to volume 33, MEDIUM to 66, and any other value to 100.
		if((volume = JBManager.getInstance().menuSettings.get("M3-volume")).equals("LOW"))
		{
			MusicPlayer.getInstance().setVolume(33);
		}
		else if(volume.equals("MEDIUM"))
		{
			MusicPlayer.getInstance().setVolume(66);
		}
		else 
		{
			MusicPlayer.getInstance().setVolume(100);
		}
		
		
		if(JBManager.getInstance().menuSettings.get("M3-music").equals("ON")){
			MusicPlayer.getInstance().open();
			MusicPlayer.getInstance().playMusic();
		} else {
			MusicPlayer.getInstance().close();
		}
		
		if(JBManager.getInstance().menuSettings.get("M3-autofire").equals("ON")){
			MainCanvas.autoFireTime = true;
		}else{
			MainCanvas.autoFireTime = false;
		}
		
		// A restart clears the images before createDomainImages rebuilds them, then resets the
		// level and the player the same way prepareGame does. Any other command only reloads the
		// images freed in onPause.
		if(cmdString.equals("restart")){
			
			mainCanvas.clearLayers();
			mainCanvas.clearManagers();
			
			CollisionHandler.getInstance().clearCollisionHandlerIndexes();
			
			EnviromentGenerator.getInstance().clearEnviromentIndexes();
			GameController.getInstance().clearDomainImages();
			
			EnviromentGenerator.getInstance().clearGroundUnitBoards();
			EnviromentGenerator.getInstance().clearStarBoards();
			
			GameController.getInstance().createDomainImages();
			
			LevelCreator.setCurrentLevel(0);
				
			UserPlane.getInstance().planeResurrect();
			
			JBManager.getInstance().addAction(new JBAction(mainCanvas, "clearti"));
				
			Runtime.getRuntime().gc();
			
			// restartGame and pauseApp are set only after the whole reset above has run.
			MainCanvas.restartGame = true;
			pauseApp = false;
		
		}else{
			GameController.getInstance().createDomainImages();
			Runtime.getRuntime().gc();
			
			pauseApp = false;
		}
		
		
	}

	
	protected final void onGameExit() 
	{
		startApp = false;
		
		Runtime.getRuntime().gc();
		
		mainCanvas.clearLayers();
		mainCanvas.clearManagers();
		
		CollisionHandler.getInstance().clearCollisionHandlerIndexes();
		
		EnviromentGenerator.getInstance().clearEnviromentIndexes();
		GameController.getInstance().clearDomainImages();
		
		EnviromentGenerator.getInstance().clearBackGrounds();
		
		// The canvas gets the "clearti" action through the framework's action queue, and this
		// thread then blocks for 250 ms before returning.
		JBManager.getInstance().addAction(new JBAction(mainCanvas, "clearti"));
		Runtime.getRuntime().gc();
		
		try {
			Thread.sleep(250);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}	
		
	}
	
	public boolean startApp = true;
	public static boolean pauseApp;
	
	static MainCanvas mainCanvas;

}
