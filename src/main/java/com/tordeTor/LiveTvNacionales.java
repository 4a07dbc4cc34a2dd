/*
 * Lists "Nacionales 1" to "Nacionales 9"; a tap plays obtenerLink("Nacionales", zero-based
 * position).
 */
package com.tordeTor;

public class LiveTvNacionales extends LiveTvCategoria {

    public LiveTvNacionales() {
        super("Nacionales", 9);
    }
}
