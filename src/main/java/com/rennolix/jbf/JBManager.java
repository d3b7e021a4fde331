/*
 * A single shared controller that owns the menu tree, a cache of images and text images, two
 * record stores and a queue of string actions. The constructor starts a worker thread that drains
 * the queue. Each action text is split at ':' and handleEvent dispatches on the first part, using
 * the second as an argument. For example, "VN:M0" switches the menu to node M0. addAction defers
 * work to that thread, while handleEvent can also be called directly to run an action at once.
 * Handlers reach the screens through midlet, so that field must be set before any action other
 * than image loading runs.
 */
package com.rennolix.jbf;

import com.rennolix.jbf.gadget.ScoreCheckerThread;
import com.rennolix.jbf.gadget.VersionCheckerThread;
import com.rennolix.jbf.menu.JBElement;
import com.rennolix.jbf.menu.JBMenuNode;
import com.rennolix.jbf.util.JBGameConfig;
import com.rennolix.jbf.util.JBMenuXmlParser;
import com.rennolix.jbf.util.JBUtil;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDletStateChangeException;

public class JBManager implements Runnable {
	/**
	 * Created eagerly, so the action thread starts as soon as the class is initialised.
	 */
	private static final JBManager instance = new JBManager();

	/**
	 * Menu id to JBMenuNode, filled by the load_menu_xml action.
	 */
	private Hashtable menuNodes = new Hashtable();

	/**
	 * Two levels: kind ("si", "mi" or "ti") to a table of name to JBImage, or to Image for "ti".
	 */
	private Hashtable resourceCache = new Hashtable();

	private boolean running = true;

	/**
	 * First in, first out; only run removes entries.
	 */
	private Vector actionQueue = new Vector();

	private JBGameConfig gameConfig;

	public final JBRecordStore menuSettings;
	public final JBRecordStore gameSettings;

	/**
	 * Becomes true only after every option element has been synced with the stored settings.
	 */
	private boolean menuLoaded = false;

	protected JBMIDlet midlet;

	private JBManager() {
		this.menuSettings = new JBRecordStore("MENU_SETTINGS");
		this.gameSettings = new JBRecordStore("GAME_SETTINGS");
		(new Thread(this)).start();
	}

	public static JBManager getInstance() {
		return instance;
	}

	public JBMIDlet getjBMIDlet() {
		return midlet;
	}

	public void addAction(JBAction action) {
		actionQueue.addElement(action);
	}

