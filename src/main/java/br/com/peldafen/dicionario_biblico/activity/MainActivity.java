/*
 * Lists dictionary entries from BibleDatabase, narrowed by the search box or, when started with
 * the ListKeys.FAVORITES_SCREEN extra, limited to favourites, and opens a tapped entry in a dialog
 * whose button toggles its favourite mark. showItems is the one path that fills both the list and
 * the items field that maps rows back to entries. Night mode and font size live in the default
 * shared preferences, which the menu changes before recreating the screen.
 */
package br.com.peldafen.dicionario_biblico.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import br.com.peldafen.dicionario_biblico.R;
import br.com.peldafen.dicionario_biblico.c.ListKeys;
import br.com.peldafen.dicionario_biblico.c.PreferenceKeys;
import br.com.peldafen.dicionario_biblico.d.Favorite;
import br.com.peldafen.dicionario_biblico.e.BibleDatabase;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity
		implements TextWatcher, AdapterView.OnItemClickListener, DialogInterface.OnClickListener {

	/** The text sizes, in sp, that the font size action steps through. */
	private static final int SMALLEST_FONT = 16, LARGEST_FONT = 28, FONT_STEP = 4;

	private SharedPreferences preferences;
	private BibleDatabase database;
	private ListView list;
	private EditText search;
	private boolean favoritesScreen;
	/**
	 * The entries behind the rows now shown, in row order; onItemClick indexes it by the tapped
	 * position, so it must change only together with the adapter.
	 */
	private List items;
	private Favorite opened;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The theme must be set before super.onCreate and setContentView so the views are built
		// with it; the menu's recreate is what brings a changed night mode back through here.
		setTheme(preferences.getBoolean(PreferenceKeys.NIGHT_MODE_KEY, false)
				? android.R.style.Theme_Material : android.R.style.Theme_Material_Light);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		database = new BibleDatabase(this);
		favoritesScreen = getIntent().getBooleanExtra(ListKeys.FAVORITES_SCREEN, false);
		list = findViewById(R.id.list);
		list.setOnItemClickListener(this);
		search = findViewById(R.id.search);
		search.addTextChangedListener(this);
		if(favoritesScreen)
			search.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on first display and on every return, so marks changed on another screen, such as
		// the favourites list, show up here.
		showItems();
	}

	/**
	 * Lists the titles that the search box asks for, else the favourites on the favourites screen
	 * and every entry elsewhere, a ★ before each favourite.
	 */
	private void showItems() {
		String text = search.getText().toString();
		boolean[] flags = null;
		if(text.length() > 0)
			items = database.searchByTitle(text);
		else if(favoritesScreen)
			items = database.getFavorites();
		else {
			items = database.getAllItems();
			// One flag per entry in getAllItems order: the loop reads flags[i] against
			// items.get(i), so both must keep the same length and order. With a search or on the
			// favourites screen flags stays null and each entry's own isFavorite decides the star.
			flags = database.getFavoriteFlags();
		}
		List<String> titles = new ArrayList<String>();
		for(int i = 0; i < items.size(); i++) {
			Favorite item = (Favorite) items.get(i);
			titles.add((flags != null ? flags[i] : item.isFavorite()) ? "★ " + item.getTitle() : item.getTitle());
		}
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	/** Opens the tapped entry, with a button that marks or unmarks it as a favourite. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reloads the entry by id rather than using the listed item, so the dialog gets its text
		// and current favourite state; getId is a string and must parse as an int.
		opened = database.findById(Integer.parseInt(((Favorite) items.get(position)).getId()));
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle(opened.getTitle())
				.setMessage(opened.getText())
				.setPositiveButton(opened.isFavorite() ? R.string.unfavorite : R.string.favorite, this)
				.show();
		((TextView) dialog.findViewById(android.R.id.message))
				.setTextSize(preferences.getInt(PreferenceKeys.FONT_SIZE_KEY, SMALLEST_FONT));
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		database.setFavorite(Integer.parseInt(opened.getId()), !opened.isFavorite());
		showItems();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
			case R.id.favorites:
				startActivity(new Intent(this, MainActivity.class).putExtra(ListKeys.FAVORITES_SCREEN, true));
				return true;
			case R.id.night_mode:
				preferences.edit().putBoolean(PreferenceKeys.NIGHT_MODE_KEY,
						!preferences.getBoolean(PreferenceKeys.NIGHT_MODE_KEY, false)).apply();
				recreate();
				return true;
			case R.id.font_size:
				int size = preferences.getInt(PreferenceKeys.FONT_SIZE_KEY, SMALLEST_FONT);
				// Steps 16, 20, 24, 28 and back to 16: at 28 the test size < LARGEST_FONT fails
				// and the size wraps to SMALLEST_FONT.
				preferences.edit().putInt(PreferenceKeys.FONT_SIZE_KEY,
						size < LARGEST_FONT ? size + FONT_STEP : SMALLEST_FONT).apply();
				recreate();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void afterTextChanged(Editable text) {
		showItems();
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) { }

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) { }
}
