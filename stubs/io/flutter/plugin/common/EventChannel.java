// Stand-in for the Flutter engine (io.flutter), which Maven Central does not serve: no Dart runs here;
// a stream: a "listen" call starts it through the StreamHandler, each event goes back through the messenger as
// [0, event] or [1, code, message, details], and "cancel" ends it.
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.List;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final StandardMessageCodec codec = StandardMessageCodec.INSTANCE;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(final StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            Object decoded = codec.decodeMessage(message);
            if (!(decoded instanceof List) || !(((List<?>) decoded).get(0) instanceof String)) {
                // an event travelling the other way on this channel
                reply.reply(null);
                return;
            }
            List<?> call = (List<?>) decoded;
            String method = (String) call.get(0);
            Object arguments = call.get(1);
            if ("listen".equals(method)) {
                handler.onListen(arguments, new EventSink() {
                    @Override
                    public void success(Object event) {
                        messenger.send(name, codec.encodeMessage(Arrays.asList(0, event)));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        messenger.send(name, codec.encodeMessage(Arrays.asList(1, errorCode, errorMessage, errorDetails)));
                    }

                    @Override
                    public void endOfStream() {
                        messenger.send(name, null);
                    }
                });
                reply.reply(codec.encodeMessage(Arrays.asList(0, null)));
            } else if ("cancel".equals(method)) {
                handler.onCancel(arguments);
                reply.reply(codec.encodeMessage(Arrays.asList(0, null)));
            } else {
                reply.reply(null);
            }
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
