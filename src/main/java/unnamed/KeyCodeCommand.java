/*
 * Unpacks a key code and an action from the invocation parameters, stops the shared search for
 * actions 10 and 13, then passes both to onKeyAction.
 */
package unnamed;

public abstract class KeyCodeCommand extends SyncHandlerBase {
  protected abstract void onKeyAction(int KeyCode, int action);

  @Override
  public String getName() {
    return KeyCodeCommand.class.getSimpleName();
  }

  @Override
  public void onInvoke(Object... params) {
    // Both parameters must be Integers, or the unboxing cast throws.
    int keyCode = (int)params[0];
    int action = (int)params[1];

    if(action == 10 || action == 13) {
      SearchManager searchManager = SearchManager.getInstance(null);
      searchManager.stopSearch();
    }
    onKeyAction(keyCode, action);
  }
}
