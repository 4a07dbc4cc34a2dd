/*
 * Shows the live TV category menu: on creation it checks the stored session through
 * SharedPrefManager, and without a login it finishes and opens LoginActivity. Each category image
 * button then starts its own category activity. The options menu's logout item clears the session
 * and returns to the login screen, so this screen and MainActivity both depend on the same
 * SharedPrefManager login state.
 */
package com.tordeTor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class LivetvMain extends AppCompatActivity {

    /**
     * Same key string as MainActivity.EXTRA_TEXT, so an extra put under either constant is read
     * back by the same key.
     */
    public static final String EXTRA_TEXT = "com.example.streamapp.EXTRA_TEXT";
    public static final String SERVER_URL = "https://streaming.example/wp-content/uploads/2022/02/Basico.txt";

    ArrayAdapter<String> listAdapter;

    ProgressDialog progressDialog;
    String [] links;
    ArrayList<String> userList;

    private static final String TAG = "IPTVSERVER" ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_livetvmain);

        // Runs before any button is wired, so without a login the activity is finishing by the
        // time the rest of onCreate runs.
        if(!(SharedPrefManager.getInstance(this).isLoggedIn())){
            finish();
            startActivity(new Intent(this, LoginActivity.class));
        }

        SharedPrefManager.getInstance(this).get_token();

        ImageButton btninfantiles = findViewById(R.id.btn_infantiles);
        btninfantiles.setOnClickListener((View v) -> {
            Intent intent = new Intent(LivetvMain.this, LiveTvInfantiles.class);
            startActivity(intent);
        });

        ImageButton btndeportes = findViewById(R.id.btn_deportes);
        btndeportes.setOnClickListener((View v) -> {
            Intent intent = new Intent(LivetvMain.this, LiveTvDeportes.class);
            startActivity(intent);
        });

        ImageButton btnnovelas = findViewById(R.id.btn_novelas);
        btnnovelas.setOnClickListener((View v) -> {
            Intent intent = new Intent(LivetvMain.this, LiveTvNovelas.class);
            startActivity(intent);
        });

        ImageButton btnpeliculas = findViewById(R.id.btn_peliculas);
        btnpeliculas.setOnClickListener((View v) -> {
            Intent intent = new Intent(LivetvMain.this, LiveTvPeliculas.class);
            startActivity(intent);
        });

        ImageButton btnseries = findViewById(R.id.btn_series);
        btnseries.setOnClickListener((View v) -> {
            Intent intent = new Intent(LivetvMain.this, LiveTvSeries.class);
            startActivity(intent);
        });

        ImageButton btnagro = findViewById(R.id.btn_agro);
        btnagro.setOnClickListener((View v) -> {
            Intent intent = new Intent(LivetvMain.this, LiveTvAgro.class);
            // The only launch in this class that attaches an extra; the other category buttons
            // start their activity with no data.
            intent.putExtra(EXTRA_TEXT, "agro");
            startActivity(intent);
        });

        ImageButton btnreligiosos = findViewById(R.id.btn_relisgiosos);
        btnreligiosos.setOnClickListener((View v) -> {
            Intent intent = new Intent(LivetvMain.this, LiveTvReligioso.class);
            startActivity(intent);
        });

        ImageButton btnmusical = findViewById(R.id.btn_musical);
        btnmusical.setOnClickListener((View v) -> {
            Intent intent = new Intent(LivetvMain.this, LiveTvMusical.class);
            startActivity(intent);
        });

        ImageButton btnnacionales = findViewById(R.id.btn_nacionales);
        btnnacionales.setOnClickListener((View v) -> {
            Intent intent = new Intent(LivetvMain.this, LiveTvNacionales.class);
            startActivity(intent);
        });

        ImageButton btntodos = findViewById(R.id.btn_todos);
        btntodos.setOnClickListener((View v) -> {
            Intent intent = new Intent(LivetvMain.this, ActivityTodos.class);
            startActivity(intent);
        });




    }


    //opciones del menu
    public boolean onCreateOptionsMenu(Menu menu){
        // Inflates the same menu resource that MainActivity uses for its popup, which is why the
        // menuLogout item is handled below.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item){
        // Returns true for every item, so no selection is passed on to the superclass handler.
        if(item.getItemId() == R.id.menuLogout){
            SharedPrefManager.getInstance(this).logout();
            // Finishing before starting the login screen removes this activity, so Back from login
            // does not return here.
            finish();
            startActivity(new Intent(this, LoginActivity.class));
        }
        return true;
    }

}
