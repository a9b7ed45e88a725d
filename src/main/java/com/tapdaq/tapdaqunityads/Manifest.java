/*
 * Publishes one constant permission-name string through the nested static permission class.
 */
package com.tapdaq.tapdaqunityads;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.sampleapp.permission.C2D_MESSAGE";
    }
}
