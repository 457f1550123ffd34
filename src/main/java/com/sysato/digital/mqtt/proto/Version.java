package com.sysato.digital.mqtt.proto;

/**
 * <pre>
 * 协议版本号
 * </pre>
 */
public enum Version
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>V1 = 0;</code>
     */
    V1(0),
    /**
     * Stands for any wire number without a constant here; its -1 is never returned by getNumber.
     */
    UNRECOGNIZED(-1),

    ;

    /**
     * <code>V1 = 0;</code>
     */
    public static final int V1_VALUE = 0;


    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so asking for one throws rather than returning -1;
        // callers holding an unknown version should use getVersionValue instead.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Version valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Version forNumber(int value) {
        switch (value) {
            case 0:
                return V1;
            default:
                // Unknown numbers map to null, not UNRECOGNIZED; Protocol.getVersion turns that
                // null into UNRECOGNIZED.
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Version>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Version> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Version>() {
                @Override
                public Version findValueByNumber(int number) {
                    return Version.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return VersionVerifier.INSTANCE;
    }

    private static final class VersionVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new VersionVerifier();

        @Override
        public boolean isInRange(int number) {
            // Only numbers that forNumber maps to a constant count as in range, so today only 0
            // passes.
            return Version.forNumber(number) != null;
        }
    }

    private final int value;

    private Version(int value) {
        this.value = value;
    }
}
