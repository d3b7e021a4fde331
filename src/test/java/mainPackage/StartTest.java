package mainPackage;

import static org.junit.Assert.assertEquals;

import com.rennolix.jbf.JBRecordStore;
import com.rennolix.jbf.Phone;

import org.junit.Test;

public class StartTest {
	@Test
	public void startsToMainMenuAndSettingsLast() throws Exception {
		Phone.start();
		assertEquals("CAPTAIN SKULL", Phone.node().getTitle());
		Phone.manager().menuSettings.putAndSave("M2-volume", "HIGH");
		assertEquals("HIGH", new JBRecordStore("MENU_SETTINGS").get("M2-volume"));
	}
}
