package unnamed

import com.sysato.networklib.entity.HttpResponse
import com.sysato.taurus.entity.MessageDetailEntity

object MessageApi {
    private val service = NetworkConfig.createApiService(MessageDetailService::class.java)

    /**
     * 消息详情
     */
    suspend fun getMessageDetail(id: String?): HttpResponse<MessageDetailEntity> {
        return service.getMessageDetail(
            NetworkConfig.getUrl("ALDEBARAN", "/notification/message-center/detail"),
            JsonRequestBody.create(mutableMapOf("id" to id))
        )
    }
}
