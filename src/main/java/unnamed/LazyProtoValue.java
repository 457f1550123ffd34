package unnamed;

import java.io.IOException;

/**
 * Holds a protobuf message either as raw bytes or parsed, and parses on first read with
 * double-checked locking.
 */
public class LazyProtoValue {
    private kotlin.reflect.jvm.internal.impl.protobuf.ByteString bytes;
    private kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite extensionRegistry;
    private volatile boolean isDecoded;
    protected volatile kotlin.reflect.jvm.internal.impl.protobuf.MessageLite value;

    protected void ensureInitialized(kotlin.reflect.jvm.internal.impl.protobuf.MessageLite defaultInstance) {
        if (this.value != null) {
            return;
        }
        synchronized (this) {
            if (this.value != null) {
                return;
            }
            try {
                // If parsing throws, value stays null and the next call tries again.
                if (this.bytes != null) {
                    this.value = (kotlin.reflect.jvm.internal.impl.protobuf.MessageLite) defaultInstance.getParserForType().parseFrom(this.bytes, this.extensionRegistry);
                } else {
                    this.value = defaultInstance;
                }
            } catch (IOException ignored) {
            }
        }
    }

    public int getSerializedSize() {
        // isDecoded is set only by setValue, so a value parsed in ensureInitialized still reports
        // the size of its bytes.
        if (this.isDecoded) {
            return this.value.getSerializedSize();
        }
        if (this.bytes == null) {
            kotlin.reflect.jvm.internal.impl.protobuf.MessageLite current = this.value;
            return current == null ? 0 : current.getSerializedSize();
        }
        return this.bytes.size();
    }

    public kotlin.reflect.jvm.internal.impl.protobuf.MessageLite getValue(kotlin.reflect.jvm.internal.impl.protobuf.MessageLite defaultInstance) {
        ensureInitialized(defaultInstance);
        return this.value;
    }

    public kotlin.reflect.jvm.internal.impl.protobuf.MessageLite setValue(kotlin.reflect.jvm.internal.impl.protobuf.MessageLite newValue) {
        kotlin.reflect.jvm.internal.impl.protobuf.MessageLite oldValue = this.value;
        this.value = newValue;
        this.bytes = null;
        this.isDecoded = true;
        return oldValue;
    }
}
