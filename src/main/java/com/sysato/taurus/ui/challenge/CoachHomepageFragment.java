/*
 * Shows a coach's profile page: initData reads the account id from the arguments, fetches the
 * coach details, then fills the header, gender icon, photo banner and a two-page pager of info and
 * course fragments. The fetched CoachDetailInfo is stored in mUserPageInfo and in
 * viewModel.coachInfo, and a follow change updates its followStatus and fan count. Follow clicks
 * reach this fragment through the view model's isSubmitting flag, which the observer resets after
 * acting; when isFoucs() is true a confirmation dialog comes first. Scrolling fades in the top bar
 * over the first 10 dp. Creating the fragment through newInstance puts the account id where
 * initData looks for it.
 */
package com.sysato.taurus.ui.challenge;

import unnamed.FragmentListPagerAdapter;

import unnamed.ThreadUtils3;

import unnamed.TaurusRepository;

import com.sysato.taurus.data.DataManager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.CoachDetailInfo;
import com.sysato.taurus.ui.challenge.fragment.CoachCourseFragment;
import com.sysato.taurus.ui.challenge.fragment.CoachInfoFragment;
import com.sysato.taurus_common.image.ImageDetailActivity;
import com.sysato.taurus_common.widget.ObservableScrollView;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.dialog.CommonBottomSelectDialog;
import com.sysato.taurus_base.base.BaseLazyFragment;
import com.sysato.taurus_base.base.data.LoginManager;
import unnamed.ActivityUtils;
import unnamed.DisplayUtils;
import unnamed.StatusBarUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import unnamed.ApiCallback;
import unnamed.AppContext;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import unnamed.CollectionUtils;
import unnamed.FragmentCoachHomepageBinding;

public class CoachHomepageFragment extends BaseLazyFragment<FragmentCoachHomepageBinding, CoachHomepageViewModel> implements ObservableScrollView.OnObservableScrollViewListener {

    /**
     * Argument key under which newInstance stores, and initData reads, the coach's account id.
     */
    public static final String ACCOUNT_ID = "account_id";

    /**
     * Set only after a successful fetch; the banner click, name truncation and follow handlers
     * read it and assume the fetch has finished.
     */
    private CoachDetailInfo mUserPageInfo;
    /**
     * Created on the first initCoach; later calls reuse it and only swap the photo list.
     */
    private CoachBannerAdapter mCoachBannerAdapter;

    /**
     * The id travels in the arguments bundle, which the platform keeps when the fragment is
     * recreated.
     */
    public static CoachHomepageFragment newInstance(String accountId) {
        CoachHomepageFragment fragment = new CoachHomepageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ACCOUNT_ID, accountId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // With no arguments or an empty id, nothing is requested and the page stays unfilled.
        Bundle arguments = getArguments();
        if (arguments == null)
            return;

        String accountId = arguments.getString(ACCOUNT_ID);
        if (TextUtils.isEmpty(accountId))
            return;

        StatusBarUtils.setDarkMode(getActivity());

        // isMine compares the logged-in account id with the requested one and hands the result to
        // the layout binding.
        boolean isMine = (LoginManager.getInstance().getAccountId().equals(accountId));
        binding.setIsMine(isMine);
        getCoachData(accountId);
    }

    private void getCoachData(String accountId) {
        DataManager.getInstance().getCoachPageInfo(accountId, new ApiCallback<CoachDetailInfo>(viewModel) {
            @Override
            public void onSuccess(CoachDetailInfo model) {
                // A null body shows a failure toast and finishes the page, as onError does, so the
                // page never stays open empty.
                if (model == null) {
                    ToastUtils.showToast(R.string.toast_get_coach_info_failed);
                    viewModel.finish();
                    return;
                }
                // Tabs and pager are shown only once data has arrived.
                binding.tabBar.setVisibility(View.VISIBLE);
                binding.viewPager.setVisibility(View.VISIBLE);

                mUserPageInfo = model;
                // viewModel.coachInfo points at the same object, so later changes through either
                // reference are seen by both.
                viewModel.coachInfo = mUserPageInfo;
                binding.setMProfile(model);

                initCoach(model);

                // invalidateAll makes data binding re-evaluate every expression against the new
                // profile after initCoach has set the views.
                binding.invalidateAll();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                viewModel.finish();
            }
        });
    }

