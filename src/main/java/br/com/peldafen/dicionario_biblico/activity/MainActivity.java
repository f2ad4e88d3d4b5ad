package br.com.peldafen.dicionario_biblico.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import br.com.peldafen.dicionario_biblico.R;
import br.com.peldafen.dicionario_biblico.d.Favorite;
import br.com.peldafen.dicionario_biblico.e.BibleDatabase;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

	private BibleDatabase database;
	private ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		database = new BibleDatabase(this);
		list = (ListView) findViewById(R.id.list);
	}

	@Override
	protected void onResume() {
		super.onResume();
		showItems();
	}

	/** Lists every entry's title, a ★ before each favourite. */
	private void showItems() {
		List items = database.getAllItems();
		boolean[] flags = database.getFavoriteFlags();
		List<String> titles = new ArrayList<String>();
		for(int i = 0; i < items.size(); i++)
			titles.add((flags[i] ? "★ " : "") + ((Favorite) items.get(i)).getTitle());
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}
}
