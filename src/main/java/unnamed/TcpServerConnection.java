/*
 * Writes text messages to one TCP socket, ending each with an <end>end</end> marker and, when a
 * cipher produces ciphertext, wrapping it in a JSON object under v2. Before each write it posts
 * itself to the Handler as a timeout, and if that fires, run logs and closes the socket. The
 * callback is removed after the write returns or fails with an IOException.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tcp连接
 */
public class TcpServerConnection extends AbstractSocket<Socket> implements Runnable {

    private final Handler handler;
    /**
     * Delay before run closes the socket; each sendMessage restarts this delay.
     */
    private final long timeoutMillis;

    public TcpServerConnection(Socket socket, Handler handler, long timeoutMillis) {
        super(socket);
        this.handler = handler;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void close(String from) {
        LogUtil.logInfoFormat("TcpServer", "[close] %s, from: %s", getName(), from);
        try {
            remoteSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ServerAddress getRemoteAddress() {
        return new SocketAddressWrapper((InetSocketAddress) remoteSocket.getRemoteSocketAddress());
    }

    @Override
    public void run() {
        // Runs on the Handler's thread only if a send did not cancel it within timeoutMillis.
        LogUtil.logErrorFormat("TcpServer", "writeTimeout to: %s", getName());
        close("writeTimeout");
    }

    @Override
    public void sendMessage(String message) {
        sendMessage(message, null);
    }

    @Override
    public void sendMessage(String message, StringCipher cipher) {
        active();

        final long start = SystemClock.elapsedRealtime();
        // Removing before posting keeps at most one pending timeout for this connection across
        // consecutive sends.
        handler.removeCallbacks(this);
        handler.postDelayed(this, timeoutMillis);
        getAnalytics().onSentData();

        try {
            // With no cipher, or when encrypt returns null, the plain message is sent unchanged.
            final String encrypt = cipher == null ? null : cipher.encrypt(message);
            String input = message;
            // 有密文时附加到 v2 字段
            if (encrypt != null) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("v2", encrypt);
                    input = object.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            final OutputStream outputStream = remoteSocket.getOutputStream();
            // 以 <end>end</end> 作为消息结束标志
            outputStream.write((input + "<end>end</end>").getBytes());
            outputStream.flush();
            // The log records the original plaintext and the elapsed milliseconds, not the
            // encrypted form.
            AppLog.debug2("TcpServer", "[sendMessage] Successfully send to: %s, cost: %s, msg: %s",
                    getName(), SystemClock.elapsedRealtime() - start, message);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.logErrorFormat("TcpServer", "[sendMessage] Error send to: %s, cost: %s, msg: %s, error: %s",
                    getName(), SystemClock.elapsedRealtime() - start, message, e.getLocalizedMessage());
        }

        // Cancels the timeout once the write has returned, so a completed send does not close the
        // socket.
        handler.removeCallbacks(this);
    }
}
