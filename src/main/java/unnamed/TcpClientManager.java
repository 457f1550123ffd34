/*
 * Process-wide singleton holding the current AsyncSocket used to send text messages. startConnect
 * builds a TcpClient on a new thread. The socket and the connected flag are set through setSocket
 * and setRequestConnectSucc. hasConnect needs both of those, plus a socket that is open and not
 * paused. sendData appends an end marker, writes on the io scheduler, and reports failures to the
 * listener on the main thread.
 */
package unnamed;

import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.callback.CompletedCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TcpClientManager {
    /**
     * Created eagerly when the class loads; the constructor is private, so this is the only
     * instance.
     */
    private static TcpClientManager mInstance = new TcpClientManager();
    private AsyncSocket mSocket;

    private boolean requestConnectSucc = false;

    private TcpClientManager() {
    }

    public static TcpClientManager getInstance() {
        return mInstance;
    }

    public AsyncSocket getAsyncSocket() {
        return mSocket;
    }

    public synchronized boolean hasConnect() {
        // All four conditions must hold: a socket exists, it is open, it is not paused, and the
        // connect flag is set.
        if (mSocket != null && mSocket.isOpen() && !mSocket.isPaused() && requestConnectSucc) {
            return true;
        }
        return false;
    }

    public synchronized void sendData(String message, SocketResponseListener listener) {
        // An empty message is reported to the listener as an error only when a listener is given.
        if (StringUtils2.isEmpty(message) && listener != null) {
            listener.onError("发送数据不为空", null);
            return;
        }
        if (mSocket == null) {
            if (listener != null) {
                listener.onError("socket 异常.", null);
            }
            return;
        }
        // Every message sent ends with this marker.
        message += "<end>end</end>";
        final String finalMessage = message;
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // mSocket is read when the observable is subscribed on the io thread, not when
                // sendData is called. getBytes uses the platform default charset.
                Util.writeAll(mSocket, finalMessage.getBytes(), new CompletedCallback() {
                    @Override
                    public void onCompleted(Exception ex) {
                        // The write's completion callback either fails the stream or emits the
                        // message once; onComplete is never called.
                        if (ex != null) emitter.onError(ex);
                        else emitter.onNext(finalMessage);
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        AppLog.i("[TcpClient] sendData Successfully wrote message is " + finalMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Errors reach the listener with only the exception message.
                        if (throwable != null) {
                            if (listener != null) {
                                listener.onError(throwable.getMessage(), null);
                            }
                            throwable.printStackTrace();
                        }
                    }


                });
    }


    public void setRequestConnectSucc(boolean requestConnectSucc) {
        this.requestConnectSucc = requestConnectSucc;
    }

    public void setSocket(AsyncSocket channel) {
        this.mSocket = channel;
    }

    /**
     * The host comes from the caller and the port is fixed at 9009. The method returns as soon as
     * the thread starts, before any connection exists.
     */
    public synchronized void startConnect(final String host, final TcpConnectCallback listener) {
        Thread networkThread = new Thread(new Runnable() {
            @Override
            public void run() {
                new TcpClient(host, 9009, listener);
            }
        });
        networkThread.start();
    }
}
