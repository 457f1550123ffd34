/*
 * Three period lengths: day, week and month.
 */
package com.sysato.virgo.entity;

public enum Cycle {
	DAY,
	WEEK,
	MONTH
}
