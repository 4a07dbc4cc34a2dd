/*
 * Lists "Deportes 1" to "Deportes 8"; a tap plays obtenerLink("Deportes", zero-based position).
 */
package com.tordeTor;

public class LiveTvDeportes extends LiveTvCategoria {

    public LiveTvDeportes() {
        super("Deportes", 8);
    }
}
