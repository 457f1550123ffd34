/*
 * Three room kinds: public, private and crowd.
 */
package com.sysato.taurus_common.datasource.entity

enum class RoomType {
    PUBLIC, PRIVATE, CROWD
}
