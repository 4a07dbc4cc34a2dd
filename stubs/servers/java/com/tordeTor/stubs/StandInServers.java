// Stand-ins for the servers that the app calls and that cannot be reached here: the sign-in service
// (a JWT token endpoint), the billing service's payment status (it answers unpaid), the company's
// device scripts (get_conectados_count.php, insert_conectado.php, unregister.php) and the web server
// that holds the VOD list. One HTTP server on 127.0.0.1 answers them all by request path; start()
// points the JVM's http, and https through a handler, at it, so the app's URLs stay as they are.
package com.tordeTor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Year;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInServers {

    public static final String BILLING_PATH = "/_ah/api/abonadoApi/v1/abonadopagocollection";
    private static final Path DATA = Paths.get("stubs", "data");
    private static boolean httpsHandled;

    public final HttpServer server;
    /** Devices table: codigoCliente, deviceID, sucursal. */
    public final List<String[]> conectados = new ArrayList<>();

    private StandInServers() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wp-json/jwt-auth/v1/token", this::token);
        server.createContext(BILLING_PATH, this::billing);
        server.createContext("/get_conectados_count.php", this::count);
        server.createContext("/insert_conectado.php", this::insert);
        server.createContext("/unregister.php", this::unregister);
        server.createContext("/wp-content/uploads/", this::file);
    }

    /** Starts the stand-ins and sends this JVM's http and https requests to them. */
    public static StandInServers start() throws IOException {
        StandInServers standIns = new StandInServers();
        standIns.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(standIns.server.getAddress().getPort()));
        synchronized (StandInServers.class) {
            if (!httpsHandled) {
                URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new HttpsAsHttp() : null);
                httpsHandled = true;
            }
        }
        return standIns;
    }

    public void stop() {
        server.stop(0);
    }

    private void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        for (String line : Files.readAllLines(DATA.resolve("users.txt"))) {
            String[] user = line.trim().split("\\s+");
            if (user.length == 4 && user[0].equals(form.get("username")) && user[1].equals(form.get("password"))) {
                // The token is a random UUID, not the signed JWT that the real jwt-auth endpoint
                // returns, so only its presence can be relied on. Each users.txt line must hold
                // exactly four fields: username, password, email and nicename; the username
                // doubles as the display name.
                answer(exchange, 200, json("token", UUID.randomUUID().toString(), "user_email", user[2],
                        "user_nicename", user[3], "user_display_name", user[0]));
                return;
            }
        }
        answer(exchange, 403, json("code", "[jwt_auth] incorrect_password", "message", "Usuario o contraseña incorrectos."));
    }

    private void billing(HttpExchange exchange) throws IOException {
        // Unpaid for every subscriber: not active, last payment a year ago.
        String item = json("estado", "S", "ultAnio", String.valueOf(Year.now().getValue() - 1), "ultMes", "1",
                "codigo", params(exchange.getRequestURI().getRawQuery()).get("busqueda"));
        answer(exchange, 200, "{\"items\":[" + item + "]}");
    }

    private synchronized void count(HttpExchange exchange) throws IOException {
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
        JSONArray devices = new JSONArray();
        for (String[] row : conectados) {
            if (row[0].equals(query.get("codigoCliente")) && row[2].equals(query.get("sucursal"))) {
                devices.put(row[1]);
            }
        }
        answer(exchange, 200, devices.length() == 0 ? "No results found" : devices.toString());
    }

    private synchronized void insert(HttpExchange exchange) throws IOException {
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
        String[] row = {query.getOrDefault("codigoCliente", ""), query.getOrDefault("deviceID", ""), query.getOrDefault("sucursal", "")};
        int count = 0;
        for (String[] known : conectados) {
            if (known[0].equals(row[0]) && known[1].equals(row[1])) {
                answer(exchange, 200, "Error: duplicate key value violates unique constraint \"conectados_codigocliente_deviceid_key\"");
                return;
            }
            if (known[0].equals(row[0])) {
                count++;
            }
        }
        conectados.add(row);
        answer(exchange, 200, "{\"conectados_count\": " + (count + 1) + "}");
    }

    private synchronized void unregister(HttpExchange exchange) throws IOException {
        String deviceID = params(exchange.getRequestURI().getRawQuery()).get("deviceID");
        int before = conectados.size();
        conectados.removeIf(row -> row[1].equals(deviceID));
        answer(exchange, 200, "Dispositivos eliminados: " + (before - conectados.size()));
    }

    private void file(HttpExchange exchange) throws IOException {
        Path file = DATA.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
        if (Files.isRegularFile(file)) {
            answer(exchange, 200, Files.readString(file));
        } else {
            answer(exchange, 404, "Not Found");
        }
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] nameValue = pair.split("=", 2);
                params.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static String json(String... namesAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                object.put(namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object.toString();
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Opens an https URL as http, so that it takes the same proxy to the stand-in. */
    private static final class HttpsAsHttp extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            if (!"127.0.0.1".equals(System.getProperty("http.proxyHost"))) {
                throw new IOException("https is sent only to the stand-ins on 127.0.0.1");
            }
            // The request leaves as plain http without TLS, so no certificate is checked, unlike a
            // real https connection. Because http.proxyHost is set, the rebuilt URL is sent
            // through the proxy to this server, whatever its host. The original port is kept, so
            // -1 still means the default port.
            return new URL("http", url.getHost(), url.getPort(), url.getFile()).openConnection();
        }
    }
}
