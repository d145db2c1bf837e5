/*
 * Gives code a constant for this app's push-message permission name.
 */
package com.fennoto.fly.hengli;

public final class Manifest {
	public static final class permission {
        public static final String JPUSH_MESSAGE = "com.fennoto.fly.hengli.permission.JPUSH_MESSAGE";
	}
}
