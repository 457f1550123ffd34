/*
 * Opens a TCP connection through AsyncServer's default instance as soon as the object is
 * constructed, and turns the byte stream into text messages separated by the literal marker
 * "<end>end</end>". Incoming bytes pass through decodeChunk, which holds incomplete characters in
 * pendingBytes. Text after the last marker waits in receiveBuffer until more data arrives.
 * Connection success, each complete message, close, end and connection failure are reported to the
 * TcpConnectCallback given to the constructor.
 */
package unnamed;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.ConnectCallback;
import com.koushikdutta.async.callback.DataCallback;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

public class TcpClient {
    private String host;
    private int port;
    private TcpConnectCallback listener;
    private StringBuffer receiveBuffer = new StringBuffer();
    private CharsetDecoder decoder = Charset.defaultCharset().newDecoder()
            .onMalformedInput(CodingErrorAction.REPLACE)
            .onUnmappableCharacter(CodingErrorAction.REPLACE);
    /**
     * Bytes left over from the previous chunk that do not yet form a whole character. The buffer
     * starts empty.
     */
    private ByteBuffer pendingBytes = ByteBuffer.allocate(0);

    private String decodeChunk(byte[] bytes) {
        // Example, if the default charset is UTF-8: a three-byte character split 2+1 across chunks
        // leaves two bytes here after the first call, and it is decoded whole once the third byte
        // arrives.
        ByteBuffer in = ByteBuffer.allocate(pendingBytes.remaining() + bytes.length);
        in.put(pendingBytes).put(bytes);
        in.flip();
        // Sized so every input byte can be decoded without the output filling up. The +1 keeps the
        // capacity positive when the input is empty.
        CharBuffer out = CharBuffer.allocate((int) (in.remaining() * decoder.maxCharsPerByte()) + 1);
        // With endOfInput false, a trailing partial sequence is left unconsumed instead of being
        // replaced. The decoder is never reset, so its state carries across chunks.
        decoder.decode(in, out, false);
        // slice keeps exactly the unconsumed bytes for the next call.
        pendingBytes = in.slice();
        out.flip();
        return out.toString();
    }

    public TcpClient(String host, int port, TcpConnectCallback listener) {
        this.host = host;
        this.port = port;
        this.listener = listener;
        // Connecting starts inside the constructor, so the listener must already be ready for
        // callbacks. With an empty host, onConnectError runs before the constructor returns.
        setupConnect();
    }

    private synchronized void handleConnect(Exception e, final AsyncSocket channel) {
        // Success needs both no exception and a socket. The data, close and end callbacks are
        // installed only on that path.
        if (e == null && channel != null) {
            //连接成功后,立即调用监听方法的连接成功回调
            listener.onConnectSucc(channel);
            channel.setDataCallback(new DataCallback() {
                @Override
                public void onDataAvailable(DataEmitter emitter, ByteBufferList bbl) {
                    // This uses the platform default charset; an incomplete trailing character is
                    // held until the next chunk. Buffered text is prefixed before the marker search.
                    String str = receiveBuffer.toString() + decodeChunk(bbl.getAllByteArray());
                    receiveBuffer = new StringBuffer();
                    if (!str.contains("<end>end</end>")) {
                        receiveBuffer.append(str);
                    } else {
                        // split drops trailing empty strings, so "a<end>end</end>b" gives [a, b]
                        // and "a<end>end</end>" gives just [a]. A leading marker produces an empty
                        // first element, which is delivered as an empty message.
                        String[] strArr = str.split("<end>end</end>");
                        // This happens when the text holds nothing but markers, for example
                        // exactly one marker. The buffer was already emptied above, so nothing is
                        // kept.
                        if (strArr.length == 0) {
                            return;
                        }
                        int index = 0;
                        // Every element except the last is a complete message.
                        for (index = 0; index < strArr.length - 1; ++index) {
                            AppLog.info("TcpClient", "[TcpClient] Received 完整的一段数据：  " + strArr[index]);
                            listener.onRevData(channel, strArr[index]);
                        }
                        // The last element is complete only if the text ended with the marker;
                        // otherwise it is a partial message kept for the next chunk. Example: [a,
                        // b] from "a<end>end</end>b" delivers a and buffers b.
                        if (str.endsWith("<end>end</end>")) {
                            AppLog.info("TcpClient", "[TcpClient] Received 完整的一段数据：  " + strArr[strArr.length - 1]);
                            listener.onRevData(channel, strArr[strArr.length - 1]);
                            receiveBuffer = new StringBuffer();
                        } else {
                            receiveBuffer.append(strArr[strArr.length - 1]);
                        }
                    }
                }
            });
            // The closed and end callbacks both print any exception and still notify the listener.
            channel.setClosedCallback(new CompletedCallback() {
                @Override
                public void onCompleted(Exception ex) {
                    if (ex != null) {
                        ex.printStackTrace();
                    }
                    listener.onClosed(channel);
                    AppLog.info("TcpClient", "[TcpClient] Successfully closed connection");
                }
            });
            channel.setEndCallback(new CompletedCallback() {
                @Override
                public void onCompleted(Exception ex) {
                    if (ex != null) {
                        ex.printStackTrace();
                    }
                    listener.onEnd(channel);
                    AppLog.info("TcpClient", "[TcpClient] Successfully end connection");
                }
            });
        } else {//连接失败的回调
            // Falls back to a fixed message when the socket is null without an exception.
            listener.onConnectError(e != null ? e.getMessage() : "连接失败,请重试.");
        }
    }

    private void setupConnect() {
        // An empty host reports an error and no connection is attempted.
        if (StringUtils2.isEmpty(host)) {
            listener.onConnectError("连接失败,ip不为空.");
            return;
        }
        AsyncServer.getDefault().connectSocket(new InetSocketAddress(host, port), new ConnectCallback() {
            @Override
            public void onConnectCompleted(Exception e, AsyncSocket channel) {
                TcpClient.this.handleConnect(e, channel);
            }
        });
    }

}
