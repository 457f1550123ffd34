/*
 * Serializable holder of a content item's background, pilot overview and pilot preview URLs.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class ContentDataDTO implements Serializable {

    public String contentBackgroundUrl;
    public String contentPilotOverviewUrl;
    public String contentPilotPreviewUrl;
}
