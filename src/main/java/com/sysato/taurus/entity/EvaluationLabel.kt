package com.sysato.taurus.entity

import java.io.Serializable

/**
 * 点评标签数据模型
 */
data class EvaluationLabel(
	//id
	val id: Int,
	//标签列表
	val labels: List<CourseLabelInfo>?,
	//是否由ai生成标签
	val aiFlag: Boolean,
	//星级标签
	val starLevel: String,
	//类型
	val type: String,
	//创建时间
	val createTime: Long,
	//更新时间
	val modifyTime: Long
) : Serializable
