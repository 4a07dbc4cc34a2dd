package com.tordeTor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity with no layout. Its real content is obtenerLink, which maps a category and a position
 * to a stream URL.
 */
public class  Interface extends AppCompatActivity {
    private static final String TAG = "MICABLEPLUS";
    public static final String EXTRA_TEXT = "com.example.streamapp.EXTRA_TEXT";

    public static String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns an empty string when no category keyword matches. Categories are tested with
     * contains and as separate ifs. A name holding two keywords gets the later block's URL,
     * computed from the position the earlier block already reduced.
     */
    public String obtenerLink(String categoria, String POSICION){
        // Same base as ActivityTodos.SERVER_URL, so both must change together.
        String SERVER_URL = "http://203.0.113.10:2304/version/";
        String text = "";
        // POSICION must be a decimal integer, since null or other text throws
        // NumberFormatException. A negative value skips every loop, matches no branch and yields
        // an empty string.
        int posicion = Integer.parseInt(POSICION);

        // INFANTILES START
        if (categoria.contains("Infantiles")) {
            // Reducir la posicion al resto de dividir por 5

            while (posicion >= 5) {
                // Same as posicion % 5 for non-negative values, for example 7 becomes 2 and gives
                // hls6.
                posicion = posicion -5;
            }

            // Si el resto de la posicion es 0
            if(posicion == 0) {
                text = SERVER_URL + "hls4/stream.m3u8";
            }
            // Si el resto de la posicion es 1
            if(posicion == 1) {
                text = SERVER_URL + "hls5/stream.m3u8";
            }
            // Si el resto de la posicion es 2
            if(posicion == 2){
                text = SERVER_URL + "hls6/stream.m3u8";
            }
            // Si el resto de la posicion es 3
            if(posicion == 3) {
                text = SERVER_URL + "hls7/stream.m3u8";
            }
            // Si el resto de la posicion es 4
            if(posicion == 4) {
                text = SERVER_URL + "hls8/stream.m3u8";
            }

        }
        // INFANTILES END
        // NOVELAS START
        if (categoria.contains("Novelas")) {

            // Two streams: even positions give hls9 and odd ones give hls10.
            while (posicion >= 2) {
                posicion = posicion -2;
            }

            if(posicion == 0) {
                text = SERVER_URL + "hls9/stream.m3u8";
            }

            if(posicion == 1) {
                text = SERVER_URL + "hls10/stream.m3u8";
            }

        }
        // NOVELAS END
        // PELICULAS START
        if (categoria.contains("Peliculas")) {

            // Five streams, hls11 to hls15, with the same reduction as Infantiles.
            while (posicion >= 5) {
                posicion = posicion -5;
            }

            // Si el resto de la posicion es 0
            if(posicion == 0) {
                text = SERVER_URL + "hls11/stream.m3u8";
            }
            // Si el resto de la posicion es 1
            if(posicion == 1) {
                text = SERVER_URL + "hls12/stream.m3u8";
            }
            // Si el resto de la posicion es 2
            if(posicion == 2){
                text = SERVER_URL + "hls13/stream.m3u8";
            }
            // Si el resto de la posicion es 3
            if(posicion == 3) {
                text = SERVER_URL + "hls14/stream.m3u8";
            }
            // Si el resto de la posicion es 4
            if(posicion == 4) {
                text = SERVER_URL + "hls15/stream.m3u8";
            }

        }
        // PELICULAS END
        // SERIES START
        if (categoria.contains("Series")) {

            while (posicion >= 2) {
                posicion = posicion -2;
            }

            if(posicion == 0) {
                text = SERVER_URL + "hls16/stream.m3u8";
            }

            if(posicion == 1) {
                text = SERVER_URL + "hls17/stream.m3u8";
            }

        }
        // SERIES END
        // DEPORTES START
        if (categoria.contains("Deportes")) {

            // Eight streams, hls18 to hls25. For example, position 10 reduces to 2 and gives
            // hls20.
            while (posicion >= 8) {
                posicion = posicion -8;
            }

            // Si el resto de la posicion es 0
            if(posicion == 0) {
                text = SERVER_URL + "hls18/stream.m3u8";
            }
            // Si el resto de la posicion es 1
            if(posicion == 1) {
                text = SERVER_URL + "hls19/stream.m3u8";
            }
            // Si el resto de la posicion es 2
            if(posicion == 2){
                text = SERVER_URL + "hls20/stream.m3u8";
            }
            // Si el resto de la posicion es 3
            if(posicion == 3) {
                text = SERVER_URL + "hls21/stream.m3u8";
            }
            // Si el resto de la posicion es 4
            if(posicion == 4) {
                text = SERVER_URL + "hls22/stream.m3u8";
            }
            if(posicion == 5) {
                text = SERVER_URL + "hls23/stream.m3u8";
            }
            // Si el resto de la posicion es 6
            if(posicion == 6){
                text = SERVER_URL + "hls24/stream.m3u8";
            }
            // Si el resto de la posicion es 7
            if(posicion == 7) {
                text = SERVER_URL + "hls25/stream.m3u8";
            }

        }
        // DEPORTES END

        // AGRO START
        if (categoria.contains("Agro")) {

            while (posicion >= 2) {
                posicion = posicion -2;
            }

            if(posicion == 0) {
                text = SERVER_URL + "hls26/stream.m3u8";
            }

            if(posicion == 1) {
                text = SERVER_URL + "hls27/stream.m3u8";
            }


        }
        // AGRO END

        // RELIGIOSOS START

        if (categoria.contains("Religioso")) {

            // contains("Religioso") also matches "Religiosos". Four streams, hls28 to hls31.
            while (posicion >= 4) {
                posicion = posicion -4;
            }

            if(posicion == 0) {
                text = SERVER_URL + "hls28/stream.m3u8";
            }

            if(posicion == 1) {
                text = SERVER_URL + "hls29/stream.m3u8";
            }

            if(posicion == 2) {
                text = SERVER_URL + "hls30/stream.m3u8";
            }

            if(posicion == 3) {
                text = SERVER_URL + "hls31/stream.m3u8";
            }

        }
        // RELIGIOSOS END
        // MUSICAL START
        if (categoria.contains("Musical")) {

            // Four streams, hls32 to hls35. For example, 6 reduces to 2 and gives hls34.
            while (posicion >= 4) {
                posicion = posicion -4;
            }
            if(posicion == 0) {
                text = SERVER_URL + "hls32/stream.m3u8";
            }

            if(posicion == 1) {
                text = SERVER_URL + "hls33/stream.m3u8";
            }

            if(posicion == 2) {
                text = SERVER_URL + "hls34/stream.m3u8";
            }

            if(posicion == 3) {
                text = SERVER_URL + "hls35/stream.m3u8";
            }

        }
        // MUSICAL END

        // NACIONALES START
        if (categoria.contains("Nacionales")) {

            // Nine streams that are not contiguous: positions 0 to 2 give hls1 to hls3, and 3 to 8
            // give hls36 to hls41. For example, position 12 reduces to 3 and gives hls36.
            while (posicion >= 9) {
                posicion = posicion -9;
            }

            // Si el resto de la posicion es 0
            if(posicion == 0) {
                text = SERVER_URL + "hls1/stream.m3u8";
            }
            // Si el resto de la posicion es 1
            if(posicion == 1) {
                text = SERVER_URL + "hls2/stream.m3u8";
            }
            // Si el resto de la posicion es 2
            if(posicion == 2){
                text = SERVER_URL + "hls3/stream.m3u8";
            }
            // Si el resto de la posicion es 3
            if(posicion == 3) {
                text = SERVER_URL + "hls36/stream.m3u8";
            }
            // Si el resto de la posicion es 4
            if(posicion == 4) {
                text = SERVER_URL + "hls37/stream.m3u8";
            }
            if(posicion == 5) {
                text = SERVER_URL + "hls38/stream.m3u8";
            }
            // Si el resto de la posicion es 6
            if(posicion == 6){
                text = SERVER_URL + "hls39/stream.m3u8";
            }
            // Si el resto de la posicion es 7
            if(posicion == 7) {
                text = SERVER_URL + "hls40/stream.m3u8";
            }
            if(posicion == 8) {
                text = SERVER_URL + "hls41/stream.m3u8";
            }

        }
        // NACIONALES END
        return text;
    }

}
