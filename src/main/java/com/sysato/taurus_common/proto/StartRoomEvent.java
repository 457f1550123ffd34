package com.sysato.taurus_common.proto;

/**
 * Room message telling that a room has started: the room, the room item, the server time and the
 * expected start time. Field numbers are a guess in the order the code names the fields (roomId = 1,
 * roomItemId = 2, currentServiceTime = 3, expectStartTime = 4).
 */
public final class StartRoomEvent extends
        com.google.protobuf.GeneratedMessageLite<
                StartRoomEvent, StartRoomEvent.Builder> {
  private StartRoomEvent() {
  }
  public static final int ROOMID_FIELD_NUMBER = 1;
  private long roomId_;
  /**
   * <code>int64 roomId = 1;</code>
   * @return The roomId.
   */
  public long getRoomId() {
    return roomId_;
  }

  public static final int ROOMITEMID_FIELD_NUMBER = 2;
  private long roomItemId_;
  /**
   * <code>int64 roomItemId = 2;</code>
   * @return The roomItemId.
   */
  public long getRoomItemId() {
    return roomItemId_;
  }

  public static final int CURRENTSERVICETIME_FIELD_NUMBER = 3;
  private long currentServiceTime_;
  /**
   * <code>int64 currentServiceTime = 3;</code>
   * @return The currentServiceTime.
   */
  public long getCurrentServiceTime() {
    return currentServiceTime_;
  }

  public static final int EXPECTSTARTTIME_FIELD_NUMBER = 4;
  private long expectStartTime_;
  /**
   * <code>int64 expectStartTime = 4;</code>
   * @return The expectStartTime.
   */
  public long getExpectStartTime() {
    return expectStartTime_;
  }

  public static StartRoomEvent parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          StartRoomEvent, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setRoomId(long value) {
      copyOnWrite();
      instance.roomId_ = value;
      return this;
    }

    public Builder setRoomItemId(long value) {
      copyOnWrite();
      instance.roomItemId_ = value;
      return this;
    }

    public Builder setCurrentServiceTime(long value) {
      copyOnWrite();
      instance.currentServiceTime_ = value;
      return this;
    }

    public Builder setExpectStartTime(long value) {
      copyOnWrite();
      instance.expectStartTime_ = value;
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new StartRoomEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "roomId_",
            "roomItemId_",
            "currentServiceTime_",
            "expectStartTime_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0002\u0004\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<StartRoomEvent> parser = PARSER;
        if (parser == null) {
          synchronized (StartRoomEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<StartRoomEvent>(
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

  private static final StartRoomEvent DEFAULT_INSTANCE;
  static {
    StartRoomEvent defaultInstance = new StartRoomEvent();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      StartRoomEvent.class, defaultInstance);
  }

  public static StartRoomEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<StartRoomEvent> PARSER;
}
