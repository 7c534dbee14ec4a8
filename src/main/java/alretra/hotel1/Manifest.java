/*
 * Holds one permission name string, qualified by this package, as a constant.
 */
package alretra.hotel1;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "alretra.hotel1.permission.C2D_MESSAGE";
    }
}
