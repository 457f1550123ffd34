/*
 * Prompt-sound density given by an upper and a lower limit, with a factory for the default pair.
 */
package com.sysato.virgo.entity;

import java.io.Serializable;

public class VoiceDensity implements Serializable {

// 定义提示音密度的默认上下限
public static final int DEFAULT_UPPER_LIMIT = 1;
public static final int DEFAULT_LOWER_LIMIT = 3;

// 提示音上限
public int upperLimit;
// 提示音下限
public int lowerLimit;

/**
 * Leaves both limits at 0; only createDefaultVoiceDensity applies the default values.
 */
public VoiceDensity() {
}

public VoiceDensity(int upperLimit, int lowerLimit) {
	this.upperLimit = upperLimit;
	this.lowerLimit = lowerLimit;
}

/**
 * 返回默认的提示音密度
 */
public static VoiceDensity createDefaultVoiceDensity() {
	// The default gives upperLimit 1 and lowerLimit 3.
	return new VoiceDensity(DEFAULT_UPPER_LIMIT, DEFAULT_LOWER_LIMIT);
}

@Override
public String toString() {
	return "VoiceDensity{" +
			"upperLimit=" + upperLimit +
			", lowerLimit=" + lowerLimit +
			'}';
}
}
