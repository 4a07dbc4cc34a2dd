/*
 * Lists "Religioso 1" to "Religioso 4"; a tap plays obtenerLink("Religioso", zero-based position).
 */
package com.tordeTor;

public class LiveTvReligioso extends LiveTvCategoria {

    public LiveTvReligioso() {
        super("Religioso", 4);
    }
}
