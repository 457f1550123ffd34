/*
 * Two playing modes, CHALLENGE and AI, with no extra data.
 */
package com.sysato.taurus_main.datasource.entity;

public enum PlayingType {
    CHALLENGE,
    AI
}
