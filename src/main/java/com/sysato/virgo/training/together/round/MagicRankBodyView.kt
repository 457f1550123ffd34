/*
 * Draws one podium figure for a ranking screen as three stacked children: a light image, a stage
 * image and a user avatar view. Callers chain userId and bodyLocation, which only store or forward
 * values, and then call update, which applies the placement for the stored location. A location
 * change has no visual effect until update runs. The middle slot uses red drawables and larger
 * sizes, while the left and right slots share blue drawables and sizes and differ only by a few dp
 * of top margin.
 */
package com.sysato.virgo.training.together.round

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.sysato.virgo.R
import unnamed.MiscExtensionUtils.dp2px
import unnamed.MobileViewMagicRankBodyBinding

/**
 *  功能作用：魔术讯息——站位 - 人体
 *  描述：人体由三部分组成：人体头像、人体背光、人体台阶。左中右固定样式区分
 */
class MagicRankBodyView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    enum class BodyLocation {
        LEFT,
        MIDDLE,
        RIGHT,
    }

    /**
     * Defaults to MIDDLE, so calling update without a prior bodyLocation call lays out the larger
     * red figure.
     */
    private var location: BodyLocation = BodyLocation.MIDDLE
    private val binding: MobileViewMagicRankBodyBinding

    init {
        inflate(context, R.layout.mobile_view_magic_rank_body, this)
        binding = MobileViewMagicRankBodyBinding.bind(this)
    }

    fun bodyLocation(location: BodyLocation): MagicRankBodyView {
        this.location = location
        return this
    }

    /**
     * Mutates the existing layout params of the three children in place rather than building new
     * ones. In every case the avatar's top margin falls below the stage's: MIDDLE, for example,
     * puts the stage at 146dp and the avatar at 168dp, 22dp lower.
     */
    fun update() {

        val bgLightPara: MarginLayoutParams = binding.ivBgLight.layoutParams as MarginLayoutParams
        val bgStagePara: MarginLayoutParams = binding.ivBgStage.layoutParams as MarginLayoutParams
        val bodyHeadPara: MarginLayoutParams = binding.userRankView.layoutParams as MarginLayoutParams

        when (location) {
            BodyLocation.LEFT -> {
                binding.ivBgLight.setBackgroundResource(R.drawable.ic_stadium_rank_bg_blue_light)
                binding.ivBgStage.setBackgroundResource(R.drawable.ic_stadium_rank_bg_blue_stage)

                bgLightPara.width = dp2px(76)
                bgLightPara.height = dp2px(146)
                bgLightPara.topMargin = dp2px(76)

                bgStagePara.width = dp2px(124)
                bgStagePara.height = dp2px(124)
                bgStagePara.topMargin = dp2px(134)

                bodyHeadPara.width = dp2px(56)
                bodyHeadPara.height = dp2px(56)
                bodyHeadPara.topMargin = dp2px(170)
            }

            BodyLocation.MIDDLE -> {
                binding.ivBgLight.setBackgroundResource(R.drawable.ic_stadium_rank_bg_red_light)
                binding.ivBgStage.setBackgroundResource(R.drawable.ic_stadium_rank_bg_red_stage)

                bgLightPara.width = dp2px(88)
                bgLightPara.height = dp2px(198)
                bgLightPara.topMargin = dp2px(40)

                bgStagePara.width = dp2px(142)
                bgStagePara.height = dp2px(142)
                bgStagePara.topMargin = dp2px(146)

                bodyHeadPara.width = dp2px(88)
                bodyHeadPara.height = dp2px(88)
                bodyHeadPara.topMargin = dp2px(168)
            }

            BodyLocation.RIGHT -> {
                binding.ivBgLight.setBackgroundResource(R.drawable.ic_stadium_rank_bg_blue_light)
                binding.ivBgStage.setBackgroundResource(R.drawable.ic_stadium_rank_bg_blue_stage)

                bgLightPara.width = dp2px(76)
                bgLightPara.height = dp2px(146)
                // RIGHT mirrors LEFT but sits slightly lower: light at 81dp versus 76dp, stage at
                // 136dp versus 134dp, avatar at 172dp versus 170dp.
                bgLightPara.topMargin = dp2px(81)

                bgStagePara.width = dp2px(124)
                bgStagePara.height = dp2px(124)
                bgStagePara.topMargin = dp2px(136)

                bodyHeadPara.width = dp2px(56)
                bodyHeadPara.height = dp2px(56)
                bodyHeadPara.topMargin = dp2px(172)
            }
        }

        // Passes the pixel size just chosen, such as dp2px(56) for a side slot, so the avatar
        // view's drawing area matches its new layout size before it is centered.
        binding.userRankView.setArea(bodyHeadPara.width, bodyHeadPara.height)
        binding.userRankView.layoutCenter()
    }

    fun userId(userId: String?): MagicRankBodyView {
        binding.userRankView.setUserId(userId)
        return this
    }
}