	public void handleEvent(JBAction action) {
		System.gc();
		String[] parts = JBUtil.splitText(action.getValue(), ':');

		try {
			if (parts[0].equals("load_config_xml")) {
				// Partner and user ids come from the application properties. A "server" property
				// replaces both checker URL lists with one shared single-entry array.
				String partnerId = midlet.getAppProperty("p");
				String userId = midlet.getAppProperty("u");
				gameConfig = new JBGameConfig(partnerId, userId);
				String server = midlet.getAppProperty("server");
				if (server != null) {
					VersionCheckerThread.SERVER_URLS = new String[] { server };
					ScoreCheckerThread.SERVER_URLS = VersionCheckerThread.SERVER_URLS;
				}
				return;
			} else if (parts[0].equals("load_menu_xml")) {
				// The parser fills menuNodes itself.
				new JBMenuXmlParser(menuNodes);

				for (Enumeration e = menuNodes.keys(); e.hasMoreElements();) {
					Object menuId = e.nextElement();
					JBMenuNode menuNode = (JBMenuNode) menuNodes.get(menuId);
					for (int i = 0; i < menuNode.getElements().size(); i++) {
						JBElement element = (JBElement) menuNode
								.getElements().elementAt(i);
						// Elements without an action are treated as options, stored under
						// "nodeId-key" (node M0, key sound gives "M0-sound"). A stored value
						// overrides the default, and a missing one records the current selection.
						if (element.getAction() == null) {
							String key = menuNode.getId() + "-"
									+ element.getKey();
							String optionVal = menuSettings.get(key);
							if (optionVal != null) {
								element.selectOption(optionVal);
							} else {
								menuSettings.put(key,
										element.getSelectedOption());
							}
						}
					}
				}
				// All entries are written in one save after the loop.
				menuSettings.saveRecords();
				menuLoaded = true;
				return;
			} else if (parts[0].equals("si") || parts[0].equals("mi")) {
				String resName = parts[1];
				Hashtable level2 = (Hashtable) resourceCache.get(parts[0]);
				if (level2 == null) {
					level2 = new Hashtable();
					resourceCache.put(parts[0], level2);
				}
				// Each kind/name pair is loaded once. The entry is stored before createImage, so
				// if loading fails the entry remains and getImage retries the load later.
				if (level2.get(resName) == null) {
					JBImage imageObj = new JBImage(resName);
					level2.put(resName, imageObj);
					imageObj.createImage();
				}
				return;
			} else if (parts[0].equals("clearti")) {
				Hashtable level2 = (Hashtable) resourceCache.get("ti");
				if (level2 != null) {
					level2.clear();
				}
				return;
			} else if (parts[0].equals("VN")) {
				final JBMenuNode node = (JBMenuNode) menuNodes.get(parts[1]);
				midlet.mainMenuCanvas.setCurrentNode(node, null);
				// Queued rather than run here, so the cached text images are dropped only after
				// this handler returns.
				addAction(new JBAction(this, "clearti"));
				return;
			} else if (parts[0].equals("CHECK")) {
				JBMenuNode node = (JBMenuNode) menuNodes.get(parts[1]);
				// The second argument is handed to the canvas as its starting state, while the
				// version check runs on its own thread.
				midlet.mainMenuCanvas.setCurrentNode(node, "check:start");
				addAction(new JBAction(this, "clearti"));
				VersionCheckerThread vt = new VersionCheckerThread(node);
				vt.start();
				return;
			} else if (parts[0].equals("GO")) {
				if (parts[1].equals("download")) {
					midlet.platformRequest(VersionCheckerThread.UPDATED_VERSION_URL);
				} else if (parts[1].equals("related")) {
					midlet.platformRequest(VersionCheckerThread.GAME_LIKE_THIS_URL);
				}
				// Each branch here queues an exit after opening the external request.
				addAction(new JBAction(this, "EG:"));
				return;
			} else if (parts[0].equals("MG")) {
				// Builds a query from the config's version, game, partner and user ids, opens it,
				// then queues an exit.
				final StringBuffer sb = new StringBuffer();
				sb.append("http://games.example/?vj=");
				sb.append(gameConfig.getJbfVersion());
				sb.append("&vc=");
				sb.append(gameConfig.getCoreVersion());
				sb.append("&vg=");
				sb.append(gameConfig.getGameVersion());
				sb.append("&id=");
				sb.append(gameConfig.getGameId());
				sb.append("&p=");
				sb.append(gameConfig.getPartnerId());
				sb.append("&u=");
				sb.append(gameConfig.getUserId());
				midlet.platformRequest(sb.toString());
				addAction(new JBAction(this, "EG:"));
				return;
			} else if (parts[0].equals("TOP")) {
				JBMenuNode node = (JBMenuNode) menuNodes.get(parts[1]);
				midlet.mainMenuCanvas.setCurrentNode(node, "top:start");
				addAction(new JBAction(this, "clearti"));
				
				return;
			} else if (parts[0].equals("SUBMIT")) {
				String myName = gameSettings.get("score:myname");
				// The name is asked for only once; after it is saved under "score:myname", later
				// submissions go straight to the score thread.
				if (myName == null) {
					final JBMIDlet midlet = this.midlet;
					Form enterNameForm = new Form("Enter your name");
					final TextField nameField = new TextField("Name", "", 32,
							TextField.ANY);
					enterNameForm.append(nameField);
					enterNameForm.addCommand(new Command("SUBMIT", "Submit",
							Command.OK, 0));
					enterNameForm.setCommandListener(new CommandListener() {
						// Runs on the UI thread when the form's command fires. It saves the name,
						// starts the submission for the node the menu currently shows, and returns
						// to the menu.
						public void commandAction(Command c, Displayable d) {
							String name = nameField.getString();
							gameSettings.putAndSave("score:myname", name);
							ScoreCheckerThread st = new ScoreCheckerThread(
									midlet.mainMenuCanvas.getCurrentNode());
							st.start();
							midlet.showMainMenu();
						}
					});
					Display.getDisplay(midlet).setCurrent(enterNameForm);
				} else {
					ScoreCheckerThread st = new ScoreCheckerThread(
							midlet.mainMenuCanvas.getCurrentNode());
					st.start();
				}
				addAction(new JBAction(this, "clearti"));
				return;
			} else if (parts[0].equals("RG")) {
				// Resume game
				midlet.mainMenuCanvas.isPaused = true;
				// Before the paused game returns, fonts and cached bitmaps are released and text
				// images dropped. getImage recreates the bitmaps on demand when the menu is used
				// again.
				clearFonts();
				Hashtable level2 = (Hashtable) resourceCache.get("si");
				for (Enumeration ex = level2.elements(); ex.hasMoreElements();) {
					JBImage element = (JBImage) ex.nextElement();
					element.clearImage();
				}
				level2 = (Hashtable) resourceCache.get("mi");
				if (level2 != null) {
					for (Enumeration ex = level2.elements(); ex.hasMoreElements();) {
						JBImage element = (JBImage) ex.nextElement();
						element.clearImage();
					}
				}
				level2 = (Hashtable) resourceCache.get("ti");
				if (level2 != null) {
					level2.clear();
				}
				System.gc();

				try {
					// Waits half a second after the collection before handing the command in
					// parts[1] to the game.
					Thread.sleep(500);
				} catch (Exception ignored) {
				}

				midlet.showPausedGame(parts[1]);
				return;
			} else if (parts[0].equals("MM")) {
				// Main Menu
				clearFonts();
				JBMenuNode node = (JBMenuNode) menuNodes.get("M0");
				midlet.mainMenuCanvas.setCurrentNode(node, null);
				// After the game's exit hook, the loop flag is cleared and the canvas reference
				// dropped, so the next start-game needs prepareGame to build a new canvas.
				midlet.onGameExit();
				midlet.gameCanvas.running = false;
				midlet.gameCanvas = null;

				addAction(new JBAction(this, "clearti"));
				return;
			} else if (parts[0].equals("SG")) {
				// Start game
				if (midlet.mainMenuCanvas.isPaused) {
					return;
				}
				midlet.mainMenuCanvas.isPaused = true;
				clearFonts();
				Hashtable level2 = (Hashtable) resourceCache.get("si");
				for (Enumeration ex = level2.elements(); ex.hasMoreElements();) {
					JBImage element = (JBImage) ex.nextElement();
					element.clearImage();
				}
				level2 = (Hashtable) resourceCache.get("mi");
				if (level2 != null) {
					for (Enumeration ex = level2.elements(); ex.hasMoreElements();) {
						JBImage element = (JBImage) ex.nextElement();
						element.clearImage();
					}
				}
				level2 = (Hashtable) resourceCache.get("ti");
				if (level2 != null) {
					level2.clear();
				}

				System.gc();
				try {
					// A shorter pause than on resume, then the game starts with the level text
					// from parts[1].
					Thread.sleep(250);
				} catch (Exception ignored) {
				}

				midlet.startGame(parts[1]);
				return;
			} else if (parts[0].equals("EG")) {
				// Exit game;
				try {
					midlet.destroyApp(true);
				} catch (MIDletStateChangeException e) {
					e.printStackTrace();
				}
				return;
			} else if (parts[0].equals("ED")) {
				// The queue keeps order, so the return to the main menu and the game's exit hook
				// run before the MIDlet is destroyed.
				addAction(new JBAction(this, "MM:"));
				addAction(new JBAction(this, "EG:"));
				return;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Takes "kind:name" and returns null when that kind or name was never loaded. A bitmap
	 * released by a start or resume is rebuilt here.
	 */
	public Image getImage(String path) {
		String[] parts = JBUtil.splitText(path, ':');
		Hashtable level2 = (Hashtable) resourceCache.get(parts[0]);
		if (level2 == null) {
			return null;
		}
		JBImage imageObj = (JBImage) level2.get(parts[1]);

		if (imageObj == null) {
			return null;
		}
		Image image = imageObj.getImage();
		if (image == null) {
			imageObj.createImage();
			image = imageObj.getImage();
		}
		return image;
	}

	public Image getTextImage(String str) {
		Hashtable level2 = (Hashtable) resourceCache.get("ti");
		if (level2 == null) {
			level2 = new Hashtable();
			resourceCache.put("ti", level2);
		}
		// Keyed by the text alone and rendered with the default font, so a repeated string reuses
		// one image until the next clearti.
		Image img = (Image) level2.get(str);
		if (img == null) {
			img = gameConfig.getJBFont().getImage(str);
			level2.put(str, img);
		}
		return img;
	}

	public Image getTextImage(String str, String configName) {
		Hashtable level2 = (Hashtable) resourceCache.get("ti");
		if (level2 == null) {
			level2 = new Hashtable();
			resourceCache.put("ti", level2);
		}
		// The key joins text and font config name, for example "Play" with "big" gives "Playbig".
		Image img = (Image) level2.get(str + configName);
		if (img == null) {
			img = gameConfig.getJBFont(configName).getImage(str);
			level2.put(str + configName, img);
		}
		return img;
	}

	public void clearFonts() {
		gameConfig.clearFonts();
	}

	public JBMenuNode getMenuNode(String menuId) {
		return (JBMenuNode) menuNodes.get(menuId);
	}

	public void run() {
		// Drains every queued action, then sleeps 100 ms before checking again.
		while (running) {
			while (actionQueue.size() > 0) {
				final JBAction action = (JBAction) actionQueue.elementAt(0);
				actionQueue.removeElementAt(0);
				handleEvent(action);
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void stopProcessing() {
		running = false;
	}

	/**
	 * Uses the same "nodeId-key" scheme as menu loading and saves immediately.
	 */
	public void saveMenuOption(JBMenuNode node, JBElement element, String option) {
		String key = node.getId() + "-" + element.getKey();
		menuSettings.putAndSave(key, option);
	}

	public JBGameConfig getJbGameConfig() {
		return gameConfig;
	}

	public boolean isMenuLoaded() {
		return menuLoaded;
	}
}
