/*
 * Holds the fully qualified name of the app's C2D_MESSAGE permission.
 */
package com.evletec.kyhuilv;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "com.evletec.kyhuilv.permission.C2D_MESSAGE";

    }

}
