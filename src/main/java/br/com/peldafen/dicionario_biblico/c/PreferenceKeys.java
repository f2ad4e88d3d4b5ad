/*
 * Holds the key strings for the night mode and font size preferences.
 */
package br.com.peldafen.dicionario_biblico.c;

public class PreferenceKeys {

	public static String NIGHT_MODE_KEY = "IS_NIGHT_MODE";
	public static String FONT_SIZE_KEY = "FONT_SIZE";
}
