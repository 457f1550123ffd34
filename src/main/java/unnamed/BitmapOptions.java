package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What ViewScreenshot.compressBitmap decodes and how: the source (decodeBitmapMethod picks which
 * of the decode fields is read: 1 resource, 2 and 8 byte array, 3 stream of a file, 4 descriptor
 * of a file, 5 path, 6 uri, 7 asset) and the optional steps applied after decoding, in this order:
 * sampling, pixel format, matrix scale, scale to size, EXIF rotation, rotation, mirror, quality.
 */
public class BitmapOptions {
    private int decodeBitmapMethod;
    private Integer decodeResource;
    private byte[] decodeByteArray;
    private String decodeFileName;
    private Uri decodeUri;
    private Nv21Image nv21Bitmap;
    private SamplingCompress samplingCompress;
    private RgbCompress rgbCompress;
    private MatrixCompress matrixCompress;
    private ScaledCompress scaledCompress;
    private RotateFileOption rotateFileBitmap;
    private RotateBitmap rotateBitmap;
    private MirrorBitmap rotateMirrorBitmap;
    private ImageCompressConfig qualityCompress;

    private BitmapOptions(Builder builder) {
        this.decodeBitmapMethod = builder.decodeBitmapMethod;
        this.decodeResource = builder.decodeResource;
        this.decodeByteArray = builder.decodeByteArray;
        this.decodeFileName = builder.decodeFileName;
        this.decodeUri = builder.decodeUri;
        this.nv21Bitmap = builder.nv21Bitmap;
        this.samplingCompress = builder.samplingCompress;
        this.rgbCompress = builder.rgbCompress;
        this.matrixCompress = builder.matrixCompress;
        this.scaledCompress = builder.scaledCompress;
        this.rotateFileBitmap = builder.rotateFileBitmap;
        this.rotateBitmap = builder.rotateBitmap;
        this.rotateMirrorBitmap = builder.rotateMirrorBitmap;
        this.qualityCompress = builder.qualityCompress;
    }

    /**
     * Fills a new Builder with the block and builds it.
     */
    public static BitmapOptions build(Function1<Builder, Unit> block) {
        Builder builder = new Builder();
        block.invoke(builder);
        return builder.build();
    }

    public int getDecodeBitmapMethod() {
        return decodeBitmapMethod;
    }

    public Integer getDecodeResource() {
        return decodeResource;
    }

    public byte[] getDecodeByteArray() {
        return decodeByteArray;
    }

    public void setDecodeByteArray(byte[] decodeByteArray) {
        this.decodeByteArray = decodeByteArray;
    }

    public String getDecodeFileName() {
        return decodeFileName;
    }

    public Uri getDecodeUri() {
        return decodeUri;
    }

    public Nv21Image getNv21Bitmap() {
        return nv21Bitmap;
    }

    public SamplingCompress getSamplingCompress() {
        return samplingCompress;
    }

    public RgbCompress getRgbCompress() {
        return rgbCompress;
    }

    public MatrixCompress getMatrixCompress() {
        return matrixCompress;
    }

    public ScaledCompress getScaledCompress() {
        return scaledCompress;
    }

    public RotateFileOption getRotateFileBitmap() {
        return rotateFileBitmap;
    }

    public RotateBitmap getRotateBitmap() {
        return rotateBitmap;
    }

    public MirrorBitmap getRotateMirrorBitmap() {
        return rotateMirrorBitmap;
    }

    public ImageCompressConfig getQualityCompress() {
        return qualityCompress;
    }

    public static class Builder {
        private int decodeBitmapMethod;
        private Integer decodeResource;
        private byte[] decodeByteArray;
        private String decodeFileName;
        private Uri decodeUri;
        private Nv21Image nv21Bitmap;
        private SamplingCompress samplingCompress;
        private RgbCompress rgbCompress;
        private MatrixCompress matrixCompress;
        private ScaledCompress scaledCompress;
        private RotateFileOption rotateFileBitmap;
        private RotateBitmap rotateBitmap;
        private MirrorBitmap rotateMirrorBitmap;
        private ImageCompressConfig qualityCompress;

        public int getDecodeBitmapMethod() {
            return decodeBitmapMethod;
        }

        public void setDecodeBitmapMethod(int decodeBitmapMethod) {
            this.decodeBitmapMethod = decodeBitmapMethod;
        }

        public Integer getDecodeResource() {
            return decodeResource;
        }

        public void setDecodeResource(Integer decodeResource) {
            this.decodeResource = decodeResource;
        }

        public byte[] getDecodeByteArray() {
            return decodeByteArray;
        }

        public void setDecodeByteArray(byte[] decodeByteArray) {
            this.decodeByteArray = decodeByteArray;
        }

        public String getDecodeFileName() {
            return decodeFileName;
        }

        public void setDecodeFileName(String decodeFileName) {
            this.decodeFileName = decodeFileName;
        }

        public Uri getDecodeUri() {
            return decodeUri;
        }

        public void setDecodeUri(Uri decodeUri) {
            this.decodeUri = decodeUri;
        }

        public Nv21Image getNv21Bitmap() {
            return nv21Bitmap;
        }

        public void setNv21Bitmap(Nv21Image nv21Bitmap) {
            this.nv21Bitmap = nv21Bitmap;
        }

        public SamplingCompress getSamplingCompress() {
            return samplingCompress;
        }

        public void setSamplingCompress(SamplingCompress samplingCompress) {
            this.samplingCompress = samplingCompress;
        }

        public RgbCompress getRgbCompress() {
            return rgbCompress;
        }

        public void setRgbCompress(RgbCompress rgbCompress) {
            this.rgbCompress = rgbCompress;
        }

        public MatrixCompress getMatrixCompress() {
            return matrixCompress;
        }

        public void setMatrixCompress(MatrixCompress matrixCompress) {
            this.matrixCompress = matrixCompress;
        }

        public ScaledCompress getScaledCompress() {
            return scaledCompress;
        }

        public void setScaledCompress(ScaledCompress scaledCompress) {
            this.scaledCompress = scaledCompress;
        }

        public RotateFileOption getRotateFileBitmap() {
            return rotateFileBitmap;
        }

        public void setRotateFileBitmap(RotateFileOption rotateFileBitmap) {
            this.rotateFileBitmap = rotateFileBitmap;
        }

        public RotateBitmap getRotateBitmap() {
            return rotateBitmap;
        }

        public void setRotateBitmap(RotateBitmap rotateBitmap) {
            this.rotateBitmap = rotateBitmap;
        }

        public MirrorBitmap getRotateMirrorBitmap() {
            return rotateMirrorBitmap;
        }

        public void setRotateMirrorBitmap(MirrorBitmap rotateMirrorBitmap) {
            this.rotateMirrorBitmap = rotateMirrorBitmap;
        }

        public ImageCompressConfig getQualityCompress() {
            return qualityCompress;
        }

        public void setQualityCompress(ImageCompressConfig qualityCompress) {
            this.qualityCompress = qualityCompress;
        }

        public BitmapOptions build() {
            return new BitmapOptions(this);
        }
    }
}
