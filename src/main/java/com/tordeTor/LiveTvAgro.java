/*
 * Lists "Agro 1" and "Agro 2"; a tap plays obtenerLink("Agro", zero-based position).
 */
package com.tordeTor;

public class LiveTvAgro extends LiveTvCategoria {

    public LiveTvAgro() {
        super("Agro", 2);
    }
}
