package unnamed;

import com.alibaba.sdk.android.logger.LogLevel;

/**
 * An output of CompositeLogger, written to with the Aliyun logger's levels.
 */
public interface LogPrinter {

    void print(LogLevel level, String tag, String msg);
}
