/*
 * A mutable holder for a word with its meaning, origin and reference text, with no validation or
 * behaviour beyond its accessors.
 */
package br.com.peldafen.dicionario_biblico.d;

public class DictionaryEntry {
	
	private String word;
	private String meaning;
	private String origin;
	private String reference;
	
	public DictionaryEntry() {
		
	}
	/**
	 * The parameters put meaning before word, the reverse of the field order, so callers must pass
	 * the meaning first.
	 */
	public DictionaryEntry(String meaning, String word, String origin, String reference) {
		this.word = word;
		this.meaning = meaning;
		this.origin = origin;
		this.reference = reference;
	}
	public String getWord() {
		return word;
	}
	public void setWord(String word) {
		this.word = word;
	}
	public String getMeaning() {
		return meaning;
	}
	public void setMeaning(String meaning) {
		this.meaning = meaning;
	}
	public String getOrigin() {
		return origin;
	}
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	public String getReference() {
		return reference;
	}
	public void setReference(String reference) {
		this.reference = reference;
	}
	
}
