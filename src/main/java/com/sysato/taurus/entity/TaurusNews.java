/*
 * A news item, with text fields, cover images and a contentType that isVideo checks against
 * TYPE_VEDIO. The flags below the content fields hold per-item playback state for a list, so a
 * video can keep its mute setting and position.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class TaurusNews implements Serializable {

    public static final String TYPE_VEDIO = "VIDEO";

    public static final String TYPE_IMG = "GRAPHIC";

    public long id;
    /**
     * 文案标题
     */
    public String title;
    /**
     * 文章副标题
     */
    public String subtitle;
    /**
     * 展现样式
     */
    public String displayStyle;
    /**
     * 类型，文章：VIDEO(视频) 非视频采用GRAPHIC(图文)
     */
    public String contentType;
    /**
     * 列表中的封面图
     */
    public String cover;

    /**
     * 文章图文上下段中间的顶部图片
     */
    public String topGraphic;


    /**
     * 文章内容
     */
    public String bodyContent;

    public long onlineTime;

    //ui 状态位
    public boolean isMute = true;
    public boolean isForcePlay = false;
    public boolean isNowPlay = false;
    public long playerProgress = 0;

    public boolean isVideo() {
        // Only an exact "VIDEO" counts as video, so GRAPHIC, null and any other value are treated
        // as non-video.
        return TYPE_VEDIO.equals(contentType);
    }
}
