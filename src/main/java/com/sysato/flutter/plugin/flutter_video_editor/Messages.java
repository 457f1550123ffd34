/*
 * Carries two calls, getVideo and trimVideo, between Flutter and the platform over message
 * channels. TrimRequest and VideoInfo convert to and from string-keyed maps, and ApiMessageCodec
 * frames each such map behind a one-byte type tag so the standard codec can carry it.
 * VideoEditorApi2.setup registers one channel per call. Each handler unpacks the argument list,
 * calls the supplied implementation, and replies with a map that holds either a result or an error
 * built by wrapError. The implementation answers through a ResultCallback, so a reply may arrive
 * after the handler has returned.
 */
package com.sysato.flutter.plugin.flutter_video_editor;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Messages {
    public enum VideoTrimExportPreset {
        p480(0),
        p540(1),
        p720(2),
        p1080(3),
        p4k(4);

        /**
         * Wire value of the preset. toMap sends this index, but fromMap decodes by position in
         * values(). Each index must therefore equal its constant's declaration position, 0 through
         * 4, or a preset would change on a round trip.
         */
        private int index;

        VideoTrimExportPreset(int index) {
            this.index = index;
        }
    }

    /**
     * Generated class from Pigeon that represents data sent in messages.
     */
    public static class TrimRequest {
        /**
         * Every field is boxed and may be null, except that both toMap and fromMap require
         * exportPreset to be set.
         */
        private Long start;

        public Long getStart() {
            return start;
        }

        public void setStart(Long setterArg) {
            this.start = setterArg;
        }

        private Long end;

        public Long getEnd() {
            return end;
        }

        public void setEnd(Long setterArg) {
            this.end = setterArg;
        }

        private String outPath;

        public String getOutPath() {
            return outPath;
        }

        public void setOutPath(String setterArg) {
            this.outPath = setterArg;
        }

        private String inputPath;

        public String getInputPath() {
            return inputPath;
        }

        public void setInputPath(String setterArg) {
            this.inputPath = setterArg;
        }

        private Long bitRate;

        public Long getBitRate() {
            return bitRate;
        }

        public void setBitRate(Long setterArg) {
            this.bitRate = setterArg;
        }

        private Long frameRate;

        public Long getFrameRate() {
            return frameRate;
        }

        public void setFrameRate(Long setterArg) {
            this.frameRate = setterArg;
        }

        private VideoTrimExportPreset exportPreset;

        public VideoTrimExportPreset getExportPreset() {
            return exportPreset;
        }

        public void setExportPreset(VideoTrimExportPreset setterArg) {
            this.exportPreset = setterArg;
        }

        static TrimRequest fromMap(Map<String, Object> map) {
            TrimRequest fromMapResult = new TrimRequest();
            Object start = map.get("start");
            // The standard codec delivers integers that fit in 32 bits as Integer and larger ones
            // as Long. The mixed conditional unboxes both to long and boxes the result again, so
            // an incoming Integer 5 is stored as Long 5L.
            fromMapResult.start =
                    (start == null) ? null : ((start instanceof Integer) ? (Integer) start : (Long) start);
            Object end = map.get("end");
            fromMapResult.end = (end == null) ? null : ((end instanceof Integer) ? (Integer) end : (Long) end);
            // A value that is not a String throws ClassCastException while the message is being
            // decoded.
            fromMapResult.outPath = (String) map.get("outPath");
            fromMapResult.inputPath = (String) map.get("inputPath");
            Object bitRate = map.get("bitRate");
            fromMapResult.bitRate =
                    (bitRate == null) ? null : ((bitRate instanceof Integer) ? (Integer) bitRate : (Long) bitRate);
            Object frameRate = map.get("frameRate");
            fromMapResult.frameRate =
                    (frameRate == null) ? null : ((frameRate instanceof Integer) ? (Integer) frameRate : (Long) frameRate);
            Object exportPreset = map.get("exportPreset");
            // The cast unboxes an Integer. A missing exportPreset therefore throws
            // NullPointerException, and a value outside 0 to 4 throws
            // ArrayIndexOutOfBoundsException.
            fromMapResult.exportPreset = VideoTrimExportPreset.values()[(int) exportPreset];
            return fromMapResult;
        }

        /**
         * Writes the same keys that fromMap reads, so the two methods must change together. Long
         * fields are sent as they are.
         */
        Map<String, Object> toMap() {
            Map<String, Object> toMapResult = new HashMap<>();
            toMapResult.put("start", start);
            toMapResult.put("end", end);
            toMapResult.put("outPath", outPath);
            toMapResult.put("inputPath", inputPath);
            toMapResult.put("bitRate", bitRate);
            toMapResult.put("frameRate", frameRate);
            // Sends the preset's index rather than its name. A null exportPreset throws
            // NullPointerException here.
            toMapResult.put("exportPreset", exportPreset.index);
            return toMapResult;
        }
    }

    /**
     * Generated class from Pigeon that represents data sent in messages.
     */
    public static class VideoInfo {
        /**
         * Every field is optional: fromMap leaves a missing key as null, and toMap sends nulls
         * unchanged.
         */
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String setterArg) {
            this.path = setterArg;
        }

        private Long bitRate;

        public Long getBitRate() {
            return bitRate;
        }

        public void setBitRate(Long setterArg) {
            this.bitRate = setterArg;
        }

        private Long frameRate;

        public Long getFrameRate() {
            return frameRate;
        }

        public void setFrameRate(Long setterArg) {
            this.frameRate = setterArg;
        }

        private String mimeType;

        public String getMimeType() {
            return mimeType;
        }

        public void setMimeType(String setterArg) {
            this.mimeType = setterArg;
        }

        private Long width;

        public Long getWidth() {
            return width;
        }

        public void setWidth(Long setterArg) {
            this.width = setterArg;
        }

        private Long height;

        public Long getHeight() {
            return height;
        }

        public void setHeight(Long setterArg) {
            this.height = setterArg;
        }

        private Long duration;

        public Long getDuration() {
            return duration;
        }

        public void setDuration(Long setterArg) {
            this.duration = setterArg;
        }

        private Long size;

        public Long getSize() {
            return size;
        }

        public void setSize(Long setterArg) {
            this.size = setterArg;
        }

        private Long orientation;

        public Long getOrientation() {
            return orientation;
        }

        public void setOrientation(Long setterArg) {
            this.orientation = setterArg;
        }

        static VideoInfo fromMap(Map<String, Object> map) {
            VideoInfo fromMapResult = new VideoInfo();
            fromMapResult.path = (String) map.get("path");
            Object bitRate = map.get("bitRate");
            fromMapResult.bitRate =
                    (bitRate == null) ? null : ((bitRate instanceof Integer) ? (Integer) bitRate : (Long) bitRate);
            Object frameRate = map.get("frameRate");
            fromMapResult.frameRate =
                    (frameRate == null) ? null : ((frameRate instanceof Integer) ? (Integer) frameRate : (Long) frameRate);
            fromMapResult.mimeType = (String) map.get("mimeType");
            Object width = map.get("width");
            fromMapResult.width =
                    (width == null) ? null : ((width instanceof Integer) ? (Integer) width : (Long) width);
            Object height = map.get("height");
            fromMapResult.height =
                    (height == null) ? null : ((height instanceof Integer) ? (Integer) height : (Long) height);
            Object duration = map.get("duration");
            fromMapResult.duration =
                    (duration == null) ? null : ((duration instanceof Integer) ? (Integer) duration : (Long) duration);
            Object size = map.get("size");
            fromMapResult.size =
                    (size == null) ? null : ((size instanceof Integer) ? (Integer) size : (Long) size);
            Object orientation = map.get("orientation");
            fromMapResult.orientation =
                    (orientation == null) ? null : ((orientation instanceof Integer) ? (Integer) orientation : (Long) orientation);
            return fromMapResult;
        }

        Map<String, Object> toMap() {
            Map<String, Object> toMapResult = new HashMap<>();
            toMapResult.put("path", path);
            toMapResult.put("bitRate", bitRate);
            toMapResult.put("frameRate", frameRate);
            toMapResult.put("mimeType", mimeType);
            toMapResult.put("width", width);
            toMapResult.put("height", height);
            toMapResult.put("duration", duration);
            toMapResult.put("size", size);
            toMapResult.put("orientation", orientation);
            return toMapResult;
        }
    }

    /**
     * Completion hook passed to the implementation. Both success and error send the channel reply,
     * so an implementation answers a call by invoking one of them once.
     */
    public interface ResultCallback<T> {
        void success(T result);

        void error(Throwable error);
    }

    /**
     * Extends the standard codec with tags 128 to 130 for the two message classes. Values of any
     * other type fall through to the standard encoding.
     */
    private static class ApiMessageCodec extends StandardMessageCodec {
        /**
         * Shared single instance. The constructor is private, so getCodec hands this one object to
         * every channel.
         */
        public static final ApiMessageCodec INSTANCE = new ApiMessageCodec();

        private ApiMessageCodec() {
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            // The tag byte has already been consumed. The bytes that follow are a standard-encoded
            // map, which readValue decodes before the matching fromMap builds the object. Tags 129
            // and 130 both yield a VideoInfo.
            switch (type) {
                case (byte) 128:
                    return TrimRequest.fromMap((Map<String, Object>) readValue(buffer));

                case (byte) 129:
                    return VideoInfo.fromMap((Map<String, Object>) readValue(buffer));

                case (byte) 130:
                    return VideoInfo.fromMap((Map<String, Object>) readValue(buffer));

                default:
                    return super.readValueOfType(type, buffer);

            }
        }

        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            // Writes the tag first and then passes the map back through this same method, so the
            // map and its Long, String and null entries take the standard encoding in the super
            // branch. A TrimRequest becomes byte 128 followed by its seven-entry map, and a
            // VideoInfo becomes 129 followed by its map.
            if (value instanceof TrimRequest) {
                stream.write(128);
                writeValue(stream, ((TrimRequest) value).toMap());
            } else if (value instanceof VideoInfo) {
                stream.write(129);
                writeValue(stream, ((VideoInfo) value).toMap());
            } else if (value instanceof VideoInfo) {
                stream.write(130);
                writeValue(stream, ((VideoInfo) value).toMap());
            } else {
                super.writeValue(stream, value);
            }

        }
    }

    /**
     * Generated interface from Pigeon that represents a handler of messages from Flutter.
     */
    public interface VideoEditorApi2 {

        /**
         * Called with a non-null path. The answer is delivered through the callback, not returned.
         */
        void getVideo(String path, ResultCallback<VideoInfo> callback);

        void trimVideo(TrimRequest request, ResultCallback<VideoInfo> callback);

        /**
         * The codec used by VideoEditorApi2.
         */
        static MessageCodec<Object> getCodec() {
            // Both channels use this codec so that TrimRequest arguments and VideoInfo results can
            // cross as tagged maps.
            return ApiMessageCodec.INSTANCE;
        }

        /**
         * Sets up an instance of `VideoEditorApi2` to handle messages through the `binaryMessenger`.
         */
        static void setup(BinaryMessenger binaryMessenger, VideoEditorApi2 api) {
            {
                // The channel name must match the one used on the Dart side, or messages for this
                // call reach no handler.
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(
                                binaryMessenger, "dev.flutter.pigeon.VideoEditor.getVideo", getCodec());
                // A null api removes any earlier handler from this channel instead of registering
                // one. The trimVideo block below does the same.
                if (api != null) {
                    channel.setMessageHandler(
                            (message, reply) -> {
                                // Reply envelope: success puts the key result and failure puts the
                                // key error. The whole map is sent back through the codec, which
                                // tags a VideoInfo result as 129.
                                Map<String, Object> wrapped = new HashMap<>();
                                try {
                                    // Arguments arrive as a list in parameter order. getVideo
                                    // takes a single argument, the path at index 0.
                                    ArrayList<Object> args = (ArrayList<Object>) message;
                                    String pathArg = (String) args.get(0);
                                    // A null path is rejected before the implementation is called.
                                    // The NullPointerException thrown here is caught below and
                                    // sent back as an error map.
                                    if (pathArg == null) {
                                        throw new NullPointerException("pathArg unexpectedly null.");
                                    }
                                    // The try covers only the synchronous part of this call. A
                                    // failure raised later, after getVideo has returned, reaches
                                    // Flutter only through callback.error.
                                    api.getVideo(
                                            pathArg,
                                            new ResultCallback<VideoInfo>() {
                                                public void success(VideoInfo result) {
                                                    wrapped.put("result", result);
                                                    reply.reply(wrapped);
                                                }

                                                public void error(Throwable error) {
                                                    wrapped.put("error", wrapError(error));
                                                    reply.reply(wrapped);
                                                }
                                            });
                                } catch (Error | RuntimeException exception) {
                                    // Catches runtime exceptions and errors thrown by unpacking
                                    // the arguments or by the implementation before it returns,
                                    // and sends them as the reply instead of letting them escape
                                    // the handler.
                                    wrapped.put("error", wrapError(exception));
                                    reply.reply(wrapped);
                                }
                            });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(
                                binaryMessenger, "dev.flutter.pigeon.VideoEditor.trimVideo", getCodec());
                if (api != null) {
                    channel.setMessageHandler(
                            (message, reply) -> {
                                Map<String, Object> wrapped = new HashMap<>();
                                try {
                                    ArrayList<Object> args = (ArrayList<Object>) message;
                                    // The codec has already rebuilt the TrimRequest from tag 128,
                                    // so the first argument can be cast directly.
                                    TrimRequest requestArg = (TrimRequest) args.get(0);
                                    if (requestArg == null) {
                                        throw new NullPointerException("requestArg unexpectedly null.");
                                    }
                                    api.trimVideo(
                                            requestArg,
                                            new ResultCallback<VideoInfo>() {
                                                public void success(VideoInfo result) {
                                                    wrapped.put("result", result);
                                                    reply.reply(wrapped);
                                                }

                                                public void error(Throwable error) {
                                                    wrapped.put("error", wrapError(error));
                                                    reply.reply(wrapped);
                                                }
                                            });
                                } catch (Error | RuntimeException exception) {
                                    wrapped.put("error", wrapError(exception));
                                    reply.reply(wrapped);
                                }
                            });
                } else {
                    channel.setMessageHandler(null);
                }
            }
        }
    }

    /**
     * Turns a Throwable into the error map that both handlers send. For example,
     * NullPointerException("pathArg unexpectedly null.") gives code NullPointerException and
     * message java.lang.NullPointerException: pathArg unexpectedly null.; details is always null.
     */
    private static Map<String, Object> wrapError(Throwable exception) {
        Map<String, Object> errorMap = new HashMap<>();
        errorMap.put("message", exception.toString());
        errorMap.put("code", exception.getClass().getSimpleName());
        errorMap.put("details", null);
        return errorMap;
    }
}
