/*
 * Serializable holder for a rendering mode, a URL and a domain.
 */
package com.sysato.taurus_common.datasource;

import java.io.Serializable;

public class ConfigConsultant implements Serializable {
    public String rendering; //渲染模式
    public String url;
    public String domain;
}
