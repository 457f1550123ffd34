/*
 * Base class for clickable cards that belong to a SelectorGroup. Construction inflates the
 * subclass view through onCreateView and makes the whole frame the click target. A click is passed
 * to the group set by setGroup, which decides the new state and calls setSelected. setSelected
 * forwards to onSwitchSelected only when the state actually flips.
 */
package com.sysato.taurus.widget.selectgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * @TODO 选择器
 */


public abstract class Selector extends FrameLayout implements View.OnClickListener {
    private SelectorGroup mSelectorGroup;
    /**
     * mGroupTag is the key for this selector's group inside SelectorGroup, and mTag identifies
     * this selector to the StateListener.
     */
    private String mTag, mGroupTag;

    public Selector(Context context) {
        super(context);
        initView(context, null);
    }

    public Selector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public Selector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        addView(onCreateView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
    }

    public abstract void initData();

    public abstract View onCreateView();

    public String getGroupTag() {
        return mGroupTag;
    }

    public String getSelectorTag() {
        return mTag;
    }

    public abstract void onSwitchSelected(boolean selected);

    @Override
    public void onClick(View v) {
        if (null != mSelectorGroup) {
            mSelectorGroup.onSelectorClick(this);
        }
    }


    public Selector setGroup(String groupTag, SelectorGroup group) {
        mSelectorGroup = group;
        mGroupTag = groupTag;
        return this;
    }

    @Override
    public void setSelected(boolean selected) {
        boolean currentState = isSelected();
        super.setSelected(selected);
        // Setting a view to the state it already has, for example true while it is true, skips
        // onSwitchSelected so the restyling is not repeated.
        if (currentState != selected) {
            onSwitchSelected(selected);
        }
    }

    public void setSelectorTag(String tag) {
        mTag = tag;
    }
}
