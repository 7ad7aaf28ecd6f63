/*
 * Holds three permission name strings as compile-time constants in a nested permission class, so
 * other code can refer to them by field.
 */
package com.pelrotra.zfand;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.pelrotra.zfand.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.pelrotra.zfand.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.pelrotra.zfand.permission.MIPUSH_RECEIVE";
    }
}
