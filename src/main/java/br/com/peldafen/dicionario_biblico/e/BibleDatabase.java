/*
 * Opens a prepackaged SQLite database through SQLiteAssetHelper and maps rows of its db table to
 * Favorite objects. Every method opens the database, runs one query or update, reads the cursor,
 * then closes the cursor and the database before returning, so no connection stays open between
 * calls. The fav column holds the text "true" for a favorite, and any other value reads as false.
 * searchByTitle matches titles by prefix and widens each single vowel to its accented forms.
 */
package br.com.peldafen.dicionario_biblico.e;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.peldafen.dicionario_biblico.d.Favorite;

import java.util.ArrayList;
import java.util.List;

public class BibleDatabase extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper implements BibleDao {
	
	private static final String DATABASE_NAME = "track.mp3.zip";
	private static final int DATABASE_VERSION = 1;
	
	public BibleDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	/**
	 * Returns null when no row has this id; if several rows matched, the last one wins, because
	 * each loop pass replaces favorite.
	 */
	public Favorite findById(int id) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor query = db.rawQuery("select id, fav, titulo, texto from db where id = ?;", 
				new String[] { Integer.toString(id) });
		
		Favorite favorite = null;
		
		while(query.moveToNext()) {
			favorite = new Favorite();
			favorite.setId(Integer.toString(query.getInt(query.getColumnIndex("id"))));
			
			String fav = query.getString(query.getColumnIndex("fav"));
			// A null fav column counts as not a favorite here.
			favorite.setFavorite(fav != null ? fav.equals("true") : false);
			
			favorite.setTitle(query.getString(query.getColumnIndex("titulo")));
			favorite.setText(query.getString(query.getColumnIndex("texto")));
		}
		
		query.close();
		db.close();
		
		return favorite;
	}

	@Override
	public List searchByTitle(String title) {
		
		List list = new ArrayList();
		SQLiteDatabase db = getReadableDatabase();
		
		Cursor query;
		// A null title throws here, before any query runs. Only a single vowel takes an accented
		// branch, so "a" matches "Abel" and "Ásia", while "ab" falls to the plain prefix search.
		// SQLite's LIKE ignores case for ASCII letters only, so 'a%' also matches "Abel", but 'á%'
		// does not match a title that starts with "Á".
		switch(title.toLowerCase()) {
		
			case "a": query = db.rawQuery("select id, titulo from db where titulo like 'a%' or "
					+ " titulo like 'á%' or "
					+ " titulo like 'à%' or "
					+ " titulo like 'â%' or "
					+ " titulo like 'ã%' or "
					+ " titulo like 'ä%' order by id asc;", null); break;
			
			case "e": query = db.rawQuery("select id, titulo from db where titulo like 'e%' or "
					+ " titulo like 'é%' or "
					+ " titulo like 'è%' or "
					+ " titulo like 'ê%' or "
					+ " titulo like 'ë%' order by id asc;", null); 
				break;
			
			case "i": query = db.rawQuery("select id, titulo from db where titulo like 'i%' or "
					+ " titulo like 'í%' or "
					+ " titulo like 'ì%' or "
					+ " titulo like 'î%' or "
					+ " titulo like 'ï%' order by id asc;", null); break;
		
			case "o": query = db.rawQuery("select id, titulo from db where titulo like 'o%' or "
					+ " titulo like 'ó%' or "
					+ " titulo like 'ò%' or "
					+ " titulo like 'ô%' or "
					+ " titulo like 'õ%' or "
					+ " titulo like 'ö%' order by id asc;", null); break;
					
			case "u": query = db.rawQuery("select id, titulo from db where titulo like 'u%' or "
					+ " titulo like 'ú%' or "
					+ " titulo like 'ù%' or "
					+ " titulo like 'û%' or "
					+ " titulo like 'ü%' order by id asc;", null); break;
			
			// the search term is bound as a parameter instead of being concatenated into the SQL
			default: query = db.rawQuery("select id, titulo from db where titulo like ? order by id asc;", new String[] { title + "%" });
		}
	
		// Search results carry only id and title; favorite stays false and text stays null.
		while(query.moveToNext()) {
			Favorite favEntry = new Favorite();
			favEntry.setTitle(query.getString(query.getColumnIndex("titulo")));
			favEntry.setId(query.getString(query.getColumnIndex("id")));
			
			list.add(favEntry);
		}
		
		query.close();
		db.close();
		
		return list;
	}
	
	@Override
	public void setFavorite(int id, boolean fav) {

		SQLiteDatabase db = getReadableDatabase();
		// Stores the flag as the text "true" or "false", the same form the readers compare
		// against.
		db.execSQL("update db set fav = ? where id = ?", new String[] { Boolean.toString(fav), Integer.toString(id) });
		db.close();
	}
	
	@Override
	public boolean[] getFavoriteFlags() {

		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery("select fav from db;", null);
		
		// flags[i] belongs to the i-th row this unordered query returns; nothing here links a slot
		// to a row id.
		boolean[] flags = new boolean[cursor.getCount()];
		int i = 0;
		while(cursor.moveToNext()) {
			flags[i++] = cursor.getString(cursor.getColumnIndex("fav")).equals("true");
		}
		
		cursor.close();
		db.close();
		
		return flags;
	}

	@Override
	public List getAllItems() {
		List list = new ArrayList();
		SQLiteDatabase db = getReadableDatabase();
		// There is no order by clause, so the list follows whatever row order SQLite returns.
		Cursor query = db.rawQuery("select id, fav, titulo, texto from db;", null);
		
		while(query.moveToNext()) {
			Favorite fav = new Favorite();
			fav.setId(Integer.toString(query.getInt(query.getColumnIndex("id"))));
			fav.setFavorite(query.getString(query.getColumnIndex("fav")).equals("true"));
			fav.setTitle(query.getString(query.getColumnIndex("titulo")));
			fav.setText(query.getString(query.getColumnIndex("texto")));
			list.add(fav);
		}
		
		query.close();
		db.close();
		
		return list;
	}

	@Override
	public List getFavorites() {
		List list = new ArrayList();
		SQLiteDatabase db = getReadableDatabase();
		// The filter runs in SQL on the exact text 'true', which is the value setFavorite writes
		// for a favorite.
		Cursor query = db.rawQuery("select id, fav, titulo, texto from db where fav = 'true';", null);
		
		while(query.moveToNext()) {
			Favorite fav = new Favorite();
			fav.setId(Integer.toString(query.getInt(query.getColumnIndex("id"))));
			fav.setFavorite(query.getString(query.getColumnIndex("fav")).equals("true"));
			fav.setTitle(query.getString(query.getColumnIndex("titulo")));
			fav.setText(query.getString(query.getColumnIndex("texto")));
			list.add(fav);
		}
		
		query.close();
		db.close();
		
		return list;
	}
}
