/*
 * Starts the game once, then checks that the first screen is the main menu, that the intro image
 * and root menu title load, and that a saved setting reads back from storage.
 */
package mainPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.rennolix.jbf.JBRecordStore;
import com.rennolix.jbf.Phone;

import org.junit.Test;

public class StartTest {
	@Test
	public void startsToMainMenuAndSettingsLast() throws Exception {
		Phone.start();
		assertEquals(Phone.menu(), Phone.current());
		assertNotNull(Phone.manager().getImage("si:/res/intro.png"));
		assertEquals("CAPTAIN SKULL", Phone.manager().getMenuNode("M0").getTitle());
		Phone.manager().menuSettings.putAndSave("M2-volume", "HIGH");
		// Reads through a separate JBRecordStore opened on the same name, so the check covers what
		// putAndSave stored, not only menuSettings' own lookup.
		assertEquals("HIGH", new JBRecordStore("MENU_SETTINGS").get("M2-volume"));
	}
}
