/*
 * A serializable record of one database row: a string id, a favorite flag, a title and text,
 * filled in by BibleDatabase's query methods.
 */
package br.com.peldafen.dicionario_biblico.d;

import java.io.Serializable;

public class Favorite implements Serializable {
	
	/**
	 * A fixed serialVersionUID keeps instances serialized earlier readable as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Kept as a string, although BibleDatabase builds it from an integer id column in most of its
	 * readers.
	 */
	private String id;
	private boolean favorite;
	private String title;
	private String text;
	
	public Favorite() { }
	
	public Favorite(String id, boolean favorite, String title, String text) {
		this.id = id;
		this.favorite = favorite;
		this.title = title;
		this.text = text;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public String getTitle() {
		return title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

}
