package com.sysato.taurus_common.proto;

/**
 * Room message listing the players who have just joined. The field number is a guess
 * (players = 1).
 */
public final class PlayerJoinEvent extends
        com.google.protobuf.GeneratedMessageLite<
                PlayerJoinEvent, PlayerJoinEvent.Builder> {
  private PlayerJoinEvent() {
    players_ = emptyProtobufList();
  }
  public static final int PLAYERS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<LatestJoinPlayer> players_;
  /**
   * <code>repeated LatestJoinPlayer players = 1;</code>
   * @return The players.
   */
  public java.util.List<LatestJoinPlayer> getPlayersList() {
    return players_;
  }

  public static PlayerJoinEvent parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          PlayerJoinEvent, Builder> {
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
        return new PlayerJoinEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "players_",
            LatestJoinPlayer.class,
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PlayerJoinEvent> parser = PARSER;
        if (parser == null) {
          synchronized (PlayerJoinEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PlayerJoinEvent>(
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

  private static final PlayerJoinEvent DEFAULT_INSTANCE;
  static {
    PlayerJoinEvent defaultInstance = new PlayerJoinEvent();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      PlayerJoinEvent.class, defaultInstance);
  }

  public static PlayerJoinEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PlayerJoinEvent> PARSER;
}
