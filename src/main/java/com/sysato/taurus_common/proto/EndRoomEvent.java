package com.sysato.taurus_common.proto;

/**
 * Room message telling that a room has ended: the room's id and how it ended. Field numbers follow
 * the order the room-message code reads them (roomId = 1, endType = 2, endReason = 3).
 */
public final class EndRoomEvent extends
        com.google.protobuf.GeneratedMessageLite<
                EndRoomEvent, EndRoomEvent.Builder> {
  private EndRoomEvent() {
    endType_ = "";
    endReason_ = "";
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

  public static final int ENDTYPE_FIELD_NUMBER = 2;
  private String endType_;
  /**
   * <code>string endType = 2;</code>
   * @return The endType.
   */
  public String getEndType() {
    return endType_;
  }

  public static final int ENDREASON_FIELD_NUMBER = 3;
  private String endReason_;
  /**
   * <code>string endReason = 3;</code>
   * @return The endReason.
   */
  public String getEndReason() {
    return endReason_;
  }

  public static EndRoomEvent parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          EndRoomEvent, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EndRoomEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "roomId_",
            "endType_",
            "endReason_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0208\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<EndRoomEvent> parser = PARSER;
        if (parser == null) {
          synchronized (EndRoomEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<EndRoomEvent>(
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

  private static final EndRoomEvent DEFAULT_INSTANCE;
  static {
    EndRoomEvent defaultInstance = new EndRoomEvent();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      EndRoomEvent.class, defaultInstance);
  }

  public static EndRoomEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<EndRoomEvent> PARSER;
}
