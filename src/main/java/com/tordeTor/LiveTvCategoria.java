package com.tordeTor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Channel list of one category, shared by the LiveTv screens. A tap plays the stream that
 * obtenerLink gives for the category and the tapped position.
 */
public abstract class LiveTvCategoria extends Interface {

    private final String categoria;
    private final int canales;

    protected LiveTvCategoria(String categoria, int canales) {
        this.categoria = categoria;
        this.canales = canales;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String[] nombres = new String[canales];
        for (int i = 0; i < canales; i++) {
            nombres[i] = categoria + " " + (i + 1);
        }

        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, nombres));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, Player.class);
            intent.putExtra(EXTRA_TEXT, obtenerLink(categoria, String.valueOf(position)));
            startActivity(intent);
        });
        setContentView(listView);
    }
}
