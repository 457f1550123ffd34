/*
 * Handles the "FlutterScale" channel from Flutter. rebuildRecord and receiveRecord take a weight,
 * a fitting name and origin data, and rebuild a PPBodyfatCalculator using the current user's
 * profile. getMapData then flattens the calculator into a map, which goes to BodyFatRepository to
 * update or claim a weight record. The nested callbacks send results back to Flutter through
 * CallBack: the sent map on success, and an integer code with the message on failure.
 */
package unnamed

import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.norveto.ppscale.business.device.PPUnitType
import com.norveto.ppscale.vo.ScaleDevice as PPDeviceModel
import unnamed.BridgeName as ChannelHandler
import unnamed.BridgeMethod as ChannelMethod
import com.norveto.ppscale.vo.PPUserGender
import com.norveto.ppscale.vo.PPUserModel

/**
 * 体脂秤相关handler
 */
@ChannelHandler("FlutterScale")
class FlutterScaleHandler {


    /**
     * 重新构建传输给Flutter的数据
     */
    private fun getMapData(fatModel: PPBodyfatCalculator): MutableMap<String, Any?> {
        // Raw weight goes at the top level; metricItems carries every metric after
        // BodyFatFilter.filterAsBodyFat.
        val params = mutableMapOf<String, Any?>()
        //体重上报u
        params["weight"] = fatModel.ppWeightKg

        // Every metric, including weight a second time, passes through
        // BodyFatFilter.filterAsBodyFat. The top-level weight above stays unfiltered.
        params["metricItems"] = mapOf<String, Any?>(
            "weight" to BodyFatFilter.filterAsBodyFat(fatModel.ppWeightKg),
            "bmi" to BodyFatFilter.filterAsBodyFat(fatModel.ppBMI),
            "bodyFatPercentage" to BodyFatFilter.filterAsBodyFat(fatModel.ppBodyfatPercentage),
            "vFal" to BodyFatFilter.filterAsBodyFat(fatModel.ppVFAL),
            "bmr" to BodyFatFilter.filterAsBodyFat(fatModel.ppBMR),
            "proteinPercentage" to BodyFatFilter.filterAsBodyFat(fatModel.ppProteinPercentage),
            "bone" to BodyFatFilter.filterAsBodyFat(fatModel.ppBoneKg),
            "waterPercentage" to BodyFatFilter.filterAsBodyFat(fatModel.ppWaterPercentage),
            "muscle" to BodyFatFilter.filterAsBodyFat(fatModel.ppMuscleKg),
            "vfPercentage" to BodyFatFilter.filterAsBodyFat(fatModel.ppVFPercentage)
        )

        // The impedance used for the calculation is echoed back so that the record can be rebuilt
        // later; deviceProtocolType is always 1.
        params["originData"] = mapOf<String, Any?>(
            "impedance" to fatModel.impedance,
            "deviceProtocolType" to 1
        )

        return params
    }

    private fun rebuildData(
        weight: Double,
        fittingName: String,
        originData: Map<String, Any?>
    ): PPBodyfatCalculator {
        val device = PPDeviceModel("", fittingName)
        val userInfo: PersonalInfo = UserManager.getInstance().getPersonalInfo()
        // Any gender value other than exactly "FEMALE", including null or lowercase, maps to male.
        val userGender =
            if ("FEMALE" == userInfo.gender) PPUserGender.PPUserGenderFemale else PPUserGender.PPUserGenderMale
        // Height is truncated to an Int, so 175.8 becomes 175. Age is derived from the birthday.
        val userModel = PPUserModel.Builder().setHeight(userInfo.height.toInt())
            .setSex(userGender).setAge(userInfo.birthday.toAge()).build()
        // Throws if impedance is missing or is not boxed as an Int, for example when a Long or
        // Double arrives.
        val impedance = originData["impedance"] as Int

        // The unit passed is the first constant declared in PPUnitType.
        return PPBodyfatCalculator(
            weight,
            impedance,
            userModel,
            device,
            PPUnitType.values()[0]
        )
    }

    /**
     * 更新数据
     * @param id 称重id 更新添加称重时用
     */
    @ChannelMethod("rebuildRecord")
    fun rebuildRecord(
        id: String,
        weight: Double?,
        fittingName: String?,
        originData: Map<String, Any?>?,
        call: CallBack<Any>
    ) {
        // If weight, fittingName or originData is null, nothing is sent and Flutter gets code -1
        // with the data_is_not_int string.
        if (fittingName != null && originData != null && weight != null) {
            val ppData: PPBodyfatCalculator = rebuildData(weight, fittingName, originData)
            val params: MutableMap<String, Any?> = getMapData(ppData)
            // An update carries fittingName and id on top of the metric map. A claim carries id
            // and myWeight = true instead.
            params["fittingName"] = fittingName
            params["id"] = id
            BodyFatRepository
                .updateWeight(params, UpdateWeightCallback(call, params))
        } else {
            call.onError(
                -1, ResourcesUtil.getString(
                    R.string.data_is_not_int
                )
            )
        }

    }

    @ChannelMethod("receiveRecord")
    fun receiveRecord(
        id: String,
        weight: Double?,
        fittingName: String?,
        originData: Map<String, Any?>?,
        call: CallBack<Any>
    ) {
        if (fittingName != null && originData != null && weight != null) {
            val ppData: PPBodyfatCalculator = rebuildData(weight, fittingName, originData)
            val params: MutableMap<String, Any?> = getMapData(ppData)
            params["id"] = id
            params["myWeight"] = true

            BodyFatRepository
                .claimWeight(params, ClaimWeightCallback(call, params))
        } else {
            call.onError(
                -1, ResourcesUtil.getString(
                    R.string.data_is_not_int
                )
            )
        }

    }

    /**
     * No view model is passed, so no loading dialog appears; toasts are off, so failures reach
     * Flutter only through callback, though a logout dialog can still show.
     */
    class UpdateWeightCallback(
        private val callback: CallBack<Any>,
        val map: Map<String, Any?>
    ) :
        ApiCallback<Void?>() {
        override fun isShowToast(): Boolean {
            return false
        }

        override fun onError(code: String?, msg: String?) {
            super.onError(code, msg)
            // When StringUtil.isNum accepts the code it is forwarded as an Int; otherwise,
            // including a null code, Flutter gets -1.
            if (code != null && StringUtil.isNum(code)) callback.onError(
                code.toInt(), msg
            ) else callback.onError(-1, msg)
        }

        override fun onSuccess(t: Void?) {
            super.onSuccess(t)
            // Success returns the map that was sent, not a server body, because the response type
            // is Void?.
            callback.onResponse(map)
        }
    }

    /**
     * Behaves exactly like UpdateWeightCallback, but serves claim requests.
     */
    class ClaimWeightCallback(
        private val callback: CallBack<Any>,
        val map: Map<String, Any?>
    ) :
        ApiCallback<Void?>() {
        override fun isShowToast(): Boolean {
            return false
        }

        override fun onError(code: String?, msg: String?) {
            super.onError(code, msg)
            if (code != null && StringUtil.isNum(code)) callback.onError(
                code.toInt(), msg
            ) else callback.onError(-1, msg)
        }

        override fun onSuccess(t: Void?) {
            super.onSuccess(t)
            callback.onResponse(map)
        }
    }

}
