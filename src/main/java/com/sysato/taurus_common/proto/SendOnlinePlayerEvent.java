package com.sysato.taurus_common.proto;

/**
 * Room message listing the players online after a change, with the account that left. Field
 * numbers are a guess in the order the code reads the fields (currentAccountId = 1, players = 2).
 */
public final class SendOnlinePlayerEvent extends
        com.google.protobuf.GeneratedMessageLite<
                SendOnlinePlayerEvent, SendOnlinePlayerEvent.Builder> {
  private SendOnlinePlayerEvent() {
    players_ = emptyProtobufList();
  }
  public static final int CURRENTACCOUNTID_FIELD_NUMBER = 1;
  private long currentAccountId_;
  /**
   * <code>int64 currentAccountId = 1;</code>
   * @return The currentAccountId.
   */
  public long getCurrentAccountId() {
    return currentAccountId_;
  }

  public static final int PLAYERS_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<OnlinePlayer> players_;
  /**
   * <code>repeated OnlinePlayer players = 2;</code>
   * @return The players.
   */
  public java.util.List<OnlinePlayer> getPlayersList() {
    return players_;
  }

  public static SendOnlinePlayerEvent parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          SendOnlinePlayerEvent, Builder> {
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
        return new SendOnlinePlayerEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "currentAccountId_",
            "players_",
            OnlinePlayer.class,
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0002\u0002\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SendOnlinePlayerEvent> parser = PARSER;
        if (parser == null) {
          synchronized (SendOnlinePlayerEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SendOnlinePlayerEvent>(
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

  private static final SendOnlinePlayerEvent DEFAULT_INSTANCE;
  static {
    SendOnlinePlayerEvent defaultInstance = new SendOnlinePlayerEvent();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      SendOnlinePlayerEvent.class, defaultInstance);
  }

  public static SendOnlinePlayerEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SendOnlinePlayerEvent> PARSER;
}
