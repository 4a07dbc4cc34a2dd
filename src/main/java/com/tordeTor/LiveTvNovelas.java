/*
 * Lists "Novelas 1" and "Novelas 2"; a tap plays obtenerLink("Novelas", zero-based position).
 */
package com.tordeTor;

public class LiveTvNovelas extends LiveTvCategoria {

    public LiveTvNovelas() {
        super("Novelas", 2);
    }
}
