/*
 * Drives the screens under Robolectric. The tests cover a signed-out user being bounced to login,
 * logout from the options menus, the live TV category menu, the channel lists, the 41-button grid,
 * the player and the two notice screens. Most tests start an activity and click a view.
 * awaitStarted then checks which screen the app opened next and, for streams, the URL extra handed
 * to Player.
 */
package com.tordeTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

public class ScreensTest extends AppTestBase {

    /**
     * Base of every live stream URL; a stream is STREAMS + "hls" + number + "/stream.m3u8".
     */
    private static final String STREAMS = "http://203.0.113.10:2304/version/";

    @Test
    public void signedOutUserIsSentToLogin() throws Exception {
        // No signIn here, so each screen must finish and open LoginActivity. Clearing the started
        // list keeps one screen's intent from being read as the next screen's.
        for (Class<? extends Activity> screen : List.of(MainActivity.class, LivetvMain.class, ActivityTodos.class, VodMain.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertTrue(activity.isFinishing());
            awaitStarted(LoginActivity.class);
            shadowOf(app).clearNextStartedActivities();
        }
    }

    @Test
    public void optionsMenuSignsOut() throws Exception {
        for (Class<? extends Activity> screen : List.of(LivetvMain.class, ActivityTodos.class, VodMain.class)) {
            // signIn is repeated on each pass because the previous pass logged out.
            signIn();
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // RoboMenu takes the real menu's place, so the inflated menuLogout item can be found
            // and passed in directly.
            RoboMenu menu = new RoboMenu(activity);
            activity.onCreateOptionsMenu(menu);
            assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.menuLogout)));
            assertFalse(prefs().isLoggedIn());
            assertTrue(activity.isFinishing());
            awaitStarted(LoginActivity.class);
        }
    }

    @Test
    public void categoryMenuOpensEachCategory() throws Exception {
        signIn();
        Activity menu = Robolectric.buildActivity(LivetvMain.class).setup().get();
        // Maps the ten LivetvMain buttons to the screen each one opens; btn_todos opens the full
        // grid rather than a category.
        Map<Integer, Class<?>> screens = Map.of(R.id.btn_infantiles, LiveTvInfantiles.class, R.id.btn_deportes, LiveTvDeportes.class,
                R.id.btn_novelas, LiveTvNovelas.class, R.id.btn_peliculas, LiveTvPeliculas.class, R.id.btn_series, LiveTvSeries.class,
                R.id.btn_agro, LiveTvAgro.class, R.id.btn_relisgiosos, LiveTvReligioso.class, R.id.btn_musical, LiveTvMusical.class,
                R.id.btn_nacionales, LiveTvNacionales.class, R.id.btn_todos, ActivityTodos.class);
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            // One LivetvMain instance takes all ten clicks, and awaitStarted consumes each click's
            // intent before the next click.
            menu.findViewById(screen.getKey()).performClick();
            awaitStarted(screen.getValue());
        }
    }

    @Test
    public void channelListsPlayTheirCategoryStreams() throws Exception {
        // Each value holds the name, the channel count and the stream of the last channel. For
        // "Deportes 8 hls25" that means eight entries, the last labelled "Deportes 8" and playing
        // hls25.
        Map<Class<? extends LiveTvCategoria>, String> lists = Map.of(LiveTvInfantiles.class, "Infantiles 5 hls8",
                LiveTvDeportes.class, "Deportes 8 hls25", LiveTvNovelas.class, "Novelas 2 hls10",
                LiveTvPeliculas.class, "Peliculas 5 hls15", LiveTvSeries.class, "Series 2 hls17", LiveTvAgro.class, "Agro 2 hls27",
                LiveTvReligioso.class, "Religioso 4 hls31", LiveTvMusical.class, "Musical 4 hls35",
                LiveTvNacionales.class, "Nacionales 9 hls41");
        for (Map.Entry<Class<? extends LiveTvCategoria>, String> list : lists.entrySet()) {
            String[] expected = list.getValue().split(" ");
            // There is no signIn here, and the test expects Player to be the next screen started,
            // so the category lists must open without a session.
            Activity screen = Robolectric.buildActivity(list.getKey()).setup().get();
            // LiveTvCategoria sets a bare ListView as the content view, so it is the first child
            // of android.R.id.content.
            ListView channels = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            // last is the zero-based position of the final channel, so clicking it checks the top
            // of each category's stream range.
            int last = Integer.parseInt(expected[1]) - 1;
            assertEquals(last + 1, channels.getAdapter().getCount());
            assertEquals(expected[0] + " " + expected[1], channels.getAdapter().getItem(last));
            shadowOf(channels).performItemClick(last);
            assertEquals(STREAMS + expected[2] + "/stream.m3u8", awaitStarted(Player.class).getStringExtra(Interface.EXTRA_TEXT));
        }
    }

    @Test
    public void allChannelsGridPlaysStreamN() throws Exception {
        signIn();
        Activity grid = Robolectric.buildActivity(ActivityTodos.class).setup().get();
        // The buttons are found by reflection on R.id as button1 to button41, and each must play
        // the stream with its own number.
        for (int n = 1; n <= 41; n++) {
            grid.findViewById(R.id.class.getField("button" + n).getInt(null)).performClick();
            assertEquals(STREAMS + "hls" + n + "/stream.m3u8", awaitStarted(Player.class).getStringExtra(ActivityTodos.EXTRA_TEXT));
        }
    }

    @Test
    public void playerPlaysTheStreamItIsGiven() {
        String url = STREAMS + "hls4/stream.m3u8";
        // The URL is stored under MainActivity.EXTRA_TEXT, the key that Player reads.
        Intent intent = new Intent(app, Player.class).putExtra(MainActivity.EXTRA_TEXT, url);
        Activity player = Robolectric.buildActivity(Player.class, intent).setup().get();
        VideoView video = player.findViewById(R.id.player_view);
        // Only the URI given to the VideoView is checked, not playback or the progress bar.
        assertEquals(url, shadowOf(video).getVideoURIString());
    }

    @Test
    public void noticesShowTheirTextAndCloseToLogin() throws Exception {
        // Pairs each notice screen with the string resource that its tv1 text must show.
        Map<Class<? extends Activity>, Integer> notices = Map.of(ActivityAviso.class, R.string.aviso, ActivityAvisoUsuarios.class, R.string.avisoUsuario);
        for (Map.Entry<Class<? extends Activity>, Integer> notice : notices.entrySet()) {
            Activity screen = Robolectric.buildActivity(notice.getKey()).setup().get();
            assertEquals(app.getString(notice.getValue()), ((TextView) screen.findViewById(R.id.tv1)).getText().toString());
            // c_btn must finish the notice and open LoginActivity.
            screen.findViewById(R.id.c_btn).performClick();
            assertTrue(screen.isFinishing());
            awaitStarted(LoginActivity.class);
        }
    }
}
