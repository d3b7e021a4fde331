/*
 * Scrolls three backdrops down the screen: a checkered background, a star layer and a
 * level-specific ground layer, each kept as TiledLayer boards in its own LayerManager. The tile
 * images must be loaded through the create…Boards methods before any board factory runs, because
 * the factories size their tiles from those images. On each call, a move method shifts every board
 * down. It appends a fresh board at -Y_HIGH_BOUND when a board's bottom edge reaches Y_HIGH_BOUND,
 * and it drops boards whose top has reached that bound. Ground boards are cut 25 cells at a time
 * from per-level layouts, and the static groundLayerIndex tracks which one comes next. The newest
 * background board becomes currentTiled, which the tile-position helpers measure against.
 */
package applicationPackage;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.TiledLayer;

public class EnviromentGenerator 
{
	
	/**
	 * Field initializers have already run when this body executes; clearing here sets the missing
	 * flags to true and the static groundLayerIndex to 0 for the single instance.
	 */
	private EnviromentGenerator()
	{
		this.clearEnviromentIndexes();
		this.clearBackGroundBoards();
	}
    
    public static EnviromentGenerator getInstance()
    {
        return EnviromentGeneratorHolder.getInstance();
    }
    
    /**
     * The holder class is initialized only on the first getInstance call, so the one instance is
     * built lazily, and JVM class initialization ensures it is built exactly once.
     */
    private static class EnviromentGeneratorHolder 
    {
        private final static EnviromentGenerator instance = new EnviromentGenerator();
        
        public static EnviromentGenerator getInstance()
        {
            return instance;
        }
    }
	
	public LayerManager managerBackGround = new LayerManager();
	public LayerManager managerStarParticle = new LayerManager();
	public LayerManager managerGroundParticle = new LayerManager();
	
	public Image imageBackgroundBoard;
	public Image imageStarBoard;
	public Image imageGroundUnitBoard;
	
	/**
	 * Each flag is true after clearEnviromentIndexes until its move method has appended a first
	 * board; while it is true, that method never removes a board, so the initial boards cannot be
	 * dropped before a replacement exists.
	 */
	private boolean backGroundBoardMissing;
	private boolean starBoardMissing;
	private boolean groundBoardMissing;
	
	/**
	 * Counts background boards appended by moveBackGroundBoard since the last reset.
	 */
	private int currentScreen;
	
	/**
	 * Newest background board; null after clearEnviromentIndexes, and calculateTile, getTileX and
	 * getTileY dereference it, so one must be set before they are called.
	 */
	private TiledLayer currentTiled;
	
	/**
	 * Also resets the static groundLayerIndex, so the next ground board appended starts again near
	 * the top of the level layout.
	 */
	public void clearEnviromentIndexes()
	{
		this.backGroundBoardMissing = true;
		this.starBoardMissing = true;
		this.groundBoardMissing = true;
		this.currentTiled = null;
		this.currentScreen = 0;
		this.groundMapCursor = 0;
		EnviromentGenerator.groundLayerIndex = 0;
	}
	
	/**
	 * Drops all existing boards; on an empty manager the move loops run zero times, so a board
	 * must be appended before scrolling can start.
	 */
	public void createBackGroundManagers()
	{
		this.managerBackGround = new LayerManager();
		this.managerStarParticle = new LayerManager();
		this.managerGroundParticle = new LayerManager();
	}
	
