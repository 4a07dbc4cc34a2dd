/*
 * Runs the flows that reach servers against StandInServers. These are sign-in success and refusal,
 * the payment check MainActivity makes for a subscriber not checked today, the two-device
 * registration limit, logout unregistering the device, and the VOD list. Answers arrive on the
 * main looper, so each test waits with waitFor or awaitStarted before asserting. answerPayment
 * replaces the default unpaid billing answer when a test needs a different one.
 */
package com.tordeTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.tordeTor.stubs.StandInServers;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The screens and the task that talk to the servers, against the stand-ins. */
public class ServersTest extends AppTestBase {

    /**
     * Fills the form and taps the button. branch is a spinner index, and the answer arrives later
     * on the main looper.
     */
    private Activity login(String username, String password, int branch) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editTextUsername)).setText(username);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        ((Spinner) login.findViewById(R.id.spinner1)).setSelection(branch);
        login.findViewById(R.id.buttonLogin).performClick();
        return login;
    }

    @Test
    public void signInStoresTheSessionAndOpensMain() throws Exception {
        // Index 1 is stored as "2", a mapped branch code rather than the spinner text.
        Activity login = login("ana", "ana123", 1);
        assertEquals(16, ((Spinner) login.findViewById(R.id.spinner1)).getAdapter().getCount());
        awaitStarted(MainActivity.class);
        assertEquals("C1001", prefs().getUser_nicename());
        assertEquals("2", prefs().getUser_sucursal());
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusedSignInKeepsTheForm() throws Exception {
        Activity login = login("ana", "otra", 0);
        // The toast is the only sign that the refusal was handled; without this wait, the checks
        // below could pass before any answer arrived.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(prefs().isLoggedIn());
        assertFalse(login.isFinishing());
        // A null here shows that no screen was opened, not even MainActivity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void signedInUserGoesStraightToMain() throws Exception {
        signIn();
        // A stored session makes LoginActivity finish at once and forward to MainActivity.
        assertTrue(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
        awaitStarted(MainActivity.class);
    }

    @Test
    public void mainScreenButtonsLeadWhereTheyShould() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three channel buttons and button1 each start Player with a fixed stream; button1 plays
        // hls42, which lies outside the 41-button grid.
        Map<Integer, String> streams = Map.of(R.id.btn_micable, "hls1", R.id.btn_canal17, "hls2", R.id.btn_publinet, "hls3", R.id.button1, "hls42");
        for (Map.Entry<Integer, String> button : streams.entrySet()) {
            main.findViewById(button.getKey()).performClick();
            assertEquals("http://203.0.113.10:2304/version/" + button.getValue() + "/stream.m3u8",
                    awaitStarted(Player.class).getStringExtra(MainActivity.EXTRA_TEXT));
        }
        main.findViewById(R.id.button0).performClick();
        awaitStarted(LivetvMain.class);

        // MainActivity registers this device, tv-sala, without being asked. Waiting for that row
        // lets the last check show that logout removed it.
        waitFor(() -> servers.conectados.size() == 1);
        main.findViewById(R.id.btn_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // MainActivity is itself the popup's listener, so its onMenuItemClick takes the logout
        // item directly.
        assertTrue(main.onMenuItemClick(popup.getMenu().findItem(R.id.menuLogout)));
        assertFalse(prefs().isLoggedIn());
        awaitStarted(LoginActivity.class);
        waitFor(servers.conectados::isEmpty);
    }

    @Test
    public void unpaidSubscriberIsSignedOut() throws Exception {
        signInUnchecked();
        // The default billing answer is unpaid, so the check signs the user out and shows the
        // toast containing "suspedido".
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitStarted(LoginActivity.class);
        assertFalse(prefs().isLoggedIn());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("suspedido"));
    }

    @Test
    public void paidSubscriberStaysIn() throws Exception {
        Calendar now = Calendar.getInstance();
        // Builds an active payment for this year. Calendar.MONTH is zero-based, so in March ultMes
        // is "2".
        answerPayment(200, "{\"items\":[{\"estado\":\"A\",\"ultAnio\":\"" + now.get(Calendar.YEAR) + "\",\"ultMes\":\"" + now.get(Calendar.MONTH) + "\"}]}");
        signInUnchecked();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Success changes no screen, so the test waits for the "Autorizado" log on tag DATE
        // instead.
        waitFor(() -> ShadowLog.getLogsForTag("DATE").stream().anyMatch(log -> log.msg.equals("Autorizado")));
        assertTrue(prefs().isLoggedIn());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void paymentServerFailureOpensNotice() throws Exception {
        // A 500 from billing must open ActivityAviso and end the session.
        answerPayment(500, "error");
        signInUnchecked();
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitStarted(ActivityAviso.class);
        assertFalse(prefs().isLoggedIn());
    }

    /** Test code alone makes the billing stand-in answer otherwise. */
    private void answerPayment(int status, String body) {
        // HttpServer refuses a second context on a path that is already taken, so the default
        // handler must be removed first.
        servers.server.removeContext(StandInServers.BILLING_PATH);
        // The new handler answers every billing request with the given status and body, whatever
        // the query.
        servers.server.createContext(StandInServers.BILLING_PATH, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @Test
    public void knownDeviceGetsInWithoutRegistering() throws Exception {
        // This device, tv-sala, is already one of two rows, so it is let in and nothing is
        // inserted.
        servers.conectados.add(new String[] {"C1001", "tv-sala", "1"});
        servers.conectados.add(new String[] {"C1001", "tv-cuarto", "1"});
        signIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowLog.getLogsForTag("conectados").stream().anyMatch(log -> log.msg.contains("se permite el acceso")));
        // The count is still two, which shows that no insert was made.
        assertEquals(2, servers.conectados.size());
        assertTrue(prefs().isLoggedIn());
    }

    @Test
    public void secondDeviceIsRegistered() throws Exception {
        // With one other device present, this one is inserted as the second row.
        servers.conectados.add(new String[] {"C1001", "tv-cuarto", "1"});
        signIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> servers.conectados.size() == 2);
        // The insert appends, so the new row follows the existing one.
        assertEquals("tv-sala", servers.conectados.get(1)[1]);
    }

    @Test
    public void thirdDeviceIsRefused() throws Exception {
        // Two other devices already fill the limit, so this one must be refused without being
        // inserted.
        servers.conectados.add(new String[] {"C1001", "tv-cuarto", "1"});
        servers.conectados.add(new String[] {"C1001", "tv-cocina", "1"});
        signIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitStarted(ActivityAvisoUsuarios.class);
        assertFalse(prefs().isLoggedIn());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Limite de Usuarios"));
        assertEquals(2, servers.conectados.size());
    }

    @Test
    public void vodButtonsPlayTheListedStreams() throws Exception {
        signIn();
        VodMain vod = Robolectric.buildActivity(VodMain.class).setup().get();
        // links is set once the VOD list has been fetched; clicks made before that are tested
        // below.
        waitFor(() -> vod.links != null);
        for (int button : List.of(R.id.button0, R.id.button1)) {
            vod.findViewById(button).performClick();
            // button0 plays vod1 and button1 plays vod2 from the fetched list.
            String expected = "http://203.0.113.10:2304/vod/vod" + (button == R.id.button0 ? 1 : 2) + "/stream.m3u8";
            assertEquals(expected, awaitStarted(Player.class).getStringExtra(VodMain.EXTRA_TEXT));
        }
    }

    @Test
    public void vodButtonsWaitForTheList() throws Exception {
        // With the uploads context removed, the list request gets a 404 and links stays unset.
        servers.server.removeContext("/wp-content/uploads/");
        signIn();
        VodMain vod = Robolectric.buildActivity(VodMain.class).setup().get();
        waitFor(() -> ShadowLog.getLogsForTag("IPTVSERVER").stream().anyMatch(log -> log.msg.startsWith("Error")));
        vod.findViewById(R.id.button0).performClick();
        vod.findViewById(R.id.button1).performClick();
        // Without the list, the buttons start nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void connectedCountAboveTwoSendsOut() throws Exception {
        servers.conectados.add(new String[] {"C1001", "tv-cuarto", "1"});
        servers.conectados.add(new String[] {"C1001", "tv-cocina", "1"});
        // With two devices already listed for C1001, the task run on its own must show the
        // "Afuera!!!" toast.
        new ComprobarConectados.comprobarConectados(app).execute("C1001");
        waitFor(() -> "Afuera!!!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
