package com.cybemex.junren.utils;

/**
 * The fixed hosts the app loads stored files (photos) from. -Djunren.server=http://127.0.0.1:PORT/
 * points them at that backend's files/ path, as it points RetrofitClient's clients at its
 * interface/: the scheme and host name give way to it and the rest of the prefix stays, so
 * "http://img.example//wxwz" becomes "http://127.0.0.1:PORT/files//wxwz". Without the setting the
 * prefix is used as given.
 */
public class FileHost {

    public static String of(String prefix) {
        String server = System.getProperty("junren.server");
        if (server == null) {
            return prefix;
        }
        return server + "files/" + prefix.substring(prefix.indexOf('/', prefix.indexOf("://") + 3) + 1);
    }
}
