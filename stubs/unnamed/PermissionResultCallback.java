package unnamed;

/**
 * Stand-in for the floating-window library (EasyFloat, com.lzf.easyfloat, which Maven Central does not serve): the
 * answer to one overlay-permission request, true when the app may draw over other windows.
 */
public interface PermissionResultCallback {

    void permissionResult(boolean isOpen);
}
