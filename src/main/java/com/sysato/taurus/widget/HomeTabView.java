/*
 * Renders a tab made of an icon, a title and a notification marker, all inflated from one layout
 * in every constructor. setTabIcon stores a pair of drawable resources and shows the unselected
 * one. When the selection state reaches this view through dispatchSetSelected, the icon switches
 * between the pair and the title switches between the red and fc3 colours.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.taurus.R;

public class HomeTabView extends LinearLayout {

    private TextView mTvTitle;
    private ImageView mImageView;
    private View mViewTag;
    private int mSelectResId;
    private int mUnSelectResId;
    private Context mContext;

    public HomeTabView(Context context) {
        super(context);
        init(context);
    }

    public HomeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        inflate(context, R.layout.item_tab_view, this);
        mTvTitle = (TextView) findViewById(R.id.title);
        mImageView = (ImageView) findViewById(R.id.img);
        mViewTag = findViewById(R.id.tag_flag);
    }

    /**
     * Call this before the tab is first selected. Until then both stored ids are 0, and a zero
     * resource id removes the icon's background.
     */
    public void setTabIcon(int selectResId,int unSelectResId){
        mSelectResId = selectResId;
        mUnSelectResId = unSelectResId;
        mImageView.setBackgroundResource(mUnSelectResId);
    }

    public void showNotify(boolean show){
        mViewTag.setVisibility(show?VISIBLE:GONE);
    }

    public void setTabTitle(String title){
        mTvTitle.setText(title);
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        // The super call passes the selection state on to the inflated children before the icon
        // and colour are updated.
        super.dispatchSetSelected(selected);
        if(selected){
            mImageView.setBackgroundResource(mSelectResId);
            mTvTitle.setTextColor(getResources().getColor(R.color.red));
        }else{
            mImageView.setBackgroundResource(mUnSelectResId);
            mTvTitle.setTextColor(getResources().getColor(R.color.fc3));
        }
    }
}
