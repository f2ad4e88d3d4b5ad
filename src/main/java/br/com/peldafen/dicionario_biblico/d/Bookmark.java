/*
 * A plain mutable holder for a titled position with a color string and a pinned flag, with no
 * behaviour beyond its accessors.
 */
package br.com.peldafen.dicionario_biblico.d;

public class Bookmark {
	
	private String title;
	private int position;
	
	/**
	 * Constructors that take no color leave it as the string "0", so it is never null unless set
	 * to null.
	 */
	private String color = "0";
	
	/**
	 * Starts unpinned; only the four-argument constructor or setPinned changes it.
	 */
	private boolean pinned = false;
	
	public Bookmark() {		}
	
	public Bookmark(String title, int position) {
		this.title = title;
		this.position = position;
	}
	
	public Bookmark(String title, int position, boolean pinned, String color) {
		this.title = title;
		this.position = position;
		this.pinned = pinned;
		this.color = color;
	}

	public String getTitle() {
		return title;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPinned(boolean pinned) {
		this.pinned = pinned;
	}

	public int getPosition() {
		return position;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getColor() {
		return color;
	}

	public boolean isPinned() {
		return pinned;
	}
	
	
}
