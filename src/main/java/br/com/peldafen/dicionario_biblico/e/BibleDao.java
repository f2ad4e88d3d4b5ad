/*
 * Contract for listing all items or only favorites, searching by title, and reading or changing
 * the favorite flags.
 */
package br.com.peldafen.dicionario_biblico.e;

import java.util.List;

public interface BibleDao {
	public boolean[] getFavoriteFlags();
	public List searchByTitle(String title);
	public List getAllItems();
	public void setFavorite(int id, boolean favorite);
	public List getFavorites();
}
