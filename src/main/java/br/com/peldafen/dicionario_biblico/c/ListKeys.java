/*
 * Holds three string constants, each equal to its own name, used as list identifiers.
 */
package br.com.peldafen.dicionario_biblico.c;

public class ListKeys {
	
	public static final String FAVORITES = "FAVORITES";
	public static final String FAVORITES_SCREEN = "FAVORITES_SCREEN";
	public static final String ALL_ITEMS = "ALL_ITEMS";
}
