/*
 * Adapts a Flutter MethodCall and its MethodChannel.Result to BaseMethodCall. Method-name and
 * argument lookups go to the MethodCall, and replies pass through one ResultAdapter that forwards
 * success and error to the channel result.
 */
package unnamed;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class MethodCallRequest extends BaseMethodCall {

  final MethodCall methodCall;
  public final ResultAdapter operationResult;

  public MethodCallRequest(MethodCall methodCall, MethodChannel.Result result) {
    this.methodCall = methodCall;
    // One adapter is made per request, so getOperationResult returns the same instance on every
    // call.
    this.operationResult = new ResultAdapter(result);
  }

  @Override
  public <T> T getArgument(String key) {
    return methodCall.argument(key);
  }

  @Override
  public String getMethod() {
    return methodCall.method;
  }

  @Override
  public boolean hasArgument(String key) {
    return methodCall.hasArgument(key);
  }

  @Override
  public OperationResult getOperationResult() {
    return operationResult;
  }

  /**
   * A non-static inner class that only forwards both outcomes to the wrapped channel result,
   * unchanged.
   */
  class ResultAdapter implements OperationResult {

    final MethodChannel.Result result;

    ResultAdapter(MethodChannel.Result result) {
      this.result = result;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
      result.error(errorCode, errorMessage, errorDetails);
    }

    @Override
    public void success(Object result) {
      // The parameter shadows the field, so this.result is needed to reach the channel result.
      this.result.success(result);
    }
  }
}
