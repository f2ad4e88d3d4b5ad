/*
 * A mutable holder of index, number, title and text, whose fields and accessors match Entry and
 * Verse one for one; toString joins title and text with a newline.
 */
package br.com.peldafen.dicionario_biblico.d;

/**
 * A numbered item with a title and text.
 */
public class Passage {
	/**
	 * Index and number are stored separately; nothing here links one to the other or checks their
	 * range.
	 */
	private int index;
	private int number;
	private String title;
	private String text;
	
	public Passage(int index, int number, String title, String text) {
		super();
		this.index = index;
		this.number = number;
		this.title = title;
		this.text = text;
	}
	
	public int getIndex() {
		return index;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getText() {
		return text;
	}
	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		return title + "\n" + text;
	}
}
