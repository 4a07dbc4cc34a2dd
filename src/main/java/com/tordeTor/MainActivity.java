/*
 * Home screen of a logged-in subscriber. After the session gate, onCreate compares the stored date
 * text with today's, and when they differ it asks the billing API for payment status; a suspended
 * account is logged out. On every creation it also asks the connections server for this client's
 * registered device IDs, registers this device when allowed, and logs out when two other devices
 * already hold the slots. All Volley replies arrive later, after onCreate has finished. The
 * buttons open Player with a stream address in EXTRA_TEXT, or open LivetvMain. Logout through the
 * popup, a suspension or the device limit each pair SharedPrefManager.logout with
 * unregisterDevice.
 */
package com.tordeTor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    public static final String EXTRA_TEXT = "com.example.streamapp.EXTRA_TEXT";
    private static final String URLline = "https://billing.example/_ah/api/abonadoApi/v1/abonadopagocollection";
    ArrayAdapter<String> listAdapter;

    ProgressDialog progressDialog;
    ArrayList<String> userList;
    /**
     * Shared by every re-issue of the billing request and never reset, so one activity instance
     * makes at most 1 + 3 app-level billing attempts.
     */
    int retryCount = 0; // Número de intentos
    int maxRetries = 3; // Máximo de intentos


    private static final String TAG = "IPTVSERVER";
    ArrayList<String> rList;
    String [] links;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        if(!(SharedPrefManager.getInstance(this).isLoggedIn())){
            finish();
            startActivity(new Intent(this, LoginActivity.class));
            return; // without a session adate can be null, and the checks below would crash
        }

        //obteniendo fecha actual
        Calendar calendar = Calendar.getInstance();
        // Formatted in the default locale's medium style; it is compared as text with the stored
        // adate, so both must come from the same format.
        String cdate = DateFormat.getDateInstance().format(calendar.getTime());
        String adate = SharedPrefManager.getInstance(this).get_adate();


        Log.d("conectados cdate", cdate);
        Log.d("conectados adate", adate);

        if (!adate.equals(cdate)){
            stringRequest(cdate);
        }

        comprobarConectados();
        // Refreshed right after the billing request is queued, not after its answer, so a second
        // launch the same day skips the check even if the first reply never arrived.
        SharedPrefManager.getInstance(this).update_adate();


        SharedPrefManager.getInstance(this).get_token();

        ImageButton btnmenu = findViewById(R.id.btn_menu);
        // The popup offers the shared menu resource; its clicks go to onMenuItemClick.
        btnmenu.setOnClickListener(v -> showPopup(v));

        ImageButton btnmicable = findViewById(R.id.btn_micable);
        btnmicable.setOnClickListener(v -> {
            openPlayer("http://203.0.113.10:2304/version/hls1/stream.m3u8");
        });

        ImageButton btncanal17 = findViewById(R.id.btn_canal17);
        btncanal17.setOnClickListener(v -> {
            openPlayer("http://203.0.113.10:2304/version/hls2/stream.m3u8");
        });

        ImageButton btnpublinet = findViewById(R.id.btn_publinet);
        btnpublinet.setOnClickListener(v -> {
            openPlayer("http://203.0.113.10:2304/version/hls3/stream.m3u8");
        });

        ImageButton button0 = findViewById(R.id.button0);
        button0.setOnClickListener(v -> {
            Intent intent0 = new Intent(MainActivity.this, LivetvMain.class);
            startActivity(intent0);
        });

        ImageButton button1 = findViewById(R.id.button1);
        button1.setOnClickListener(v -> {
            openPlayer("http://203.0.113.10:2304/version/hls42/stream.m3u8");
        });

    }

    /**
     * Registers this activity as the listener, so the popup's clicks are handled by
     * onMenuItemClick.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.menu);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menuLogout) {
            SharedPrefManager.getInstance(this).logout();
            // unregisterDevice uses only the device's ANDROID_ID, not session data, so calling it
            // after logout still builds the same request.
            unregisterDevice(); // desregistrar dispositivo

            finish();
            startActivity(new Intent(this, LoginActivity.class));
            return true;
        }
        return false;
    }

    /**
     * Player receives the stream address under EXTRA_TEXT; every stream button goes through this
     * method.
     */
    public void openPlayer(String text){
        Intent intent1 = new Intent(MainActivity.this, Player.class);
        intent1.putExtra(EXTRA_TEXT, text);
        startActivity(intent1);
    }


    //conectados validar autorisacion de pago
    private void stringRequest(String cdate){
        String empresa = "MICABLE";
        String usuario = "iptv";
        String sucursal = SharedPrefManager.getInstance(this).getUser_sucursal();
        String contrasenia = "YOUR_API_PASSWORD";
        String busqueda = SharedPrefManager.getInstance(this).getUser_nicename();

        Log.d("conectados busqueda",busqueda);

        // Client code and branch come from the stored user; values are appended to the query as
        // they are.
        String url = URLline+"?empresa="+empresa+"&sucursal="+sucursal+"&usuario="+usuario+"&contrasenia="+contrasenia+"&busqueda="+busqueda;
        StringRequest stringRequest = new StringRequest(

                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("conectados",response);
                        int dateDifference = 0;

                        try {
                            // Flattens the wrapped reply into one object: for
                            // {"items":[{"a":"1"}]} removing brackets gives {"items":{"a":"1"}},
                            // removing the key gives {{"a":"1"}}, and dropping the first brace
                            // leaves {"a":"1"}} with the item's object first.
                            response = response.replaceAll("\\[|\\]","");
                            response = response.replaceAll("\"items\":","");
                            response = response.replaceFirst("\\{|\\}","");
                            // Removes all whitespace, including any spaces inside values.
                            response = response.replaceAll("\\s","");
                            response = response.replaceAll("[\\\r\\\n]+",""); //esto remplaza los caracteres de segunda linea

                            JSONObject obj2 = new JSONObject(response);
                            String uanio = obj2.getString("ultAnio");
                            String umes = obj2.getString("ultMes");

                            int iuanio = Integer.parseInt(uanio);
                            int iumes = Integer.parseInt(umes);

                            // Fecha 1: año y mes del último pago, día 28
                            Calendar calendar1 = Calendar.getInstance();
                            // ultMes is passed straight into Calendar's zero-based month; hour and
                            // minute stay at the current time because set only changes year, month
                            // and day.
                            calendar1.set(iuanio, iumes, 28);

                            // Obtener el primer día específico
                            long date1 = calendar1.getTimeInMillis();

                            // Fecha 2: fecha actual
                            Calendar calendar2 = Calendar.getInstance();
                              calendar2.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));// agregue 1 para que inicie en 1 debido al enero = 0 de Calendar
                            // Obtener el segundo día específico
                            long date2 = calendar2.getTimeInMillis();

                            // Calcular la diferencia en milisegundos
                            long diff = date2 - date1;

                            // Calcular la diferencia en días
                            dateDifference = (int) (diff / (24 * 60 * 60 * 1000));

                        } catch (JSONException e) {
                            Log.d("conectados",response);
                            Log.d("conectados", String.valueOf(e));

                        }
                        // Suspends only when "estado":"A" is absent and more than 62 days have
                        // passed. The stripped reply starts with "{", so a found key sits at index
                        // 1 or later. When JSON parsing fails, dateDifference stays 0 and the user
                        // is left authorized.
                        if (response.indexOf("\"estado\":\"A\",")<1 && dateDifference > 62) {
                            Log.d("conectados", String.valueOf(response));
                            SharedPrefManager.getInstance(MainActivity.this).logout();
                            unregisterDevice();
                            Toast.makeText(MainActivity.this, "Lamentamos informarte tu servicio ha sido suspedido", Toast.LENGTH_LONG).show();
                            finish();
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        } else {
                            Log.d("DATE", "Autorizado");
                        }
                    }
                },


                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("conectados", String.valueOf(error));
                        // Each failure after Volley's own retries re-issues the whole request with
                        // a new queue, counting against retryCount.
                        if (retryCount < maxRetries) {
                            retryCount++;  // Incrementa el contador de intentos
                            stringRequest(cdate);  // Vuelve a llamar a la función para reintentar
                        } else {
                            SharedPrefManager.getInstance(MainActivity.this).logout();
                            unregisterDevice();
                            finish();
                            // Reached only after the fourth app-level failure; the session is
                            // cleared before the notice screen opens.
                            startActivity(new Intent(MainActivity.this, ActivityAviso.class)); // Error final: se muestra el aviso al usuario
                        }
                    }
                });

        int initialTimeoutMs = 3000; // Tiempo de espera inicial para la primera solicitud en milisegundos
        int maxNumRetries = 3; // Número máximo de reintentos
        float backoffMultiplier = 1.5f; // Multiplicador para incrementar el tiempo de espera entre reintentos

        // Volley grows the timeout by timeout times the multiplier on each retry: 3000, 7500,
        // 18750 and 46875 ms for the four tries.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(
                initialTimeoutMs,
                maxNumRetries,
                backoffMultiplier
        );
        stringRequest.setRetryPolicy(retryPolicy);
        // A new queue per call; the activity holds no field reference to it.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Device-limit check: reads this client's registered device IDs and decides between
     * registering this device, allowing it, or logging out.
     */
    private void comprobarConectados() {
        String codigoCliente = SharedPrefManager.getInstance(this).getUser_nicename();
        String deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String sucursal = SharedPrefManager.getInstance(this).getUser_sucursal();

        Log.d("conectados device id", deviceID);

        String totalDeviceIDsURL = "http://203.0.113.10:2304/get_conectados_count.php?codigoCliente=" + codigoCliente+ "&sucursal=" + sucursal; // URL para obtener el total de deviceID
        StringRequest totalDeviceIDsRequest = new StringRequest(Request.Method.GET, totalDeviceIDsURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // se conecta con el servidor y responde correctamente

                        if(response.contains("No results found")){
                            // no hay registros de ese codigoCliente aun
                            // se permite el ingreso y se registra
                            registerDevice(codigoCliente, deviceID,sucursal);

                        } else {

                            // A JSON-like list is turned into plain IDs: ["x","y"] becomes x,y and
                            // splits into 2 entries. An empty list "[]" becomes "" and splits into
                            // one empty entry, so count is 1 and this device is registered.
                            String dis = response.replace("[","").replace("]","").replace("\"","");
                            String[] dispo = dis.split(",");
                            Log.d("Conectados dispositivos conectados: ", Arrays.toString(dispo));

                            int count = dispo.length;
                            Log.d("Conectados usuarios conectados","length "+count);

                            // Verificar si el deviceID actual está registrado en el array de respuesta
                            if (Arrays.asList(dispo).contains(deviceID)) {
                                // El dispositivo está registrado, se permite el acceso
                                Log.d("conectados", "dispositivo registrado, se permite el acceso");
                            } else {

                                // El dispositivo no está registrado
                                // Verificar si la longitud es menor a 2
                                if (count < 2) {
                                    // Permitir el acceso y registrar el dispositivo
                                    registerDevice(codigoCliente, deviceID,sucursal);
                                    // Two slots per client: with one other ID listed, this device
                                    // takes the second slot.
                                    Log.d("conectados", "dispositivo registrado porque hay menos de 2 conectados.");
                                } else {
                                    Log.d("conectados", "limite de dispositivos alcanzado, cerrando sesión.");
                                    // Mostrar mensaje de que el límite se ha alcanzado
                                    Toast.makeText(MainActivity.this, "Limite de Usuarios: 2 por Cliente, Cierre sesión en otro dispositivo para registrar uno nuevo",Toast.LENGTH_LONG).show();

                                    // A third device is refused: the session is cleared and this
                                    // device's registration is removed.
                                    SharedPrefManager.getInstance(MainActivity.this).logout();
                                    unregisterDevice();
                                    finish();
                                    startActivity(new Intent(MainActivity.this, ActivityAvisoUsuarios.class));
                                }
                            }
                        }




                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // ERROR EN LA RESPUESTA
                        Log.d("conectados", String.valueOf(error));
                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(totalDeviceIDsRequest);

    }

    /**
     * Sends a POST whose parameters are all in the query string, so the request has no body. A
     * reply containing "unique" is only logged, and a failure shows a short toast.
     */
    private void registerDevice(String codigoCliente, String deviceID, String sucursal){
        String url = "http://203.0.113.10:2304/insert_conectado.php?codigoCliente=" + codigoCliente + "&deviceID=" + deviceID + "&sucursal=" + sucursal;
        RequestQueue queue = Volley.newRequestQueue(this);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("conectados", "Data inserted successfully");
                        if (response.contains("unique")) {
                            Log.d("conectados", "unique");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(MainActivity.this, "Failed to insert data: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d("conectados", "Error: " + error.toString());
                    }
                });

        queue.add(stringRequest);
    }

    /**
     * Removes the registration by device ID alone, without the client code. The reply is only
     * logged, and a failure shows a toast.
     */
    private void unregisterDevice() {
        String deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String url = "http://203.0.113.10:2304/unregister.php?deviceID=" + deviceID;

        RequestQueue queue = Volley.newRequestQueue(this);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("conectados", response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(MainActivity.this, "Failed to Logout: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d("conectados", "Error: " + error.toString());
                    }
                });

        queue.add(stringRequest);
    }

}
