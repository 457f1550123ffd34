/*
 * Two experiment variants, V1 and V2, with no attached data or behavior.
 */
package com.sysato.taurus_common.datasource.entity

enum class ABTest {
    V1,
    V2
}
