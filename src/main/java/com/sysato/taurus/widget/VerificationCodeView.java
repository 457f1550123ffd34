/*
 * Splits a verification code across a row of single-character boxes and reports the joined code
 * once all of them are filled. The constructor reads styled attributes, then builds the boxes, and
 * each box sends its text changes, focus changes and key presses back to this view. Typing a
 * character moves focus to the first empty box, and filling the last box calls the finish listener
 * with the joined text. Pressing delete clears the last filled box and focuses it. The boxes are
 * built in the constructor from the field values at that moment.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.taurus.R;

import java.lang.reflect.Field;

import unnamed.DisplayUtils;

public class VerificationCodeView extends LinearLayout implements TextWatcher, View.OnFocusChangeListener, View.OnKeyListener {
    /**
     * Time of the last delete that cleared a box; backFocus ignores another delete that comes
     * within 100 ms of it.
     */
    private long mEdTime = 0L;
    //上下文
    private Context mContext;
    //输入框个数
    private int mEtNumber;
    //输入框类型
    private VCInputType mEtInputType;
    //宽度
    private int mEtWidth;
    //字体颜色
    private int mEtTextColor;
    //字体大小
    private float mEtTextSize;
    //输入框背景
    private int mEtTextBg;
    //光标
    private int mCursorDrawable;

    private OnCodeFinishListener mOnCodeFinishListener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // 读取xml中的自定义属性(按styleable下标)
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeView);
        // Attributes are read by styleable index. The defaults are four boxes, numeric input,
        // white text and 16sp text converted to pixels.
        mEtNumber = tArray.getInteger(3, 4);
        int type = tArray.getInt(2, VCInputType.NUMBER.ordinal());
        // The stored int is used as an index into VCInputType.values(), so the enum's declaration
        // order must match the attribute's values. An out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        mEtInputType = VerificationCodeView.VCInputType.values()[type];
        mEtWidth = tArray.getDimensionPixelSize(6, 120);
        mEtTextColor = tArray.getColor(4, Color.WHITE);
        mEtTextSize = tArray.getDimensionPixelSize(5, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        mEtTextBg = tArray.getResourceId(0, R.drawable.bg_editview_tag);
        mCursorDrawable = tArray.getResourceId(1, R.drawable.et_cursor_white);
        tArray.recycle();
        initView();
    }

    public OnCodeFinishListener getOnCodeFinishListener() {
        return mOnCodeFinishListener;
    }

    /**
     * 设置监听
     *
     * @param onCodeFinishListener
     */
    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.mOnCodeFinishListener = onCodeFinishListener;
    }

    public int getmEtNumber() {
        return mEtNumber;
    }

    public void setmEtNumber(int mEtNumber) {
        this.mEtNumber = mEtNumber;
    }

    public VerificationCodeView.VCInputType getmEtInputType() {
        return mEtInputType;
    }

    public void setmEtInputType(VerificationCodeView.VCInputType mEtInputType) {
        this.mEtInputType = mEtInputType;
    }

    public int getmEtWidth() {
        return mEtWidth;
    }

    public void setmEtWidth(int mEtWidth) {
        this.mEtWidth = mEtWidth;
    }

    public int getmEtTextColor() {
        return mEtTextColor;
    }

    public void setmEtTextColor(int mEtTextColor) {
        this.mEtTextColor = mEtTextColor;
    }

    public float getmEtTextSize() {
        return mEtTextSize;
    }

    public void setmEtTextSize(float mEtTextSize) {
        this.mEtTextSize = mEtTextSize;
    }

    public int getmEtTextBg() {
        return mEtTextBg;
    }

    public void setmEtTextBg(int mEtTextBg) {
        this.mEtTextBg = mEtTextBg;
    }

    public int getmCursorDrawable() {
        return mCursorDrawable;
    }

    public void setmCursorDrawable(int mCursorDrawable) {
        this.mCursorDrawable = mCursorDrawable;
    }

    private void initView() {
        // With weightSum equal to the box count and a weight of 1 on each box, the boxes share the
        // row equally. Each box also gets a 50dp base size, and every box after the first gets a
        // 30dp left margin.
        setWeightSum(mEtNumber);
        int size = DisplayUtils.dp2px(mContext, 50);
        for (int i = 0; i < mEtNumber; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.weight = 1;
            EditText tv = new EditText(mContext);
            //初始化editText
            initEditText(tv, i);

            if (i != 0) {
                params.leftMargin = DisplayUtils.dp2px(mContext, 30);
            }
            addView(tv, params);
        }
    }

    /**
     * 对输入框进行初始化
     *
     * @param editText 输入框
     * @param i        当前的index
     */
    private void initEditText(EditText editText, int i) {
        //居中显示
        editText.setGravity(Gravity.CENTER);
        // Each box's id is its index, from 0 to the count minus one.
        editText.setId(i);
        editText.setCursorVisible(true);
        editText.setMaxEms(1); //显示的字符数为一个
        editText.setTextColor(mEtTextColor);
        // The size is already in pixels, so it is applied as px to avoid scaling it a second time.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEtTextSize);
        editText.setMaxLines(1);
        editText.setBackgroundResource(mEtTextBg);
        // The length filter keeps each box to one character, and focus and getResult rely on that
        // to read one character per box.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});

        switch (mEtInputType) {
            case NUMBER:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER); //纯数字
                break;
            case TEXT:
                editText.setInputType(InputType.TYPE_CLASS_TEXT); //数字与字母
                break;
            case TEXTPASSWORD:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case NUMBERPASSWORD:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER); //纯数字

        }

        editText.setPadding(0, 0, 0, 0);
        editText.setOnKeyListener(this);

        // Reflection writes the cursor drawable resource into TextView's private field. If the
        // field is missing or cannot be accessed, the exception is swallowed and the default
        // cursor stays.
        try {
            // 取得指定声明的字段
            Field cursor = TextView.class.getDeclaredField("mCursorDrawableRes");
            // 允许修改反射属性
            cursor.setAccessible(true);
            // 将此属性设置为我们自定义的
            cursor.set(editText, mCursorDrawable);
        } catch (Exception e) {

        }
        //添加监听
        editText.addTextChangedListener(this);
        //设置焦点监听
        editText.setOnFocusChangeListener(this);
        //设置键盘监听
        editText.setOnKeyListener(this);
    }


    @Override
    public void afterTextChanged(Editable s) {
        // A change that leaves a box empty keeps focus where it is; only a new character moves
        // focus on.
        if (s.length() != 0) {
            focus();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false lets the box still handle the key itself after backFocus has run.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            backFocus();
        }
        return false;
    }

    /**
     * Applies the state to each box only. Super is not called, so the layout's own enabled flag
     * stays unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            view.setEnabled(enabled);
        }
    }

    /**
     * 验证输入框数字输入完全性
     */
    private void focus() {
        // Example with four boxes holding "1", "2", "", "": boxes 0 and 1 hide their cursor, box 2
        // shows its cursor and takes focus, and the method returns. Only when every box is filled
        // does the loop finish and the result go out. Because onFocusChange also calls this
        // method, focusing a box in a full row reports completion again.
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            EditText editText = (EditText) getChildAt(i);
            if (editText.getText().length() < 1) {
                editText.setCursorVisible(true);
                editText.requestFocus();
                return;
            } else {
                editText.setCursorVisible(false);
            }
        }

        //检测数字输入是否完成
        if (((EditText) getChildAt(mEtNumber - 1)).getText().length() > 0) {
            getResult();
        }
    }

    /**
     * 退格清除前面输入框的内容
     */
    private void backFocus() {
        // Scans from the last box back and clears the first filled one it finds. With "1", "2",
        // "3", "" a delete clears box 2 and focuses it. onKey is called for both key down and key
        // up, and the 100 ms gap stops one press from clearing two boxes.
        long time = System.currentTimeMillis();
        for (int i = mEtNumber - 1; i >= 0; i--) {
            EditText editText = (EditText) getChildAt(i);
            if (editText.getText().length() >= 1 && time - mEdTime > 100) {
                editText.setText("");
                editText.setCursorVisible(true);
                editText.requestFocus();
                mEdTime = time;
                return;
            }
        }
    }

    /**
     * 获取结果
     */
    private void getResult() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < mEtNumber; i++) {
            // Appends each box's single character in index order, so box 0 comes first in the
            // code.
            result.append(((EditText) getChildAt(i)).getText());
        }
        if (mOnCodeFinishListener != null) {
            mOnCodeFinishListener.onComplete(result.toString());
        }
    }

    /**
     * Joins the current box contents without calling the listener, so a partial code such as "12"
     * comes back when only two boxes are filled.
     */
    public String getInputCode() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < mEtNumber; i++) {
            result.append(((EditText) getChildAt(i)).getText());
        }
        return result.toString();
    }

    /**
     * Each cleared box triggers afterTextChanged with empty text, which does not move focus.
     */
    public void clearInput() {
        for (int i = 0; i < mEtNumber; i++) {
            ((EditText) getChildAt(i)).setText("");
        }
    }

    /**
     * Puts the cursor in the first empty box, or the last box when all are filled, and opens the
     * soft keyboard on it.
     */
    public void showEditKeyBoard() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            EditText editText = (EditText) getChildAt(i);
            if (editText.getText().length() < 1 || i == count - 1) {
                editText.setCursorVisible(true);
                editText.requestFocus();
                // Posted so that showSoftInput runs on a later pass of the UI thread, after
                // requestFocus has taken effect.
                editText.post(() -> {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                });
                return;
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Whenever a box gains focus, focus() sends it on to the first empty box, so the code is
        // always typed in order.
        if (hasFocus) {
            focus();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Called from getResult with the joined text of all boxes once the last box is filled.
     */
    public interface OnCodeFinishListener {
        /**
         * 输入完成后的回调
         *
         * @param content 输入框内容
         */
        void onComplete(String content);
    }

    /**
     * The NUMBER and TEXT values set the keyboard class of every box. The PASSWORD variants add
     * that class's password variation flag.
     */
    public enum VCInputType {
        NUMBER,
        NUMBERPASSWORD,
        TEXT,
        TEXTPASSWORD
    }
}
