package com.sysato.virgo.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.util.Objects;

/**
 * Protobuf type {@code PhotosItemConfig}
 */
public final class PhotosItemConfig extends
        GeneratedMessageLite<PhotosItemConfig, PhotosItemConfig.Builder> {
    private PhotosItemConfig() {
        bgImageUrl_ = "";
    }

    public static final int GROUPING_SEC_FIELD_NUMBER = 1;
    private int groupingSec_;

    /**
     * <code>int32 groupingSec = 1;</code>
     */
    public int getGroupingSec() {
        return groupingSec_;
    }

    private void setGroupingSec(int value) {
        groupingSec_ = value;
    }

    public static final int ENTER_SEC_FIELD_NUMBER = 2;
    private int enterSec_;

    /**
     * <code>int32 enterSec = 2;</code>
     */
    public int getEnterSec() {
        return enterSec_;
    }

    private void setEnterSec(int value) {
        enterSec_ = value;
    }

    public static final int POSE_SEC_FIELD_NUMBER = 3;
    private int poseSec_;

    /**
     * <code>int32 poseSec = 3;</code>
     */
    public int getPoseSec() {
        return poseSec_;
    }

    private void setPoseSec(int value) {
        poseSec_ = value;
    }

    public static final int COUNTDOWN_SEC_FIELD_NUMBER = 4;
    private int countdownSec_;

    /**
     * <code>int32 countdownSec = 4;</code>
     */
    public int getCountdownSec() {
        return countdownSec_;
    }

    private void setCountdownSec(int value) {
        countdownSec_ = value;
    }

    public static final int IMAGE_SEC_FIELD_NUMBER = 5;
    private int imageSec_;

    /**
     * <code>int32 imageSec = 5;</code>
     */
    public int getImageSec() {
        return imageSec_;
    }

    private void setImageSec(int value) {
        imageSec_ = value;
    }

    public static final int EMOJI_SEC_FIELD_NUMBER = 6;
    private int emojiSec_;

    /**
     * <code>int32 emojiSec = 6;</code>
     */
    public int getEmojiSec() {
        return emojiSec_;
    }

    private void setEmojiSec(int value) {
        emojiSec_ = value;
    }

    public static final int SHOW_SEC_FIELD_NUMBER = 7;
    private int showSec_;

    /**
     * <code>int32 showSec = 7;</code>
     */
    public int getShowSec() {
        return showSec_;
    }

    private void setShowSec(int value) {
        showSec_ = value;
    }

    public static final int BG_IMAGE_URL_FIELD_NUMBER = 8;
    private String bgImageUrl_;

    /**
     * <code>string bgImageUrl = 8;</code>
     */
    public String getBgImageUrl() {
        return bgImageUrl_;
    }

    public ByteString getBgImageUrlBytes() {
        return ByteString.copyFromUtf8(bgImageUrl_);
    }

    private void setBgImageUrl(String value) {
        Objects.requireNonNull(value);
        bgImageUrl_ = value;
    }

    public static PhotosItemConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PhotosItemConfig prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code PhotosItemConfig}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<PhotosItemConfig, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public int getGroupingSec() {
            return instance.getGroupingSec();
        }

        public Builder setGroupingSec(int value) {
            copyOnWrite();
            instance.setGroupingSec(value);
            return this;
        }

        public int getEnterSec() {
            return instance.getEnterSec();
        }

        public Builder setEnterSec(int value) {
            copyOnWrite();
            instance.setEnterSec(value);
            return this;
        }

        public int getPoseSec() {
            return instance.getPoseSec();
        }

        public Builder setPoseSec(int value) {
            copyOnWrite();
            instance.setPoseSec(value);
            return this;
        }

        public int getCountdownSec() {
            return instance.getCountdownSec();
        }

        public Builder setCountdownSec(int value) {
            copyOnWrite();
            instance.setCountdownSec(value);
            return this;
        }

        public int getImageSec() {
            return instance.getImageSec();
        }

        public Builder setImageSec(int value) {
            copyOnWrite();
            instance.setImageSec(value);
            return this;
        }

        public int getEmojiSec() {
            return instance.getEmojiSec();
        }

        public Builder setEmojiSec(int value) {
            copyOnWrite();
            instance.setEmojiSec(value);
            return this;
        }

        public int getShowSec() {
            return instance.getShowSec();
        }

        public Builder setShowSec(int value) {
            copyOnWrite();
            instance.setShowSec(value);
            return this;
        }

        public String getBgImageUrl() {
            return instance.getBgImageUrl();
        }

        public Builder setBgImageUrl(String value) {
            copyOnWrite();
            instance.setBgImageUrl(value);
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
                return new PhotosItemConfig();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "groupingSec_",
                        "enterSec_",
                        "poseSec_",
                        "countdownSec_",
                        "imageSec_",
                        "emojiSec_",
                        "showSec_",
                        "bgImageUrl_",
                };
                String info = "\u0000\u0008\u0000\u0000\u0001\u0008\u0008\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\u0008\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PhotosItemConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (PhotosItemConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<PhotosItemConfig>(DEFAULT_INSTANCE);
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

    private static final PhotosItemConfig DEFAULT_INSTANCE;

    static {
        PhotosItemConfig defaultInstance = new PhotosItemConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PhotosItemConfig.class, defaultInstance);
    }

    public static PhotosItemConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PhotosItemConfig> PARSER;

    public static Parser<PhotosItemConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
