/*
 * Wraps one ParamsLoader.load call, with a fixed context and parameter map, as a Callable that can
 * be submitted to an executor; call returns the loaded String.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Callable;

class ContextCallable
  implements Callable
{
  final Context context;
  final ParamsLoader helper;
  final HashMap params;
  
  ContextCallable(ParamsLoader loader, Context context, HashMap params)
  {
    this.helper = loader;
    this.context = context;
    this.params = params;
  }
  
  public String computeString()
    throws Exception
  {
    return this.helper.load(this.context, this.params);
  }
  
  @Override
  public Object call()
    throws Exception
  {
    return computeString();
  }
}
