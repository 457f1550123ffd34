/*
 * Pairs a section tag with its music list and exposes that list through a filtered cache built on
 * first use.
 */
package com.sysato.virgo.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SectionMusic implements Serializable {
	@SerializedName("sectionTag")
	public String tag;

	@SerializedName("sectionMusic")
	private List<Music> mRawSectionMusic;

	private List<Music> mMusics;

	/**
	 * The first call drops entries with an empty url and writes the tag onto the kept Music
	 * objects themselves. After that the cache stays fixed, and each call returns a new list over
	 * the same Music objects.
	 */
	public List<Music> getMusics() {
		if (mMusics != null) {
			return new ArrayList<>(mMusics);
		}

		mMusics = new ArrayList<>();
		if (mRawSectionMusic != null) {
			for (Music music : mRawSectionMusic) {
				if (TextUtils.isEmpty(music.url)) {
					continue;
				}

				music.tag = tag;
				mMusics.add(music);
			}
		}
		return new ArrayList<>(mMusics);
	}
}
