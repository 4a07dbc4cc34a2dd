/*
 * Shows 41 image buttons that each open one live HLS stream, meant only for a logged-in session.
 * onCreate first asks SharedPrefManager whether a user is logged in and, if not, starts
 * LoginActivity. Each buttonN is then wired to build SERVER_URL plus hlsN/stream.m3u8 and hand it
 * to openPlayer, which passes the address to Player under EXTRA_TEXT. The options menu offers a
 * logout that clears the stored session before returning to the login screen.
 */
package com.tordeTor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ActivityTodos extends AppCompatActivity {

    ProgressDialog progressDialog;
    ArrayList<String> userList;
    String[] links;
    /**
     * Base for every stream address, and each button appends its own hlsN/stream.m3u8.
     * Interface.obtenerLink keeps its own copy of this same base, so both must change together or
     * the two screens will point at different servers.
     */
    public static final String SERVER_URL = "http://203.0.113.10:2304/version/";
    /**
     * Intent extra key that carries the stream address, so whatever activity reads it must use
     * this exact string.
     */
    public static final String EXTRA_TEXT = "com.example.streamapp.EXTRA_TEXT";
    private static final String TAG = "IPTVSERVER";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todos);

        // finish() does not end onCreate, so when nobody is logged in the buttons below are still
        // wired while LoginActivity starts.
        if(!SharedPrefManager.getInstance(this).isLoggedIn()){
            finish();
            startActivity(new Intent(this,LoginActivity.class));
        }

        // Buttons 1 to 3 open hls1 to hls3, the streams obtenerLink gives for Nacionales positions
        // 0 to 2. findViewById returns null when an id is missing from activity_todos, and
        // setOnClickListener then throws, so every buttonN id must exist in that layout.
        ImageButton mButton1 = findViewById(R.id.button1);
        mButton1.setOnClickListener( v -> {
            String text = SERVER_URL + "hls1/stream.m3u8";
            openPlayer(text);
        });

        ImageButton mButton2 = findViewById(R.id.button2);
        mButton2.setOnClickListener( v -> {
            String text = SERVER_URL + "hls2/stream.m3u8";
            openPlayer(text);
        });

        ImageButton mButton3 = findViewById(R.id.button3);
        mButton3.setOnClickListener( v -> {
            String text = SERVER_URL + "hls3/stream.m3u8";
            openPlayer(text);
        });

        // Buttons 4 to 8 (hls4 to hls8) match the Infantiles slots of obtenerLink, which reduces
        // any position modulo 5, so position 7 becomes 7 - 5 = 2 and opens hls6, the same stream
        // as button 6.
        ImageButton mButton4 = findViewById(R.id.button4);
        mButton4.setOnClickListener( v -> {
            String text = SERVER_URL + "hls4/stream.m3u8";
            openPlayer(text);
        });

        ImageButton mButton5 = findViewById(R.id.button5);
        mButton5.setOnClickListener( v -> {
            String text = SERVER_URL + "hls5/stream.m3u8";
            openPlayer(text);
        });

        ImageButton mButton6 = findViewById(R.id.button6);
        mButton6.setOnClickListener( v -> {
            String text = SERVER_URL + "hls6/stream.m3u8";
            openPlayer(text);
        });

        ImageButton mButton7 = findViewById(R.id.button7);
        mButton7.setOnClickListener( v -> {
            String text = SERVER_URL + "hls7/stream.m3u8";
            openPlayer(text);
        });

        ImageButton mButton8 = findViewById(R.id.button8);
        mButton8.setOnClickListener( v -> {
            String text = SERVER_URL + "hls8/stream.m3u8";
            openPlayer(text);
        });

        // Buttons 9 and 10 match the Novelas pair in obtenerLink, chosen by position modulo 2, and
        // buttons 11 to 15 match the five Peliculas slots, chosen by position modulo 5.
        ImageButton mButton9 = findViewById(R.id.button9);
        mButton9.setOnClickListener( v -> {
            String text = SERVER_URL + "hls9/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton10 = findViewById(R.id.button10);
        mButton10.setOnClickListener( v -> {
            String text = SERVER_URL + "hls10/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton11 = findViewById(R.id.button11);
        mButton11.setOnClickListener( v -> {
            String text = SERVER_URL + "hls11/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton12 = findViewById(R.id.button12);
        mButton12.setOnClickListener( v -> {
            String text = SERVER_URL + "hls12/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton13 = findViewById(R.id.button13);
        mButton13.setOnClickListener( v -> {
            String text = SERVER_URL + "hls13/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton14 = findViewById(R.id.button14);
        mButton14.setOnClickListener( v -> {
            String text = SERVER_URL + "hls14/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton15 = findViewById(R.id.button15);
        mButton15.setOnClickListener( v -> {
            String text = SERVER_URL + "hls15/stream.m3u8";
            openPlayer(text);
        });
        // Buttons 16 and 17 are the Series pair. Buttons 18 to 25 are the eight Deportes slots, so
        // a Deportes position of 10 reduces to 2 and opens hls20, like button 20.
        ImageButton mButton16 = findViewById(R.id.button16);
        mButton16.setOnClickListener( v -> {
            String text = SERVER_URL + "hls16/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton17 = findViewById(R.id.button17);
        mButton17.setOnClickListener( v -> {
            String text = SERVER_URL + "hls17/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton18 = findViewById(R.id.button18);
        mButton18.setOnClickListener( v -> {
            String text = SERVER_URL + "hls18/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton19 = findViewById(R.id.button19);
        mButton19.setOnClickListener( v -> {
            String text = SERVER_URL + "hls19/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton20 = findViewById(R.id.button20);
        mButton20.setOnClickListener( v -> {
            String text = SERVER_URL + "hls20/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton21 = findViewById(R.id.button21);
        mButton21.setOnClickListener( v -> {
            String text = SERVER_URL + "hls21/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton22 = findViewById(R.id.button22);
        mButton22.setOnClickListener( v -> {
            String text = SERVER_URL + "hls22/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton23 = findViewById(R.id.button23);
        mButton23.setOnClickListener( v -> {
            String text = SERVER_URL + "hls23/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton24 = findViewById(R.id.button24);
        mButton24.setOnClickListener( v -> {
            String text = SERVER_URL + "hls24/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton25 = findViewById(R.id.button25);
        mButton25.setOnClickListener( v -> {
            String text = SERVER_URL + "hls25/stream.m3u8";
            openPlayer(text);
        });
        // Buttons 26 and 27 are the Agro pair, 28 to 31 the four Religioso slots, and 32 to 35 the
        // four Musical slots of obtenerLink.
        ImageButton mButton26 = findViewById(R.id.button26);
        mButton26.setOnClickListener( v -> {
            String text = SERVER_URL + "hls26/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton27 = findViewById(R.id.button27);
        mButton27.setOnClickListener( v -> {
            String text = SERVER_URL + "hls27/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton28 = findViewById(R.id.button28);
        mButton28.setOnClickListener( v -> {
            String text = SERVER_URL + "hls28/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton29 = findViewById(R.id.button29);
        mButton29.setOnClickListener( v -> {
            String text = SERVER_URL + "hls29/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton30 = findViewById(R.id.button30);
        mButton30.setOnClickListener( v -> {
            String text = SERVER_URL + "hls30/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton31 = findViewById(R.id.button31);
        mButton31.setOnClickListener( v -> {
            String text = SERVER_URL + "hls31/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton32 = findViewById(R.id.button32);
        mButton32.setOnClickListener( v -> {
            String text = SERVER_URL + "hls32/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton33 = findViewById(R.id.button33);
        mButton33.setOnClickListener( v -> {
            String text = SERVER_URL + "hls33/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton34 = findViewById(R.id.button34);
        mButton34.setOnClickListener( v -> {
            String text = SERVER_URL + "hls34/stream.m3u8";
            openPlayer(text);
        });
        ImageButton mButton35 = findViewById(R.id.button35);
        mButton35.setOnClickListener( v -> {
            String text = SERVER_URL + "hls35/stream.m3u8";
            openPlayer(text);
        });

        // Buttons 36 to 41 are Nacionales positions 3 to 8, because obtenerLink reduces Nacionales
        // modulo 9. For example, position 12 becomes 3 and opens hls36, the same stream as this
        // button.
        ImageButton mButton36 = findViewById(R.id.button36);
        mButton36.setOnClickListener( v -> {
            String text = SERVER_URL + "hls36/stream.m3u8";
            openPlayer(text);
        });

        ImageButton mButton37 = findViewById(R.id.button37);
        mButton37.setOnClickListener( v -> {
            String text = SERVER_URL + "hls37/stream.m3u8";
            openPlayer(text);
        });

        ImageButton mButton38 = findViewById(R.id.button38);
        mButton38.setOnClickListener( v -> {
            String text = SERVER_URL + "hls38/stream.m3u8";
            openPlayer(text);
        });

        ImageButton mButton39 = findViewById(R.id.button39);
        mButton39.setOnClickListener( v -> {
            String text = SERVER_URL + "hls39/stream.m3u8";
            openPlayer(text);
        });

        ImageButton mButton40 = findViewById(R.id.button40);
        mButton40.setOnClickListener( v -> {
            String text = SERVER_URL + "hls40/stream.m3u8";
            openPlayer(text);
        });

        ImageButton mButton41 = findViewById(R.id.button41);
        mButton41.setOnClickListener( v -> {
            String text = SERVER_URL + "hls41/stream.m3u8";
            openPlayer(text);
        });


    }

    /**
     * Every button funnels through here, so a change to how streams are launched belongs in this
     * method. It starts Player with an explicit Intent whose only extra is the address, and it
     * does not finish this activity, so Back from Player returns to the buttons.
     */
    public void openPlayer(String text) {
        Intent intent = new Intent(this, Player.class);
        intent.putExtra(EXTRA_TEXT, text);
        startActivity(intent);
    }

    /**
     * Returning true is what makes Android display the menu inflated from R.menu.menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inicializar menu
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The session is cleared before finish(), so the isLoggedIn check in onCreate sends any
        // later launch of this activity straight to login.
        if(item.getItemId() == R.id.menuLogout){
            SharedPrefManager.getInstance(this).logout();
            finish();
            startActivity(new Intent(this, LoginActivity.class));
        }

        // Returns true for every item, so each selection, logout or not, counts as handled and the
        // superclass handler is never consulted.
        return true;
    }

}
