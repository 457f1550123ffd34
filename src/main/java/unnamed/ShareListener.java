package unnamed;

/**
 * A share callback whose steps all do nothing, so a caller overrides only the ones it needs.
 */
public abstract class ShareListener implements PermissionCallback {

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void permissionRationale() {
    }
}
