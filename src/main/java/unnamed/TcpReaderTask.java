/*
 * Runs a blocking read loop over a socket's input, cutting the character stream into messages at a
 * fixed end marker and passing each complete message to the ClientSocket and then to the
 * SocketListener. When a decryptor is present, each message must parse as JSON, and a "v2" field
 * in it is decrypted first. Callbacks come in a fixed order: onStart and onWorkStarted before
 * reading; onEnd and onSocketEnd only when the stream ends normally; then onClosed, onSocketClosed
 * and onWorkEnded in every case.
 */
package unnamed;

import android.text.TextUtils;

import java.io.InputStreamReader;
import java.net.Socket;

import org.json.JSONObject;

/**
 * Description: 读取消息的轮询任务
 */
public class TcpReaderTask implements Runnable {
    private final ClientSocket connection;
    private final Socket socket;
    private final StringCipher decryptor;
    private final SocketListener listener;

    public TcpReaderTask(final ClientSocket connection,
                         final Socket socket,
                         final StringCipher decryptor,
                         final SocketListener listener) {
        this.connection = connection;
        this.socket = socket;
        this.decryptor = decryptor;
        this.listener = listener;
    }

    /**
     * Null entries are the placeholders run leaves for an unfinished tail, so they are skipped
     * rather than treated as messages.
     */
    private void handleMessages(String[] messages) {
        for (String message : messages) {
            if (message == null) {
                continue;
            }
            AppLog.debug2("TcpServer", "接收到一条 from: %s\n%s", connection.getName(), message);
            String dataToHandle = message;
            if (decryptor != null) {
                try {
                    // With a decryptor set, a message that is not valid JSON, including an empty
                    // one between two back-to-back markers, throws here and is logged and dropped;
                    // JSON without "v2" is passed on unchanged.
                    JSONObject jsonObject = new JSONObject(message);
                    if (jsonObject.has("v2")) {
                        dataToHandle = decryptor.decrypt(jsonObject.getString("v2"));
                        // An empty decrypt result falls back to the raw message instead of
                        // dropping it.
                        if (TextUtils.isEmpty(dataToHandle)) {
                            dataToHandle = message;
                        }
                    }
                } catch (Exception e) {
                    LogUtil.logErrorFormat("TcpServer", "errorToParse from: %s, raw: %s, error: %s", connection.getName(), message, e.getLocalizedMessage());
                    e.printStackTrace();
                    continue;
                }
            }
            if (TextUtils.isEmpty(dataToHandle)) {
                LogUtil.logErrorFormat("TcpServer", "dataToHandle is empty from: %s, raw: %s", connection.getName(), message);
                continue;
            }
            // The connection sees the data before the listener does, for each message in the order
            // it arrived.
            connection.onReceiveData(dataToHandle);
            listener.onReceiveData(connection, dataToHandle);
        }
    }

    @Override
    public void run() {
        connection.onStart();
        listener.onWorkStarted(connection);
        Exception t = null;
        try {
            StringBuilder builder = new StringBuilder();
            // The marker has no regex metacharacters, so split below matches it literally.
            final String END = "<end>end</end>";
            InputStreamReader reader = new InputStreamReader(socket.getInputStream());
            char[] data = new char[1024];
            int readBytes;
            while ((readBytes = reader.read(data)) != -1) {
                // Bytes are decoded with the default charset by a single reader, so a multi-byte
                // character split across two reads is still decoded whole.
                builder.append(data, 0, readBytes);
                String message = builder.toString();
                if (!message.contains(END)) {
                    continue;
                }
                // For "a<end>end</end>b<end>end</end>c" split gives ["a","b","c"]. If the text
                // ends with the marker, split drops the trailing empty string, so
                // "a<end>end</end>" gives just ["a"].
                String[] messages = message.split(END);
                if (message.endsWith(END)) {
                    builder = new StringBuilder();
                } else {
                    // keep the incomplete tail for the next read
                    builder = new StringBuilder(messages[messages.length - 1]);
                    messages[messages.length - 1] = null;
                }
                handleMessages(messages);
            }
            // Reached only when read returns -1; an exception skips both end callbacks and goes
            // straight to the close sequence.
            connection.onEnd();
            listener.onSocketEnd(connection);
        } catch (Exception e) {
            t = e;
            e.printStackTrace();
        }
        // The close reason is null after a normal end and the exception's message after a failure.
        String message = t == null ? null : t.getLocalizedMessage();
        connection.onClosed(message);
        listener.onSocketClosed(connection, message);
        listener.onWorkEnded(connection);
    }

    public interface SocketListener {
        void onWorkStarted(ClientSocket connection);

        void onWorkEnded(ClientSocket connection);

        void onReceiveData(ClientSocket connection, String msg);

        void onSocketEnd(ClientSocket connection);

        void onSocketClosed(ClientSocket connection, String msg);
    }
}
