/*
 * Checks BibleDatabase search and lookup rules against the app's database under Robolectric,
 * adding rows straight through SQL.
 */
package br.com.peldafen.dicionario_biblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.peldafen.dicionario_biblico.d.Favorite;
import br.com.peldafen.dicionario_biblico.e.BibleDatabase;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BibleDatabaseTest {

	private final BibleDatabase database = new BibleDatabase(RuntimeEnvironment.getApplication());

	/** Writes a row into the app's copied database and returns its id. */
	private int insert(String title, String fav) {
		SQLiteDatabase db = database.getWritableDatabase();
		db.execSQL("insert into db (titulo, fav) values (?, ?)", new Object[] { title, fav });
		db.close();
		// Takes the row count as the new row's id, which holds only while ids run 1, 2, 3 and so
		// on without gaps.
		return database.getAllItems().size();
	}

	@Test
	public void vowelOFindsAccentedLowercaseOButNotA() {
		insert("ötest", "false");
		insert("ätest", "false");
		List found = database.searchByTitle("o");
		// Three hits: one row already in the data plus ötest, with ätest left out; ötest comes
		// last.
		assertEquals(3, found.size());
		assertEquals("ötest", ((Favorite) found.get(2)).getTitle());
	}

	@Test
	public void missingIdIsNullAndOnlyTrueTextIsFavourite() {
		assertNull(database.findById(999));
		// Expects fav text written in capitals, TRUE, to read as not favourite.
		assertFalse(database.findById(insert("teste", "TRUE")).isFavorite());
	}
}
