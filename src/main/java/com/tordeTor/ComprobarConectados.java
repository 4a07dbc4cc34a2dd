/*
 * Sends a client code to the server and shows a short toast when the returned conectados_count
 * exceeds 2. The nested AsyncTask URL-encodes the code into a GET query, reads the whole reply and
 * parses it as JSON. onPostExecute then toasts on the UI thread through the Context given at
 * construction.
 */
package com.tordeTor;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ComprobarConectados {
    static class comprobarConectados extends AsyncTask<String, Void, Integer> {

        /**
         * Held for the task's lifetime so onPostExecute can build the toast.
         */
        private Context mContext;

        comprobarConectados(Context context) {
            mContext = context;
        }

        @Override
        protected Integer doInBackground(String... params) {
            int conectadosCount = 0;
            // Only the first execute() argument is read, and calling it with none throws here. A
            // null code goes through String.valueOf and is sent as the text null.
            String codigoCliente = params[0];
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL("http://203.0.113.10:2304/insert_conectado.php" + "?codigoCliente="
                        + URLEncoder.encode(String.valueOf(codigoCliente), "UTF-8"));
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                    Log.d("conectados", line);
                }
                String response = stringBuilder.toString();
                JSONObject jsonResponse = new JSONObject(response);
                // A reply without conectados_count throws JSONException, which, like an I/O
                // failure, is only logged and leaves the count at 0.
                conectadosCount = jsonResponse.getInt("conectados_count");
                Log.d("conectados", String.valueOf(conectadosCount));
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("conectados", String.valueOf(e));
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("conectados", String.valueOf(e));
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect(); // releases the connection on every path, errors included
                }
            }
            return conectadosCount;
        }

        @Override
        protected void onPostExecute(Integer conectadosCount) {
            // A reply with count 3 shows the toast, while 2, or the 0 left by any failure, shows
            // nothing.
            if (conectadosCount > 2) {
                Toast.makeText(mContext, "Afuera!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
