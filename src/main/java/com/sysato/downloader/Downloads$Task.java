package com.sysato.downloader;

public enum Downloads$Task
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

    Downloads$Task(int id)
    {
        this.id = id;
    }

    /**
     * Ids run 0 to 8; any other id falls back to NO.
     */
    public static Downloads$Task valueOfId(int id)
    {
        for (Downloads$Task task : values())
        {
            if (task.id == id)
                return task;
        }

        return NO;
    }
}
