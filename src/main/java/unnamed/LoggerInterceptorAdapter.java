/*
 * Adapts a LogDelegate into the interceptor chain. handle passes the raw tips to the delegate with
 * a printer, and each printed message is forwarded to the next interceptor with level -1.
 */
package unnamed;

import com.alibaba.sdk.android.logger.LogLevel;

/**
 * 日志拦截器与日志打印适配器
 */
public class LoggerInterceptorAdapter implements LogInterceptor {

  private LogDelegate delegate;

  public LoggerInterceptorAdapter(LogDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public void handle(final LoggerInterceptorChain chain, int level, LogLevel logLevel, String tag,
                     Object[] tips) {
    LogPrinter printer = new LogPrinter() {
      @Override
      public void print(LogLevel logLevel, String tag, String message) {
        chain.toNextLoggerInterceptor(-1, logLevel, tag, message);
      }
    };
    delegate.log(logLevel, tag, tips, printer);
  }
}
