/*
 * Shows up to four of a coach's courses as a vertical list on a pager page, or an empty layout
 * when the coach has none. newInstance stores the coach in the arguments Bundle, and initData
 * reads it back, trims the list, attaches a CourseAdapter and sets whether the more link, arrow
 * and divider show. setAutoHeightViewPager has to be called before the view is created, or
 * onViewCreated has no pager to register the page with. Tapping the more link opens a Flutter
 * route built from the coach id and name.
 */
package com.sysato.taurus.ui.challenge.fragment;

import com.sysato.taurus.widget.FixedHightViewPager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.CoachDetailInfo;
import com.sysato.taurus.entity.CourseInfo;
import com.sysato.taurus.ui.course.CourseAdapter;
import com.sysato.taurus_base.base.BaseLazyFragment;
import com.sysato.taurus_base.base.BaseViewModel;
import unnamed.ActivityUtils;

import java.util.ArrayList;

import unnamed.CollectionUtils;
import unnamed.FlutterRouter;
import unnamed.FragmentCoachCourseBinding;

public class CoachCourseFragment extends BaseLazyFragment<FragmentCoachCourseBinding, BaseViewModel> {

    /**
     * Bundle key shared by newInstance, which writes the coach, and initData, which reads it.
     */
    private static final String EXTRA_INFO = "extra_info";

    /**
     * Set only through setAutoHeightViewPager; while null, onViewCreated skips registration.
     */
    private FixedHightViewPager mVp;
    private CoachDetailInfo mCoachDetailInfo;

    // Position of this page inside the FixedHightViewPager
    private static final int INDEX = 1;

    /**
     * Cap on shown courses, e.g. a list of 7 shows its first 4 and a list of 3 shows all 3.
     */
    private static final int MAX_SIZE = 4;

    /**
     * The coach travels as a Serializable argument, so initData can read it back from
     * getArguments.
     */
    public static CoachCourseFragment newInstance(CoachDetailInfo challengeDetailInfo) {
        CoachCourseFragment fragment = new CoachCourseFragment();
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
            // Registers the root view with the pager under INDEX before the base class handles the
            // view.
            mVp.setObjectForPosition(view, INDEX);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Each early return leaves both layoutCourse and layoutEmpty at their layout defaults.
        if (bundle == null) {
            return;
        }
        mCoachDetailInfo = (CoachDetailInfo) bundle.getSerializable(EXTRA_INFO);
        if (mCoachDetailInfo == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (!CollectionUtils.isEmpty(mCoachDetailInfo.courseList)) {
            binding.layoutCourse.setVisibility(View.VISIBLE);
            binding.layoutEmpty.setVisibility(View.GONE);
            // subList only gives a view over the coach's list, so its items are copied into a new
            // ArrayList that the adapter gets.
            ArrayList<CourseInfo> list = new ArrayList<>();
            if (mCoachDetailInfo.courseList.size() > MAX_SIZE) {
                list.addAll(mCoachDetailInfo.courseList.subList(0, MAX_SIZE));
            } else {
                list.addAll(mCoachDetailInfo.courseList);
            }
            CourseAdapter adapter = new CourseAdapter(context, list);
            // Despite the variable name this is a plain vertical linear manager.
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.rvCourse.setLayoutManager(gridLayoutManager);
            binding.rvCourse.setAdapter(adapter);
            // Turning nested scrolling off keeps the list from taking part in nested scrolling
            // with its parent.
            binding.rvCourse.setNestedScrollingEnabled(false);
            // viewMore becomes INVISIBLE rather than GONE, so it keeps its space while the arrow
            // and divider are taken out of the layout.
            binding.viewMore.setVisibility(mCoachDetailInfo.hasMoreCourses ? View.VISIBLE : View.INVISIBLE);
            binding.moreArrow.setVisibility(mCoachDetailInfo.hasMoreCourses ? View.VISIBLE : View.GONE);
            binding.moreDivider.setVisibility(mCoachDetailInfo.hasMoreCourses ? View.VISIBLE : View.GONE);
            binding.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentActivity activity = getActivity();
                    // The click is dropped when ActivityUtils.isNull rejects the activity, so no
                    // route is opened.
                    if (ActivityUtils.isNull(activity)) {
                        return;
                    }
                    if (mCoachDetailInfo != null) {
                        // Id and name are appended as they are, e.g. coachId 12 and name Yoga give
                        // ...?pageType=Coach&id=12&title=Yoga.
                        String url = "sysato://flutter/course_list_coach?pageType=Coach&id="
                                + mCoachDetailInfo.coachId
                                + "&title="
                                + mCoachDetailInfo.name;
                        FlutterRouter.instance.open(activity, url);
                    }
                }
            });
        } else {
            // Empty or missing course list: only the empty layout shows, and no adapter or click
            // listener is set.
            binding.layoutCourse.setVisibility(View.GONE);
            binding.layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_coach_course;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

}
