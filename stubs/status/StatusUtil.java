// Stand-in for the push SDK (not served): deploy status codes.
package status;

public final class StatusUtil {
    public static final int DEPLOYED = 3;
    public static final int FAILED = 4;

    private StatusUtil() {
    }

    public static boolean matches(int status, int expected) {
        return status == expected;
    }
}
