package com.sysato.downloader;

/**
 * 下载状态
 */
public enum Downloads$State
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

    Downloads$State(int stateId)
    {
        id = stateId;
    }

    /**
     * Ids leave gaps by hundreds between phases, and unknown ids fall back to NO.
     */
    public static Downloads$State valueOfId(int stateId)
    {
        for (Downloads$State st : values())
        {
            if (st.id == stateId)
                return st;
        }

        return NO;
    }
}
