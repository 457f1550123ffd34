package unnamed

import com.sysato.networklib.entity.HttpResponse
import com.sysato.networklib.observer.NetworkObserver

/**
 * Observer of one API call: a response with status SUCCESS goes to onSuccess with its content,
 * any other response and any network failure go to onError with the error code and message.
 */
open class BaseApiObserver<T> : NetworkObserver<HttpResponse<T>>() {

    public override fun onStart() {
        super.onStart()
    }

    override fun onNext(t: HttpResponse<T>) {
        super.onNext(t)
        if (t.isStatusOK()) {
            onSuccess(t.content)
        } else {
            onError(t.errorCode, t.errorMsg)
        }
    }

    override fun onInnerError(errorCode: String, errorMsg: String) {
        onError(errorCode, errorMsg)
    }

    open fun onSuccess(result: T?) {
    }

    open fun onError(code: String?, message: String?) {
    }
}
