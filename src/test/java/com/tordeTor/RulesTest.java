/*
 * Checks rules that need no screen: how obtenerLink turns a category and position into a stream
 * URL, what SharedPrefManager stores for the branch and adate on sign-in and sign-out, and that
 * R.java's ids match the resources.
 */
package com.tordeTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;

public class RulesTest extends AppTestBase {

    @Test
    public void obtenerLinkWrapsPositionsAndTakesTheLastKeyword() {
        Interface links = new Interface();
        String base = "http://203.0.113.10:2304/version/";
        // Infantiles has five streams, hls4 to hls8, so position 7 wraps to 7 mod 5 = 2, which
        // gives hls6.
        assertEquals(base + "hls6/stream.m3u8", links.obtenerLink("Infantiles", "7"));
        // Nacionales has nine streams, hls33 to hls41, so 12 mod 9 = 3 gives hls36.
        assertEquals(base + "hls36/stream.m3u8", links.obtenerLink("Nacionales", "12"));
        // Novelas reduces 3 to 1, and Series then gives its second stream.
        assertEquals(base + "hls17/stream.m3u8", links.obtenerLink("Novelas Series", "3"));
        // An unknown category gives the empty string, not a URL.
        assertEquals("", links.obtenerLink("Noticias", "0"));
    }

    @Test
    public void userLoginMapsKnownBranchesAndKeepsOthers() {
        prefs().userLogin("t", "C1", "e", "AZULCO CABLE", "hoy");
        assertEquals("2", prefs().getUser_sucursal());
        // adate comes back as a single space, not the "hoy" that was passed in.
        assertEquals(" ", prefs().get_adate());
        // The branch mapping is case sensitive, so a name in different case is stored as given.
        prefs().userLogin("t", "C1", "e", "Azulco Cable", "hoy");
        assertEquals("Azulco Cable", prefs().getUser_sucursal());
    }

    @Test
    public void logoutClearsTheSessionAndLeavesAdateBlank() {
        signIn();
        prefs().logout();
        assertFalse(prefs().isLoggedIn());
        assertEquals(" ", prefs().get_adate());
    }

    /** Each R.java field that the resources define (the 94 of public.xml) has the id that R.java gives it. */
    @Test
    public void resourceIdsMatchRJava() throws Exception {
        Resources resources = app.getResources();
        int defined = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Style names use dots in resources but underscores in R.java, so the underscores
                // are turned back into dots before the lookup.
                String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                int id = resources.getIdentifier(name, type.getSimpleName(), app.getPackageName());
                // getIdentifier returns 0 for a field that the resources do not define; such
                // fields are skipped and not counted.
                if (id != 0) {
                    assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null), id);
                    defined++;
                }
            }
        }
        assertEquals(94, defined);
    }
}
