package com.sysato.downloader;

/**
 * Download states, steps, tasks, errors and file sources, each with the numeric id stored with a
 * download.
 */
public final class Downloads {
    private Downloads() {
    }

    /**
     * 下载状态
     */
    public enum State
    {
        // 无状态
        NO(0),

        // 创建下载
        CREATE(100),

        // 等待下载
        PENDING(200),

        // 执行下载
        RUNNING(300),

        // 等待重试
        WAIT_FOR_RETRY(400),

        // 异常退出
        EXCEPTION(500),

        // 下载失败
        FAILED(501),

        // 暂停下载
        PAUSE(600),

        // 删除下载
        DELETE(700),

        // 下载成功
        SUCCESS(800);

        public final int id;

        State(int stateId)
        {
            id = stateId;
        }

        /**
         * Ids leave gaps by hundreds between phases, and unknown ids fall back to NO.
         */
        public static State valueOfId(int stateId)
        {
            for (State st : values())
            {
                if (st.id == stateId)
                    return st;
            }

            return NO;
        }
    }

    public enum Step
    {
        NO(0),

        CHECK_URL(1),

        CHECK_DIR(2),

        CHECK_SD_CARD(3),

        CHECK_NETWORK(4),

        PARSE_RESOURCE_INFO(5),

        CREATE_FILE_PATH(6),

        CHECK_EXIST_FILE(7),

        DELETE_ERROR_FILE(8),

        CREATE_LOCAL_FILE(9),

        TRANSFER_DATA(10),

        VERIFY_FILE(11);

        public final int id;

        Step(int stepId)
        {
            id = stepId;
        }

        /**
         * Ids run 0 to 11 in declaration order; unknown ids fall back to NO.
         */
        public static Step valueOfId(int stepId)
        {
            for (Step step : values())
            {
                if (step.id == stepId)
                    return step;
            }

            return NO;
        }
    }

    public enum Task
    {
        NO(0),

        CREATE_CONNECTION(1),

        OPEN_CONNECTION(2),

        GET_RESPONSE_CODE(3),

        CREATE_RANDOM_ACCESS_FILE(4),

        GET_IS_FROM_CONNECTION(5),

        SEEK_FILE(6),

        TRANSFER_DATA(7),

        CREATE_FILE_OUTPUT_STREAM(8);

        public final int id;

        Task(int id)
        {
            this.id = id;
        }

        /**
         * Ids run 0 to 8; any other id falls back to NO.
         */
        public static Task valueOfId(int id)
        {
            for (Task task : values())
            {
                if (task.id == id)
                    return task;
            }

            return NO;
        }
    }

    /**
     * 错误码
     */
    public enum Error
    {
        NO(0, null),

        INVALID_URL(1, "资源地址不合法"),

        NO_SD_CARD(2, "SD 卡不可写"),

        NO_AVAILABLE_STORAGE(3, "存储空间不足"),

        CAN_NOT_CREATE_FOLDER(4, "无法创建目录"),

        CAN_NOT_CREATE_FILE(5, "无法创建文件"),

        CAN_NOT_DELETE_FILE(6, "无法删除文件"),

        NO_NETWORK(7, "网络断开, 请检查网络"),

        NETWORK_NOT_MATCH(8, "网络不支持下载"),

        EMPTY_CONTENT(9, "资源空"),

        NO_RESOURCE_URL(10, "无法解析出资源地址"),

        ERROR_RESPONSE_CODE(11, "返回码不支持下载"),

        TOO_MANY_REDIRECTS(12, "重定向过多, 自动取消"),

        /**
         * A null errorMsg means this error has no message to show.
         */
        CAN_NOT_SEEK_FILE(13, null),

        FILE_MISS(14, "文件丢失"),

        FILE_LENGTH_NOT_MATCH(15, "文件长度不匹配"),

        VERIFY_FAILED(16, "文件校验失败"),

        UN_KNOWN_EXCEPTION(17, null),

        NOT_WANTED_NETWORK(18, null),

        DOWNLOAD_FILE_LENGTH_NOT_MATCH(19, "已下载文件长度不匹配"),

        TIMEOUT(20, "超时"),

        CONNECTION_RESET(21, "连接被重置"),

        CONNECTION_CLOSED(22, "连接被关闭"),

        PARSE_EXCEPTION(23, "解析失败"),

        ;

        public final String errorMsg;

        public final int id;

        Error(int id, String errorMsg)
        {
            this.id = id;
            this.errorMsg = errorMsg;
        }

        /**
         * Unknown ids map to NO rather than failing.
         */
        public static Error valueOfId(int stateId)
        {
            for (Error err : values())
            {
                if (err.id == stateId)
                    return err;
            }

            return NO;
        }
    }

    /**
     * 文件来源
     */
    public enum FileFrom
    {
        NO(0),

        WEB(1),

        LOCAL(2);

        public final int id;

        FileFrom(int fromId)
        {
            id = fromId;
        }

        /**
         * Unknown ids fall back to NO (0).
         */
        public static FileFrom valueOfId(int fromId)
        {
            for (FileFrom value : values())
            {
                if (value.id == fromId)
                    return value;
            }

            return NO;
        }
    }
}
