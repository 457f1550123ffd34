/*
 * Shows one banner card per level, styling and filling each card by comparing its position with
 * the user's grade level, which is read once at construction. initCardStyle runs first to set the
 * colors, the arrow and the progress drawable. Then exactly one of the finished, current or locked
 * fillers sets the status, energy text, progress and warning, and the name and the Lottie
 * background are applied last. Each bound animation view is kept by position, so playAnima can
 * later play it once per level, tracked through GradeLevels, or jump it to its last frame.
 */
package com.sysato.taurus.ui.level.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.sysato.taurus.R
import com.sysato.taurus.widget.SafeLottieAnimationView
import com.sysato.taurus_common.datasource.entity.LevelListInfo
import com.sysato.taurus_common.dialog.DialogType
import com.youth.banner.adapter.BannerAdapter

import unnamed.AppManager
import unnamed.CommonDialog
import unnamed.GradeLevels
import unnamed.ResourceCompat
import unnamed.SafeClickListener
import unnamed.UserManager

/**
 * mContext is used for layout inflation and for every color, drawable and string lookup on the
 * cards.
 */
class LevelCardAdapter(var mContext: Context, datas: List<LevelListInfo>) :
    BannerAdapter<LevelListInfo, LevelCardAdapter.LevelViewHolder>(datas) {
    private val normalCategory = "NORMAL"
    /**
     * The one-based level the cards compare against; it stays 3 when the user has no level at all,
     * and becomes 1 when the level code has no known grade value.
     */
    private var userGradeLevel = 3
    /**
     * Indexed by card position, so entry 0 styles level 1; positions past the end fall back to
     * level_1 colors in initCardStyle.
     */
    private val cardColors = intArrayOf(
        R.color.level_1,
        R.color.level_2,
        R.color.level_1,
        R.color.level_5,
        R.color.level_5,
        R.color.level_6
    )
    /**
     * Must stay the same length as cardColors, since initCardStyle checks only cardColors.size
     * before indexing both arrays.
     */
    private val cardTextColors = intArrayOf(
        R.color.text_level_1,
        R.color.text_level_2,
        R.color.text_level_1,
        R.color.text_level_5,
        R.color.text_level_5,
        R.color.text_level_6
    )
    /**
     * Maps a position, as a string, to the animation view last bound there; rebinding a position
     * replaces the entry.
     */
    private val carAnims by lazy {
        HashMap<String, SafeLottieAnimationView>()
    }

    init {
        //用户等级
        if (UserManager.getInstance().personalInfo.userLevel != null) {
            val levelCode: String = UserManager.getInstance().personalInfo.userLevel.levelCode
            val level: Int? = GradeLevels.getGradeCodeValue(levelCode)
            if (level != null) {
                userGradeLevel = level
            } else
                userGradeLevel = 1
        }
    }

    private fun initCardStyle(holder: LevelViewHolder, position: Int) {
        var level_color: Int
        var level_text_color: Int
        if (cardColors.size > position) {
            level_color = ContextCompat.getColor(mContext, cardColors[position])
            level_text_color = ContextCompat.getColor(mContext, cardTextColors[position])
        } else {
            level_color = ContextCompat.getColor(mContext, R.color.level_1)
            level_text_color = ContextCompat.getColor(mContext, R.color.text_level_1)
        }
        holder.tvLevelNum.setTextColor(level_color)
        holder.tvLevelName.setTextColor(level_color)
        holder.tvEnergy.setTextColor(level_color)
        holder.tvEnergy.setHintTextColor(level_color)

        // Current and locked cards get the right arrow tinted in the card color; finished cards
        // have it cleared. With userGradeLevel 3, positions 2 to 5 get the arrow and positions 0
        // and 1 do not.
        if (position >= userGradeLevel - 1) {
            val drawable = ResourceCompat.getDrawable(mContext, R.mipmap.arrow_right)
            drawable?.let {
                holder.tvEnergy.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    tintDrawable(drawable,
                        level_color),
                    null
                )
            }
        } else
            holder.tvEnergy.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        holder.tvKeep.setTextColor(level_text_color)
        // Six positions have their own progress drawable; any later position reuses the level 1
        // drawable, as the colors above do.
        val progressColor: Drawable? = when (position) {
            0 -> ResourceCompat.getDrawable(mContext, R.drawable.level1_progress_drawable)
            1 -> ResourceCompat.getDrawable(mContext, R.drawable.level2_progress_drawable)
            2 -> ResourceCompat.getDrawable(mContext, R.drawable.level3_progress_drawable)
            3 -> ResourceCompat.getDrawable(mContext, R.drawable.level4_progress_drawable)
            4 -> ResourceCompat.getDrawable(mContext, R.drawable.level5_progress_drawable)
            5 -> ResourceCompat.getDrawable(mContext, R.drawable.level6_progress_drawable)
            else -> ResourceCompat.getDrawable(mContext, R.drawable.level1_progress_drawable)
        }
        holder.progressLevel.progressDrawable = progressColor
    }

    /**
     * Sets the card's Lottie file by position, parks it on its final frame so the card looks
     * complete until playAnima runs it, and registers the view for playAnima.
     */
    private fun intcardAnima(holder: LevelViewHolder, position: Int) {
        val file: String = when (position) {
            0 -> "ani/level/card_level1.json"
            1 -> "ani/level/card_level2.json"
            2 -> "ani/level/card_level3.json"
            3 -> "ani/level/card_level4.json"
            4 -> "ani/level/card_level5.json"
            5 -> "ani/level/card_level6.json"
            else -> "ani/level/card_level1.json"
        }
        holder.backAnima.setLottieFileName(file)
        holder.backAnima.setProgress(1f)
        carAnims[position.toString()] = holder.backAnima
    }

    private fun setCurrentLevelCard(holder: LevelViewHolder, datas: LevelListInfo, position: Int) {
        // Without a user level there is no energy to show, so the card uses the locked styling.
        UserManager.getInstance().personalInfo.userLevel ?: return setLockedLevelCard(holder, datas)
        holder.tvLevelStatus.visibility = View.VISIBLE
        holder.tvLevelStatus.background =
            ResourceCompat.getDrawable(mContext, R.mipmap.level_status_now)
        holder.tvLevelStatus.setTextColor(ContextCompat.getColor(mContext, R.color.level_2))
        holder.tvLevelStatus.text = mContext.getText(R.string.level_now)

        //能量界限
        val upperVitality: Int = if (datas.upperVitality > 0) {
            datas.upperVitality
        } else {
            datas.lowerVitality
        }

        holder.tvEnergy.text = mContext.resources.getString(
            R.string.level_current_energy,
            "${UserManager.getInstance().personalInfo.userLevel.vitality}/$upperVitality"
        )

        //需要能量界限
        holder.progressLevel.visibility = View.VISIBLE
        holder.progressLevel.max = upperVitality
        holder.progressLevel.progress =
            UserManager.getInstance().personalInfo.userLevel.vitality
        holder.tvKeep.visibility = View.VISIBLE
        // On the last card, NORMAL status shows the longest-level text and other statuses show
        // lower minus vitality. On earlier cards, NORMAL shows upper minus vitality and other
        // statuses show lower minus vitality. Example: lower 300, upper 1000 and vitality 450 with
        // NORMAL give 550; a non-NORMAL status with vitality 200 gives 100.
        if (position == mDatas.size - 1) {
            if (normalCategory == UserManager.getInstance().personalInfo.userLevel.status) {
                holder.tvKeep.text =
                    mContext.resources.getString(R.string.level_longest)
            } else {
                val diff =
                    datas.lowerVitality - UserManager.getInstance().personalInfo.userLevel.vitality
                holder.tvKeep.text =
                    mContext.resources.getString(R.string.current_level_protect, diff)
            }
        } else {
            if (normalCategory == UserManager.getInstance().personalInfo.userLevel.status) {
                val diff =
                    datas.upperVitality - UserManager.getInstance().personalInfo.userLevel.vitality
                holder.tvKeep.text = mContext.resources.getString(R.string.next_level_protect, diff)
            } else {
                val diff =
                    datas.lowerVitality - UserManager.getInstance().personalInfo.userLevel.vitality
                holder.tvKeep.text =
                    mContext.resources.getString(R.string.current_level_protect, diff)
            }
        }

        //降级警告标记
        if (normalCategory != UserManager.getInstance().personalInfo.userLevel.status) {
            if (UserManager.getInstance().personalInfo.userLevel.protectLevelRemind) {
                holder.ivWarn.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reached from onBindView for positions above the user's grade, and from setCurrentLevelCard
     * when the user has no level; it hides the progress, the keep text and the warning.
     */
    private fun setLockedLevelCard(holder: LevelViewHolder, datas: LevelListInfo) {
        holder.tvLevelStatus.visibility = View.VISIBLE
        holder.tvLevelStatus.background =
            ResourceCompat.getDrawable(mContext, R.mipmap.level_status_locked)
        holder.tvLevelStatus.setTextColor(ContextCompat.getColor(mContext, R.color.level_6))
        holder.tvLevelStatus.text = mContext.getText(R.string.level_locked)
        //能量界限
        holder.tvEnergy.text =
            mContext.resources.getString(R.string.level_need_energy, datas.lowerVitality.toString())
        //需要能量界限
        holder.progressLevel.visibility = View.INVISIBLE
        holder.tvKeep.visibility = View.INVISIBLE
        //降级警告标记
        holder.ivWarn.visibility = View.GONE
    }

    /**
     * Finished levels show only the prompt text; the status badge is INVISIBLE, so it still takes
     * its space in the layout.
     */
    private fun setFinishLevelCard(holder: LevelViewHolder, datas: LevelListInfo) {
        holder.tvLevelStatus.visibility = View.INVISIBLE
        //能量界限
        holder.tvEnergy.text = mContext.getString(R.string.get_higher_level)
        //需要能量界限
        holder.progressLevel.visibility = View.INVISIBLE
        holder.tvKeep.visibility = View.INVISIBLE
        //降级警告标记
        holder.ivWarn.visibility = View.GONE
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): LevelViewHolder {
        val inflatedView =
            LayoutInflater.from(mContext).inflate(R.layout.level_card, parent, false)
        return LevelViewHolder(inflatedView)
    }

    override fun onBindView(
        holder: LevelViewHolder,
        data: LevelListInfo,
        position: Int,
        size: Int
    ) {
        initCardStyle(holder, position)
        // Compares the one-based level, position + 1, with userGradeLevel: with userGradeLevel 3,
        // positions 0 and 1 are finished, 2 is current and 3 onward are locked.
        if (position + 1 < userGradeLevel) {
            //已完成状态
            setFinishLevelCard(holder, data)
        } else if (position + 1 > userGradeLevel) {
            //未解锁
            setLockedLevelCard(holder, data)
        } else {
            //当前等级
            setCurrentLevelCard(holder, data, position)
        }

        // The name is split on single spaces into a number and a name: "A B" puts A in tvLevelNum
        // and B in tvLevelName. A name with no space leaves both views untouched, and any parts
        // after the second are dropped.
        val list = data.name.split(" ")
        if (list.size > 1) {
            holder.tvLevelNum.text = list[0]
            holder.tvLevelName.text = list[1]
        }

        intcardAnima(holder, position)

        // Each tap builds and shows a fresh vitality explanation dialog without keeping a
        // reference to it.
        holder.tvEnergy.setOnClickListener(SafeClickListener {
            CommonDialog.CommonDialogBuilder(AppManager.getAppManager().currentActivity())
                .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                .setContent(R.string.level_vitality_desc).setTitle(R.string.level_what_energy)
                .setPositiveButton(R.string.base_got_it)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .show()
        })

    }

    /**
     * Takes a zero-based position but tracks the one-based level in GradeLevels: the first call
     * for a level plays its card animation, and later calls snap it to the last frame. The level
     * is recorded as played even when no view is stored for that position.
     */
    fun playAnima(position: Int) {
        val pos: Int = position + 1
        if (!GradeLevels.hasPlayAnim(pos)) {
            val aniCard: LottieAnimationView? = carAnims[position.toString()]
            aniCard?.playAnimation()
            GradeLevels.playAnim(pos)
        } else {
            val aniCard: LottieAnimationView? = carAnims[position.toString()]
            aniCard?.setProgress(1f)
        }
    }

    /**
     * Looks up every card child view once, when the holder is created, so binds reuse the
     * references.
     */
    class LevelViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        var backAnima: SafeLottieAnimationView
        var tvLevelStatus: TextView
        var tvLevelNum: TextView
        var tvLevelName: TextView
        var tvEnergy: TextView
        var progressLevel: ProgressBar
        var tvKeep: TextView
        var ivWarn: ImageView

        init {
            backAnima = view.findViewById(R.id.ani_card)
            tvLevelStatus = view.findViewById(R.id.tv_level_status)
            tvLevelNum = view.findViewById(R.id.tv_level_num)
            tvLevelName = view.findViewById(R.id.tv_level_exp)
            tvEnergy = view.findViewById(R.id.tv_energy)
            progressLevel = view.findViewById(R.id.progress_level)
            tvKeep = view.findViewById(R.id.tv_keep_level_exp)
            ivWarn = view.findViewById(R.id.iv_warn)
        }
    }

    /**
     * Wraps the drawable through DrawableCompat so the tint also applies on older platform
     * versions, then tints it with the card color.
     */
    private fun tintDrawable(drawable: Drawable, color: Int): Drawable {
        val tintDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(tintDrawable, color)
        return tintDrawable
    }

}
