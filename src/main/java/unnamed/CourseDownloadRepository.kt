/*
 * Sends course-download requests to the server as a singleton subclass of CourseDownloadPoller.
 * Each operation packs its arguments into a map, serializes it with toJsonString and passes the
 * endpoint path, body and callback to DataSender. Results arrive only through the given callback.
 */
package unnamed

object CourseDownloadRepository : CourseDownloadPoller() {
    override fun createDownload(cid: Long, type: String, cntId: String, downloadCallBack: JsonResponseCallback<*>) {
        val map = HashMap<String, Any?>()
        map["cid"] = cid
        map["type"] = type
        map["cntid"] = cntId
        // Only create passes the extra 30000 argument to DataSender; the other calls use the
        // shorter overload.
        DataSender.startSendData("course_download/create", toJsonString(map), 30000, downloadCallBack)
    }

    override fun deleteDownload(cid: Long, downloadCallBack: JsonResponseCallback<*>) {
        val map = HashMap<String, Any?>()
        map["cid"] = cid
        DataSender.startSendData("course_download/delete", toJsonString(map), downloadCallBack)
    }

    override fun deleteDownloadAll(downloadCallBack: JsonResponseCallback<*>) {
        // Clearing everything needs no parameters, so a null body is sent.
        DataSender.startSendData("course_download/delete_all", null, downloadCallBack)
    }

    override fun deleteDownloadBatch(cids: ArrayList<Long>, downloadCallBack: JsonResponseCallback<*>) {
        val map = HashMap<String, Any?>()
        map["cids"] = cids
        DataSender.startSendData("course_download/delete_batch", toJsonString(map), downloadCallBack)
    }

    override fun singleQueryDownload(cids: ArrayList<Long>?, state: Int?, downloadCallBack: JsonResponseCallback<*>) {
        val map = HashMap<String, Any?>()
        map["cids"] = cids
        map["state"] = state
        DataSender.startSendData("course_download/query", toJsonString(map), downloadCallBack)
    }
}
