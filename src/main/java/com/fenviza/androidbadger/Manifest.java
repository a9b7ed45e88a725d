/*
 * Declares the same C2D_MESSAGE permission string as the notifications package, for this package's
 * code.
 */
package com.fenviza.androidbadger;

public final class Manifest {
    public static final class permission {
	    public static final String C2D_MESSAGE = "com.fenviza.fancydogs.permission.C2D_MESSAGE";
	}
}
