package unnamed

/**
 * 自定义请求业务接口
 */
interface CustomHeaderProvider {

    //自定义公共头
    fun getCustomerHeader(): Map<String, String>?

    //自定义客户端信息
    fun getCustomerClientInfo(): Map<String, String>?

}
