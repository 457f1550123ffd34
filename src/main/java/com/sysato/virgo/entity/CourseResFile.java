/*
 * Describes a downloadable course resource and works out, through AiCacheUtil, where its cached
 * copy lives.
 */
package com.sysato.virgo.entity;

import android.text.TextUtils;

import com.sysato.virgo.utils.AiCacheUtil;

import java.io.Serializable;

import unnamed.AppContext;

public class CourseResFile implements Serializable {

	public String apply;
	public String url;
	public String md5;

	/**
	 * Keys the cache by md5 when md5 is present; with an empty or null md5 it falls back to keying
	 * by url.
	 */
	public String getFilePath() {
		if (TextUtils.isEmpty(md5)) {
			return AiCacheUtil.INSTANCE.getCacheFilePathWithUrl(AppContext.getContext(), url);
		}
		return AiCacheUtil.INSTANCE.getCacheFilePathWithMd5(AppContext.getContext(), md5);
	}

}
