package unnamed;

/**
 * Callback for a permission request result; the first argument is a String, not a boolean.
 */
public interface ResultCallback {
    void onResult(String allPermissionAccepted, String[] refusedPermissions);
}
