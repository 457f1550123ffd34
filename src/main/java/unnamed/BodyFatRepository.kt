/*
 * Builds request bodies for scale and heart-rate device binding, weight claims, weight updates and
 * weigh-in uploads, and hands each API call to the shared repository. Every method resolves an
 * endpoint URL from a service key and path through NetworkConfig, builds or receives a parameter
 * map, and wraps it with JsonRequestBody.create. It then passes the resulting call, together with
 * the caller's callback, to TaurusRepository.toSubscribe. The object keeps no state, so calls can
 * be made in any order, and results reach the caller only through the supplied callback.
 */
package unnamed

import com.sysato.taurus.app.TaurusApplication
import com.sysato.taurus_common.datasource.entity.BodyFatResult

import java.util.HashMap

object BodyFatRepository {

    /**
     * Binds a device under the IOT service with fittingType fixed to SCALE; null arguments are put
     * into the map as null values rather than left out.
     */
    fun bindBodyFatScale(
        deviceSN: String?,
        fittingKey: String?,
        fittingAlias: String?,
        observer: ApiCallback<Void?>?,
    ) {
        val url = NetworkConfig.getUrl("IOT", "/sub-device/bind")
        val param = HashMap<String, String?>()
        param["deviceSN"] = deviceSN
        param["fittingKey"] = fittingKey
        param["fittingAlias"] = fittingAlias
        param["fittingType"] = "SCALE"
        TaurusRepository
            .getInstance()
            .toSubscribe(
                TaurusApplication.apiService.bindBodyFatScale(
                    url,
                    JsonRequestBody.create(param)
                ),
                observer
            )
    }

    /**
     * Sends the caller's map unchanged to the ALDEBARAN claim path, so its keys and values are
     * decided entirely by the caller.
     */
    fun claimWeight(param: Map<String, Any?>, apiDisposableObserver: ApiCallback<Void?>) {
        val url = NetworkConfig.getUrl("ALDEBARAN", "/user/weight/claim")
        TaurusRepository
            .getInstance()
            .toSubscribe(
                TaurusApplication.apiService.claimWeight(
                    url, JsonRequestBody.create(param)
                ),
                apiDisposableObserver
            )
    }

    /**
     * Shares its IOT unbind path with unbindHrmDevice; the SCALE fittingType is the only field
     * that tells the two requests apart.
     */
    fun unbindBodyFatScale(deviceSN: String?, fittingKey: String?, observer: ApiCallback<Void?>?) {
        val url = NetworkConfig.getUrl("IOT", "/sub-device/unbind")
        val param = HashMap<String, String?>()
        param["deviceSN"] = deviceSN
        param["fittingKey"] = fittingKey
        param["fittingType"] = "SCALE"
        TaurusRepository
            .getInstance()
            .toSubscribe(
                TaurusApplication.apiService.unbindBodyFatScale(
                    url,
                    JsonRequestBody.create(param)
                ),
                observer
            )
    }

    /**
     * Goes through the same apiService.unbindBodyFatScale call and unbind path as the scale
     * variant; the HRM fittingType is the only difference in the request.
     */
    fun unbindHrmDevice(deviceSN: String?, fittingKey: String?, observer: ApiCallback<Void?>?) {
        val url = NetworkConfig.getUrl("IOT", "/sub-device/unbind")
        val param = HashMap<String, String?>()
        param["deviceSN"] = deviceSN
        param["fittingKey"] = fittingKey
        param["fittingType"] = "HRM"
        TaurusRepository
            .getInstance()
            .toSubscribe(
                TaurusApplication.apiService.unbindBodyFatScale(
                    url,
                    JsonRequestBody.create(param)
                ),
                observer
            )
    }

    /**
     * Like claimWeight, forwards the caller's map as is, here to the weight update path.
     */
    fun updateWeight(param: Map<String, Any?>, apiDisposableObserver: ApiCallback<Void?>) {
        val url = NetworkConfig.getUrl("ALDEBARAN", "/user/weight/update")
        TaurusRepository
            .getInstance()
            .toSubscribe(
                TaurusApplication.apiService.updateWeight(
                    url,
                    JsonRequestBody.create(param)
                ),
                apiDisposableObserver
            )
    }

    /**
     * deviceProtocolType defaults to 1 and is sent inside originData; because it comes before
     * observer, a caller that relies on the default must pass observer by name.
     */
    fun uploadBodyFatData(
        fittingKey: String?,
        fittingName: String,
        bodyFatModel: PPBodyfatCalculator,
        deviceProtocolType: Int = 1,
        observer: ApiCallback<BodyFatResult?>?
    ) {
        val url = NetworkConfig.getUrl("ALDEBARAN", "/user/weigh")
        val param = HashMap<String, Any?>()
        param["fittingKey"] = fittingKey
        param["fittingName"] = fittingName
        // The filtered weight is computed once and reused for the top-level weight and the
        // metricItems entry, so the two values always match.
        val weight = BodyFatFilter.filterAsBodyFat(bodyFatModel.ppWeightKg)
        param["weight"] = weight
        // Each metric from the calculator passes through BodyFatFilter.filterAsBodyFat before it
        // is put in the request; the keys are the names sent in the body.
        param["metricItems"] = mapOf(
            "weight" to weight,
            "bmi" to BodyFatFilter.filterAsBodyFat(bodyFatModel.ppBMI),
            "bodyFatPercentage" to BodyFatFilter.filterAsBodyFat(bodyFatModel.ppBodyfatPercentage),
            "vFal" to BodyFatFilter.filterAsBodyFat(bodyFatModel.ppVFAL),
            "bmr" to BodyFatFilter.filterAsBodyFat(bodyFatModel.ppBMR),
            "proteinPercentage" to BodyFatFilter.filterAsBodyFat(bodyFatModel.ppProteinPercentage),
            "bone" to BodyFatFilter.filterAsBodyFat(bodyFatModel.ppBoneKg),
            "waterPercentage" to BodyFatFilter.filterAsBodyFat(bodyFatModel.ppWaterPercentage),
            "muscle" to BodyFatFilter.filterAsBodyFat(bodyFatModel.ppMuscleKg),
            "vfPercentage" to BodyFatFilter.filterAsBodyFat(bodyFatModel.ppVFPercentage),
        )
        // Unlike the metrics above, impedance is sent as read, without going through the filter.
        param["originData"] = mapOf(
            "impedance" to bodyFatModel.impedance,
            "deviceProtocolType" to deviceProtocolType,
        )
        TaurusRepository
            .getInstance()
            .toSubscribe(
                TaurusApplication.apiService.uploadBodyFatData(
                    url, JsonRequestBody.create(param)
                ),
                observer
            )
    }
}
