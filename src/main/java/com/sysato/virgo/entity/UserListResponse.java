/*
 * Wraps the list of user accounts in the response.
 */
package com.sysato.virgo.entity;

import java.io.Serializable;
import java.util.List;

public class UserListResponse  implements Serializable {

	public List<UserInfo> accounts;
}
