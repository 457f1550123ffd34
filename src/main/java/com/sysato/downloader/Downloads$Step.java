package com.sysato.downloader;

public enum Downloads$Step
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

    Downloads$Step(int stepId)
    {
        id = stepId;
    }

    /**
     * Ids run 0 to 11 in declaration order; unknown ids fall back to NO.
     */
    public static Downloads$Step valueOfId(int stepId)
    {
        for (Downloads$Step step : values())
        {
            if (step.id == stepId)
                return step;
        }

        return NO;
    }
}
