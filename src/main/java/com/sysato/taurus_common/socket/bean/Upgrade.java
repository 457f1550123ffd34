package com.sysato.taurus_common.socket.bean;

import java.io.Serializable;

/**
 * The upgrade settings of a device: silent means an update installs without asking the user.
 */
public class Upgrade implements Serializable {
    public boolean silent;
}
