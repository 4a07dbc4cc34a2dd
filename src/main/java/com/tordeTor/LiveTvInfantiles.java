/*
 * Lists "Infantiles 1" to "Infantiles 5"; a tap plays obtenerLink("Infantiles", zero-based
 * position).
 */
package com.tordeTor;

public class LiveTvInfantiles extends LiveTvCategoria {

    public LiveTvInfantiles() {
        super("Infantiles", 5);
    }
}
