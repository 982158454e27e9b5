/*
 * Holds the maps-receive permission name as a string constant for code.
 */
package com.belrino.fbmdistribution;

public final class Manifest {
    public  static final class permission {
        public static final java.lang.String MAPS_RECEIVE = "com.belrino.myapplication.permission.MAPS_RECEIVE";
    }
}
