package com.rennolix.jbf;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * A cached image resource that can be dropped and loaded again.
 */
public class JBImage {
	private final String resName;
	private Image image;

	public JBImage(String resName) {
		this.resName = resName;
	}

	public void createImage() {
		try {
			image = Image.createImage(resName);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public Image getImage() {
		return image;
	}

	public void clearImage() {
		image = null;
	}
}
