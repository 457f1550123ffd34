package unnamed

/**
 * 多人训练 - 标志位
 */
class MockRoomFlags {
    companion object {
        /**
         * 模拟房间开关，仅在测试环境下且系统属性 com.sysato.virgo.together.mock_room 为 true 时开启
         */
        val MOCK_ROOM = BuildUtils.forTest &&
                SystemPropertyUtils.getSystemPropertyBoolean("com.sysato.virgo.together.mock_room", false)
    }
}
