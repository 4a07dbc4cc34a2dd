/*
 * Lists "Series 1" and "Series 2"; a tap plays obtenerLink("Series", zero-based position).
 */
package com.tordeTor;

public class LiveTvSeries extends LiveTvCategoria {

    public LiveTvSeries() {
        super("Series", 2);
    }
}
