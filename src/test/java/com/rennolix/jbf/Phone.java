/*
 * Gives tests helpers around the single running MIDlet: pressing keys, walking menus, and polling
 * until a state appears. waitFor polls a Check and fails with the current screen and node, and the
 * other waits are built on it. select, selected and node read the menu canvas's current node, so
 * they assume a menu node is loaded.
 */
package com.rennolix.jbf;

import mainPackage.CaptainSkull;
import com.rennolix.jbf.menu.JBElement;
import com.rennolix.jbf.menu.JBMenuNode;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.app.Headless;

/**
 * Runs Captain Skull once per test JVM in MicroEmulator's Headless host,
 * on the system class loader, so tests reach the game's own singletons.
 * The phone's platformRequest and notifyDestroyed are recorded instead of
 * carried out, so that one MIDlet serves every test.
 */
public class Phone {
	/**
	 * Each URL passed to platformRequest, in call order; tests read the last one.
	 */
	public static final Vector requests = new Vector();
	public static int serverPort;
	private static CaptainSkull midlet;
	private static MIDletContext context;

	public static synchronized CaptainSkull start() throws Exception {
		if (midlet != null) {
			// attach the MIDlet again if a test made it exit
			MIDletBridge.registerMIDletContext(context);
			return midlet;
		}
		// Binding port 0 lets the OS choose a free port. Closing it frees that port for the tests'
		// HTTP server, whose address the JAD gives the game.
		java.net.ServerSocket free = new java.net.ServerSocket(0);
		serverPort = free.getLocalPort();
		free.close();
		File jad = File.createTempFile("CaptainSkull", ".jad");
		jad.deleteOnExit();
		FileWriter out = new FileWriter(jad);
		out.write("MIDlet-1: Captain Skull,,mainPackage.CaptainSkull\nMIDlet-Name: Captain Skull\n"
				+ "MIDlet-Vendor: Rennolix\nMIDlet-Version: 1.0.0\np: partner1\nu: user1\n"
				+ "server: http://127.0.0.1:" + serverPort + "/\n");
		out.close();
		// "--rms memory" keeps record stores in memory, so saved settings last only for this JVM.
		// The 240×320 screen sets the sizes that GameTest's positions rely on.
		Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory", "--resizableDevice", "240", "320",
				"mainPackage.CaptainSkull", "--propertiesjad", jad.getAbsolutePath() });
		final MicroEmulator emulator = MIDletBridge.getMicroEmulator();
		MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(Phone.class.getClassLoader(),
				new Class[] { MicroEmulator.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						if (method.getName().equals("platformRequest")) {
							requests.addElement(args[0]);
							// FALSE tells the MIDlet it need not exit for the request to be
							// carried out.
							return Boolean.FALSE;
						} else if (method.getName().equals("notifyDestroyed")) {
							return null;
						} else if (method.getName().equals("destroyMIDletContext")) {
							return null;
						}
						// Every other call is forwarded unchanged to the real emulator.
						return method.invoke(emulator, args);
					}
				}));
		midlet = (CaptainSkull) MIDletBridge.getCurrentMIDlet();
		context = MIDletBridge.getMIDletContext(midlet);
		waitFor("the main menu", new Check() {
			public boolean done() {
				return current() == midlet.mainMenuCanvas && node() != null && node().getId().equals("M0");
			}
		});
		Thread.sleep(2000); // the intro picture stays up for 1.5 s
		return midlet;
	}

	public interface Check {
		boolean done();
	}

	public static void waitFor(String what, Check check) throws InterruptedException {
		// 300 tries 50 ms apart give each wait about 15 seconds.
		for (int i = 0; i < 300; i++) {
			if (check.done()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out waiting for " + what + " on " + current() + " at " + node().getId());
	}

	/** Waits until the MIDlet has exited (notifyDestroyed). */
	public static void waitForExit() throws InterruptedException {
		waitFor("the MIDlet to exit", new Check() {
			public boolean done() {
				return MIDletBridge.getMIDletContext(midlet) == null;
			}
		});
	}

	public static void key(int keyCode) throws InterruptedException {
		DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		display.keyPressed(keyCode);
		display.keyReleased(keyCode);
		// The pause gives the game thread time to handle the key before the next key or check.
		Thread.sleep(150);
	}

	/** Moves down to the element of the current menu node with that action and fires it. */
	public static void select(String action) throws InterruptedException {
		// Depends on selection wrapping round, so a visible action is reached from any starting
		// element.
		while (!action.equals(selected().getAction())) {
			key(-2);
		}
		// -5 is the key code the tests use as FIRE.
		key(-5);
	}

	public static JBElement selected() {
		return (JBElement) node().getVisibleElements().elementAt(node().getSelectedElementIndex());
	}

	public static Displayable current() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
	}

	public static Displayable menu() {
		return midlet.mainMenuCanvas;
	}

	public static JBMenuNode node() {
		return midlet.mainMenuCanvas.getCurrentNode();
	}

	public static JBManager manager() {
		return JBManager.getInstance();
	}
}
