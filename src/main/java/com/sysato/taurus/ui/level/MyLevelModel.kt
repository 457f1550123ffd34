/*
 * A ViewModel for a level screen that loads the user's current level, the level list and the
 * benefit type list in one zipped request. It stores the level in UserManager, clears the matching
 * badge and publishes the lists through events. When a level is picked, setBenefitData splits that
 * level's benefits into three observable lists by category, keeps those whose member type fits the
 * user, and flags new ones on the current level. A pair of shared ObjectAnimators cross-fades an
 * ImageView to a new drawable.
 */
package com.sysato.taurus.ui.level

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.databinding.ObservableArrayList

import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.level.adapter.BenefitListAdapter
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.entity.BenefitListInfo
import com.sysato.taurus_common.datasource.entity.BenefitTypeInfo
import com.sysato.taurus_common.datasource.entity.LevelListInfo
import com.sysato.taurus_common.datasource.entity.UserLevel

import me.tatarka.bindingcollectionadapter2.ItemBinding

import unnamed.ApiCallback
import unnamed.BuriedPointTracker
import unnamed.ErrorCallback
import unnamed.EventLiveData
import unnamed.TaurusRepository
import unnamed.UserManager
import unnamed.ZipHelper
import unnamed.ZipCallback3
import unnamed.isNull

class MyLevelModel(application: Application) : BaseViewModel(application) {
    /**
     * Both animators are built together on the first non-null drawable and then reused, so they
     * stay bound to the ImageView they were first created for.
     */
    var alphaShow: ObjectAnimator? = null
    var alphaDisappear: ObjectAnimator? = null
    /**
     * These codes are compared with BenefitTypeInfo.code in initBenefitData and with
     * BenefitListInfo.category in setBenefitData.
     */
    val BENEFIT_TYPE_BASE = "BASE"
    val BENEFIT_TYPE_RENEW = "RENEW_PROMOTION"
    val BENEFIT_TYPE_SYSATO = "SYSATO_DAY"
    /**
     * initBenefitData fills these labels, and a label stays an empty string if the type list lacks
     * its code.
     */
    var labelBase: String = ""
    var labelRenew: String = ""
    var labelSysato: String = ""
    /**
     * These stay null until a RENEW_PROMOTION or SYSATO_DAY type entry supplies a URL.
     */
    var jumpUrlRenew: String? = null
    var jumpUrlSysato: String? = null

    val levelListDataEvent = EventLiveData<List<LevelListInfo>>()
    var benefitTypeInfoEvent = EventLiveData<List<BenefitTypeInfo>>()
    val listRenewEvent = EventLiveData<Boolean>()
    val errEvent = EventLiveData<String>()

    /**
     * Each list backs the adapter of the same suffix, and setBenefitData clears and refills all
     * three.
     */
    val benefitListDataBase = ObservableArrayList<BenefitListInfo>()
    val benefitListDataRenew = ObservableArrayList<BenefitListInfo>()
    val benefitListDataSysato = ObservableArrayList<BenefitListInfo>()

    val benefitBindingBase = ItemBinding.of<BenefitListInfo>(BR.benefit, R.layout.item_benefit)
    val benefitBindingRenew = ItemBinding.of<BenefitListInfo>(BR.benefit, R.layout.item_benefit)
    val benefitBindingSysato = ItemBinding.of<BenefitListInfo>(BR.benefit, R.layout.item_benefit)

    /**
     * These are var because setBenefitData replaces all three adapters on every call.
     */
    var benefitAdapterBase: BenefitListAdapter = BenefitListAdapter(benefitListDataBase)
    var benefitAdapterRenew: BenefitListAdapter = BenefitListAdapter(benefitListDataRenew)
    var benefitAdapterSysato: BenefitListAdapter = BenefitListAdapter(benefitListDataSysato)

    /**
     * This returns the benefitCodes of the first marked benefit whose isBenefitPage() is true,
     * leaving the run block early through return@run. It gives null when there are no marked
     * benefits or none match.
     */
    private fun getBenefitsCode() = run {
        UserManager.getInstance().personalInfo.userLevel.markedBenefits?.forEach {
            if (it.isBenefitPage()) {
                return@run it.benefitCodes
            }
        }
        null
    }

