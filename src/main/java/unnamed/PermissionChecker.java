package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

import androidx.core.app.AppOpsManagerCompat;

public final class PermissionChecker {

    /*
     * Cannot be instantiated.
     */
    private PermissionChecker() {
        // Do nothing.
    }

    /**
     * Checks whether the IPC you are handling has a given permission and whether
     * its op is allowed. When the call comes from this process, the own package
     * name is used.
     *
     * @param context Context for accessing resources.
     * @param permission The permission to check.
     * @return 0 if granted, -1 if the permission is denied, -2 if the op is not allowed.
     */
    public static int checkCallingOrSelfPermission(Context context, String permission) {
        return checkPermission(context, permission, android.os.Binder.getCallingPid(),
                android.os.Binder.getCallingUid(), (android.os.Binder.getCallingPid()
                        == android.os.Process.myPid()) ? context.getPackageName() : null);
    }

    /**
     * Checks whether the IPC you are handling has a given permission and whether
     * its op is allowed. A call from this process is always denied.
     *
     * @param context Context for accessing resources.
     * @param permission The permission to check.
     * @param callingPackage The package name for which to check. If null the
     *     the package from the calling UID will be inferred.
     * @return 0 if granted, -1 if the permission is denied, -2 if the op is not allowed.
     */
    public static int checkCallingPermission(Context context, String permission,
                                             String callingPackage) {
        if (android.os.Binder.getCallingPid() == android.os.Process.myPid()) {
            return -1;
        }
        return checkPermission(context, permission, android.os.Binder.getCallingPid(),
                android.os.Binder.getCallingUid(), callingPackage);
    }

    /**
     * Checks whether a given package in a UID and PID has a given permission
     * and whether the op for that permission is allowed.
     *
     * @param context Context for accessing resources.
     * @param permission The permission to check.
     * @param pid The process id for which to check.
     * @param uid The uid for which to check.
     * @param packageName The package name for which to check. If null the
     *     the package from the calling UID will be inferred.
     * @return 0 if granted, -1 if the permission is denied, -2 if the op is not allowed.
     */
    public static int checkPermission(Context context, String permission,
                                      int pid, int uid, String packageName) {
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        }
        String op = AppOpsManagerCompat.permissionToOp(permission);
        if (op == null) {
            return 0;
        }
        if (packageName == null) {
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageNames == null || packageNames.length <= 0) {
                return -1;
            }
            packageName = packageNames[0];
        }

        if (android.os.Process.myUid() == uid && androidx.core.util.ObjectsCompat.equals(context.getPackageName(),
                packageName)) {
            if (AppOpsManagerCompat.checkOrNoteProxyOp(context,
                    uid, op, packageName) != AppOpsManager.MODE_ALLOWED) {
                return -2;
            }
        } else {
            if (AppOpsManagerCompat.noteProxyOpNoThrow(context,
                    op, packageName) != AppOpsManager.MODE_ALLOWED) {
                return -2;
            }
        }
        return 0;
    }

    /**
     * Checks whether your app has a given permission and whether the app op
     * that is associated with that permission is allowed.
     *
     * @param context Context for accessing resources.
     * @param permission The permission to check.
     * @return 0 if granted, -1 if the permission is denied, -2 if the op is not allowed.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return checkPermission(context, permission, android.os.Process.myPid(), android.os.Process.myUid(),
                context.getPackageName());
    }

}
