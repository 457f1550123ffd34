/*
 * Completes a Flutter method-channel call by passing an int success callback's value to its
 * Result.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public final class IntSuccessListener implements ResultCallbacks.Listener {
    public final MethodChannel.Result result;

    @Override
    public final void onSuccess(int i) {
        result.success(i);
    }

    public IntSuccessListener(MethodChannel.Result result) {
        this.result = result;
    }
}
