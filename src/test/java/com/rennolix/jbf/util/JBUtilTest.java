/*
 * Checks the decryption of the packed menu file, TEA round trips, splitText, and the ParserUtility
 * tag readers.
 */
package com.rennolix.jbf.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class JBUtilTest {

	@Test
	public void theMenuFileDecryptsToItsSourceAndTeaKeepsEveryLength() throws Exception {
		String source = new String(Files.readAllBytes(new File("src/main/menu/menu.xml").toPath()), "UTF-8");
		// The packed resource must decrypt to exactly the XML source, so the two must be rebuilt
		// together.
		assertEquals(source, JBUtil.getEncryptedTxtFromFile("/res/menu.enc"));
		TEA tea = new TEA("TEA_KEY_PLACEHOLDER".getBytes());
		// Lengths 0 to 17 cover empty input, partial and whole 8-byte TEA blocks, and lengths past
		// two blocks.
		for (int length = 0; length <= 17; length++) {
			byte[] plain = new byte[length];
			for (int i = 0; i < length; i++) {
				plain[i] = (byte) (i * 37);
			}
			assertArrayEquals(plain, tea.decrypt(tea.encrypt(plain)));
		}
	}

	@Test
	public void splitTextKeepsTheEmptyLastPart() {
		// A trailing delimiter yields an empty last part, and no delimiter yields the whole string
		// as one part.
		assertArrayEquals(new String[] { "RG", "" }, JBUtil.splitText("RG:", ':'));
		assertArrayEquals(new String[] { "si", "/res/intro.png" }, JBUtil.splitText("si:/res/intro.png", ':'));
		assertArrayEquals(new String[] { "load_menu_xml" }, JBUtil.splitText("load_menu_xml", ':'));
	}

	@Test
	public void parserReadsFirstValuesNegativeNumbersAndEveryOccurrence() {
		String node = "<node><title>A</title><top_space>-30</top_space><elements>"
				+ "<title>B</title><option>ON</option><option>OFF</option></elements></node>";
		// title occurs twice and getValue returns the first. Missing tags give "" and 0, and
		// getValues returns every occurrence in order.
		assertEquals("A", ParserUtility.getValue(node, "title"));
		assertEquals("", ParserUtility.getValue(node, "font"));
		assertEquals(-30, ParserUtility.getIntValue(node, "top_space"));
		assertEquals(0, ParserUtility.getIntValue(node, "left_space"));
		assertArrayEquals(new String[] { "ON", "OFF" }, ParserUtility.getValues(node, "option"));
	}
}