    /**
     * The search is the same, but the result is that entry's appElementCode wrapped in a
     * one-element list. The !! throws if that entry has no appElementCode.
     */
    private fun getBenefitsRemoveCode() = run {
        UserManager.getInstance().personalInfo.userLevel.markedBenefits?.forEach {
            if (it.isBenefitPage()) {
                return@run mutableListOf(it.appElementCode!!)
            }
        }
        null
    }

    /**
     * is_unlock is "1" when the shown level is at or below the user's level, e.g. level 3 with
     * current level 4 gives "1" and level 5 gives "0".
     */
    private fun logCard(level: Int) {
        val currentLevel = UserManager.getInstance().personalInfo.currentLevelInt
        BuriedPointTracker.buriedPointV2("my_level", "display") {
            it["element_name"] = "shown_level"
            it["level"] = level.toString()
            it["is_unlock"] = if (level <= currentLevel) "1" else "0"
        }
    }

    /**
     * ALL always matches. SUB_ACCOUNT matches a member that is not a main account. NOT_SUB_ACCOUNT
     * matches anyone who is not such a sub account, or anyone for whom isNotMember() is true.
     * MAIN_ACCOUNT returns isMainAccount when a member exists, and every other type or missing
     * member ends in false.
     */
    private fun matchMemberType(type: String): Boolean {
        when (type) {
            "ALL" -> return true
            "SUB_ACCOUNT" -> if (UserManager.getInstance().personalInfo.userMember != null
                && !UserManager.getInstance().personalInfo.userMember.isMainAccount
            ) {
                return true
            }
            "NOT_SUB_ACCOUNT" -> if (!(UserManager.getInstance().personalInfo.userMember != null
                    && !UserManager.getInstance().personalInfo.userMember.isMainAccount) || UserManager.getInstance().personalInfo.isNotMember()
            ) {
                return true
            }
            "MAIN_ACCOUNT" -> if (UserManager.getInstance().personalInfo.userMember != null) {
                return UserManager.getInstance().personalInfo.userMember.isMainAccount
            }
        }

        return false
    }


    class BadgeRemoveCallback : ApiCallback<Void?>()
    /**
     * upload benefit codes, remove badge
     */
    fun badgeRemoveRequest(benefitsCode: List<String>?) {
        /**
         * A null code list sends no request.
         */
        benefitsCode?.let {
            TaurusRepository.getInstance().badgeCallback(it, BadgeRemoveCallback())
        }
    }

    /**
     * At the end of the fade-out this listener sets the new drawable and starts the model's
     * fade-in, so the image changes while it is invisible.
     */
    class ImageSwitchListener(private val view: ImageView, private val drawable: Drawable, private val model: MyLevelModel) :
        Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            view.setImageDrawable(drawable)
            model.alphaShow?.start()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    /**
     * Ending both animators first jumps any running fade to its final value. A null drawable stops
     * at that point and swaps nothing.
     */
    fun changeImaSource(img: ImageView, drawable: Drawable?) {
        alphaShow?.end()
        alphaDisappear?.end()

        drawable?.let {
            if (alphaDisappear == null || alphaShow == null) {
                // Each fade lasts 800 ms, so one full swap takes about 1.6 s.
                alphaDisappear = ObjectAnimator.ofFloat(img, View.ALPHA, 1.0f, 0.0f).also {
                    it.duration = 800L
                }
                alphaShow = ObjectAnimator.ofFloat(img, View.ALPHA, 0.0f, 1.0f).also {
                    it.duration = 800L
                }
            }

            // Earlier listeners are removed before each call adds its own, so only the latest
            // ImageSwitchListener fires at the end of the fade-out.
            alphaDisappear?.removeAllListeners()
            alphaDisappear?.addListener(ImageSwitchListener(img, it, this))
            alphaDisappear?.start()
        }
    }

