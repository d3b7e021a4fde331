/*
 * Exercises menu navigation, option changes and their persistence, condition-driven elements and
 * titles, pause and resume of the menu canvas, and wrap-round of options and elements. All of it
 * runs through the MIDlet that Phone keeps running, and each test first returns to M0.
 */
package com.rennolix.jbf.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.rennolix.jbf.JBAction;
import com.rennolix.jbf.JBRecordStore;
import com.rennolix.jbf.Phone;
import com.rennolix.jbf.gadget.ScoreCheckerThread;
import com.rennolix.jbf.gadget.VersionCheckerThread;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

public class MenuTest {

	@Before
	public void toMainMenu() throws Exception {
		Phone.start();
		Phone.manager().handleEvent(new JBAction(this, "VN:M0"));
	}

	@Test
	public void playerMovesThroughTheMenusAndChangesOptions() throws Exception {
		Phone.select("VN:M2");
		assertEquals("M2", Phone.node().getId());
		Phone.key(-2); // volume
		String before = Phone.selected().getSelectedOption();
		// -4 changes the selected element's option.
		Phone.key(-4);
		String volume = Phone.selected().getSelectedOption();
		assertFalse(before.equals(volume));
		// A fresh JBRecordStore reads the stored record, so this checks the change was saved at
		// once, not only held in memory.
		assertEquals(volume, new JBRecordStore("MENU_SETTINGS").get("M2-volume"));

		// a drag upwards selects the element above, a tap fires it
		DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		String music = Phone.manager().menuSettings.get("M2-music");
		// The drag from y 200 to 120 moves the selection up to Music, and the following press and
		// release at one spot fires it, flipping the stored M2-music value.
		display.pointerPressed(120, 200);
		display.pointerDragged(120, 120);
		display.pointerReleased(120, 120);
		display.pointerPressed(120, 200);
		display.pointerReleased(120, 200);
		// The pause gives the menu time to act on the pointer events before the asserts.
		Thread.sleep(300);
		assertEquals("Music", Phone.selected().getTitle());
		assertFalse(music.equals(Phone.manager().menuSettings.get("M2-music")));

		Phone.select("VN:M0");
		assertEquals("M0", Phone.node().getId());
		// a menu loaded again takes the saved options
		Phone.manager().handleEvent(new JBAction(this, "load_menu_xml"));
		// Element 1 of the full list is the volume element reached earlier with one -2 from the
		// top.
		JBElement reloaded = (JBElement) Phone.manager().getMenuNode("M2").getElements().elementAt(1);
		assertEquals(volume, reloaded.getSelectedOption());
	}

	/**
	 * Joins the visible elements' actions with spaces; trim drops the final space, and an empty
	 * list gives "".
	 */
	private static String actions(JBMenuNode node) {
		Vector visible = node.getVisibleElements();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < visible.size(); i++) {
			sb.append(((JBElement) visible.elementAt(i)).getAction()).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void conditionsChooseTheElementsAndTheTitle() throws Exception {
		JBMenuNode update = Phone.manager().getMenuNode("U0");
		// The A answer shows download, related and back; Y drops related; the error leaves only
		// back. null restores the configured title.
		update.refreshVisibleElements("check:success:A");
		assertEquals("GO:download GO:related VN:M0", actions(update));
		assertEquals(VersionCheckerThread.TITLE_CHECK_SUCCESS_A, update.getTitle());
		update.refreshVisibleElements("check:success:Y");
		assertEquals("GO:download VN:M0", actions(update));
		update.refreshVisibleElements("check:error");
		assertEquals("VN:M0", actions(update));
		assertEquals("Server not reached", update.getTitle());
		update.refreshVisibleElements(null);
		assertEquals("UPDATE", update.getTitle());

		JBMenuNode scores = Phone.manager().getMenuNode("T0");
		Phone.manager().gameSettings.put("score:mylast", "40");
		Phone.manager().gameSettings.put("score:mytop", "90");
		scores.refreshVisibleElements("top:start");
		assertEquals("SUBMIT: VN:M0", actions(scores));
		assertEquals("TOP SCORES;Your score: 40;Your best: 90", scores.getTitle());
		// Six stored entries against a topScoreCount of 5 show that the list stops at five.
		for (int i = 1; i <= 6; i++) {
			Phone.manager().gameSettings.put("score:top" + i, "P" + i + " " + (10 - i));
		}
		scores.refreshVisibleElements("top:success");
		assertEquals("VN:M0", actions(scores));
		assertEquals(ScoreCheckerThread.topScoreCount, "5");
		assertEquals("BEST PLAYERS;P1 9;P2 8;P3 7;P4 6;P5 5", scores.getTitle());
	}

	@Test
	public void thePhonePausingAndResumingKeepsTheOneMenu() throws Exception {
		JBMainMenuCanvas menu = (JBMainMenuCanvas) Phone.menu();
		MIDletBridge.getMIDletAccess().pauseApp(); // a call comes in, or the emulator is minimised
		MIDletBridge.getMIDletAccess().startApp();
		// The same canvas object stays both the menu and the current screen after the resume.
		assertSame(menu, Phone.menu());
		assertSame(menu, Phone.current());
	}

	@Test
	public void optionsAndElementsWrapRound() throws Exception {
		JBElement volume = new JBElement("Volume");
		volume.addOption("LOW");
		volume.addOption("MEDIUM");
		volume.addOption("HIGH");
		// A new element starts on its first option, so going back wraps to the last and going
		// forward from there wraps to the first.
		assertEquals("HIGH", volume.selectPrevOption());
		assertEquals("LOW", volume.selectNextOption());

		JBMenuNode main = Phone.manager().getMenuNode("M0");
		// Assumes M0's selection is at 0 after the return in toMainMenu. Going back wraps to the
		// last visible element, whose action is EG:.
		main.selectPrevElement();
		assertEquals("EG:", ((JBElement) main.getVisibleElements().elementAt(main.getSelectedElementIndex())).getAction());
		main.selectNextElement();
		assertEquals(0, main.getSelectedElementIndex());
	}
}
