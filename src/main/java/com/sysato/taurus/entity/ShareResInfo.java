/*
 * Serializable share payload: full and short URLs, title, overview and description.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class ShareResInfo implements Serializable {
    public String linkUrl;
    public String shortUrl;
    public String title;
    public String overview;
    public String description;
}
