/*
 * Serializable set of temporary access credentials: key id, key secret, security token and
 * expiration.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class AliyunToken implements Serializable {
    public String accessKeyId;

    public String accessKeySecret;

    public String securityToken;

    public String expiration;
}
