/*
 * Process-wide singleton that passes course entry requests to a CourseNavigator taken from the
 * router path /coursePlay/intoCourse. Each into method hands its CourseParam straight through.
 */
package com.sysato.taurus_common.listen

import unnamed.CourseNavigator
import unnamed.Router

class CoursePlayManager {

    /**
     * The navigator is resolved on the first call and then reused. If navigation returns anything
     * that is not a CourseNavigator, the cast throws on that first call.
     */
    private val coursePlayListenerLazy =
        lazy {
            Router.getInstance().build("/coursePlay/intoCourse")
                .navigation() as CourseNavigator
        }
    private val coursePlayListener: CourseNavigator?
        get() {
            return coursePlayListenerLazy.value
        }

    companion object {
        val instance: CoursePlayManager
            get() = SingletonHolder.holderInstance.singleton
    }

    /**
     * Holder idiom: the JVM creates the instance the first time instance is read, and class
     * initialization makes sure it is created only once.
     */
    private class SingletonHolder {
        companion object {
            val holderInstance = SingletonHolder()
        }

        val singleton = CoursePlayManager()
    }

    fun intoCoursePlay(param: com.sysato.taurus_common.datasource.entity.CourseParam){
        coursePlayListener?.intoCoursePlay(param)
    }

    fun intoFastBurning(param: com.sysato.taurus_common.datasource.entity.CourseParam) {
        coursePlayListener?.intoFastBurning(param)
    }

    fun intoFreeSport(param: com.sysato.taurus_common.datasource.entity.CourseParam) {
        coursePlayListener?.intoFreeSport(param)
    }

    fun intoPlanTrainRoom(param: com.sysato.taurus_common.datasource.entity.CourseParam){
        coursePlayListener?.intoPlanTrainRoom(param)
    }

    fun intoPracticing(param: com.sysato.taurus_common.datasource.entity.CourseParam){
        coursePlayListener?.intoPracticing(param)
    }
}
