/*
 * Works out the video encoder width and height for screen capture from static state shared by
 * every caller: the source screen size, the receiver's sink size, a standard size tier and a few
 * mode flags. setSinkSize and initRatio both rewrite the standard tier through adjustStandardSize,
 * so whichever runs last decides it, and initRatio must run before the ratios are used.
 * calculationSize either handles mirror or side capture itself or hands off to
 * calculationRotationSize. Most results are rounded down to multiples of 16.
 */
package com.hpplay.component.screencapture.encode;

import android.text.TextUtils;

import com.hpplay.component.common.utils.CLog;
import com.hpplay.component.modulelinker.api.ModuleLinker;

public class CaptureUtils {
    private static final String TAG = "EncodeSizeUtils";

    private static int mSourceWidth;
    private static int mSourceHeight;
    /**
     * Width and height weights that scale the 16:9 shape by how far the source exceeds the
     * standard size; initRatio overwrites the 16 and 9 defaults.
     */
    private static float wRatio = 16;
    private static float hRatio = 9;
    private static int STANDARD_WIDTH = 1920;
    private static int STANDARD_HEIGHT = 1080;

    private static int mSinkWidth;
    private static int mSinkHeight;
    private static boolean isDirectly;

    private static boolean isForceTVRatio = true;

    private static boolean isExpansionScreen;
    private static int mMirrorType;

    public static void setMirrorType(int mirrorType) {
        mMirrorType = mirrorType;
    }

    public static void setExpansionScreen(boolean true_or_false) {
        isExpansionScreen = true_or_false;
    }

    public static boolean isExpansionScreen() {
        return isExpansionScreen;
    }

    /**
     * The test uses OR, so one large side is enough to reach a tier: 1600x900 gives 1280x720, and
     * 2000x500 gives 1920x1080.
     */
    public static void adjustStandardSize(int screenW,int screenH){
        if(screenW>=1920||screenH>=1080) {
            STANDARD_WIDTH = 1920;
            STANDARD_HEIGHT = 1080;
        }else if (screenW>=1280||screenH>=720){
            STANDARD_WIDTH = 1280;
            STANDARD_HEIGHT = 720;
        }else {
            STANDARD_WIDTH = screenW;
            STANDARD_HEIGHT = screenH;
        }
        CLog.i(TAG, "standard size ==> " + STANDARD_WIDTH + "  " + STANDARD_HEIGHT);
    }

