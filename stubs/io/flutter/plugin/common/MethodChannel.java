// Stand-in for the Flutter engine (io.flutter), which Maven Central does not serve: no Dart runs here;
// method calls travel as [method, arguments] through the messenger to the handler registered under the same name,
// and the answer comes back as [0, result], [1, code, message, details] or nothing (not implemented).
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.List;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final StandardMessageCodec codec = StandardMessageCodec.INSTANCE;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, final Result callback) {
        messenger.send(name, codec.encodeMessage(Arrays.asList(method, arguments)),
                callback == null ? null : reply -> {
                    Object envelope = codec.decodeMessage(reply);
                    if (!(envelope instanceof List)) {
                        callback.notImplemented();
                        return;
                    }
                    List<?> list = (List<?>) envelope;
                    if (Integer.valueOf(0).equals(list.get(0))) {
                        callback.success(list.get(1));
                    } else {
                        callback.error((String) list.get(1), (String) list.get(2), list.get(3));
                    }
                });
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            Object decoded = codec.decodeMessage(message);
            if (!(decoded instanceof List) || !(((List<?>) decoded).get(0) instanceof String)) {
                reply.reply(null);
                return;
            }
            List<?> call = (List<?>) decoded;
            try {
                handler.onMethodCall(new MethodCall((String) call.get(0), call.get(1)), new Result() {
                    @Override
                    public void success(Object result) {
                        reply.reply(codec.encodeMessage(Arrays.asList(0, result)));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(codec.encodeMessage(Arrays.asList(1, errorCode, errorMessage, errorDetails)));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                });
            } catch (RuntimeException e) {
                reply.reply(codec.encodeMessage(Arrays.asList(1, "error", e.getMessage(), null)));
            }
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

}
