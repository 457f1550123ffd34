// Stand-in for the Aliyun Log Service producer (com.aliyun.sls.android.producer), which Maven Central does not serve: a log producer that sends nothing: it keeps the logs it is given,
// tagged with its config's tags, for whoever reads them.
package com.aliyun.sls.android.producer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LogProducerClient {
    private final LogProducerConfig config;
    private final List<Log> logs = new ArrayList<>();

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        // nothing is sent, so the callback is never called
    }

    public LogProducerResult addLog(Log log) {
        if (log == null) {
            return LogProducerResult.LOG_PRODUCER_INVALID;
        }
        for (Map.Entry<String, String> tag : config.getTags().entrySet()) {
            log.putContent("__tag__:" + tag.getKey(), tag.getValue());
        }
        synchronized (logs) {
            logs.add(log);
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    /** The logs kept so far, oldest first. */
    public List<Log> getLogs() {
        synchronized (logs) {
            return Collections.unmodifiableList(new ArrayList<>(logs));
        }
    }
}
