/*
 * Maps a logger interface with one method per level onto an interceptor chain. Every call ends in
 * one chain log call carrying a fixed level and the tag given at construction.
 */
package unnamed;

import com.alibaba.sdk.android.logger.LogLevel;

public class LogAdapter implements Logger10 {

    private String tag;
    private LoggerInterceptorChain logger;

    public LogAdapter(String tag, LoggerInterceptorChain logger) {
        this.tag = tag;
        this.logger = logger;
    }

    @Override
    public void d(String s) {
        // A single string is wrapped in a one-element array, so every path reaches the varargs
        // overload and the chain sees the same argument shape.
        d(new Object[]{s});
    }

    @Override
    public void d(Object... objects) {
        logger.log(LogLevel.DEBUG, tag, objects);
    }

    @Override
    public void e(String s) {
        e(new Object[]{s});
    }

    @Override
    public void e(String s, Throwable throwable) {
        // The throwable travels as the second array element rather than as a separate parameter,
        // so picking it out is left to the chain.
        e(new Object[]{s, throwable});
    }

    @Override
    public void e(Object... objects) {
        logger.log(LogLevel.ERROR, tag, objects);
    }

    @Override
    public void i(String s) {
        i(new Object[]{s});
    }

    @Override
    public void i(Object... objects) {
        logger.log(LogLevel.INFO, tag, objects);
    }

    @Override
    public void w(String s) {
        w(new Object[]{s});
    }

    @Override
    public void w(String s, Throwable throwable) {
        w(new Object[]{s, throwable});
    }

    @Override
    public void w(Object... objects) {
        logger.log(LogLevel.WARN, tag, objects);
    }
}
