/*
 * Holds a single permission-name string constant inside a nested permission class.
 */
package com.tapdaq.tapdaqchartboost;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.sampleapp.permission.C2D_MESSAGE";
    }
}
