/*
 * User info extended with a session id, a session token and a loosely typed settings map.
 */
package com.sysato.virgo.entity;

import java.util.Map;

public class LoginResponse extends UserInfo {

	public String sessionId;
	public String sessionToken;
	public Map<String, Object> userSettings;

}
