/*
 * Serializable per-account pair of AI flags, aiControl and aiModel.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class AiControlInfo implements Serializable {

    public long accountId;

    public boolean aiControl;

    public boolean aiModel;

}
