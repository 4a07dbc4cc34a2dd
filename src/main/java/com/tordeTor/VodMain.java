/*
 * Signed-in screen that fetches a list of stream entries and lets two image buttons open the first
 * two in Player. onCreate sends the user to LoginActivity when no session is stored. Otherwise it
 * posts a request carrying the stored token, and onResponse turns the name fields of the "Users"
 * array into the links array that the button listeners read. The menu's logout item clears the
 * session and returns to LoginActivity.
 */
package com.tordeTor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VodMain extends AppCompatActivity {

    ProgressDialog progressDialog;
    ArrayAdapter<String> listAdapter;
    ArrayList<String> userList;
    /**
     * Set only in onResponse; if the request fails it stays null, because getInfo is called just
     * once, from onCreate.
     */
    String[] links;
    private static final String TAG = "IPTVSERVER";
    /**
     * The response body must be a JSON object holding a "Users" array of objects that each have a
     * "name" field.
     */
    public static final String SERVER_URL = "https://streaming.example/wp-content/uploads/2021/12/basico.txt";
    public static final String EXTRA_TEXT = "com.example.streamapp.EXTRA_TEXT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vodmain);


        // finish() does not leave onCreate, so a signed-out user leaves it here, before any request.
        if (!SharedPrefManager.getInstance(this).isLoggedIn()) {
            finish();

            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        String token = SharedPrefManager.getInstance(this).get_token();
        // The request runs asynchronously; links stays null until onResponse has run, and the
        // buttons do nothing until it holds their entry.
        getInfo(token);

        ImageButton btnC1 = findViewById(R.id.button0);

        btnC1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both checks are needed: a click before the response, or after a reply with an
                // empty array, would otherwise throw.
                if (links != null && links.length > 0) {
                    openPlayer(links[0]);
                }
            }
        });

        btnC1 = findViewById(R.id.button1);

        btnC1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (links != null && links.length > 1) {
                    openPlayer(links[1]);
                }
            }
        });

    }



    private void getInfo(String token) {
        userList = new ArrayList<>();
        listAdapter = new ArrayAdapter<>(VodMain.this, android.R.layout.simple_list_item_1, userList);

         // Creating volley request obj
        StringRequest strReq = new StringRequest(Request.Method.POST,
                SERVER_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                try {
                    // For {"Users":[{"name":"a"},{"name":"b"}]} userList becomes [a, b], so
                    // button0 opens a and button1 opens b.
                    JSONObject jObj = new JSONObject(response);
                    JSONArray arr = jObj.getJSONArray("Users");

                    Log.i(TAG,response);
                    String userResponse = "";
                    userList.clear();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject user = arr.getJSONObject(i);
                        userResponse = user.getString("name");
                        userList.add( userResponse);

                    }
                } catch (JSONException e) {
                    // JSON error
                    Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }


                // Runs after the catch as well, so a parse failure part way through still yields
                // links from the names added before it, or an empty array.
                links = new String[userList.size()];
                userList.toArray(links);

                Log.i(TAG, String.valueOf(userList.size()));
                Log.i(TAG, String.valueOf(links.length));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error: " + error.getMessage());

            }
        }) {

            //Añadir información al encabezado de petición
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The token read in onCreate is captured here and sent as a Bearer header whenever
                // Volley asks for headers.
                params.put("Authorization", "Bearer "+token);
                return params;
            }
            };

        // Volley delivers onResponse and onErrorResponse on the main thread, so links is assigned
        // on the same thread the click listeners read it from.
        RequestHandler.getInstance(VodMain.this).addToRequestQueue(strReq);
    }

    /**
     * Passes the chosen entry to Player under EXTRA_TEXT, the key Player has to read.
     */
    public void openPlayer(String userResponse){
        Intent intent = new Intent(this, Player.class);
        intent.putExtra(EXTRA_TEXT, userResponse);
        startActivity(intent);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // As in onCreate, finish is called before LoginActivity starts, so the back button does
        // not return to this screen.
        if (id == R.id.menuLogout) {
            SharedPrefManager.getInstance(this).logout();
            finish();

            startActivity(new Intent(this, LoginActivity.class));

        }

        // Returns true for every item, including ones not handled here, so all of them count as
        // consumed.
        return true;
    }
}
