/*
 * Lists "Musical 1" to "Musical 4"; a tap plays obtenerLink("Musical", zero-based position).
 */
package com.tordeTor;

public class LiveTvMusical extends LiveTvCategoria {

    public LiveTvMusical() {
        super("Musical", 4);
    }
}
