/*
 * Shows one membership product from a MemberSpu as a selectable card with a name, a summary, a
 * type image and a unit price. The Selector constructor calls onCreateView first, which inflates
 * the layout and caches the context and child views. This constructor then stores the model and
 * calls initData to fill them. onSwitchSelected swaps the card background and tints all five text
 * views red when selected and grey when not.
 */
package com.sysato.taurus.widget.selectgroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.MemberSpu;

/**
 * @TODO 会员类型
 */


public class MemberTypeView extends Selector {
    /**
     * Assigned inside onCreateView, which runs from the superclass constructor. The value survives
     * because this field has no initializer to reset it after super() returns.
     */
    private Context mContext;
    private MemberSpu mMemberSpu;
    private View mViewRoot, mImgType;
    private TextView mTvSkuName, mTvDes, mTvPriceUnit, mTvPrices, mTvPriceRange;
    private int mColorSelected;
    private int mColorUnSelected;

    public MemberTypeView(Context context, MemberSpu memberSpu) {
        super(context);
        mMemberSpu = memberSpu;
        initData();
    }

    @Override
    public void initData() {
        mColorSelected = mContext.getResources().getColor(R.color.v2_red);
        mColorUnSelected = mContext.getResources().getColor(R.color.v2_grey_9B);

        mTvSkuName.setText(mMemberSpu.spuName);
        mTvDes.setText(mMemberSpu.summary);
        // Family products get the pink image and all others get the blue one.
        mImgType.setBackgroundResource(mMemberSpu.isFamily() ? R.mipmap.v2_dialog_img_light_pink : R.mipmap.v2_dialog_img_light_blue);
        mTvPrices.setText(mMemberSpu.unitCost);
    }

    @Override
    public View onCreateView() {
        View itemView = LayoutInflater.from(mContext = getContext()).inflate(R.layout.v2_dialog_member_sku_item, null);
        mViewRoot = itemView.findViewById(R.id.fl_root);
        mTvSkuName = itemView.findViewById(R.id.tv_menber_type_name);
        mImgType = itemView.findViewById(R.id.img_icon_type);
        mTvDes = itemView.findViewById(R.id.tv_member_sku_tips);
        mTvPriceUnit = itemView.findViewById(R.id.tv_price_unit);
        mTvPrices = itemView.findViewById(R.id.tv_member_prices);
        mTvPriceRange = itemView.findViewById(R.id.tv_prices_range);
        return itemView;
    }

    @Override
    public void onSwitchSelected(boolean isSelected) {
        mViewRoot.setBackgroundResource(isSelected ? R.drawable.v2_shape_dialog_btn_choose_yellow : R.drawable.v2_shape_dialog_btn_normal_grey);
        mTvSkuName.setTextColor(isSelected ? mColorSelected : mColorUnSelected);
        mTvDes.setTextColor(isSelected ? mColorSelected : mColorUnSelected);
        mTvPriceUnit.setTextColor(isSelected ? mColorSelected : mColorUnSelected);
        mTvPrices.setTextColor(isSelected ? mColorSelected : mColorUnSelected);
        mTvPriceRange.setTextColor(isSelected ? mColorSelected : mColorUnSelected);
    }
}
