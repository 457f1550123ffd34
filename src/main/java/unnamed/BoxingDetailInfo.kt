package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * The counted punches of one boxing section as recorded with the AI data: each punch's name, its
 * time in the video (ms) and the system time; toByteArray writes them as a JSON object.
 */
class BoxingDetailInfo private constructor(
    val countTimeList: List<Int>,
    val nameList: List<String>,
    val sysTimeList: List<Long>
) {

    fun toByteArray(): ByteArray = JSONObject()
        .put("countTimeList", JSONArray(countTimeList))
        .put("nameList", JSONArray(nameList))
        .put("sysTimeList", JSONArray(sysTimeList))
        .toString().toByteArray(CharsetConstants.DEFAULT)

    class Builder {
        private val countTimes = ArrayList<Int>()
        private val names = ArrayList<String>()
        private val sysTimes = ArrayList<Long>()

        fun addAllCountTimeList(values: Iterable<Int>) = apply { countTimes.addAll(values) }

        fun addAllNameList(values: Iterable<String>) = apply { names.addAll(values) }

        fun addAllSysTimeList(values: Iterable<Long>) = apply { sysTimes.addAll(values) }

        fun build() = BoxingDetailInfo(ArrayList(countTimes), ArrayList(names), ArrayList(sysTimes))
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
