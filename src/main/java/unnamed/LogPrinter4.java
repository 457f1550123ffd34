/*
 * Adapts a LogPrinter to the interceptor-style logger: each call passes level, tag and content on,
 * and the chain and event are ignored.
 */
package unnamed;

import com.alibaba.sdk.android.logger.LogLevel;

public class LogPrinter4 implements LogPrinter3 {

    private LogPrinter logger;

    public LogPrinter4(LogPrinter logger) {
        this.logger = logger;
    }

    @Override
    public void log(LoggerInterceptorChain chain, int event, LogLevel level, String tag, String content) {
        logger.print(level, tag, content);
    }
}
