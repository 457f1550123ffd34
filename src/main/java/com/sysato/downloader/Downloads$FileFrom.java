package com.sysato.downloader;

/**
 * 文件来源
 */
public enum Downloads$FileFrom
{
    NO(0),

    WEB(1),

    LOCAL(2);

    public final int id;

    Downloads$FileFrom(int fromId)
    {
        id = fromId;
    }

    /**
     * Unknown ids fall back to NO (0).
     */
    public static Downloads$FileFrom valueOfId(int fromId)
    {
        for (Downloads$FileFrom value : values())
        {
            if (value.id == fromId)
                return value;
        }

        return NO;
    }
}
