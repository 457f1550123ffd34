/*
 * Fills a pager page with a coach's profile: it binds the coach object to the layout, shows expert
 * tags in a flow layout and builds one row per qualification with an icon and a description. The
 * coach comes from the arguments Bundle written by newInstance. As in the course page,
 * setAutoHeightViewPager has to be called before the view is created for onViewCreated to register
 * the page with the pager.
 */
package com.sysato.taurus.ui.challenge.fragment;

import com.sysato.taurus.widget.FixedHightViewPager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.CoachDetailInfo;
import com.sysato.taurus.entity.QualificationAdvanceBean;
import com.sysato.taurus_base.base.BaseLazyFragment;
import com.sysato.taurus_base.base.BaseViewModel;
import unnamed.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import unnamed.CollectionUtils;
import unnamed.FragmentCoachInfoBinding;

public class CoachInfoFragment extends BaseLazyFragment<FragmentCoachInfoBinding, BaseViewModel> {

    /**
     * Bundle key shared by newInstance and initData.
     */
    private static final String EXTRA_INFO = "extra_info";

    /**
     * Stays null unless setAutoHeightViewPager is called, and then registration is skipped.
     */
    private FixedHightViewPager mVp;
    private CoachDetailInfo mCoachDetailInfo;

    // Position of this page inside the FixedHightViewPager
    private static final int INDEX = 0;

    public static CoachInfoFragment newInstance(CoachDetailInfo challengeDetailInfo) {
        CoachInfoFragment fragment = new CoachInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_INFO, challengeDetailInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setAutoHeightViewPager(FixedHightViewPager vp) {
        this.mVp = vp;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (mVp != null) {
            // Registers the root view under INDEX before the base class handles the view.
            mVp.setObjectForPosition(view, INDEX);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // A missing Bundle or coach leaves the binding, tags and qualifications unset.
        if (bundle == null) {
            return;
        }
        mCoachDetailInfo = (CoachDetailInfo) bundle.getSerializable(EXTRA_INFO);
        if (mCoachDetailInfo == null) {
            return;
        }
        // Makes the coach object available to the layout's data-binding expressions.
        binding.setCoachInfo(mCoachDetailInfo);
        // One inflater from the fragment's context is reused by the tag adapter and the
        // qualification loop.
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        // The adapter works straight on the coach's expertsAdvance list, and each tag is a newly
        // inflated text_tag TextView with its string.
        TagAdapter<String> adapter = new TagAdapter<String>(mCoachDetailInfo.expertsAdvance) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false, so the view is returned unattached for the
                // FlowLayout to place.
                TextView tv = (TextView) layoutInflater.inflate(R.layout.text_tag, binding.flowExperts, false);
                tv.setText(s);
                return tv;
            }
        };
        binding.flowExperts.setAdapter(adapter);

        // Rows are rebuilt only for a non-empty list; removeAllViews first keeps a repeated
        // initData from stacking duplicate rows, and with an empty list the existing children
        // stay.
        if (!CollectionUtils.isEmpty(mCoachDetailInfo.qualificationsAdvance)) {
            binding.layoutQualifications.removeAllViews();
            for (QualificationAdvanceBean advanceBean : mCoachDetailInfo.qualificationsAdvance) {
                View itemView = layoutInflater.inflate(R.layout.item_qualification, binding.layoutQualifications, false);
                ImageView ivIcon = itemView.findViewById(R.id.iv_icon);
                TextView tvContent = itemView.findViewById(R.id.tv_content);
                tvContent.setText(advanceBean.desc);
                // Loads the icon URL into the row's ImageView, passing common_img_loading_normal
                // as the drawable argument.
                ImageLoader.loadDefault(ivIcon, advanceBean.icon, R.drawable.common_img_loading_normal, -1);
                binding.layoutQualifications.addView(itemView);
            }
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_coach_info;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

}