	public void createBackGroundBoards()
	{
		// On IOException the stack trace is printed and the field keeps its previous value (null
		// after a clear), so a later board factory would throw a NullPointerException at getWidth.
		try 
		{
			this.imageBackgroundBoard = Image.createImage("/images/background/backgroundBoard.png");
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	public void clearBackGroundBoards()
	{
		this.imageBackgroundBoard = null;
	}
	
	public void createStarBoards()
	{
		try 
		{
			this.imageStarBoard = Image.createImage("/images/background/starBoard.png");
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	public void clearStarBoards()
	{
		this.imageStarBoard = null;
	}
	
	public void createGroundUnitBoards()
	{
		try 
		{
			this.imageGroundUnitBoard = Image.createImage("/images/background/groundUnitBoard.png");
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	public void clearGroundUnitBoards()
	{
		this.imageGroundUnitBoard = null;
	}
	
	public void createBackGrounds()
	{
		// The three loads share one try, so the first failing load skips the ones after it.
		try 
		{
			this.imageBackgroundBoard = Image.createImage("/images/background/backgroundBoard.png");
			this.imageStarBoard = Image.createImage("/images/background/starBoard.png");
			this.imageGroundUnitBoard = Image.createImage("/images/background/groundUnitBoard.png");
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	public void clearBackGrounds()
	{
		this.imageBackgroundBoard = null;
		this.imageStarBoard = null;
		this.imageGroundUnitBoard = null;
	}
	
	/**
	 * Cuts the star image into a 5 by 5 grid of tiles, but every cell is 0, which TiledLayer
	 * treats as empty, so the board draws nothing.
	 */
	public TiledLayer createDefaultBoard()
	{
		int[] map = new int[]	{0,0,0,0,0,
									 0,0,0,0,0,
									 0,0,0,0,0,
									 0,0,0,0,0,
									 0,0,0,0,0};
		
		TiledLayer board = new TiledLayer(5,5, this.imageStarBoard, this.imageStarBoard.getWidth()/5, this.imageStarBoard.getHeight()/5);
		
		int mapLength = map.length;
		
		for(int i = 0; i < mapLength; i++)
		{
			// Column is i%5 and row is (i - i%5)/5, which equals i/5; for example, i=13 goes to
			// column 3, row 2.
			board.setCell(i%5, (i-(i%5))/5, map[i]);
		}
		
		return board;
	}
	
	/**
	 * The background image is split into two tiles side by side, each the full image height; the
	 * map alternates tile indices 1 and 2 in a checker pattern, since TiledLayer tile indices
	 * start at 1.
	 */
	public TiledLayer createBackGroundBoard()
			{
				int[] map = new int[]	{1,2,1,2,
									        2,1,2,1,
									        1,2,1,2,
	                                        2,1,2,1};
		
		TiledLayer board = new TiledLayer(4,4, this.imageBackgroundBoard, this.imageBackgroundBoard.getWidth()/2, this.imageBackgroundBoard.getHeight());
		
		int mapLength = map.length;
		
		for(int i = 0; i < mapLength; i++)
		{
			// For example, i=6 fills column 2, row 1 with map[6], which is 2.
			board.setCell(i%4, (i-(i%4))/4, map[i]);
		}
		
		return board;
	}
	
	/**
	 * Uses the same two-tile split of the star image; cells holding 0 stay empty, so stars appear
	 * only where the map holds 1 or 2.
	 */
	public TiledLayer createStarBoard()
	{
		int[] map = new int[]	{0,0,0,2,
									 2,1,0,1,
									 1,0,1,2,
                                     2,1,2,0};
		
		TiledLayer board = new TiledLayer(4,4, this.imageStarBoard, this.imageStarBoard.getWidth()/2, this.imageStarBoard.getHeight());
		
		int mapLength = map.length;
		
		for(int i = 0; i < mapLength; i++)
		{
			board.setCell(i%4, (i-(i%4))/4, map[i]);
		}
		
		return board;
	}
	
	/**
	 * groundMapCursor is the write position into returnMap; groundLayerIndex is the index of the
	 * last ground board appended and is static, so it is shared through the class rather than per
	 * instance.
	 */
	private int groundMapCursor = 0;
	public static int groundLayerIndex = 0;
	/**
	 * levelType picks one of eight layouts, 0 to 7; each holds 11 lines of 25 values, one line per
	 * 5 by 5 board, read row by row, and each value indexes a tile of the ground image, with 0
	 * meaning empty.
	 */
	public int[] createGroundParticleMap(int layerIndex,int levelType)
	{
		int map[] = null;
		
		if(levelType == 0)
		{
			map = new int[] {0,1,6,2,0, 	0,16,27,13,0,	0,12,29,10,0,	0,16,27,13,0,	0,12,29,10,0,
					 		 28,19,0,16,28,	26,9,0,15,26,	28,13,0,16,28,	7,4,0,3,7,		0,0,0,0,0,
					 		 26,5,26,5,26,	28,29,28,29,28,	26,27,26,27,26,	28,29,28,29,28,	26,2,0,1,26,
							 28,29,18,29,28,26,27,19,27,26,	28,7,4,7,28,	26,1,5,2,26,	28,3,28,4,28,
							 7,4,0,3,7,		0,0,0,0,0, 		0,0,0,0,0,		5,6,0,6,5,		26,27,21,27,26,
							 0,0,0,0,0,		5,2,0,1,5,		26,14,0,15,26,	28,14,0,15,28,	26,14,0,15,26,
							 7,7,7,7,4, 	0,0,0,0,0, 		0,0,0,0,0,		0,0,0,0,0,		0,0,0,0,0,
							 26,27,0,11,26,	28,29,0,12,28,	26,27,23,3,7,	28,29,5,6,2,	26,27,26,27,13,
							 5,6,5,6,5,		26,27,26,27,26,	28,29,28,29,28,	26,27,26,27,26,	28,29,28,18,28,
							 0,0,0,0,0, 	0,0,0,0,0, 		0,0,0,0,0,		0,0,0,0,0,		0,0,0,0,0,
							 31,27,26,27,30,28,29,28,29,28,	26,27,26,27,26,	16,29,28,29,14,	3,8,7,8,4};
		}
		else if(levelType == 1)
		{
			map = new int[] {0,1,6,2,0, 	0,16,27,13,0,	0,12,29,10,0,	0,16,27,13,0,	0,12,29,10,0,
	 		 28,14,0,15,28,		26,14,0,15,26,		7,4,0,3,7,			0,0,0,0,0,			0,0,0,0,0,
	 		 26,27,26,27,26,	28,15,0,15,28,		26,14,0,15,26,		28,14,0,12,28,		26,20,23,15,26,
	 		 0,0,0,1,5,			0,0,0,15,26,		0,25,21,18,28,		5,2,0,15,26,		28,14,0,15,28,
	 		 25,17,27,20,23,	25,17,29,20,23,		25,17,27,2,23,		0,3,7,4,0,			0,0,0,0,0,
	 		 16,28,29,28,14,	17,26,27,26,20,		16,28,29,28,14,		16,26,27,26,14,		3,28,29,28,4,
	 		 0,0,0,0,0, 		0,0,0,0,0,			0,0,0,0,0,			1,5,6,5,2,			16,26,27,26,14,
	 		 26,27,26,9,0,		7,7,7,4,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,
	 		 0,0,0,0,0,			0,0,0,0,0,			5,6,5,2,0,			26,27,26,9,0,		28,29,28,20,21,
	 		 0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,
	 		 31,27,26,27,30,	28,29,28,29,28,		26,27,26,27,26,		16,29,28,29,14,		3,8,7,8,4};
		}
		else if(levelType == 2)
		{
			map = new int[] {0,1,6,2,0, 	0,16,27,13,0,	0,12,29,10,0,	0,16,27,13,0,	0,12,29,10,0,
	 		 0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,
	 		 0,3,7,4,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,
	 		 15,27,26,27,14,	0,15,28,14,0,		21,17,26,20,21,		21,17,28,20,21,		21,17,26,20,21,
	 		 28,14,0,15,28,		26,27,26,27,26,		28,29,28,29,28,		15,27,26,27,14,		12,29,28,29,10,
	 		 26,0,0,3,26,		28,6,5,6,28,		26,27,26,27,26,		28,29,28,29,28,		26,14,0,15,26,
	 		 28,14,0,15,28,		26,4,0,3,26,		28,0,0,0,28,		26,23,0,1,26,		28,22,0,18,28,
	 		 0,0,0,0,0, 		0,0,0,0,0, 			0,0,0,0,0,			5,2,0,1,5,			26,14,0,15,26,
	 		 0,0,0,0,0,			0,0,0,0,0,			31,23,0,25,30,		32,23,0,25,30,		0,0,0,0,0,
	 		 0,0,0,0,0, 		0,0,0,0,0, 			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,
	 		 37,18,28,19,36,	26,27,26,27,26,		28,29,28,29,28,		26,27,26,27,26,		25,33,21,32,23};
		}
		else if(levelType == 3)
		{
			map = new int[] {0,1,6,2,0, 	0,16,27,13,0,	0,12,29,10,0,	0,16,27,13,0,	0,12,29,10,0,
	 		 0,0,0,3,7,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,
	 		 0,12,27,26,27,		0,0,0,15,29,		0,0,0,15,27,		0,0,0,17,29,		0,0,0,15,27,
	 		 0,16,29,28,14,		0,16,27,26,14,		0,16,29,28,14,		0,16,27,26,14,		0,11,29,28,29,
	 		 0,0,0,0,0, 		0,0,0,0,0,			1,5,5,5,5,			17,28,29,28,29,		15,26,27,26,27,
	 		 0,1,5,2,0,			21,17,29,19,21,		0,17,27,19,0,		0,17,29,14,0,		0,3,8,4,0,
	 		 1,5,6,5,2,			12,29,28,29,10,		15,27,26,27,14,		15,29,28,29,14,		3,8,7,8,4,
	 		 29,0,0,0,29,		8,0,0,0,8,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,
	 		 0,0,0,0,0,			0,0,0,0,0,			5,0,0,0,6,			29,0,0,0,29,		27,31,21,30,27,
	 		 0,0,0,0,0, 		0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,
	 		 0,0,0,0,0, 		0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0};
		}
		else if(levelType == 4)
		{
			map = new int[] {0,1,6,2,0, 	0,16,27,13,0,	0,12,29,10,0,	0,16,27,13,0,	0,12,29,10,0,
	 		 3,7,0,7,4,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,
	 		 15,27,0,27,14,		15,29,0,29,14,		15,27,21,27,14,		15,29,0,29,14,		15,27,0,27,14,
	 		 28,29,28,29,28,	16,27,26,27,13,		15,29,28,29,14,		26,27,26,27,26,		28,29,28,29,28,
	 		 0,0,0,0,0,			5,6,0,6,5,			26,27,21,27,26,		28,29,0,29,28,		26,27,21,27,26,
	 		 0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,
	 		 28,20,23,16,26,	26,14,0,15,28,		28,9,0,16,26,		26,14,0,37,7,		7,4,0,0,0,
	 		 26,14,0,1,6,		28,13,0,16,26,		26,14,0,15,28,		28,13,0,16,26,		26,20,21,18,28,
	 		 0,0,0,0,0, 		0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			5,2,0,0,0,
	 		 0,0,0,0,0, 		0,0,0,0,0, 			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,
	 		 0,0,0,0,0, 		0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0};
		}
		else if(levelType == 5)
		{
			map = new int[] {0,1,6,2,0, 	0,16,27,13,0,	0,12,29,10,0,	0,16,27,13,0,	0,12,29,10,0,
	 		 0,0,0,0,0, 		0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,
	 		 0,0,0,0,0, 		0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,
	 		 0,0,16,27,26, 		0,0,11,29,28,		0,0,3,8,7,			0,0,0,0,0,			0,0,0,0,0,
	 		 16,29,28,29,28, 	0,0,15,27,26,		0,0,16,29,28,		0,24,17,27,26,		0,0,15,29,28,
	 		 15,27,26,27,26, 	15,29,28,29,28,		17,27,26,27,26,		17,29,28,29,28,		15,27,26,27,26,
	 		 28,29,28,29,28,	0,0,15,27,26,		0,0,16,29,28,		1,2,3,27,26,		15,29,28,29,28,
	 		 26,23,0,25,26,		28,6,5,6,28,		26,27,26,27,26,		28,29,28,29,28,		26,27,26,27,26,
	 		 0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			5,0,0,0,5,
	 		 0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,
	 		 26,27,26,27,26, 	16,29,28,29,14,		12,27,26,27,9,		16,29,28,29,14,		3,8,7,8,4};
		}
		else if(levelType == 6)
		{
			map = new int[] {0,1,6,2,0, 	0,16,27,13,0,	0,12,29,10,0,	0,16,27,13,0,	0,12,29,10,0,
	 		 7,4,31,3,7, 		0,25,31,23,0,		25,33,31,32,23,		0,0,0,0,0,			0,0,0,0,0,
	 		 27,26,14,1,5,		29,28,20,17,26,		27,26,14,16,28,		29,14,0,15,26,		27,19,31,18,28,
	 		 0,0,0,0,0, 		0,0,0,0,1,			6,5,2,0,11,			27,26,13,0,15,		29,28,20,0,17,
	 		 0,0,0,0,0, 		0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,
	 		 27,26,14,27,26,	29,28,14,29,28,		27,26,19,27,26,		7,8,4,8,7,			0,0,0,0,0,
	 		 29,19,21,17,28,	27,19,21,17,26,		29,28,0,29,28,		27,26,2,27,26,		29,28,19,29,28,
	 		 27,26,27,26,27,	29,7,8,7,28,		27,0,0,0,26,		29,2,0,1,28,		27,13,0,15,26,
	 		 6,5,6,5,6, 		27,26,27,26,27,		29,28,29,28,29,		27,26,27,26,27,		29,28,29,28,29,
	 		 0,0,0,0,0, 		0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,
	 		 31,27,26,27,30,	34,29,28,29,35,		31,27,26,27,30,		12,29,28,29,10,		3,8,7,8,4};
		}
		else if(levelType == 7)
		{
			map = new int[] {0,1,6,2,0, 	0,16,27,13,0,	0,12,29,10,0,	0,16,27,13,0,	0,12,29,10,0,
	 		 0,0,16,29,28, 		0,25,18,27,26,		0,0,16,29,28,		0,0,3,8,7,			0,0,0,0,0,
	 		 28,4,0,16,28,		26,5,2,3,26,		28,29,10,0,28,		7,8,4,0,28,			0,0,1,5,26,
	 		 26,27,26,27,26,	28,29,28,29,28,		26,27,26,27,26,		28,29,28,29,28,		26,14,0,15,26,
	 		 0,0,0,3,7,			5,6,0,6,5,			28,29,21,29,28,		26,27,21,27,26,		28,6,5,6,28,
	 		 0,0,0,0,0,			0,0,0,1,5,			0,0,0,12,26,		0,0,0,16,28,		0,0,0,11,26,
	 		 0,0,0,0,0, 		0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,
	 		 0,0,0,29,28,		0,1,5,27,26,		21,18,28,29,28,		21,17,26,27,26,		0,3,7,8,7,
	 		 0,0,0,0,0, 		0,1,5,6,5,			25,17,26,27,26,		0,16,28,29,28,		0,3,7,27,26,
	 		 0,0,0,0,0, 		0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,
	 		 0,0,0,0,0, 		0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0,			0,0,0,0,0};
		}
		
		// Defaults to all zeros, so a layerIndex past the last board yields an empty board.
		int returnMap[] = {0,0,0,0,0, 	0,0,0,0,0,	0,0,0,0,0,	0,0,0,0,0,	0,0,0,0,0};
			
		// each level map holds 11 boards of 25 tiles; copy the requested board
		for(int i =layerIndex*25 ; i < (layerIndex+1)*(map.length/11); i++)
		{
			// 274 is the last index of a 275-value layout; for example, layerIndex 2 copies
			// map[50..74], while layerIndex 11 starts at 275 and breaks at once, leaving returnMap
			// all zeros.
			if(i <= 274)
			{
				returnMap[this.groundMapCursor] = map[i];
				this.groundMapCursor++;
			}
			else
				break;
		}

		// Without this reset, the next call would write past index 24 of its new 25-cell array and
		// throw ArrayIndexOutOfBoundsException.
		this.groundMapCursor = 0;
		return returnMap;
	}
	
	public TiledLayer createGroundParticleBoard(int[] returnMap)
	{
		// The ground image is treated as one strip of 37 equal-width tiles at full image height;
		// returnMap values 1 to 37 select them, and returnMap is expected to hold 25 values, one
		// per cell.
		TiledLayer board = new TiledLayer(5,5, this.imageGroundUnitBoard, this.imageGroundUnitBoard.getWidth()/37, this.imageGroundUnitBoard.getHeight());
		
		int mapLength = returnMap.length;
		
		for(int i = 0; i < mapLength; i++)
		{
			board.setCell(i%5, (i-(i%5))/5, returnMap[i]);
		}

		return board;
	}
	
	/**
	 * Walks layers from last to first, so appending at the end during the loop does not shift the
	 * index of any layer not yet visited.
	 */
	public void moveBackGroundBoard()
	{
		for(int i =managerBackGround.getSize()-1; i >= 0; i--)
		{
			if(this.backGroundBoardMissing == false)
			{
				// Removal needs the top to equal Y_HIGH_BOUND exactly, which a step of 2 reaches
				// only if the layer started an even distance from the bound.
				if(this.managerBackGround.getLayerAt(i).getY() == Constants.Y_HIGH_BOUND)
				{
					managerBackGround.remove(managerBackGround.getLayerAt(i));
					Runtime.getRuntime().gc();
					i--;
					continue;
				}
			}
			// A board whose bottom edge touches the bound triggers a new board; it is appended at
			// an index above i, so it is not moved in this call and starts descending on the next.
			if((managerBackGround.getLayerAt(i).getY()+managerBackGround.getLayerAt(i).getHeight()) == Constants.Y_HIGH_BOUND)
			{
				TiledLayer backGroundBoard = getInstance().createBackGroundBoard();
								
				managerBackGround.append(backGroundBoard);
				
				// The new board becomes currentTiled and bumps currentScreen, so the tile helpers
				// always measure against the newest background board.
				this.setCurrentTiled(backGroundBoard);
				
				this.currentScreen++;
				
				// Parks the new board at x 0 and y -Y_HIGH_BOUND, above the visible area.
				managerBackGround.getLayerAt(managerBackGround.getSize()-1).setPosition(0, -Constants.Y_HIGH_BOUND);
				
				this.backGroundBoardMissing = false;
			}
			
			// Each call moves a background board down by 2 pixels.
			managerBackGround.getLayerAt(i).move(0, 2);
		}
	}
	
	/**
	 * Same cycle as moveBackGroundBoard but at 4 pixels per call; removal uses >=, so a board that
	 * overshoots the bound is still dropped, while a new board still needs the bottom edge to land
	 * exactly on the bound.
	 */
	public void moveStarBoard()
	{
		for(int i = managerStarParticle.getSize()-1; i >= 0; i--)
		{
			if(this.starBoardMissing == false)
			{
				if(this.managerStarParticle.getLayerAt(i).getY() >= Constants.Y_HIGH_BOUND)
				{
					managerStarParticle.remove(managerStarParticle.getLayerAt(i));
					i--;
					continue;
				}
			}
			
			if((managerStarParticle.getLayerAt(i).getY()+managerStarParticle.getLayerAt(i).getHeight()) == Constants.Y_HIGH_BOUND)
			{
				TiledLayer starBoard = getInstance().createStarBoard();
								
				managerStarParticle.append(starBoard);
				
				managerStarParticle.getLayerAt(managerStarParticle.getSize()-1).setPosition(0, -Constants.Y_HIGH_BOUND);
				
				this.starBoardMissing = false;
			}
			
			managerStarParticle.getLayerAt(i).move(0, 4);
		}
	}
	
	public void moveGroundParticleBoard()
	{
		for(int i = managerGroundParticle.getSize()-1; i >= 0; i--)
		{
			if(this.groundBoardMissing == false)
			{
				if(this.managerGroundParticle.getLayerAt(i).getY() >= Constants.Y_HIGH_BOUND)
				{
					managerGroundParticle.remove(managerGroundParticle.getLayerAt(i));
					i--;
					continue;
				}
			}
			
			if((managerGroundParticle.getLayerAt(i).getY()+managerGroundParticle.getLayerAt(i).getHeight()) == Constants.Y_HIGH_BOUND)
			{
				// Requests board groundLayerIndex+1 of the current level's layout; starting from
				// 0, the first board appended is board 1, the index then advances, and any board
				// after 10 comes back empty.
				TiledLayer groundLayer = this.createGroundParticleBoard(this.createGroundParticleMap(groundLayerIndex+1,LevelCreator.getCurrentLevel()));
								
				managerGroundParticle.append(groundLayer);
				
				managerGroundParticle.getLayerAt(managerGroundParticle.getSize()-1).setPosition(0, -Constants.Y_HIGH_BOUND);
				
				groundLayerIndex++;
				
				this.groundBoardMissing = false;
			}
			
			// Ground boards move 2 pixels per call, matching the background speed.
			managerGroundParticle.getLayerAt(i).move(0, 2);
		}
	}

	public int getCurrentScreen()
	{
		return this.currentScreen;
	}
	
	public void setCurrentScreen(int currentScreen)
	{
		this.currentScreen = currentScreen;
	}
	
	/**
	 * Computes tilesY = tileNumber*(height/5)+Y and is true when tilesY+height equals
	 * Y_HIGH_BOUND; for example, with height 320 and tileNumber 2 it is true when Y+128+320 equals
	 * Y_HIGH_BOUND. Unlike getTileY, tileNumber is not reduced by 1 here.
	 */
	public boolean calculateTile(int tileNumber)
	{
		int tiledY = this.currentTiled.getY();
		int tiledHeight = this.currentTiled.getHeight();
		
		int tilesY = (tileNumber*(tiledHeight/5))+tiledY;
		
		if((tilesY + tiledHeight) == Constants.Y_HIGH_BOUND)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * tileNumber is 1-based; for example, with width 240 and tileNumber 3 it returns 2*48 = 96,
	 * and tileNumber 1 returns 0.
	 */
	public int getTileX(int tileNumber)
	{
		int tiledWidth = this.currentTiled.getWidth();
		return (tileNumber-1)*(tiledWidth/5);
	}
	
	/**
	 * tileNumber is 1-based and the result follows the board's current Y; for example, with height
	 * 320, Y -100 and tileNumber 2 it returns 64-100 = -36.
	 */
	public int getTileY(int tileNumber)
	{
		int tiledY = this.currentTiled.getY();
		int tiledHeight = this.currentTiled.getHeight();
		return (tileNumber-1)*(tiledHeight/5)+tiledY;
	}
	
	public TiledLayer getCurrentTiled()
	{
		return this.currentTiled;
	}
	
	/**
	 * The value is replaced the next time moveBackGroundBoard appends a board.
	 */
	public void setCurrentTiled(TiledLayer tiled)
	{
		this.currentTiled = tiled;
	}
}
