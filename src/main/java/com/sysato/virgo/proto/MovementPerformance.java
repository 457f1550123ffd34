package com.sysato.virgo.proto;

import com.google.protobuf.GeneratedMessageLite;

import unnamed.MovementPerformanceOrBuilder;

public final class MovementPerformance extends
    GeneratedMessageLite<MovementPerformance, MovementPerformance.Builder> implements
    MovementPerformanceOrBuilder {

  private MovementPerformance() {
  }

  public static final int MOVEMENTID_FIELD_NUMBER = 1;
  private long movementId_;
  /**
   * <code>int64 movementId = 1;</code>
   *
   * @return The movementId.
   */
  @Override
  public long getMovementId() {
    return movementId_;
  }

  private void setMovementId(long value) {

    movementId_ = value;
  }

  private void clearMovementId() {

    movementId_ = 0L;
  }

  public static final int REPEATS_FIELD_NUMBER = 2;
  private long repeats_;
  /**
   * <code>int64 repeats = 2;</code>
   *
   * @return The repeats.
   */
  @Override
  public long getRepeats() {
    return repeats_;
  }

  private void setRepeats(long value) {

    repeats_ = value;
  }

  private void clearRepeats() {

    repeats_ = 0L;
  }

  public static final int RATE_FIELD_NUMBER = 3;
  private double rate_;
  /**
   * <code>double rate = 3;</code>
   *
   * @return The rate.
   */
  @Override
  public double getRate() {
    return rate_;
  }

  private void setRate(double value) {

    rate_ = value;
  }

  private void clearRate() {

    rate_ = 0D;
  }

  public static MovementPerformance parseFrom(java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MovementPerformance parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static MovementPerformance parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MovementPerformance parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MovementPerformance parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MovementPerformance parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MovementPerformance parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MovementPerformance parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MovementPerformance parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MovementPerformance parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MovementPerformance parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MovementPerformance parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(MovementPerformance prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.sysato.virgo.proto.MovementPerformance}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        MovementPerformance, Builder> implements
      MovementPerformanceOrBuilder {
    // Construct using com.sysato.virgo.proto.MovementPerformance.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int64 movementId = 1;</code>
     *
     * @return The movementId.
     */
    @Override
    public long getMovementId() {
      return instance.getMovementId();
    }
    /**
     * <code>int64 movementId = 1;</code>
     * @param value The movementId to set.
     * @return This builder for chaining.
     */
    public Builder setMovementId(long value) {
      copyOnWrite();
      instance.setMovementId(value);
      return this;
    }
    /**
     * <code>int64 movementId = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearMovementId() {
      copyOnWrite();
      instance.clearMovementId();
      return this;
    }

    /**
     * <code>int64 repeats = 2;</code>
     *
     * @return The repeats.
     */
    @Override
    public long getRepeats() {
      return instance.getRepeats();
    }
    /**
     * <code>int64 repeats = 2;</code>
     * @param value The repeats to set.
     * @return This builder for chaining.
     */
    public Builder setRepeats(long value) {
      copyOnWrite();
      instance.setRepeats(value);
      return this;
    }
    /**
     * <code>int64 repeats = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearRepeats() {
      copyOnWrite();
      instance.clearRepeats();
      return this;
    }

    /**
     * <code>double rate = 3;</code>
     *
     * @return The rate.
     */
    @Override
    public double getRate() {
      return instance.getRate();
    }
    /**
     * <code>double rate = 3;</code>
     * @param value The rate to set.
     * @return This builder for chaining.
     */
    public Builder setRate(double value) {
      copyOnWrite();
      instance.setRate(value);
      return this;
    }
    /**
     * <code>double rate = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearRate() {
      copyOnWrite();
      instance.clearRate();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MovementPerformance();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "movementId_",
            "repeats_",
            "rate_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0002" +
              "\u0003\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<MovementPerformance> parser = PARSER;
        if (parser == null) {
          synchronized (MovementPerformance.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<MovementPerformance>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final MovementPerformance DEFAULT_INSTANCE;
  static {
    MovementPerformance defaultInstance = new MovementPerformance();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      MovementPerformance.class, defaultInstance);
  }

  public static MovementPerformance getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<MovementPerformance> PARSER;

  public static com.google.protobuf.Parser<MovementPerformance> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
