/*
 * Holds the next and previous image strings of a double dance.
 */
package com.sysato.virgo.entity;

import java.io.Serializable;

public class DoubleDanceImage implements Serializable {

	public String nextImage;

	public String prevImage;

}
