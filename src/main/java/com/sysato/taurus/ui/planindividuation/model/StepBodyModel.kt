/*
 * Backs the body-data step: it mirrors the user's PersonalInfo into birthday, weight and height
 * answers and turns scale records into display strings and answers. Any change of personalInfo,
 * from initData or a profile dialog, fires the callback set in init. Scale data come from
 * initFatBodyData, which stores the WeightPage that the getters and saveFatBodyData read through
 * getRecordByIndex.
 */
package com.sysato.taurus.ui.planindividuation.model

import android.app.Application
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.sysato.taurus.R
import com.sysato.taurus.ui.ble.accessory.UsingBodyFatScaleAct
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.datasource.entity.WeightPage
import com.sysato.taurus_common.dialog.profile.ProfileBodyDialog
import com.tencent.mmkv.MMKV
import unnamed.ApiCallback
import unnamed.AssessmentStepViewModel
import unnamed.BuriedPointTracker
import unnamed.DateFormatter
import unnamed.ResourceHelper
import unnamed.UserManager
import unnamed.keepPointOf2
import unnamed.keepPointOfSize

class StepBodyModel(application: Application) : AssessmentStepViewModel(application) {
    /**
     * Stays null until a request succeeds.
     */
    var weightPage: WeightPage? = null
    var isClickSubmit = false
    val personalInfo = ObservableField<PersonalInfo>()
    fun initData() {
        UserManager.getInstance().personalInfo?.let {
            personalInfo.set(it)
            // ObservableField.set only notifies when a different value is stored, so notifyChange
            // forces the answer callback even when the same object is set again.
            personalInfo.notifyChange()
        }
    }
    init {
        personalInfo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val personalInfo1 = personalInfo.get() ?: return
                createAnswerItem(personalInfo1.birthday, "BIRTHDAY")
                createAnswerItem(personalInfo1.weight, "WEIGHT")
                createAnswerItem(personalInfo1.height, "HEIGHT")
            }
        })
    }

    fun clickBirth(view: View) {
        ProfileBodyDialog.create(view.context, "BIRTH") {
            // The dialog's completion re-fires the callback, so the answers are read again from
            // the current object.
            personalInfo.notifyChange()
        }
    }

    fun clickHeight(view: View) {
        ProfileBodyDialog.create(view.context, "HEIGHT") {
            personalInfo.notifyChange()
        }
    }

    fun clickMeasure() {
        startActivity(UsingBodyFatScaleAct::class.java)

        BuriedPointTracker.buriedPointV2(
            "taurus_assessment_question",
            "click"
        ) {
            // "1" unless assessment_landing was stored as false; a missing key counts as true.
            it["is_first"] =
                if (MMKV.defaultMMKV()
                        .decodeBool("assessment_landing", true)
                ) "1" else "0"
            // "1" when the loaded page holds at least one record, "0" when it is empty or not
            // loaded.
            it["is_retest"] =
                if ((weightPage?.records?.size ?: 0) > 0) "1" else "0"
            it["element_name"] =
                "weigh_test"

        }
    }

    override fun clickNextQuestion() {
        // Captured before the base class handles the click.
        isClickSubmit = canNextField.get()
        super.clickNextQuestion()
    }

    fun clickWeight(view: View) {
        ProfileBodyDialog.create(view.context, "WEIGHT") {
            personalInfo.notifyChange()
        }
    }
    fun initFatBodyData(callback: () -> Unit) {
        CommonRepository.getWeightPage(1, 2, object : ApiCallback<WeightPage>(this) {
            override fun onSuccess(response: WeightPage?) {
                super.onSuccess(response)
                weightPage = response
                // Runs only on success, after weightPage is stored, so it can read the new data.
                callback()
            }
        })
    }

    /**
     * 获取 Body Fat %
     */
    fun getBodyFatPercentage(): String? {
        val weightRecord = getRecordByIndex()
        return weightRecord?.getBodyFatPercentage()?.value?.let { it.keepPointOfSize(1).toString() }
            ?: "--"
    }

    /**
     * 获取 muscle
     */
    fun getMuscle(): String? {
        val weightRecord = getRecordByIndex()
        return weightRecord?.getMuscle()?.value?.let { it.keepPointOfSize(1).toString() } ?: "--"
    }

    /**
     * 获取 weight
     */
    fun getWeight(): String? {
        val weightRecord = getRecordByIndex()
        // Unlike the other getters, gives null rather than "--" when there is no record or weight.
        return weightRecord?.weight?.let { it.keepPointOf2().toString() }
    }

    /**
     * 获取 Weight差异
     */
    fun getDifferenceWeight(): String? {
        //检查 records 是否为空和是否至少有两个元素
        if (weightPage?.records?.size ?: 0 < 2) {
            // Elvis binds tighter than the comparison, so a missing list counts as zero; fewer
            // than two records give no text.
            return null
        }

        // 获取最新的体重记录
        val currentWeight = getRecordByIndex()?.weight ?: 0f
        // 获取上一次的体重记录
        val lastWeight = getRecordByIndex(1)?.weight ?: 0f

        // A missing weight counts as 0; 70.5 now and 71.25 before give -0.75, taking the
        // down-arrow branch.
        val weightDifference = currentWeight - lastWeight


        // 返回体重差异
        return when {
            weightDifference > 0 -> "比上次体重 ↑ ${weightDifference.keepPointOf2()} KG"
            // The minus applies to keepPointOf2's result, so the drop is shown as a positive size.
            weightDifference < 0 -> "比上次体重 ↓ ${-weightDifference.keepPointOf2()} KG"
            else -> "和上次体重一样" // 没有体重变化
        }
    }

    /**
     * 获取 BMI
     */
    fun getBMI(): String? {
        val weightRecord = getRecordByIndex()
        return weightRecord?.getBMI()?.value?.let { it.keepPointOfSize(1).toString() }
            ?: "--"
    }


    /**
     * 获取 体重记录
     *
     * @param index 记录的下标，默认为 0
     * @return 指定下标的 Record 对象，如果不存在则返回 null
     */
    fun getRecordByIndex(index: Int = 0): WeightPage.Record? {
        // Index 0 is the first record; a missing list or an index at or past its size gives null
        // instead of throwing.
        return weightPage?.records?.takeIf { it.size > index }?.get(index)
    }

    fun getUpdateFatTime(): String? {
        // Without a record, "--" fills the fat_body_update_time format.
        return String.format(
            ResourceHelper.getString(R.string.fat_body_update_time),
            getRecordByIndex()?.let { DateFormatter.format(it.createTime, "yyyy/MM/dd") } ?: "--"
        )
    }

    fun saveFatBodyData() {
        // This return leaves saveFatBodyData entirely.
        getRecordByIndex().let { weightRecord ->
            if (weightRecord == null) return

            // Value and level are stored for BMI, muscle, body fat and weight; a missing metric
            // passes null on.
            createAnswerItem(weightRecord.getBMI()?.value, "BMI_SCALES")
            createAnswerItem(weightRecord.getBMI()?.level, "BMI_LEVEL_SCALES")
            createAnswerItem(weightRecord.getMuscle()?.value, "MUSCLE_SCALES")
            createAnswerItem(weightRecord.getMuscle()?.level, "MUSCLE_LEVEL_SCALES")
            createAnswerItem(weightRecord.getBodyFatPercentage()?.value, "BODY_FAT_PERCENTAGE_SCALES")
            createAnswerItem(weightRecord.getBodyFatPercentage()?.level, "BODY_FAT_PERCENTAGE_LEVEL_SCALES")
            createAnswerItem(weightRecord.getWeightMetric()?.value, "WEIGHT_SCALES")
            createAnswerItem(weightRecord.getWeightMetric()?.level, "WEIGHT_LEVEL_SCALES")


        }
    }
}
