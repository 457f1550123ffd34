/*
 * Serializable key/value pair, both held as plain strings.
 */
package com.sysato.virgo.entity;

import java.io.Serializable;

public class Config  implements Serializable{
	public String key;
	public String value;
}
