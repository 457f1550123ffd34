package com.sysato.taurus.entity

/**
 * The clientLocalTime default is taken when the object is created, not at submission.
 */
data class ExitClassroomParam(
    val roomId: Long?, //<必须>	room id 教室ID
    val classroomCode: String? = null,
    //入教室接口返回的训练ID
    val trainingRecordId: String? = null,
    val calories: Int? = null, //卡路里
    val duration: Long? = null, //本次训练时长(客户端自计算)
    val effectiveDuration: Long? = null, //客户端自计算的有效时长时长
    val playDuration: Long? = null, //点播播放时长
    //结束训练类型 课程结束(默认) | 直接退出
    val endType: String? = null,
    val clientLocalTime: Long = System.currentTimeMillis(), //客户端操作时间 (提交时把当前系统时间传入,单位:毫秒)
    //训练有效性 起始默认状态 | 有效 | 不足
    val effectiveness: String? = null,
    var reportRetryNum: Int = 1 //上报次数 异常重试机制
) {
    /**
     * Values for endType; the field is a String, so callers pass the enum name.
     */
    enum class EndTypeEnum {
        EXIT, FINISH
    }

    enum class TrainingEffectivenessEnum {
        INITIAL, EFFECTIVE, DEFICIENT
    }
}
