package unnamed;

/** Searches for a key and reports an integer result to a callback. */
public interface BundleSearchCallback {

  /**
   * Searches for the given key.
   *
   * @param key the key to be searched.
   * @param resultCallback the callback to be used to provide the result.
   */
  void search(String key, ResultCallback<Integer> resultCallback);
}
