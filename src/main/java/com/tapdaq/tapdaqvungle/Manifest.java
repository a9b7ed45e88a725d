/*
 * Defines one permission-name string constant, the same value as the sibling packages.
 */
package com.tapdaq.tapdaqvungle;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.sampleapp.permission.C2D_MESSAGE";
    }
}
