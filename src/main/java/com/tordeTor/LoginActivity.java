/*
 * Signs a subscriber in, skipping straight to MainActivity when SharedPrefManager already holds a
 * session. Otherwise it shows a form for username, password and branch, and the button posts the
 * credentials with Volley to Constants.URL_LOGIN. A successful answer is parsed as JSON, and its
 * token, nicename and email are stored with the chosen branch and today's date before MainActivity
 * opens. A failed request shows a toast and leaves the form in place.
 */
package com.tordeTor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    private EditText editTextUsername, editTextPassword;
    private Spinner spinner1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // finish() only marks the activity as closing, so the start still runs; the return keeps
        // the form from being built on a screen that is already closing.
        if (SharedPrefManager.getInstance(this).isLoggedIn()) {
            finish();
            startActivity(new Intent(this, MainActivity.class));
            return;
        }

        setContentView(R.layout.activity_login);

        editTextUsername = findViewById(R.id.editTextUsername);
        editTextPassword = findViewById(R.id.editTextPassword);
        spinner1 = findViewById(R.id.spinner1);

        // Branch names come from R.array.sucursales, and SharedPrefManager receives the selected
        // text rather than its index.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.sucursales, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(adapter);

        Button buttonLogin = findViewById(R.id.buttonLogin);
        buttonLogin.setOnClickListener(v -> userLogin());
    }

    private void userLogin() {
        final String username = editTextUsername.getText().toString().trim();
        final String password = editTextPassword.getText().toString().trim();
        // The branch is not sent to the server; getParams carries only the username and password,
        // and the branch goes only to SharedPrefManager.
        final String sucursal = spinner1.getSelectedItem().toString();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.URL_LOGIN,
                response -> {
                    try {
                        // If token, user_nicename or user_email is missing, getString throws
                        // before userLogin is called, so nothing is stored and the error message
                        // is toasted instead.
                        JSONObject obj = new JSONObject(response);
                        //fecha actual, con el formato de MainActivity
                        String cdate = DateFormat.getDateInstance().format(Calendar.getInstance().getTime());
                        SharedPrefManager.getInstance(this).userLogin(obj.getString("token"), obj.getString("user_nicename"),
                                obj.getString("user_email"), sucursal, cdate);

                        finish();
                        startActivity(new Intent(this, MainActivity.class));
                    } catch (JSONException e) {
                        Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                },
                error -> Toast.makeText(this, "Usuario o contraseña incorrectos", Toast.LENGTH_LONG).show()) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("username", username);
                params.put("password", password);
                return params;
            }
        };

        // The request goes through the app-wide queue from RequestHandler, and Volley runs the
        // response lambdas above on the main thread.
        RequestHandler.getInstance(this).addToRequestQueue(stringRequest);
    }
}
