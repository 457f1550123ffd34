package com.sysato.taurus.entity

import java.io.Serializable

/**
 * 存放一对 subSection 的实体
 */
data class SubSectionPair(
    val leftSubSection: Sections.SubSectionsBean? = null,
    val rightSubSection: Sections.SubSectionsBean? = null
) : Serializable
