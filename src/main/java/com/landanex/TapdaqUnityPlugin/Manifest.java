/*
 * Exposes one permission-name string constant, nested under a non-instantiable-style permission
 * holder class.
 */
package com.landanex.TapdaqUnityPlugin;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.sampleapp.permission.C2D_MESSAGE";
    }
}
