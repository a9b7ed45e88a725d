/*
 * Exposes a single permission name string constant, C2D_MESSAGE, for this package's code.
 */
package com.brasatec.android.sdk.notifications;

public final class Manifest {
    public static final class permission {
	    public static final String C2D_MESSAGE = "com.fenviza.fancydogs.permission.C2D_MESSAGE";
	}
}
