/*
 * Supplies display text, visibility flags and gradient backgrounds for a course detail banner.
 * Methods that take an info argument work on what the caller passes. The rest read the detail info
 * held in the inherited mCourseDetailInfo and return null, false or an empty string when it, or
 * the part they need, is absent. Strings come from app resources formatted with course values.
 * Backgrounds are left-to-right GradientDrawables with 4dp corners, built inside try blocks that
 * print the exception and return null on failure.
 */
package unnamed

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.LINEAR_GRADIENT
import android.graphics.drawable.GradientDrawable.Orientation
import android.graphics.drawable.GradientDrawable.RECTANGLE
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.isChallenge
import com.sysato.taurus.entity.isCombination
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel

class CourseDetailBannerViewModel(application: Application) :
    NewCourseDetailViewModel(application) {

    // 普通⩼程//实时直播
    fun getTimeString(info: NewCourseDetailInfo): String {
        // A "LIVE" source gets the first-play label, a combination course the online label and
        // anything else the release label; all three format the same onlineTime, which must be
        // non-null or the !! throws.
        return if (info.course?.sourceType == "LIVE")
            String.format(
                AppContext.getContext().getString(R.string.first_play_time),
                DateUtils.transformDMYString(info.contentInfo.onlineTime!!)
            ) else if (isCombination(info))
            String.format(
                AppContext.getContext().getString(R.string.online_time),
                DateUtils.transformDMYString(info.contentInfo.onlineTime!!)
            )
        else
            String.format(
                AppContext.getContext().getString(R.string.release_time),
                DateUtils.transformDMYString(info.contentInfo.onlineTime!!)
            )
    }

    // 挑战赛⼈数 //普通课程参与⼈数
    fun getJoinString(info: NewCourseDetailInfo): String {
        // Challenge courses show the trainer count, which is 0 when trainingOverview is missing;
        // other courses show the fixed trained label with no number.
        return if (isChallenge(info)) {
            String.format(
                AppContext.getContext().resources
                    .getString(R.string.challenged),
                info.trainingOverview?.trainerCount ?: 0L
            )

        } else {
            AppContext.getContext().resources
                .getString(R.string.trained)
        }
    }

    //实时直播样式
    fun getJoinLiveString(info: NewCourseDetailInfo): String {

        val status = info.liveInfo?.liveStatus

        // WAITING maps to booked and LIVING to working out; any other status, including a null
        // liveInfo, falls through to the practiced label.
        return if (status == "WAITING") {
            AppContext.getContext().resources
                .getString(R.string.booked)
        } else if (status == "LIVING") {
            AppContext.getContext().resources
                .getString(R.string.main_working_out)
        } else {
            AppContext.getContext().resources
                .getString(R.string.main_has_been_practiced)
        }
    }

    fun isEnded(): Boolean {
        // Only true for an exact "ENDED"; a null info, liveInfo or status gives false.
        return mCourseDetailInfo.get()?.liveInfo?.liveStatus == "ENDED"
    }

    fun getChallengeActivityBackground(): Drawable? {
        // The gradient uses two fixed colours, so only the dp conversion or drawable setup can
        // reach the catch.
        return try {
            val gd = GradientDrawable()//创⻆建 GradientDrawable 对象
            gd.cornerRadius = DensityUtils.dp2pxFloat(getApplication(), 4f)//四个⻆均为 4dp
            gd.shape = GradientDrawable.RECTANGLE //虽然是 RECTANGLE 模式但是我们设置了四个⻆的弧度就可以⽤来实现各种效果
            gd.gradientType = GradientDrawable.LINEAR_GRADIENT
            gd.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            val colors = IntArray(2)
            colors[0] = Color.parseColor("#5987E1")
            colors[1] = Color.parseColor("#7AD2EB")
            gd.colors = colors
            gd
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }

    //挑战赛名称
    fun getChallengeActivityText(): String {
        return mCourseDetailInfo.get()?.challengeActivity?.name ?: ""
    }

    fun getSubjectBackground(): Drawable? {
        val it = mCourseDetailInfo.get()
        return if (it?.subject != null) {
            try {
                // If either colour is missing, both are reset to the default pair; the values are
                // written into the shared subject object, so later reads see the defaults too.
                if (it.subject!!.bgEndColour == null || it.subject!!.bgStartColour == null) {//默认颜⾊
                    it.subject!!.bgEndColour = "8366B1"
                    it.subject!!.bgStartColour = "CAA9E4"
                }
                if (it.subject!!.bgStartColour != null && it.subject!!.bgEndColour != null) {
                    val gd = GradientDrawable()//创⻆建 GradientDrawable 对象
                    gd.cornerRadius = DensityUtils.dp2pxFloat(getApplication(), 4f)//四个⻆均为 4dp
                    gd.shape = RECTANGLE //虽然是 RECTANGLE 模式但是我们设置了四个⻆的弧度就可以⽤来实现各种效果
                    gd.gradientType = LINEAR_GRADIENT
                    gd.orientation = Orientation.LEFT_RIGHT
                    val colors = IntArray(2)
                    // Colours are stored without the leading '#', so "8366B1" becomes "#8366B1"
                    // and is read as an opaque RGB colour; text that is not valid hex makes
                    // parseColor throw, which the catch turns into null.
                    colors[0] = Color.parseColor(
                        "#" + it.subject!!
                            .bgStartColour
                    )
                    colors[1] = Color.parseColor(
                        "#" + it.subject!!
                            .bgEndColour
                    )
                    gd.colors = colors
                    gd
                } else {
                    null
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    fun getSubjectTxt(): String? {
        val it = mCourseDetailInfo.get()

        return if (it != null) {
            String.format(
                AppContext.getContext().getString(2132018052),
                it.subject?.name
            )
        } else {
            null
        }
    }

    fun showLabels(): Boolean {
        val it = mCourseDetailInfo.get()

        // The label row is shown for a subject only when no special topic id is set, or for any
        // rank or challenge activity; a null detail info gives false.
        return it?.let { (it.subject != null && mSpecialTopicID.get() == null) || it.contentRank != null || it.challengeActivity != null }
            ?: false
    }

    fun getRankInfoBackground(): Drawable? {
        val it = mCourseDetailInfo.get()

        // Both gradient stops use the same colour, so the rank badge draws as one solid colour
        // with rounded corners.
        return if (it?.contentRank != null) {
            try {
                val gd = GradientDrawable()//创⻆建 GradientDrawable 对象
                gd.cornerRadius = DensityUtils.dp2pxFloat(getApplication(), 4f)//四个⻆均为 4dp
                gd.shape = RECTANGLE //虽然是 RECTANGLE 模式但是我们设置了四个⻆的弧度就可以⽤来实现各种效果
                gd.gradientType = LINEAR_GRADIENT
                gd.orientation = Orientation.LEFT_RIGHT
                val colors = IntArray(2)
                colors[0] = Color.parseColor("#EE9F19")
                colors[1] = Color.parseColor("#EE9F19")
                gd.colors = colors
                gd
            } catch (exception: Exception) {
                exception.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    fun getRankTxt(): String? {
        val it = mCourseDetailInfo.get()

        return if (it != null) {
            // Builds the rank name, a space, then the rank-level string formatted with the rank's
            // orders.
            StringBuilder()
                .append(it.contentRank?.name)
                .append(' ')
                .append(
                    String.format(
                        AppContext.getContext().getString(R.string.rank_level),
                        it.contentRank?.orders
                    )
                )
                .toString()
        } else {
            null
        }
    }

    fun userTrainingCountVisible(info: NewCourseDetailInfo): Boolean {
        // A missing overview counts as 0, so the count is shown only for one or more trainings.
        return (info.trainingOverview?.userTrainingCount ?: 0L) > 0
    }

    fun getUserTrainingCount(info: NewCourseDetailInfo): String {
        // Returns an empty string when the overview is missing or the count is not positive, which
        // matches the visibility rule above.
        return info.trainingOverview?.let {
            if (it.userTrainingCount > 0) {
                ResourceHelper.getString(R.string.competition_detail_user_count, it.userTrainingCount)
            } else ""
        } ?: ""
    }

}