    fun getLevelInfo() {
        // The three requests are combined, and any error posts only its message to errEvent.
        ZipHelper.zip("levelInfo",
            TaurusRepository.getInstance().currentLevel,
            TaurusRepository.getInstance().levelList,
            TaurusRepository.getInstance().benefitTypeList,
            object : ErrorCallback<Any>() {
                override fun onError(errorCode: String, errorMsg: String) {
                    super.onError(errorCode, errorMsg)
                    errEvent.setValue(errorMsg)
                }
            },
            object : ZipCallback3<UserLevel, List<LevelListInfo>, List<BenefitTypeInfo>>() {
                override fun onZipSuccess(t1: UserLevel, t2: List<LevelListInfo>, t3: List<BenefitTypeInfo>) {
                    // When the level is null or the level list is empty, nothing is stored or
                    // published.
                    if (!isNull(t1) && t2.isNotEmpty()) {
                        // userLevel is stored first because getBenefitsRemoveCode here, and
                        // getBenefitsCode in later setBenefitData calls, read its markedBenefits.
                        UserManager.getInstance().personalInfo.userLevel = t1
                        badgeRemoveRequest(getBenefitsRemoveCode())
                        setLevelListData(t2, t3)
                    }
                }
            })
    }

    fun initBenefitData(typeData: List<BenefitTypeInfo>) {
        // When a code appears more than once, the last entry's name and URL win.
        typeData.forEach {
            if (BENEFIT_TYPE_BASE == it.code) {
                labelBase = it.name
            }
            // BASE is checked by its own if, while RENEW and SYSATO share an else-if chain. Each
            // type code sets only its own label, and BASE gets no jump URL.
            if (BENEFIT_TYPE_RENEW == it.code) {
                labelRenew = it.name
                jumpUrlRenew = it.jumpUrl
            } else if (BENEFIT_TYPE_SYSATO == it.code) {
                labelSysato = it.name
                jumpUrlSysato = it.jumpUrl
            }
        }
    }

    /**
     * position is the zero-based index of the level, so position 0 is level 1 for the adapters and
     * the log.
     */
    fun setBenefitData(position: Int, levelData: LevelListInfo) {
        benefitListDataBase.clear()
        benefitListDataRenew.clear()
        benefitListDataSysato.clear()
        // The lists are cleared before the adapters are recreated, so the new adapters start empty
        // and receive the items added below. mLevel is set on the new adapters right after.
        benefitAdapterBase = BenefitListAdapter(benefitListDataBase)
        benefitAdapterRenew = BenefitListAdapter(benefitListDataRenew)
        benefitAdapterSysato = BenefitListAdapter(benefitListDataSysato)
        benefitAdapterBase.mLevel = position + 1
        benefitAdapterRenew.mLevel = position + 1
        benefitAdapterSysato.mLevel = position + 1

        // The marked codes are read once before the loop rather than for each benefit.
        val benefitsCode = getBenefitsCode()
        levelData.benefits.forEach {
            if (it.code.isNotEmpty()) {
                val noBenefitsCode = benefitsCode.isNullOrEmpty()
                if (!noBenefitsCode && benefitsCode?.contains(it.code) == true) {
                    // The flag is set only on the user's current level, e.g. position 2 when
                    // currentLevelInt is 3. It is never cleared here, so it stays set on the item
                    // after being flagged once.
                    if (position == UserManager.getInstance().personalInfo.currentLevelInt - 1) {
                        it.newBenefit = true
                    }
                }
            }
            // A benefit whose member type does not match, or whose category is none of the three
            // codes, is left out of every list.
            if (matchMemberType(it.memberType)) {
                if (it.category == BENEFIT_TYPE_BASE) {
                    benefitListDataBase.add(it)
                } else if (it.category == BENEFIT_TYPE_RENEW) {
                    benefitListDataRenew.add(it)
                } else if (it.category == BENEFIT_TYPE_SYSATO) {
                    benefitListDataSysato.add(it)
                }
            }

        }
        // The view is told whether the renew section has any items to show.
        listRenewEvent.value = benefitListDataRenew.size > 0
        logCard(position + 1)
    }

    fun setLevelListData(datas: List<LevelListInfo>, typeData: List<BenefitTypeInfo>) {
        // Labels and URLs are set before the events fire, so observers reacting to them already
        // see the labels.
        initBenefitData(typeData)
        levelListDataEvent.value = datas
        benefitTypeInfoEvent.value = typeData
    }
}
