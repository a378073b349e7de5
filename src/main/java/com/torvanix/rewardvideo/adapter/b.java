/*
 * Creates reward video adapters by reflection: a resolves a class name and newAdapter takes a
 * Class, and both call the no-argument constructor even when it is not public. Failures reach the
 * caller as the original throwable through rethrow.
 */
package com.torvanix.rewardvideo.adapter;

import android.util.Log;

import com.torvanix.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;

import java.lang.reflect.Constructor;

public final class b {
    protected static b a = new b();

    public static CustomRewardVideoAdapter a(String className) {
        try {
            if (className != null) {

                // asSubclass throws ClassCastException for a class that does not implement
                // CustomRewardVideoAdapter; that and ClassNotFoundException reach the caller
                // unchanged.
                Class<? extends CustomRewardVideoAdapter> adapterClass = Class.forName(className).asSubclass(CustomRewardVideoAdapter.class);

                if (adapterClass == null) {
                    Log.w(com.torvanix.b.a.a_2.n, "can not find native adapter");
                }
                Constructor<? extends CustomRewardVideoAdapter> declaredConstructor = adapterClass.getDeclaredConstructor();
                declaredConstructor.setAccessible(true);
                return declaredConstructor.newInstance();

            } else {
                // A null class name yields null rather than an exception.
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static CustomRewardVideoAdapter newAdapter(Class<? extends CustomRewardVideoAdapter> adapterClazz) {
        try {
            if (adapterClazz == null) {
                Log.w(com.torvanix.b.a.a_2.n, "can not find native adapter");
            }
            Constructor<? extends CustomRewardVideoAdapter> declaredConstructor = adapterClazz.getDeclaredConstructor();
            declaredConstructor.setAccessible(true);
            return declaredConstructor.newInstance();

        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow(...), so the compiler
        // sees the path end; the cast is erased, so no cast happens at run time.
        throw (T) thrown;
    }
}
