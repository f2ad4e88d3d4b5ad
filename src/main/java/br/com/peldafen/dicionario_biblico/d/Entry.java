package br.com.peldafen.dicionario_biblico.d;

/**
 * Same shape as Passage. setText and setTitle set the field their method name states, not the one
 * their parameter names.
 */
public class Entry {

	private int index;
	private int number;
	private String title;
	private String text;
	
	public Entry(int index, int number, String title, String text) {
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
	
	public void setText(String title) {
		this.text = title;
	}
	
	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setTitle(String text) {
		this.title = text;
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
