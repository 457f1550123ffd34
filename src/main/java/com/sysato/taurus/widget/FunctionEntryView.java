/*
 * Inflates a row holding a label image, a name, a tip text with a leading icon, a red dot, an
 * arrow, and top and bottom divider lines, then sets them up from XML attributes at construction.
 * Public setters change text, images, tip color and visibility afterwards. The tip color setter
 * runs its string through a local parser that accepts #RRGGBB and #RRGGBBAA.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.sysato.taurus.R;

import unnamed.GlideImageLoader;
import unnamed.StringUtils3;

public class FunctionEntryView extends RelativeLayout {

    private View mArrow;
    private View mTopLine;
    private final View mBottomLine;
    private ImageView mImgFunctionLabel;
    private TextView mTvFunctionName;
    private TextView mTvTipContent;
    private ImageView mImgTipDrawable;
    private View mRedDot;

    public FunctionEntryView(Context context) {
        this(context, null);
    }

    public FunctionEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FunctionEntryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read by index within the FunctionEntryView styleable, and each int state
        // uses 0 to show its view. With the defaults, the arrow, top line and label are shown,
        // while the bottom line is hidden because its default is 1.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FunctionEntryView, defStyle, 0);
        int imageLabel = typedArray.getResourceId(1, 0);
        int imageDrawable = typedArray.getResourceId(8, 0);
        String functionName = typedArray.getString(2);
        String tipContent = typedArray.getString(7);
        int arrowState = typedArray.getInt(3, 0);
        int topLineState = typedArray.getInt(6, 0);
        int bottomLineState = typedArray.getInt(4, 1);
        int labelState = typedArray.getInt(5, 0);

        View view = inflate(context, R.layout.layout_function_entry_view, this);

        // 点击跳转的箭头
        mArrow = view.findViewById(R.id.iv_arrow);
        if (arrowState == 0) {
            mArrow.setVisibility(View.VISIBLE);
        } else {
            // A non-zero arrow state uses INVISIBLE, which keeps the arrow's space in the row,
            // whereas setShowArrow(false) uses GONE and frees that space.
            mArrow.setVisibility(View.INVISIBLE);
        }

        // 分割线
        mTopLine = view.findViewById(R.id.function_top_line);
        mBottomLine = view.findViewById(R.id.function_entry_bottom_line);
        if (topLineState == 0) {
            mTopLine.setVisibility(View.VISIBLE);
        } else {
            mTopLine.setVisibility(View.GONE);
        }
        if (bottomLineState == 0) {
            mBottomLine.setVisibility(View.VISIBLE);
        } else {
            mBottomLine.setVisibility(View.GONE);
        }

        // 标签图片
        mImgFunctionLabel = view.findViewById(R.id.img_label);
        // 功能名称
        mTvFunctionName = view.findViewById(R.id.tv_function_name);
        // 功能描述
        mTvTipContent = view.findViewById(R.id.tv_tip_content);
        // 功能描述前的Icon
        mImgTipDrawable = view.findViewById(R.id.img_tip_drawable);
        // 红点
        mRedDot = view.findViewById(R.id.tv_red_dot);


        // 是否设置了功能描述前的Icon
        if (imageDrawable != 0) {
            mImgTipDrawable.setImageResource(imageDrawable);
        }

        // 是否设置了标签图片
        if (imageLabel != 0) {
            mImgFunctionLabel.setImageResource(imageLabel);
        }

        // 是否显示图片标签
        if (labelState == 0) {
            mImgFunctionLabel.setVisibility(View.VISIBLE);
        } else {
            mImgFunctionLabel.setVisibility(View.GONE);
        }

        // 设置功能名称
        mTvFunctionName.setText(TextUtils.isEmpty(functionName) ? "" : functionName);
        // 设置功能描述
        mTvTipContent.setText(TextUtils.isEmpty(tipContent) ? "" : tipContent);

        typedArray.recycle();
    }

    /**
     * Sets the name on the given view without touching its visibility, unlike setTvFunctionName.
     */
    public static void setFunctionName(FunctionEntryView funEntryView, String name) {
        funEntryView.mTvFunctionName.setText(name);
    }

    /**
     * Accepts any text, empty included, so this static form can clear the tip, which
     * setTvTipContent skips for empty input.
     */
    public static void setTipContent(FunctionEntryView funEntryView, String content) {
        funEntryView.mTvTipContent.setText(content);
    }

    public void setImgFunctionLabel(String url) {
        // An empty URL returns early, leaving the label's current image and visibility as they
        // are.
        if (StringUtils3.isEmpty(url)) {
            return;
        }

        // The label is made visible before loading, so a URL shows it even when the label
        // attribute hid it at construction.
        mImgFunctionLabel.setVisibility(View.VISIBLE);
        GlideImageLoader.loadDefault(mImgFunctionLabel, url, -1, -1, 0.0F, false, null);
    }

    /**
     * 设置功能描述前的Icon
     *
     * @param resId resId
     */
    public void setImgTipDrawable(@DrawableRes int resId) {
        // A 0 id is ignored, keeping the current icon.
        if (resId != 0) {
            mImgTipDrawable.setImageResource(resId);
        }
    }

    public void setShowArrow(boolean show) {
        if (mArrow == null) {
            return;
        }
        if (show) {
            mArrow.setVisibility(View.VISIBLE);
        } else {
            mArrow.setVisibility(View.GONE);
        }
    }

    public void setShowTopLine(boolean show) {
        if (show) {
            mTopLine.setVisibility(View.VISIBLE);
        } else {
            mTopLine.setVisibility(View.GONE);
        }
    }

    public void setShowTvTip(boolean show) {
        if (mTvTipContent == null) {
            return;
        }
        if (show) {
            mTvTipContent.setVisibility(View.VISIBLE);
        } else {
            mTvTipContent.setVisibility(View.GONE);
        }
    }

    /**
     * 设置和显示功能名称
     *
     * @param text text
     */
    public void setTvFunctionName(String text) {
        mTvFunctionName.setVisibility(View.VISIBLE);
        mTvFunctionName.setText(text);
    }

    /**
     * 设置描述信息
     *
     * @param text 文案
     */
    public void setTvTipContent(String text) {
        // Empty text is ignored, so the previous tip stays on screen.
        if (TextUtils.isEmpty(text) || mTvTipContent == null)
            return;
        mTvTipContent.setText(text);
    }

    /**
     * 设置描述信息颜色
     *
     * @param color 颜色
     */
    public void setTvTipContentColor(String color) {
        // Only strings starting with '#' get past this check. A non-hex body makes Long.parseLong
        // throw NumberFormatException, which is caught below and the color is ignored.
        if (TextUtils.isEmpty(color) || mTvTipContent == null || !color.startsWith("#")) return;
        int colorInt;
        try {
            colorInt = parseColorInternal(color);
        } catch (IllegalArgumentException e) {
            return;
        }
        mTvTipContent.setTextColor(colorInt);
    }

    /**
     * 显示红点
     *
     * @param show show
     */
    public void showRedDot(boolean show) {
        if (show) {
            mRedDot.setVisibility(View.VISIBLE);
        } else {
            mRedDot.setVisibility(View.GONE);
        }
    }

    // "#RRGGBB" 或 "#RRGGBBAA"，无法解析时返回 -1
    private static int parseColorInternal(String color) {
        if (color.isEmpty()) return Color.WHITE;
        // Spaces are removed before the length checks, so "# FF0000" is read as "#FF0000".
        color = color.replace(" ", "");
        char char0 = color.charAt(0);
        if (char0 == '#') {
            long color0 = Long.parseLong(color.substring(1), 16);
            if (color.length() == 7) {
                // Seven characters means #RRGGBB, and the alpha byte is forced to ff. Example:
                // "#FF0000" parses to 0xFF0000 and becomes 0xFFFF0000, opaque red.
                return (int) (color0 | 0x00000000ff000000L);
            }
            if (color.length() == 9) {
                // Nine characters means #RRGGBBAA, reordered into Android's ARGB. Shifting left by
                // 24 moves AA into the top byte once the value is cast to int, and >>> 8 drops AA
                // to leave RRGGBB. Example: "#11223344" gives 0x44000000 | 0x00112233 =
                // 0x44112233.
                return (int) ((color0 & 0x00000000ffffffffL) << 24 | color0 >>> 8);
            }
            // Lengths other than 7 or 9 throw, and setTvTipContentColor then ignores the color.
            throw new IllegalArgumentException();
        }

        return Color.WHITE;
    }

}
