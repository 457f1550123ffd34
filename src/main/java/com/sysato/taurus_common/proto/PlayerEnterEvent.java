package com.sysato.taurus_common.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import unnamed.PlayerInfoOrBuilder;
import unnamed.PlayerEnterEventOrBuilder;

public final class PlayerEnterEvent extends GeneratedMessageLite<PlayerEnterEvent, PlayerEnterEvent.Builder> implements PlayerEnterEventOrBuilder {
    public static final int PLAYERCOUNT_FIELD_NUMBER = 1;
    public static final int PLAYERS_FIELD_NUMBER = 2;
    private static final PlayerEnterEvent DEFAULT_INSTANCE;
    private static volatile Parser<PlayerEnterEvent> PARSER;
    private int playerCount_;
    private Internal.ProtobufList<LatestEnterPlayer> players_;

    private PlayerEnterEvent() {
        this.players_ = emptyProtobufList();
    }

    static {
        PlayerEnterEvent playerEnterEvent = new PlayerEnterEvent();
        DEFAULT_INSTANCE = playerEnterEvent;
        GeneratedMessageLite.registerDefaultInstance(PlayerEnterEvent.class, playerEnterEvent);
    }

    private void ensurePlayersIsMutable() {
        Internal.ProtobufList<LatestEnterPlayer> tmp = this.players_;
        if (!tmp.isModifiable()) {
            this.players_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setPlayers(int index, LatestEnterPlayer value) {
        value.getClass();
        ensurePlayersIsMutable();
        this.players_.set(index, value);
    }

    private void addPlayers(LatestEnterPlayer value) {
        value.getClass();
        ensurePlayersIsMutable();
        this.players_.add(value);
    }

    private void addPlayers(int index, LatestEnterPlayer value) {
        value.getClass();
        ensurePlayersIsMutable();
        this.players_.add(index, value);
    }

    private void addAllPlayers(Iterable<? extends LatestEnterPlayer> values) {
        ensurePlayersIsMutable();
        AbstractMessageLite.addAll(values, this.players_);
    }

    private void clearPlayers() {
        this.players_ = emptyProtobufList();
    }

    private void removePlayers(int index) {
        ensurePlayersIsMutable();
        this.players_.remove(index);
    }

    private void clearPlayerCount() {
        this.playerCount_ = 0;
    }

    private void setPlayerCount(int value) {
        this.playerCount_ = value;
    }

    @Override
    public List<LatestEnterPlayer> getPlayersList() {
        return this.players_;
    }

    public List<? extends PlayerInfoOrBuilder> getPlayersOrBuilderList() {
        return this.players_;
    }

    @Override
    public int getPlayersCount() {
        return this.players_.size();
    }

    @Override
    public LatestEnterPlayer getPlayers(int index) {
        return this.players_.get(index);
    }

    public PlayerInfoOrBuilder getPlayersOrBuilder(int index) {
        return this.players_.get(index);
    }

    @Override
    public int getPlayerCount() {
        return this.playerCount_;
    }

    public static PlayerEnterEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (PlayerEnterEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerEnterEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PlayerEnterEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayerEnterEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PlayerEnterEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerEnterEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PlayerEnterEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayerEnterEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PlayerEnterEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerEnterEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PlayerEnterEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayerEnterEvent parseFrom(InputStream input) throws IOException {
        return (PlayerEnterEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PlayerEnterEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PlayerEnterEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PlayerEnterEvent parseDelimitedFrom(InputStream input) throws IOException {
        return (PlayerEnterEvent) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PlayerEnterEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PlayerEnterEvent) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PlayerEnterEvent parseFrom(CodedInputStream input) throws IOException {
        return (PlayerEnterEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PlayerEnterEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PlayerEnterEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PlayerEnterEvent prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static PlayerEnterEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PlayerEnterEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PlayerEnterEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"playerCount_", "players_", LatestEnterPlayer.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0004\u0002\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PlayerEnterEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (PlayerEnterEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PlayerEnterEvent, Builder> implements PlayerEnterEventOrBuilder {
        private Builder() {
            super(PlayerEnterEvent.DEFAULT_INSTANCE);
        }

        @Override // unnamed.PlayerEnterEventOrBuilder
        public List<LatestEnterPlayer> getPlayersList() {
            return Collections.unmodifiableList(((PlayerEnterEvent) this.instance).getPlayersList());
        }

        @Override // unnamed.PlayerEnterEventOrBuilder
        public int getPlayersCount() {
            return ((PlayerEnterEvent) this.instance).getPlayersCount();
        }

        @Override // unnamed.PlayerEnterEventOrBuilder
        public LatestEnterPlayer getPlayers(int index) {
            return ((PlayerEnterEvent) this.instance).getPlayers(index);
        }

        public Builder setPlayers(int index, LatestEnterPlayer value) {
            copyOnWrite();
            ((PlayerEnterEvent) this.instance).setPlayers(index, value);
            return this;
        }

        public Builder setPlayers(int index, LatestEnterPlayer.Builder builderForValue) {
            copyOnWrite();
            ((PlayerEnterEvent) this.instance).setPlayers(index, builderForValue.build());
            return this;
        }

        public Builder addPlayers(LatestEnterPlayer value) {
            copyOnWrite();
            ((PlayerEnterEvent) this.instance).addPlayers(value);
            return this;
        }

        public Builder addPlayers(int index, LatestEnterPlayer value) {
            copyOnWrite();
            ((PlayerEnterEvent) this.instance).addPlayers(index, value);
            return this;
        }

        public Builder addPlayers(LatestEnterPlayer.Builder builderForValue) {
            copyOnWrite();
            ((PlayerEnterEvent) this.instance).addPlayers(builderForValue.build());
            return this;
        }

        public Builder addPlayers(int index, LatestEnterPlayer.Builder builderForValue) {
            copyOnWrite();
            ((PlayerEnterEvent) this.instance).addPlayers(index, builderForValue.build());
            return this;
        }

        public Builder addAllPlayers(Iterable<? extends LatestEnterPlayer> values) {
            copyOnWrite();
            ((PlayerEnterEvent) this.instance).addAllPlayers(values);
            return this;
        }

        public Builder clearPlayers() {
            copyOnWrite();
            ((PlayerEnterEvent) this.instance).clearPlayers();
            return this;
        }

        public Builder removePlayers(int index) {
            copyOnWrite();
            ((PlayerEnterEvent) this.instance).removePlayers(index);
            return this;
        }

        @Override // unnamed.PlayerEnterEventOrBuilder
        public int getPlayerCount() {
            return ((PlayerEnterEvent) this.instance).getPlayerCount();
        }

        public Builder setPlayerCount(int value) {
            copyOnWrite();
            ((PlayerEnterEvent) this.instance).setPlayerCount(value);
            return this;
        }

        public Builder clearPlayerCount() {
            copyOnWrite();
            ((PlayerEnterEvent) this.instance).clearPlayerCount();
            return this;
        }
    }
}
