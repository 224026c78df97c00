// Stand-in for the Bukkit API (stubs/): only what the plug-in and the stand-in server call.
package org.bukkit;

/**
 * An RGB colour, each channel 0 to 255.
 */
public final class Color {
	private final int red;
	private final int green;
	private final int blue;

	private Color(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public static Color fromRGB(int red, int green, int blue) {
		return new Color(channel(red), channel(green), channel(blue));
	}

	private static int channel(int value) {
		if (value < 0 || value > 255) {
			throw new IllegalArgumentException("A colour channel must be 0 to 255, not " + value);
		}
		return value;
	}

	public int getRed() {
		return red;
	}

	public int getGreen() {
		return green;
	}

	public int getBlue() {
		return blue;
	}
}
