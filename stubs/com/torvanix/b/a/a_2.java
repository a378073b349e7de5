// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt).
package com.torvanix.b.a;

public class a_2 {

    /** The SDK's log tag. */
    public static final String n = "torvanix";
}
