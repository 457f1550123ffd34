package com.sysato.virgo.proto;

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

import unnamed.PerformanceOrBuilder;
import unnamed.PlayerScoreOrBuilder;
import unnamed.PlayerTrainingMomentEventOrBuilder;
import unnamed.RepeatedKeyOrBuilder;

public  final class PlayerTrainingMomentEvent extends
        GeneratedMessageLite<PlayerTrainingMomentEvent, PlayerTrainingMomentEvent.Builder> implements
        PlayerTrainingMomentEventOrBuilder {
    private PlayerTrainingMomentEvent() {
        roomItemType_ = "";
        roomItemSubType_ = "";
        unit_ = "";
        scores_ = emptyProtobufList();
        feedback_ = emptyProtobufList();
        performance_ = emptyProtobufList();
    }
    public static final int ACCOUNTID_FIELD_NUMBER = 1;
    private long accountId_;
    @Override
    public long getAccountId() {
        return accountId_;
    }
    private void setAccountId(long value) {

        accountId_ = value;
    }
    private void clearAccountId() {

        accountId_ = 0L;
    }

    public static final int HEARTRATE_FIELD_NUMBER = 2;
    private int heartRate_;
    @Override
    public int getHeartRate() {
        return heartRate_;
    }
    private void setHeartRate(int value) {

        heartRate_ = value;
    }
    private void clearHeartRate() {

        heartRate_ = 0;
    }

    public static final int HEARTRATEPERCENT_FIELD_NUMBER = 3;
    private int heartRatePercent_;
    @Override
    public int getHeartRatePercent() {
        return heartRatePercent_;
    }
    private void setHeartRatePercent(int value) {

        heartRatePercent_ = value;
    }
    private void clearHeartRatePercent() {

        heartRatePercent_ = 0;
    }

    public static final int CALORIES_FIELD_NUMBER = 4;
    private long calories_;
    @Override
    public long getCalories() {
        return calories_;
    }
    private void setCalories(long value) {

        calories_ = value;
    }
    private void clearCalories() {

        calories_ = 0L;
    }

    public static final int BURNINGPOINTS_FIELD_NUMBER = 5;
    private long burningPoints_;
    @Override
    public long getBurningPoints() {
        return burningPoints_;
    }
    private void setBurningPoints(long value) {

        burningPoints_ = value;
    }
    private void clearBurningPoints() {

        burningPoints_ = 0L;
    }

    public static final int SKELETONRECOGNIZED_FIELD_NUMBER = 6;
    private boolean skeletonRecognized_;
    @Override
    public boolean getSkeletonRecognized() {
        return skeletonRecognized_;
    }
    private void setSkeletonRecognized(boolean value) {

        skeletonRecognized_ = value;
    }
    private void clearSkeletonRecognized() {

        skeletonRecognized_ = false;
    }

    public static final int FAKEHEARTRATE_FIELD_NUMBER = 7;
    private boolean fakeHeartRate_;
    @Override
    public boolean getFakeHeartRate() {
        return fakeHeartRate_;
    }
    private void setFakeHeartRate(boolean value) {

        fakeHeartRate_ = value;
    }
    private void clearFakeHeartRate() {

        fakeHeartRate_ = false;
    }

    public static final int CURRENTTIMESTAMP_FIELD_NUMBER = 8;
    private long currentTimestamp_;
    @Override
    public long getCurrentTimestamp() {
        return currentTimestamp_;
    }
    private void setCurrentTimestamp(long value) {

        currentTimestamp_ = value;
    }
    private void clearCurrentTimestamp() {

        currentTimestamp_ = 0L;
    }

    public static final int MOVEMENTPERFORMANCE_FIELD_NUMBER = 9;
    private MovementPerformance movementPerformance_;
    @Override
    public boolean hasMovementPerformance() {
        return movementPerformance_ != null;
    }
    @Override
    public MovementPerformance getMovementPerformance() {
        return movementPerformance_ == null ? MovementPerformance.getDefaultInstance() : movementPerformance_;
    }
    private void setMovementPerformance(MovementPerformance value) {
        value.getClass();
        movementPerformance_ = value;
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeMovementPerformance(MovementPerformance value) {
        value.getClass();
        if (movementPerformance_ != null &&
                movementPerformance_ != MovementPerformance.getDefaultInstance()) {
            movementPerformance_ =
                    com.sysato.virgo.proto.MovementPerformance.newBuilder(movementPerformance_).mergeFrom(value).buildPartial();
        } else {
            movementPerformance_ = value;
        }
    }
    private void clearMovementPerformance() {  movementPerformance_ = null;
    }

    public static final int ROOMITEMID_FIELD_NUMBER = 10;
    private long roomItemId_;
    @Override
    public long getRoomItemId() {
        return roomItemId_;
    }
    private void setRoomItemId(long value) {

        roomItemId_ = value;
    }
    private void clearRoomItemId() {

        roomItemId_ = 0L;
    }

    public static final int ROOMITEMTYPE_FIELD_NUMBER = 11;
    private String roomItemType_;
    @Override
    public String getRoomItemType() {
        return roomItemType_;
    }
    @Override
    public ByteString
    getRoomItemTypeBytes() {
        return ByteString.copyFromUtf8(roomItemType_);
    }
    private void setRoomItemType(
            String value) {
        value.getClass();

        roomItemType_ = value;
    }
    private void clearRoomItemType() {

        roomItemType_ = getDefaultInstance().getRoomItemType();
    }
    private void setRoomItemTypeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        roomItemType_ = value.toStringUtf8();

    }

    public static final int ROOMITEMSUBTYPE_FIELD_NUMBER = 12;
    private String roomItemSubType_;
    @Override
    public String getRoomItemSubType() {
        return roomItemSubType_;
    }
    @Override
    public ByteString
    getRoomItemSubTypeBytes() {
        return ByteString.copyFromUtf8(roomItemSubType_);
    }
    private void setRoomItemSubType(
            String value) {
        value.getClass();

        roomItemSubType_ = value;
    }
    private void clearRoomItemSubType() {

        roomItemSubType_ = getDefaultInstance().getRoomItemSubType();
    }
    private void setRoomItemSubTypeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        roomItemSubType_ = value.toStringUtf8();

    }

    public static final int SCORE_FIELD_NUMBER = 13;
    private int score_;
    @Override
    public int getScore() {
        return score_;
    }
    private void setScore(int value) {

        score_ = value;
    }
    private void clearScore() {

        score_ = 0;
    }

    public static final int UNIT_FIELD_NUMBER = 14;
    private String unit_;
    @Override
    public String getUnit() {
        return unit_;
    }
    @Override
    public ByteString
    getUnitBytes() {
        return ByteString.copyFromUtf8(unit_);
    }
    private void setUnit(
            String value) {
        value.getClass();

        unit_ = value;
    }
    private void clearUnit() {

        unit_ = getDefaultInstance().getUnit();
    }
    private void setUnitBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        unit_ = value.toStringUtf8();

    }

    public static final int SERVERTRANSFER_FIELD_NUMBER = 15;
    private boolean serverTransfer_;
    @Override
    public boolean getServerTransfer() {
        return serverTransfer_;
    }
    private void setServerTransfer(boolean value) {

        serverTransfer_ = value;
    }
    private void clearServerTransfer() {

        serverTransfer_ = false;
    }

    public static final int SCORES_FIELD_NUMBER = 16;
    private Internal.ProtobufList<PlayerScore> scores_;
    @Override
    public List<PlayerScore> getScoresList() {
        return scores_;
    }
    public List<? extends PlayerScoreOrBuilder>
    getScoresOrBuilderList() {
        return scores_;
    }
    @Override
    public int getScoresCount() {
        return scores_.size();
    }
    @Override
    public PlayerScore getScores(int index) {
        return scores_.get(index);
    }
    public PlayerScoreOrBuilder getScoresOrBuilder(
            int index) {
        return scores_.get(index);
    }
    private void ensureScoresIsMutable() {
        Internal.ProtobufList<PlayerScore> tmp = scores_;
        if (!tmp.isModifiable()) {
            scores_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setScores(
            int index, PlayerScore value) {
        value.getClass();
        ensureScoresIsMutable();
        scores_.set(index, value);
    }
    private void addScores(PlayerScore value) {
        value.getClass();
        ensureScoresIsMutable();
        scores_.add(value);
    }
    private void addScores(
            int index, PlayerScore value) {
        value.getClass();
        ensureScoresIsMutable();
        scores_.add(index, value);
    }
    private void addAllScores(
            Iterable<? extends PlayerScore> values) {
        ensureScoresIsMutable();
        AbstractMessageLite.addAll(
                values, scores_);
    }
    private void clearScores() {
        scores_ = emptyProtobufList();
    }
    private void removeScores(int index) {
        ensureScoresIsMutable();
        scores_.remove(index);
    }

    public static final int FEEDBACK_FIELD_NUMBER = 17;
    private Internal.ProtobufList<Feedback> feedback_;
    @Override
    public List<Feedback> getFeedbackList() {
        return feedback_;
    }
    public List<? extends RepeatedKeyOrBuilder>
    getFeedbackOrBuilderList() {
        return feedback_;
    }
    @Override
    public int getFeedbackCount() {
        return feedback_.size();
    }
    @Override
    public Feedback getFeedback(int index) {
        return feedback_.get(index);
    }
    public RepeatedKeyOrBuilder getFeedbackOrBuilder(
            int index) {
        return feedback_.get(index);
    }
    private void ensureFeedbackIsMutable() {
        Internal.ProtobufList<Feedback> tmp = feedback_;
        if (!tmp.isModifiable()) {
            feedback_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setFeedback(
            int index, Feedback value) {
        value.getClass();
        ensureFeedbackIsMutable();
        feedback_.set(index, value);
    }
    private void addFeedback(Feedback value) {
        value.getClass();
        ensureFeedbackIsMutable();
        feedback_.add(value);
    }
    private void addFeedback(
            int index, Feedback value) {
        value.getClass();
        ensureFeedbackIsMutable();
        feedback_.add(index, value);
    }
    private void addAllFeedback(
            Iterable<? extends Feedback> values) {
        ensureFeedbackIsMutable();
        AbstractMessageLite.addAll(
                values, feedback_);
    }
    private void clearFeedback() {
        feedback_ = emptyProtobufList();
    }
    private void removeFeedback(int index) {
        ensureFeedbackIsMutable();
        feedback_.remove(index);
    }

    public static final int PERFORMANCE_FIELD_NUMBER = 18;
    private Internal.ProtobufList<Performance> performance_;
    @Override
    public List<Performance> getPerformanceList() {
        return performance_;
    }
    public List<? extends PerformanceOrBuilder>
    getPerformanceOrBuilderList() {
        return performance_;
    }
    @Override
    public int getPerformanceCount() {
        return performance_.size();
    }
    @Override
    public Performance getPerformance(int index) {
        return performance_.get(index);
    }
    public PerformanceOrBuilder getPerformanceOrBuilder(
            int index) {
        return performance_.get(index);
    }
    private void ensurePerformanceIsMutable() {
        Internal.ProtobufList<Performance> tmp = performance_;
        if (!tmp.isModifiable()) {
            performance_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setPerformance(
            int index, Performance value) {
        value.getClass();
        ensurePerformanceIsMutable();
        performance_.set(index, value);
    }
    private void addPerformance(Performance value) {
        value.getClass();
        ensurePerformanceIsMutable();
        performance_.add(value);
    }
    private void addPerformance(
            int index, Performance value) {
        value.getClass();
        ensurePerformanceIsMutable();
        performance_.add(index, value);
    }
    private void addAllPerformance(
            Iterable<? extends Performance> values) {
        ensurePerformanceIsMutable();
        AbstractMessageLite.addAll(
                values, performance_);
    }
    private void clearPerformance() {
        performance_ = emptyProtobufList();
    }
    private void removePerformance(int index) {
        ensurePerformanceIsMutable();
        performance_.remove(index);
    }

    public static final int TRAININGRECORDID_FIELD_NUMBER = 19;
    private long trainingRecordId_;
    @Override
    public long getTrainingRecordId() {
        return trainingRecordId_;
    }
    private void setTrainingRecordId(long value) {

        trainingRecordId_ = value;
    }
    private void clearTrainingRecordId() {

        trainingRecordId_ = 0L;
    }

    public static final int EFFECTIVEDURATION_FIELD_NUMBER = 20;
    private long effectiveDuration_;
    @Override
    public long getEffectiveDuration() {
        return effectiveDuration_;
    }
    private void setEffectiveDuration(long value) {

        effectiveDuration_ = value;
    }
    private void clearEffectiveDuration() {

        effectiveDuration_ = 0L;
    }

    public static PlayerTrainingMomentEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PlayerTrainingMomentEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PlayerTrainingMomentEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PlayerTrainingMomentEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PlayerTrainingMomentEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PlayerTrainingMomentEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PlayerTrainingMomentEvent parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PlayerTrainingMomentEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PlayerTrainingMomentEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PlayerTrainingMomentEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PlayerTrainingMomentEvent parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PlayerTrainingMomentEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PlayerTrainingMomentEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PlayerTrainingMomentEvent, Builder> implements
            PlayerTrainingMomentEventOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public long getAccountId() {
            return instance.getAccountId();
        }
        public Builder setAccountId(long value) {
            copyOnWrite();
            instance.setAccountId(value);
            return this;
        }
        public Builder clearAccountId() {
            copyOnWrite();
            instance.clearAccountId();
            return this;
        }

        @Override
        public int getHeartRate() {
            return instance.getHeartRate();
        }
        public Builder setHeartRate(int value) {
            copyOnWrite();
            instance.setHeartRate(value);
            return this;
        }
        public Builder clearHeartRate() {
            copyOnWrite();
            instance.clearHeartRate();
            return this;
        }

        @Override
        public int getHeartRatePercent() {
            return instance.getHeartRatePercent();
        }
        public Builder setHeartRatePercent(int value) {
            copyOnWrite();
            instance.setHeartRatePercent(value);
            return this;
        }
        public Builder clearHeartRatePercent() {
            copyOnWrite();
            instance.clearHeartRatePercent();
            return this;
        }

        @Override
        public long getCalories() {
            return instance.getCalories();
        }
        public Builder setCalories(long value) {
            copyOnWrite();
            instance.setCalories(value);
            return this;
        }
        public Builder clearCalories() {
            copyOnWrite();
            instance.clearCalories();
            return this;
        }

        @Override
        public long getBurningPoints() {
            return instance.getBurningPoints();
        }
        public Builder setBurningPoints(long value) {
            copyOnWrite();
            instance.setBurningPoints(value);
            return this;
        }
        public Builder clearBurningPoints() {
            copyOnWrite();
            instance.clearBurningPoints();
            return this;
        }

        @Override
        public boolean getSkeletonRecognized() {
            return instance.getSkeletonRecognized();
        }
        public Builder setSkeletonRecognized(boolean value) {
            copyOnWrite();
            instance.setSkeletonRecognized(value);
            return this;
        }
        public Builder clearSkeletonRecognized() {
            copyOnWrite();
            instance.clearSkeletonRecognized();
            return this;
        }

        @Override
        public boolean getFakeHeartRate() {
            return instance.getFakeHeartRate();
        }
        public Builder setFakeHeartRate(boolean value) {
            copyOnWrite();
            instance.setFakeHeartRate(value);
            return this;
        }
        public Builder clearFakeHeartRate() {
            copyOnWrite();
            instance.clearFakeHeartRate();
            return this;
        }

        @Override
        public long getCurrentTimestamp() {
            return instance.getCurrentTimestamp();
        }
        public Builder setCurrentTimestamp(long value) {
            copyOnWrite();
            instance.setCurrentTimestamp(value);
            return this;
        }
        public Builder clearCurrentTimestamp() {
            copyOnWrite();
            instance.clearCurrentTimestamp();
            return this;
        }

        @Override
        public boolean hasMovementPerformance() {
            return instance.hasMovementPerformance();
        }
        @Override
        public MovementPerformance getMovementPerformance() {
            return instance.getMovementPerformance();
        }
        public Builder setMovementPerformance(MovementPerformance value) {
            copyOnWrite();
            instance.setMovementPerformance(value);
            return this;
        }
        public Builder setMovementPerformance(
                MovementPerformance.Builder builderForValue) {
            copyOnWrite();
            instance.setMovementPerformance(builderForValue.build());
            return this;
        }
        public Builder mergeMovementPerformance(MovementPerformance value) {
            copyOnWrite();
            instance.mergeMovementPerformance(value);
            return this;
        }
        public Builder clearMovementPerformance() {  copyOnWrite();
            instance.clearMovementPerformance();
            return this;
        }

        @Override
        public long getRoomItemId() {
            return instance.getRoomItemId();
        }
        public Builder setRoomItemId(long value) {
            copyOnWrite();
            instance.setRoomItemId(value);
            return this;
        }
        public Builder clearRoomItemId() {
            copyOnWrite();
            instance.clearRoomItemId();
            return this;
        }

        @Override
        public String getRoomItemType() {
            return instance.getRoomItemType();
        }
        @Override
        public ByteString
        getRoomItemTypeBytes() {
            return instance.getRoomItemTypeBytes();
        }
        public Builder setRoomItemType(
                String value) {
            copyOnWrite();
            instance.setRoomItemType(value);
            return this;
        }
        public Builder clearRoomItemType() {
            copyOnWrite();
            instance.clearRoomItemType();
            return this;
        }
        public Builder setRoomItemTypeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setRoomItemTypeBytes(value);
            return this;
        }

        @Override
        public String getRoomItemSubType() {
            return instance.getRoomItemSubType();
        }
        @Override
        public ByteString
        getRoomItemSubTypeBytes() {
            return instance.getRoomItemSubTypeBytes();
        }
        public Builder setRoomItemSubType(
                String value) {
            copyOnWrite();
            instance.setRoomItemSubType(value);
            return this;
        }
        public Builder clearRoomItemSubType() {
            copyOnWrite();
            instance.clearRoomItemSubType();
            return this;
        }
        public Builder setRoomItemSubTypeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setRoomItemSubTypeBytes(value);
            return this;
        }

        @Override
        public int getScore() {
            return instance.getScore();
        }
        public Builder setScore(int value) {
            copyOnWrite();
            instance.setScore(value);
            return this;
        }
        public Builder clearScore() {
            copyOnWrite();
            instance.clearScore();
            return this;
        }

        @Override
        public String getUnit() {
            return instance.getUnit();
        }
        @Override
        public ByteString
        getUnitBytes() {
            return instance.getUnitBytes();
        }
        public Builder setUnit(
                String value) {
            copyOnWrite();
            instance.setUnit(value);
            return this;
        }
        public Builder clearUnit() {
            copyOnWrite();
            instance.clearUnit();
            return this;
        }
        public Builder setUnitBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUnitBytes(value);
            return this;
        }

        @Override
        public boolean getServerTransfer() {
            return instance.getServerTransfer();
        }
        public Builder setServerTransfer(boolean value) {
            copyOnWrite();
            instance.setServerTransfer(value);
            return this;
        }
        public Builder clearServerTransfer() {
            copyOnWrite();
            instance.clearServerTransfer();
            return this;
        }

        @Override
        public List<PlayerScore> getScoresList() {
            return Collections.unmodifiableList(
                    instance.getScoresList());
        }
        @Override
        public int getScoresCount() {
            return instance.getScoresCount();
        }
        @Override
        public PlayerScore getScores(int index) {
            return instance.getScores(index);
        }
        public Builder setScores(
                int index, PlayerScore value) {
            copyOnWrite();
            instance.setScores(index, value);
            return this;
        }
        public Builder setScores(
                int index, PlayerScore.Builder builderForValue) {
            copyOnWrite();
            instance.setScores(index, builderForValue.build());
            return this;
        }
        public Builder addScores(PlayerScore value) {
            copyOnWrite();
            instance.addScores(value);
            return this;
        }
        public Builder addScores(
                int index, PlayerScore value) {
            copyOnWrite();
            instance.addScores(index, value);
            return this;
        }
        public Builder addScores(
                PlayerScore.Builder builderForValue) {
            copyOnWrite();
            instance.addScores(builderForValue.build());
            return this;
        }
        public Builder addScores(
                int index, PlayerScore.Builder builderForValue) {
            copyOnWrite();
            instance.addScores(index, builderForValue.build());
            return this;
        }
        public Builder addAllScores(
                Iterable<? extends PlayerScore> values) {
            copyOnWrite();
            instance.addAllScores(values);
            return this;
        }
        public Builder clearScores() {
            copyOnWrite();
            instance.clearScores();
            return this;
        }
        public Builder removeScores(int index) {
            copyOnWrite();
            instance.removeScores(index);
            return this;
        }

        @Override
        public List<Feedback> getFeedbackList() {
            return Collections.unmodifiableList(
                    instance.getFeedbackList());
        }
        @Override
        public int getFeedbackCount() {
            return instance.getFeedbackCount();
        }
        @Override
        public Feedback getFeedback(int index) {
            return instance.getFeedback(index);
        }
        public Builder setFeedback(
                int index, Feedback value) {
            copyOnWrite();
            instance.setFeedback(index, value);
            return this;
        }
        public Builder setFeedback(
                int index, Feedback.Builder builderForValue) {
            copyOnWrite();
            instance.setFeedback(index, builderForValue.build());
            return this;
        }
        public Builder addFeedback(Feedback value) {
            copyOnWrite();
            instance.addFeedback(value);
            return this;
        }
        public Builder addFeedback(
                int index, Feedback value) {
            copyOnWrite();
            instance.addFeedback(index, value);
            return this;
        }
        public Builder addFeedback(
                Feedback.Builder builderForValue) {
            copyOnWrite();
            instance.addFeedback(builderForValue.build());
            return this;
        }
        public Builder addFeedback(
                int index, Feedback.Builder builderForValue) {
            copyOnWrite();
            instance.addFeedback(index, builderForValue.build());
            return this;
        }
        public Builder addAllFeedback(
                Iterable<? extends Feedback> values) {
            copyOnWrite();
            instance.addAllFeedback(values);
            return this;
        }
        public Builder clearFeedback() {
            copyOnWrite();
            instance.clearFeedback();
            return this;
        }
        public Builder removeFeedback(int index) {
            copyOnWrite();
            instance.removeFeedback(index);
            return this;
        }

        @Override
        public List<Performance> getPerformanceList() {
            return Collections.unmodifiableList(
                    instance.getPerformanceList());
        }
        @Override
        public int getPerformanceCount() {
            return instance.getPerformanceCount();
        }
        @Override
        public Performance getPerformance(int index) {
            return instance.getPerformance(index);
        }
        public Builder setPerformance(
                int index, Performance value) {
            copyOnWrite();
            instance.setPerformance(index, value);
            return this;
        }
        public Builder setPerformance(
                int index, Performance.Builder builderForValue) {
            copyOnWrite();
            instance.setPerformance(index, builderForValue.build());
            return this;
        }
        public Builder addPerformance(Performance value) {
            copyOnWrite();
            instance.addPerformance(value);
            return this;
        }
        public Builder addPerformance(
                int index, Performance value) {
            copyOnWrite();
            instance.addPerformance(index, value);
            return this;
        }
        public Builder addPerformance(
                Performance.Builder builderForValue) {
            copyOnWrite();
            instance.addPerformance(builderForValue.build());
            return this;
        }
        public Builder addPerformance(
                int index, Performance.Builder builderForValue) {
            copyOnWrite();
            instance.addPerformance(index, builderForValue.build());
            return this;
        }
        public Builder addAllPerformance(
                Iterable<? extends Performance> values) {
            copyOnWrite();
            instance.addAllPerformance(values);
            return this;
        }
        public Builder clearPerformance() {
            copyOnWrite();
            instance.clearPerformance();
            return this;
        }
        public Builder removePerformance(int index) {
            copyOnWrite();
            instance.removePerformance(index);
            return this;
        }

        @Override
        public long getTrainingRecordId() {
            return instance.getTrainingRecordId();
        }
        public Builder setTrainingRecordId(long value) {
            copyOnWrite();
            instance.setTrainingRecordId(value);
            return this;
        }
        public Builder clearTrainingRecordId() {
            copyOnWrite();
            instance.clearTrainingRecordId();
            return this;
        }

        @Override
        public long getEffectiveDuration() {
            return instance.getEffectiveDuration();
        }
        public Builder setEffectiveDuration(long value) {
            copyOnWrite();
            instance.setEffectiveDuration(value);
            return this;
        }
        public Builder clearEffectiveDuration() {
            copyOnWrite();
            instance.clearEffectiveDuration();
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
                return new PlayerTrainingMomentEvent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "accountId_",
                        "heartRate_",
                        "heartRatePercent_",
                        "calories_",
                        "burningPoints_",
                        "skeletonRecognized_",
                        "fakeHeartRate_",
                        "currentTimestamp_",
                        "movementPerformance_",
                        "roomItemId_",
                        "roomItemType_",
                        "roomItemSubType_",
                        "score_",
                        "unit_",
                        "serverTransfer_",
                        "scores_",
                        PlayerScore.class,
                        "feedback_",
                        Feedback.class,
                        "performance_",
                        Performance.class,
                        "trainingRecordId_",
                        "effectiveDuration_",
                };
                // Encoded field numbers and wire types read by the lite runtime, in the order of the objects above
                String info =
                        "\u0000\u0014\u0000\u0000\u0001\u0014\u0014\u0000\u0003\u0000\u0001\u0002\u0002" +
                                "\u0004\u0003\u0004\u0004\u0002\u0005\u0002\u0006\u0007\u0007\u0007\b\u0002\t\t" +
                                "\n\u0002\u000b\u0208\f\u0208\r\u0004\u000e\u0208\u000f\u0007\u0010\u001b" +
                                "\u0011\u001b\u0012\u001b\u0013\u0002\u0014\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PlayerTrainingMomentEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (PlayerTrainingMomentEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PlayerTrainingMomentEvent>(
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


    private static final PlayerTrainingMomentEvent DEFAULT_INSTANCE;
    static {
        PlayerTrainingMomentEvent defaultInstance = new PlayerTrainingMomentEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                PlayerTrainingMomentEvent.class, defaultInstance);
    }

    public static PlayerTrainingMomentEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PlayerTrainingMomentEvent> PARSER;

    public static com.google.protobuf.Parser<PlayerTrainingMomentEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
