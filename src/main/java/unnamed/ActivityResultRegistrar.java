/*
 * Declares two ways to register a result contract with a callback and receive a launcher that
 * takes the contract's input type.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;
import androidx.annotation.NonNull;

public interface ActivityResultRegistrar {

  @NonNull

  <I, O> ResultLauncher<I> registerForActivityResult(
          @NonNull ActivityResultContract<I, O> contract,
          @NonNull ActivityResultRegistry registry,
          @NonNull BaseResultCallback<O> callback);


  /**
   * No registry is passed here, so the implementation must supply its own.
   */
  @NonNull

  <I, O> ResultLauncher<I> registerForActivityResult(
          @NonNull ActivityResultContract<I, O> contract,
          @NonNull BaseResultCallback<O> callback);
}
