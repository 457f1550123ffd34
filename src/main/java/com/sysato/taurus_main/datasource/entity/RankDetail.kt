package com.sysato.taurus_main.datasource.entity

import java.io.Serializable

// 排行信息
data class RankDetail(
        //代码
        val code: String? = null,
        //排行名称
        val name: String? = null,
        //刷新周期
        val refreshPeriod: String? = null,
        val description: String? = null,
        //背景静态图片
        val bgImage: String? = null,
        //动态特效
        val bgDynamicEffect: String? = null
) : Serializable