    private void initCoach(CoachDetailInfo model) {
        // The header parts read mUserPageInfo while the pager fragments get the model argument;
        // from getCoachData both are the same object.
        if (mUserPageInfo == null)
            return;

        updateFollowStatus();

        // The icon is shown only for a non-empty gender that isFemale or isMale recognises; any
        // other value hides it.
        if (!TextUtils.isEmpty(mUserPageInfo.gender)) {
            if (mUserPageInfo.isFemale()) {
                binding.genderIcon.setImageResource(R.mipmap.gender_girl);
                binding.genderIcon.setVisibility(View.VISIBLE);
            } else if (mUserPageInfo.isMale()) {
                binding.genderIcon.setImageResource(R.mipmap.gender_boy);
                binding.genderIcon.setVisibility(View.VISIBLE);
            } else {
                binding.genderIcon.setVisibility(View.GONE);
            }
        } else {
            binding.genderIcon.setVisibility(View.GONE);
        }

        FragmentActivity activity = getActivity();

        // If the activity is gone, stops before building fragments; the follow button and gender
        // icon are already set by then.
        if (ActivityUtils.isNull(activity)) {
            return;
        }

        ArrayList<Fragment> mFragments = new ArrayList<>();
        CoachInfoFragment coachInfoFragment = CoachInfoFragment.newInstance(model);
        coachInfoFragment.setAutoHeightViewPager(binding.viewPager);
        CoachCourseFragment coachCourseFragment = CoachCourseFragment.newInstance(model);
        coachCourseFragment.setAutoHeightViewPager(binding.viewPager);
        mFragments.add(coachInfoFragment);
        // Page 0 is info and page 1 is courses; switchTab and the tab click handlers rely on this
        // order.
        mFragments.add(coachCourseFragment);

        // Limit equals the page count (2), so both pages stay alive while switching.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), mFragments);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the tab header here; tab clicks call switchTab and then
                // setCurrentItem, which lands here again, but switchTab returns early for the tab
                // already current.
                switchTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.viewPager.setCurrentItem(0);

        binding.infoTab.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                switchTab(0);
                binding.viewPager.setCurrentItem(0);
            }
        });
        binding.courseTab.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                switchTab(1);
                binding.viewPager.setCurrentItem(1);
            }
        });
        // Marks the first tab directly instead of relying on the page listener to do it for the
        // initial page.
        switchTab(0);

        // dp10 sizes each indicator and dp13 is its margin on every side.
        int dp10 = DisplayUtils.dp2px(activity, 10);
        int dp13 = DisplayUtils.dp2px(activity, 13);

        // The first call builds and styles the banner; a later initCoach only replaces the photo
        // list and refreshes, so indicator setup runs once.
        if (mCoachBannerAdapter == null) {
            mCoachBannerAdapter = new CoachBannerAdapter(mUserPageInfo.photos);
            binding.banner.setAdapter(mCoachBannerAdapter);
            binding.banner.setIndicator(new RectangleIndicator(activity));
            binding.banner.setIndicatorSelectedColorRes(R.color.color_FFFFFF);
            binding.banner.setIndicatorNormalColorRes(R.color.color_D4D4D4);
            binding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            binding.banner.setIndicatorSpace(DisplayUtils.dp2px(activity, 4));
            binding.banner.setIndicatorMargins(new IndicatorConfig.Margins(dp13));
            binding.banner.setIndicatorWidth(dp10, dp10);
            binding.banner.setIndicatorRadius(DisplayUtils.dp2px(activity, 3));
            // The banner does not turn pages by itself; photos change only on swipe.
            binding.banner.isAutoLoop(false);
        } else {
            mCoachBannerAdapter.setDatas(mUserPageInfo.photos);
            mCoachBannerAdapter.notifyDataSetChanged();
        }

        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Looks up the activity again at click time, since the one captured in initCoach
                // may no longer be attached.
                Activity activity = getActivity();
                if (ActivityUtils.isNull(activity)) {
                    return;
                }
                if (CollectionUtils.isEmpty(mUserPageInfo.photos)) {
                    return;
                }
                Intent intent = new Intent(activity, ImageDetailActivity.class);
                Bundle mBundle = new Bundle();
                // The cast requires photos to be an ArrayList at run time, not just any List; the
                // tapped position opens that photo first.
                mBundle.putStringArrayList("KeyExtras", (ArrayList<String>) mUserPageInfo.photos);
                mBundle.putInt("KeyExtrasData", position);
                intent.putExtras(mBundle);
                activity.startActivity(intent);
            }
        });

        // Truncate the name to one line once the view has been measured
        binding.nameText.post(new Runnable() {
            @Override
            public void run() {
                // An empty or null name hides the overflow marker and sets the text unchanged.
                if (TextUtils.isEmpty(mUserPageInfo.name)) {
                    binding.nameOverflowView.setVisibility(View.GONE);
                    binding.nameText.setText(mUserPageInfo.name);
                    return;
                }
                // The result is used as a character count: with a 12-character name and a count of
                // 8, the first 8 characters show and the overflow view appears; with a count of 12
                // or more the full name shows.
                int countNumber = ThreadUtils3.getLineMaxNumber(mUserPageInfo.name, binding.nameText.getPaint(), binding.nameText.getWidth());
                if (mUserPageInfo.name.length() > countNumber) {
                    binding.nameOverflowView.setVisibility(View.VISIBLE);
                    binding.nameText.setText(mUserPageInfo.name.substring(0, countNumber));
                } else {
                    binding.nameOverflowView.setVisibility(View.GONE);
                    binding.nameText.setText(mUserPageInfo.name);
                }
            }
        });
    }

    /**
     * Tab text and indicator currently styled as selected; both stay null until the first
     * switchTab.
     */
    private TextView mCurrentTabView;
    private View mCurrentIndicator;

    /**
     * Any position other than 1 maps to the info tab. The new tab turns dark, 16 sp and medium
     * weight with its indicator visible; the previous one reverts to grey, 14 sp and the default
     * typeface, its indicator made INVISIBLE so it keeps its layout space.
     */
    private void switchTab(int tabPosition) {
        TextView textView;
        View indicatorView;
        switch (tabPosition) {
            case 0: {
                textView = binding.infoTab;
                indicatorView = binding.infoTabIndicator;
            }
            break;
            case 1: {
                textView = binding.courseTab;
                indicatorView = binding.courseTabIndicator;
            }
            break;
            default: {
                textView = binding.infoTab;
                indicatorView = binding.infoTabIndicator;
            }
            break;
        }

        // Re-selecting the current tab is a no-op, which also absorbs the second call that follows
        // a tab click.
        if (textView == mCurrentTabView) {
            return;
        }

        textView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_070707));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        indicatorView.setVisibility(View.VISIBLE);

        if (null != mCurrentTabView) {
            mCurrentTabView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_999999));
            mCurrentTabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mCurrentTabView.setTypeface(null);
            mCurrentIndicator.setVisibility(View.INVISIBLE);
        }

        mCurrentTabView = textView;
        mCurrentIndicator = indicatorView;
    }

    private void updateFollowStatus() {
        if (mUserPageInfo == null) {
            return;
        }

        // Text comes from getFollowStatusString; when isFoucs() is true the button takes the
        // greyed background and grey text, otherwise the main background with white text.
        binding.followButton.setText(mUserPageInfo.getFollowStatusString());
        binding.followButton.setBackgroundResource(mUserPageInfo.isFoucs() ? R.drawable.common_btn_main_r8_un_enabled : R.drawable.common_btn_main_r8_un_touch);
        binding.followButton.setTextColor(mUserPageInfo.isFoucs() ? AppContext.getContext().getResources().getColor(R.color.color_999999) : AppContext.getContext().getResources().getColor(R.color.color_FFFFFF));
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_coach_homepage;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        // The view model sets isSubmitting to true; this callback acts once and resets it to
        // false, and the callback that reset triggers is ignored by the get() check.
        viewModel.followState.isSubmitting.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.followState.isSubmitting.get()) {
                    followSubmit();
                    viewModel.followState.isSubmitting.set(false);
                }
            }
        });
        // Vertical scroll offsets reach onObservableScrollViewListener, which drives the top bar
        // fade.
        binding.scrollView.setOnObservableScrollViewListener(this);
    }

    private void followSubmit() {
        // When isFoucs() is false the request is sent at once; otherwise a one-option bottom
        // dialog asks first, and only choice sends the request, while cancel and dismiss do
        // nothing.
        if (mUserPageInfo.isFoucs()) {
            if (ActivityUtils.isNull(getActivity())) {
                return;
            }
            new CommonBottomSelectDialog()
                    .setSelectLine(1)
                    .setSelectOneTitleRes(R.string.cancel_attention)
                    .setCancelTipsRes(R.string.back)
                    .setClickCallBack(new CommonBottomSelectDialog.ClickCallBack() {
                        @Override
                        public void choice(int check) {
                            // followRequest takes its event from getFollowEvent, so the same call
                            // serves both directions.
                            followRequest(mUserPageInfo);
                        }

                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void dismiss() {
                        }
                    }).show(getChildFragmentManager(), getClass().getSimpleName());
        } else {
            followRequest(mUserPageInfo);
        }
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isNull(activity)) {
            return;
        }

        int dp10 = DisplayUtils.dp2px(activity, 10);
        // The top bar alpha follows the vertical offset t: hidden at 0 or less, t divided by 10 dp
        // in between, opaque beyond. At 3x density dp10 is 30 px, so t = 15 gives alpha 0.5.
        if (t <= 0) {
            binding.topBar.setVisibility(View.GONE);
            binding.topBar.setAlpha(0.0f);
        } else if (t < dp10) {
            binding.topBar.setVisibility(View.VISIBLE);
            binding.topBar.setAlpha((float) t / dp10);
        } else {
            binding.topBar.setVisibility(View.VISIBLE);
            binding.topBar.setAlpha(1.0f);
        }
    }

    public void followRequest(CoachDetailInfo model) {
        // The event string and account id both come from the model; the reply string is taken as
        // the new follow status.
        String followEvent = model.getFollowEvent();
        String accountId = model.accountId;
        TaurusRepository.getInstance().followSubmit(followEvent, accountId, new ApiCallback<String>(viewModel) {
            @Override
            public void onSuccess(String model) {
                super.onSuccess(model);
                // Broadcasts the new status to any observer of the "refresh_follow_status" key
                // before updating this page.
                LiveEventBus.get("refresh_follow_status").post(model);
                viewModel.coachInfo.followStatus = model;
                mUserPageInfo.followStatus = model;
                // The button is refreshed from followStatus alone, so it may run before the fan
                // count changes.
                updateFollowStatus();

                // The fan count is adjusted locally: FOLLOWED and MUTUAL_FOLLOW add one,
                // NON_FOLLOW and FANS subtract one but never go below zero, and any other status
                // leaves it unchanged.
                if ("FOLLOWED".equals(model) || "MUTUAL_FOLLOW".equals(model)) {
                    mUserPageInfo.fansCount = mUserPageInfo.fansCount + 1;
                } else if ("NON_FOLLOW".equals(model) || "FANS".equals(model)) {
                    if (mUserPageInfo.fansCount > 0) {
                        mUserPageInfo.fansCount = mUserPageInfo.fansCount - 1;
                    }
                }
            }
        });
    }
}
