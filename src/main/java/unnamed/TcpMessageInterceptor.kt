/*
 * Base interceptor that attaches itself to the V3 TCP server; register and unregister do nothing
 * while that server is null.
 */
package unnamed

abstract class TcpMessageInterceptor :
    MsgInterceptor {

    fun register() {
        TcpManager.getInstance().tcpServerV3?.addMsgInterceptor(this)
    }

    fun unregister() {
        TcpManager.getInstance().tcpServerV3?.removeMsgInterceptor(this)
    }

    abstract override fun process(msg: RxMessage?): Boolean
}
