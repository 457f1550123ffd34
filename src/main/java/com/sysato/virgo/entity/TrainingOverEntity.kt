/*
 * Mutable serializable summary of four training counters, each starting at zero.
 */
package com.sysato.virgo.entity

import java.io.Serializable

class TrainingOverEntity : Serializable {
    var trainingTimes = 0      //训练次数
    var trainerCount = 0   //参训人数
    var bestPosition = 0  //最佳记录，用户第几
    var bestResult = 0  //最佳记录,用户记录
}
