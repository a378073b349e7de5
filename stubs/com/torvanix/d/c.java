// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt): a unit's adapter data.
package com.torvanix.d;

public class c {

    public static class b {
        /** The unit's params, as JSON text. */
        public String e;
        /** The adapter's class name. */
        public String f;
        /** The payload handed to the adapter. */
        public String k;
    }
}
