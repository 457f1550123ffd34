/*
 * Declares the course download operations: create, delete by course, delete by id list, delete
 * all, and query states. Each call reports through a callback instead of returning a value.
 */
package unnamed

import com.sysato.taurus.entity.CourseDownload
import unnamed.JsonResponseCallback as DownloadCallback

/**
 * 下载的接口
 */
interface DownloadService {

    /**
     * 创建下载的任务
     */
    fun createDownload(courseId: Long, name: String, url: String, downloadCallBack: DownloadCallback<*>)

    /**
     * 删除下载的任务
     */
    fun deleteDownload(courseId: Long, downloadCallBack: DownloadCallback<*>)


    /**
     * 根据courseId批量查询下载的状态
     */
    fun pollMultiDownload( cids: ArrayList<Long>? = null, state: Int? = null, downloadCallBack: DownloadCallback<CourseDownload?>)


    /**
     * Takes the same optional course-id and state filters as pollMultiDownload, but its callback
     * may carry any result type.
     */
    fun singleQueryDownload(cids: ArrayList<Long>? = null, state: Int? = null, downloadCallBack: DownloadCallback<*>)

    /**
     * 删除下载的任务根据cids
     */
    fun deleteDownloadBatch(cids: java.util.ArrayList<Long>, downloadCallBack: DownloadCallback<*>)

    /**
     * 删除所有的下载数据
     */
    fun deleteDownloadAll(downloadCallBack: DownloadCallback<*>)

}
