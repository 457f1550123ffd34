/*
 * Shows one membership term from a MemberSku as a selectable card. The Selector constructor
 * inflates the layout through onCreateView first; this constructor then stores the MemberSku and
 * fills the two text views in initData. Later selection changes restyle the card's background, the
 * term's text colour and the tip badge.
 */
package com.sysato.taurus.widget.selectgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.MemberSku;

/**
 * @TODO 会员可购买期限
 */


public class MemberRangeView extends Selector {
    private Context mContext;
    private MemberSku mMemberSku;
    private View mViewRoot;
    private TextView mTvRange, mTvRangeTips;
    private int mColorSelected;
    private int mColorUnSelected;

    public MemberRangeView(Context context, MemberSku skuSpecBean) {
        super(context);
        mMemberSku = skuSpecBean;
        // Can only run after super() has inflated the layout, because it fills the text views
        // found there and reads the MemberSku set just above.
        initData();
    }

    public MemberRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initData() {
        mColorSelected = getResources().getColor(R.color.v2_red);
        mColorUnSelected = getResources().getColor(R.color.v2_grey_9B);

        mTvRange.setText(mMemberSku.limit);
        mTvRangeTips.setText(mMemberSku.summary);
        // Starts the tip in the stroke style that onSwitchSelected uses for the deselected state.
        // Selector calls that hook only when the state changes, so an unselected card never
        // receives it at first.
        mTvRangeTips.setBackgroundResource(R.drawable.ft_bg_red_stroke);
    }

    @Override
    public View onCreateView() {
        View itemView = LayoutInflater.from(mContext = getContext()).inflate(R.layout.v2_layout_range_tips, null);
        mViewRoot = itemView.findViewById(R.id.fl_root);
        mTvRange = itemView.findViewById(R.id.tv_member_type_range);
        mTvRangeTips = itemView.findViewById(R.id.tv_member_range_tips);
        return itemView;
    }

    @Override
    public void onSwitchSelected(boolean isSelected) {
        mViewRoot.setBackgroundResource(isSelected ? R.drawable.v2_shape_dialog_btn_choose_yellow : R.drawable.v2_shape_dialog_btn_normal_grey);
        mTvRange.setTextColor(isSelected ? mColorSelected : mColorUnSelected);
        mTvRangeTips.setBackgroundResource(isSelected ? R.drawable.ft_bg_red : R.drawable.ft_bg_red_stroke);
    }
}
