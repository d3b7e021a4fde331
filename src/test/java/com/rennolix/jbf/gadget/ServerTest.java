/*
 * Drives the update check, score submission and games page against a local HTTP server bound to
 * the port Phone wrote into the JAD. serve replaces any running server, and stopping it lets a
 * test reach the error titles.
 */
package com.rennolix.jbf.gadget;

import static org.junit.Assert.assertEquals;

import com.rennolix.jbf.JBAction;
import com.rennolix.jbf.Phone;
import com.rennolix.jbf.menu.JBMenuNode;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Method;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.GameServer;

public class ServerTest {
	private HttpServer server;

	@Before
	public void toMainMenu() throws Exception {
		Phone.start();
		// Sends the navigation event directly, so each test starts on M0 whatever screen the
		// previous test left.
		Phone.manager().handleEvent(new JBAction(this, "VN:M0"));
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	private void serve(String newest, String related) throws Exception {
		stopServer();
		// The server answers with newest as the latest version, a fixed download URL and an
		// optional related link.
		server = GameServer.start(Phone.serverPort, new GameServer(newest, "http://127.0.0.1/get", related));
	}

	private static void waitForTitle(final String title) throws InterruptedException {
		Phone.waitFor("the title " + title, new Phone.Check() {
			public boolean done() {
				return Phone.node().getTitle().equals(title);
			}
		});
	}

	@Test
	public void topScoresAskANameSubmitAndListThePlayersInOrder() throws Exception {
		serve("1.0.0", null);
		// With no stored name, the submit step asks for one in a Form.
		Phone.manager().gameSettings.remove("score:myname");
		Phone.manager().gameSettings.put("score:mylast", "500");
		Phone.manager().gameSettings.put("score:mytop", "500");
		Phone.select("TOP:T0");
		waitForTitle("TOP SCORES;Your score: 500;Your best: 500");
		Phone.select("SUBMIT:");
		Phone.waitFor("the name form", new Phone.Check() {
			public boolean done() {
				return Phone.current() instanceof Form;
			}
		});
		Form form = (Form) Phone.current();
		((TextField) form.get(0)).setString("ANN");
		// getCommandListener is not public in the MIDP API, so reflection fetches the form's
		// listener. It is then called with a null command, as if the player confirmed.
		Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
		listener.setAccessible(true);
		((CommandListener) listener.invoke(form)).commandAction(null, form);
		waitForTitle("BEST PLAYERS;ANN 500");
		assertEquals("ANN", Phone.manager().gameSettings.get("score:myname"));

		// A stored name skips the form, and the higher top score puts BOB ahead of ANN.
		Phone.manager().gameSettings.put("score:myname", "BOB");
		Phone.manager().gameSettings.put("score:mytop", "700");
		Phone.select("VN:M0");
		Phone.select("TOP:T0");
		Phone.select("SUBMIT:");
		waitForTitle("BEST PLAYERS;BOB 700;ANN 500");

		// With no server, the same submission ends on the error title.
		stopServer();
		Phone.select("VN:M0");
		Phone.select("TOP:T0");
		Phone.select("SUBMIT:");
		waitForTitle("Server not reached");
	}

	@Test
	public void updateCheckOffersTheDownloadAndHandsItToThePhone() throws Exception {
		// 1.1.0 is newer than the JAD's 1.0.0, and with a related link present this gives the A
		// title, whose menu offers GO:related.
		serve("1.1.0", "http://127.0.0.1/more");
		Phone.select("CHECK:U0");
		waitForTitle(VersionCheckerThread.TITLE_CHECK_SUCCESS_A);
		Phone.select("GO:related");
		Phone.waitForExit();
		assertEquals("http://127.0.0.1/more", Phone.requests.lastElement());
	}

	@Test
	public void updateCheckShowsEachAnswer() throws Exception {
		JBMenuNode update = Phone.manager().getMenuNode("U0");
		serve("1.0.1", null);
		// run() on the test thread returns before the asserts, so no polling is needed. 1.0.1
		// gives Y, the installed 1.0.0 gives N, and no server gives the error title.
		new VersionCheckerThread(update).run();
		assertEquals(VersionCheckerThread.TITLE_CHECK_SUCCESS_Y, update.getTitle());
		assertEquals("http://127.0.0.1/get", VersionCheckerThread.UPDATED_VERSION_URL);
		serve("1.0.0", null);
		new VersionCheckerThread(update).run();
		assertEquals(VersionCheckerThread.TITLE_CHECK_SUCCESS_N, update.getTitle());
		stopServer();
		new VersionCheckerThread(update).run();
		assertEquals(VersionCheckerThread.TITLE_CHECK_ERROR, update.getTitle());
	}

	@Test
	public void moreGamesHandsThePhoneTheGamesPage() throws Exception {
		// The requested page carries the JAD's version and its p and u values.
		Phone.select("MG:");
		Phone.waitForExit();
		assertEquals("http://games.example/?vj=1.0&vc=1.0&vg=1.0.0&id=captainskull&p=partner1&u=user1",
				Phone.requests.lastElement());
	}
}
