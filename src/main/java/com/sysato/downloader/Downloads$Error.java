package com.sysato.downloader;

/**
 * 错误码
 */
public enum Downloads$Error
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

    Downloads$Error(int id, String errorMsg)
    {
        this.id = id;
        this.errorMsg = errorMsg;
    }

    /**
     * Unknown ids map to NO rather than failing.
     */
    public static Downloads$Error valueOfId(int stateId)
    {
        for (Downloads$Error err : values())
        {
            if (err.id == stateId)
                return err;
        }

        return NO;
    }
}
