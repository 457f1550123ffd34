/*
 * Forwards a boolean success from the result source to a Flutter method channel result, passing
 * the value on unchanged.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public final class BoolResultCallback implements BoolResultSource.Callback {
   public final MethodChannel.Result result;

   public BoolResultCallback(MethodChannel.Result result) {
      this.result = result;
   }

   @Override
   public final void onSuccess(boolean value) {
      this.result.success(value);
   }
}
