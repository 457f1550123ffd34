package unnamed;

/**
 * Callback for a permission request result; the first argument is a String, not a boolean.
 */
public interface PermissionRequestCallback {
    void onResult(String allPermissionAccepted, String[] refusedPermissions);
}
