/*
 * Holds two independent chains of responsibility. One carries log calls with parameters; the other
 * carries tagged printer calls. Each toNext method adds one to the index and passes the chain and
 * the new index to the interceptor at that position. Past the last interceptor, the call goes to
 * that chain's terminal handler. Interceptors continue a chain by calling back with the index they
 * were given.
 */
package unnamed;

import com.alibaba.sdk.android.logger.LogLevel;

import java.util.ArrayList;

public class LoggerInterceptorChain {
    private ArrayList<LogInterceptor> logInterceptors = new ArrayList<>();
    private ArrayList<LogPrinter3> loggerInterceptors = new ArrayList<>();
    private LoggerInterceptorAdapter logHandler;
    private LogPrinter4 loggerHandler;

    public LoggerInterceptorChain(LoggerInterceptorAdapter logHandler, LogPrinter4 loggerHandler) {
        this.logHandler = logHandler;
        this.loggerHandler = loggerHandler;
    }


    /**
     * The copy gets new lists holding the same interceptors and handlers, so adding to the copy
     * leaves this chain unchanged.
     */
    public LoggerInterceptorChain copy() {
        LoggerInterceptorChain chain = new LoggerInterceptorChain(logHandler, loggerHandler);
        chain.logInterceptors.addAll(this.logInterceptors);
        chain.loggerInterceptors.addAll(this.loggerInterceptors);
        return chain;
    }

    public void log(LogLevel level, String message, Object[] params) {
        // Starts at -1 so that the first step lands on index 0.
        toNextLogInterceptor(-1, level, message, params);
    }

    public void addLogInterceptor(LogInterceptor interceptor) {
        this.logInterceptors.add(interceptor);
    }

    public void addLoggerInterceptor(LogPrinter3 interceptor) {
        this.loggerInterceptors.add(interceptor);
    }

    public void toNextLogInterceptor(int index, LogLevel level, String message, Object[] params) {
        index = index + 1;
        // With two interceptors, indices 0 and 1 go to them and index 2 goes to logHandler. With
        // none, index 0 goes straight to the handler.
        if (index >= logInterceptors.size()) {
            logHandler.handle(this, index, level, message, params);
        } else {
            logInterceptors.get(index).handle(this, index, level, message, params);
        }

    }

    /**
     * Same stepping as the log chain; a caller passing -1 starts at the first printer interceptor.
     */
    public void toNextLoggerInterceptor(int index, LogLevel level, String tag, String message) {
        index = index + 1;
        if (index >= loggerInterceptors.size()) {
            loggerHandler.log(this, index, level, tag, message);
        } else {
            loggerInterceptors.get(index).log(this, index, level, tag, message);
        }
    }


}