    /**
     * 根据源分辨率和目标分辨率进行等比例缩放计算
     */
    public static int[] calculationSize(boolean side, boolean isMirror, String colorFormat) {
        int encodeWidth = STANDARD_WIDTH;
        int encodeHeight = STANDARD_HEIGHT;
        try {
            // Capture that is neither mirror nor side follows the live screen orientation.
            if (!isMirror && !side) {
                return calculationRotationSize(screenIsVertical(), colorFormat);
            }
            if (isDirectly) {
                encodeWidth = mSinkWidth;
                encodeHeight = mSinkHeight;
            } else {
                if (isForceTVRatio) {
                    return calculationRotationSize(false, colorFormat);
                }
                // Fits the source inside the standard size while keeping its aspect ratio. For a
                // 2400x1080 source and a 1920x1080 standard, 1080/2400*1920 = 864, which is
                // already a multiple of 16 and fits, so the result is 1920x864.
                if (mSourceWidth > encodeWidth || mSourceHeight > encodeHeight) {
                    float sourceHeight = mSourceHeight;
                    float sourceWidth = mSourceWidth;
                    int scaledHeight = (int) (sourceHeight / sourceWidth * encodeWidth) / 16 * 16;
                    if (scaledHeight > encodeHeight) {
                        encodeWidth = (int) (sourceWidth / sourceHeight * encodeHeight) / 16 * 16;
                    } else {
                        encodeHeight = scaledHeight;
                    }
                }
            }
            CLog.i(TAG + " recalculationSize", " in run  w " + encodeWidth + " h  " + encodeHeight);
            return new int[]{encodeWidth, encodeHeight};
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
        return new int[]{encodeWidth, encodeHeight};
    }

    public static void initRatio() {
        try {
            // If this call or the indexing fails, the catch leaves the earlier sizes and ratios in
            // place.
            int[] whSize = (int[]) ModuleLinker.getInstance().callMethod("EF9BCB2ED01D523E8A05045BE0B51103", ModuleLinker.getInstance().getContext());
            boolean isVertical = whSize[0] > whSize[1];
            // The longer side is stored as the width: a 1080x2400 reply gives a 2400x1080 source,
            // a 1920x1080 standard, wRatio 2400/1920*16 = 20 and hRatio 9.
            mSourceWidth = isVertical ? whSize[0] : whSize[1];
            mSourceHeight = isVertical ? whSize[1] : whSize[0];
            adjustStandardSize(mSourceWidth,mSourceHeight);
            wRatio = mSourceWidth * 1f / STANDARD_WIDTH * 16;
            hRatio = mSourceHeight * 1f / STANDARD_HEIGHT * 9;
            CLog.w(TAG, "w=========" + whSize[0] + "h==========" + whSize[1] + "  wPercent " + wRatio + " hPercent " + hRatio);
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    /**
     * 计算角度旋转后的分辨率大小
     */
    public static int[] calculationRotationSize(boolean isVertical, String colorFormat) {
        int encodeWidth = STANDARD_WIDTH;
        int encodeHeight = STANDARD_HEIGHT;
        // RGB input or mirror type 2 keeps the fixed 1080 portrait height below instead of
        // deriving it from the source.
        boolean isRgbMode = TextUtils.equals(colorFormat, "RGB")
                || mMirrorType == 2;
        // With direct sizing the sink dimensions win, swapped where needed to match the requested
        // orientation.
        if (isDirectly) {
            if (isVertical && mSinkHeight < mSinkWidth) {
                encodeHeight = mSinkHeight;
                // Portrait width is derived from the sink height through the stored ratios.
                encodeWidth =((int) (encodeHeight/wRatio*hRatio))/16*16;
            } else if (isVertical) {
                encodeWidth = STANDARD_HEIGHT;
                encodeHeight = STANDARD_WIDTH;
            } else if (mSinkHeight > mSinkWidth) {
                encodeWidth = mSinkHeight;
                encodeHeight = mSinkWidth;
            } else {
                encodeWidth = mSinkWidth;
                encodeHeight = mSinkHeight;
            }
            CLog.i(TAG + " isDirectly  rls", " in run  w " + encodeWidth + " h  " + encodeHeight);
            return new int[]{encodeWidth, encodeHeight};
        }
        if (isVertical) {
            int witdh = 1080;
            if (!isRgbMode && mSourceHeight < STANDARD_HEIGHT) {
                witdh = mSourceHeight / 16 * 16;
            } else if (!isRgbMode) {
                witdh = STANDARD_HEIGHT;
            }
            encodeHeight = witdh;
            // With wRatio 20 and hRatio 9, a 1080 height gives 1080/20*9 = 486, rounded down to
            // 480, so the output is 480x1080.
            int w = (int) (encodeHeight /wRatio * hRatio) / 16;
            encodeWidth = w * 16;
        } else if (mSinkWidth <= encodeWidth && mSinkHeight <= encodeHeight) {
            // These two exact sizes are kept as they are, because rounding down would turn the
            // 1080 height into 1072.
            if ((mSinkHeight == 1080 && mSinkWidth == 1920)
                    ||(mSinkHeight == 720 && mSinkWidth == 1280)) {
                encodeHeight = mSinkHeight;
                encodeWidth = mSinkWidth;
            } else {
                encodeHeight = (int) (mSinkHeight / 16f) * 16;
                int w = (int) (mSinkWidth / 16f);
                encodeWidth = w * 16;
            }
        }
        CLog.i(TAG + " rls", " in run  w " + encodeWidth + " h  " + encodeHeight);
        return new int[]{encodeWidth, encodeHeight};
    }

    public static boolean screenIsVertical() {
        try {
            int[] whSize = (int[]) ModuleLinker.getInstance().callMethod("EF9BCB2ED01D523E8A05045BE0B51103", ModuleLinker.getInstance().getContext());
            // Returns false when the size lookup throws.
            boolean isVertical = whSize[0] < whSize[1];
            return isVertical;
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
        return false;
    }

    public static void setSinkSize(int width, int height, boolean directly) {
        mSinkWidth = width;
        mSinkHeight = height;
        isDirectly = directly;
        // This also resets the standard tier from the sink size, replacing any tier that initRatio
        // set.
        adjustStandardSize(width,height);
        CLog.w(TAG, "sink size =========w " + mSinkWidth + "h==========" + mSinkHeight + "  directly " + directly);
    }

    public static int[] getSinkSize() {
        return new int[]{mSinkWidth, mSinkHeight};
    }

    public static int getMirrorType() {
        return mMirrorType;
    }

    /**
     * When this is true, the mirror and side paths in calculationSize that are not direct use the
     * landscape size from calculationRotationSize.
     */
    public static void isForeTVRatio(boolean forceTVRatio) {
        isForceTVRatio = forceTVRatio;
    }


}
