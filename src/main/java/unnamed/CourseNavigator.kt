/*
 * Declares an ARouter provider service with one entry per training screen, each taking the course
 * parameters to open that screen with.
 */
package unnamed

import com.alibaba.android.arouter.facade.template.IProvider
import com.sysato.taurus_common.datasource.entity.CourseParam

interface  CourseNavigator : IProvider {
    //进入专项训练正式页面看
    fun intoPlanTrainRoom(courseParam: CourseParam?)

    //进入绑定私教跳转训中界面
    fun intoPracticing(courseParam: CourseParam?)

    //        进入快速燃脂跳转训中界面
    fun intoFastBurning(courseParam: CourseParam?)

    //    进入自由运动跳转训中界面
    fun intoFreeSport(courseParam: CourseParam?)

    /**
     * Only this entry requires a non-null CourseParam.
     */
    fun intoCoursePlay(courseParam: CourseParam)
}
