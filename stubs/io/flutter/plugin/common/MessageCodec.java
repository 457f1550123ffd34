// Stand-in for the Flutter engine (io.flutter), which Maven Central does not serve: no Dart runs here;
// turns channel messages into bytes and back.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec<T> {
    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
