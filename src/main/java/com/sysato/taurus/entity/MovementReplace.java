/*
 * Serializable pair naming a movement and the movement that replaces it, by id and name.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class MovementReplace implements Serializable{
    public long movementId;
    public String movementName;
    public long replaceMovementId;
    public String replaceMovementName;
}
