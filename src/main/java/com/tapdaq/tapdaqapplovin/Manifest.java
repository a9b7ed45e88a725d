/*
 * Exposes one permission-name string constant for this package, grouped under the nested
 * permission class.
 */
package com.tapdaq.tapdaqapplovin;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.sampleapp.permission.C2D_MESSAGE";
    }
}
