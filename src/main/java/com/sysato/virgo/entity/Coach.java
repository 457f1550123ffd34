/*
 * Serializable coach record with avatar strings, a name and a double-dance image pair.
 */
package com.sysato.virgo.entity;

import java.io.Serializable;

public class Coach implements Serializable {

	public String avatar;
	public String name;
	public DoubleDanceImage doubleDanceImage;
	public String whiteBackgroundAvatar;

}
