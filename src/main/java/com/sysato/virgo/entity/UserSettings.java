/*
 * A business code plus a list of loosely typed setting maps.
 */
package com.sysato.virgo.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UserSettings implements Serializable {
	public String bizCode;
	public List<Map<String, Object>> settings;
}
