/*
 * Lists "Peliculas 1" to "Peliculas 5"; a tap plays obtenerLink("Peliculas", zero-based position).
 */
package com.tordeTor;

public class LiveTvPeliculas extends LiveTvCategoria {

    public LiveTvPeliculas() {
        super("Peliculas", 5);
    }
}
