/*
 * Builds one home recommendation card whose layout depends on the CourseRecommend type: a joined
 * training plan (current, or week-finished and locked or completed), a plan promotion, or a single
 * course. setCardData inflates the matching layout into this view and wires card clicks to the
 * course detail, plan preview or plan information screens. The quick-start button exists only in
 * the joined-plan and course layouts and is kept in mBtnStart. Its label and enabled state follow
 * the connection status, and updateQuickStart re-applies its visibility and label on demand.
 * Presses on it are forwarded to the registered OnQuickStartClick.
 */
package com.sysato.taurus.widget;

import unnamed.GlideImageLoader;

import com.sysato.taurus.ui.course.NewCourseDetailActivity;

import unnamed.SlimDeviceChecker;

import unnamed.DeviceConnectHelper;

import com.sysato.taurus_base.widget.DefaultFontLottieAnimationView;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.CourseInfo;
import com.sysato.taurus.entity.CourseRecommend;
import com.sysato.taurus.socket.ConnectStatus;
import unnamed.ConnectStatusHolder;
import com.sysato.taurus.ui.course.CourseTrainPlanActivity;
import com.sysato.taurus.ui.plan.PlanPreviewActivity;
import com.sysato.taurus.ui.planindividuation.PlanGuide;
import com.sysato.taurus.ui.planindividuation.PlanInformationActivity;
import unnamed.StringUtils;

import unnamed.CollectOperator;
import unnamed.NumberFormatUtils;
import unnamed.ImageLoader;
import unnamed.PopupImageLoader;
import unnamed.StringTruncator;
import unnamed.TimeFormatUtils;

public class CardRecommendView extends RelativeLayout {

    private Context mContext;
    /**
     * This is the same object passed to setCardData. The click handlers read it in several places
     * instead of their own parameters.
     */
    private CourseRecommend mCourseInfo;
    /**
     * Only the joined-plan and course layouts assign this. It stays null for other cards, which
     * makes updateQuickStart return at once.
     */
    private Button mBtnStart;

    /**
     * Without a listener, quick-start presses do nothing.
     */
    private OnQuickStartClick mOnQuickStartClick;


    public CardRecommendView(Context context) {
        super(context);
        mContext = context;
    }

    public CardRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public CardRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }


    /**
     * PLAN is matched case-sensitively, while COURSE and PLAN_PROMOTE ignore case. Any other type
     * inflates nothing and sets no click listener. mCourseInfo is assigned first because the init
     * methods and their click handlers read it.
     */
    public void setCardData(CourseRecommend course, CollectOperator operate) {
        mCourseInfo = course;

        if ("PLAN".equals(course.type)) {
            initPlanCard(course);
        } else if ("COURSE".equalsIgnoreCase(course.type)) {
            initCourseCard(course,operate);
        } else if ("PLAN_PROMOTE".equalsIgnoreCase(course.type)) {
            initPlanPromote(course);
        }

    }

    private void initPlanCardJoined(final CourseRecommend courseInfo) {
        LayoutInflater.from(mContext).inflate(R.layout.item_recommend_card_plan_joined, this, true);
        mBtnStart = (Button) findViewById(R.id.btn_quick_start);

        // This layout expects the progress to carry a next scheduled course, because nextCourse is
        // dereferenced directly below.
        CourseInfo nextCourse = mCourseInfo.progress.nextScheduleCourse;


        setBtnText();
        // The button appears only when a slim device is present. INVISIBLE keeps its space in the
        // layout.
        mBtnStart.setVisibility(SlimDeviceChecker.getInstance().hasSlim() ? VISIBLE : INVISIBLE);

        ((TextView) findViewById(R.id.tv_coach_name)).setText(StringTruncator.limitString(nextCourse.coachShortName, 4));
        ((TextView) findViewById(R.id.tv_next_title)).setText(nextCourse.name);

        ((TextView) findViewById(R.id.tv_level)).setText(NumberFormatUtils.getCourseLevel(nextCourse.intensity));
        ((TextView) findViewById(R.id.tv_duration)).setText(NumberFormatUtils.getDurationWithBlank(nextCourse.period));

        GlideImageLoader.showImageList(mContext, (LinearLayout) findViewById(R.id.layout_equipments), nextCourse.equipmentIcons, 24, 4);

        View viewExclusive = findViewById(R.id.layout_exclusives);
        // The exclusive badge needs both a non-empty icon and a non-empty description. Otherwise
        // the row turns INVISIBLE and keeps its space.
        if (!StringUtils.isEmpty(nextCourse.exclusiveIcon) && !StringUtils.isEmpty(nextCourse.exclusiveDesc)) {
            ImageView imgTag = (ImageView) findViewById(R.id.img_tag);
            ImageLoader.loadCircle(imgTag, nextCourse.exclusiveIcon);
            ((TextView) findViewById(R.id.tv_exclusive_des)).setText(nextCourse.exclusiveDesc);
            viewExclusive.setVisibility(VISIBLE);
        } else {
            viewExclusive.setVisibility(INVISIBLE);
        }

        findViewById(R.id.tv_rank_tag).setVisibility(nextCourse.ai?VISIBLE:GONE);
        // Forwards the whole recommendation to the quick-start listener, not the next course.
        mBtnStart.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (mContext!=null && mOnQuickStartClick!=null) {
                    mOnQuickStartClick.quickStart(mCourseInfo);
                }
            }
        });

    }

    /**
     * Serves both the locked and the completed state of a joined plan. With isLocked true, it
     * shows the locked button and up-next tips and hides the completion tips and time info; false
     * does the reverse, with the up-next tips going INVISIBLE rather than GONE. This layout
     * assigns no mBtnStart.
     */
    private void initPlanCardJoinedWeekFinish(CourseRecommend courseInfo, boolean isLocked) {

        LayoutInflater.from(mContext).inflate(R.layout.item_recommend_card_plan_joined_weekfinish, this, true);

        findViewById(R.id.btn_locked).setVisibility(isLocked ? VISIBLE : GONE);
        findViewById(R.id.tv_up_next_tips).setVisibility(isLocked ? VISIBLE : INVISIBLE);
        findViewById(R.id.tv_complete_tips).setVisibility(isLocked ? GONE : VISIBLE);
        findViewById(R.id.layout_time_info).setVisibility(isLocked ? GONE : VISIBLE);

        CourseInfo nextCourse = mCourseInfo.progress.nextScheduleCourse;
        // With no next course, only the visibility toggles above apply, and the text fields keep
        // their layout content.
        if (nextCourse == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_level)).setText(NumberFormatUtils.getCourseLevel(nextCourse.intensity));
        ((TextView) findViewById(R.id.tv_duration)).setText(NumberFormatUtils.getDurationWithBlank(nextCourse.period));
        ((TextView) findViewById(R.id.tv_next_title)).setText(nextCourse.name);

        LinearLayout layoutEquipment = findViewById(R.id.layout_equipments);
        // Empties the equipment container before showImageList fills it.
        layoutEquipment.removeAllViews();
        GlideImageLoader.showImageList(mContext, layoutEquipment, nextCourse.equipmentIcons, 24, 4);

        View viewExclusive = findViewById(R.id.layout_exclusives);
        if (!StringUtils.isEmpty(nextCourse.exclusiveIcon) && !StringUtils.isEmpty(nextCourse.exclusiveDesc)) {
            ImageView imgTag = (ImageView) findViewById(R.id.img_tag);
            ImageLoader.loadCircle(imgTag, nextCourse.exclusiveIcon);
            ((TextView) findViewById(R.id.tv_exclusive_des)).setText(nextCourse.exclusiveDesc);
            viewExclusive.setVisibility(VISIBLE);
        } else {
            viewExclusive.setVisibility(INVISIBLE);
        }

        ((TextView)findViewById(R.id.tv_coach_name)).setText(nextCourse.coachShortName);
        findViewById(R.id.tv_rank_tag).setVisibility(nextCourse.ai?VISIBLE:GONE);
    }


    /**
     * Only a joined plan with non-null progress inflates anything; otherwise the card click
     * listener below is still attached.
     */
    private void initPlanCard(final CourseRecommend courseInfo) {

        // Locked is tested before completed, so progress that is both locked and completed gets
        // the locked variant.
        if (courseInfo.isPlanJoined() && courseInfo.progress != null && courseInfo.progress.locked) {
            initPlanCardJoinedWeekFinish(courseInfo, true);
        } else if (courseInfo.isPlanJoined() && courseInfo.progress!=null && courseInfo.progress.completed) {
            initPlanCardJoinedWeekFinish(courseInfo, false);
        } else if (courseInfo.isPlanJoined() && courseInfo.progress != null) {
            initPlanCardJoined(courseInfo);
        }
        this.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Taps do nothing when progress is missing, when it is locked, or when the next
                // course is null.
                if (courseInfo.progress == null
                    || courseInfo.progress.locked
                    ) {
                    return;
                } else if (mCourseInfo.progress.nextScheduleCourse != null) {
                    // Before sending, the next course is tagged with the plan's userPlanId and
                    // marked isTrainPlan. These writes change the object held inside mCourseInfo.
                    mCourseInfo.progress.nextScheduleCourse.userPlanId = mCourseInfo.userPlanId;

                    Intent intent = new Intent(mContext, NewCourseDetailActivity.class);
                    intent.putExtra("prev_page", "page_home_sub_recommend");
                    mCourseInfo.progress.nextScheduleCourse.isTrainPlan = true;
                    intent.putExtra("KeyExtras", mCourseInfo.progress.nextScheduleCourse);
                    intent.putExtra("contentId", mCourseInfo.progress.nextScheduleCourse.contentId);
                    mContext.startActivity(intent);
                }
            }
        });

        // findViewById returns null when no plan layout was inflated, so the tag click is only set
        // when one of the branches above has run.
        View planTags = findViewById(R.id.layout_plan_tags);
        if (planTags != null) planTags.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Opens CourseTrainPlanActivity with the whole recommendation as KeyExtras.
                Intent intent = new Intent(mContext, CourseTrainPlanActivity.class);
                intent.putExtra("KeyExtras", mCourseInfo);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 计划的推荐卡
     * @param courseInfo
     */
    private void initPlanPromote(final CourseRecommend courseInfo) {
        LayoutInflater.from(mContext).inflate(R.layout.item_recommend_card_plan_promote, this, true);
        DefaultFontLottieAnimationView animationView = (DefaultFontLottieAnimationView) findViewById(R.id.lav_start_plan);
        // The animation plays only when the user has never joined a plan and
        // PlanGuide.needShowAni() also returns true.
        if (courseInfo.neverJoinedPlan && PlanGuide.needShowAni()) {
            animationView.setVisibility(VISIBLE);
            animationView.playAnimation();
            //未参加过计划的新用户播放完就不再提示
            PlanGuide.show();
        } else {
            animationView.setVisibility(GONE);
        }
        this.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (mContext != null) {
                    Intent intent;
                    // A positive recommendPlanId opens the preview of that plan. An id of 0 or
                    // below goes to the plan information screen instead.
                    if (courseInfo.recommendPlanId > 0) {
                        intent = new Intent(mContext, PlanPreviewActivity.class);
                        intent.putExtra("id", courseInfo.recommendPlanId);
                    } else {
                        intent = new Intent(mContext, PlanInformationActivity.class);
                    }

                    mContext.startActivity(intent);
                }
            }
        });
    }

    private void initCourseCard(CourseRecommend course,CollectOperator operate) {

        LayoutInflater.from(mContext).inflate(R.layout.item_recommend_card_course, this, true);


        ImageView imgCourse = (ImageView) findViewById(R.id.img_course);
        TextView tvTitle = (TextView) findViewById(R.id.tv_course_title);
        TextView tvName = (TextView) findViewById(R.id.tv_course_name);
        TextView tvDuration = (TextView) findViewById(R.id.tv_course_des);
        TextView tvLevel = (TextView) findViewById(R.id.tv_course_level);
        View colletTag = findViewById(R.id.img_collect_tag);
        mBtnStart = (Button) findViewById(R.id.btn_quick_start);
        mBtnStart.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (mContext!=null && mOnQuickStartClick!=null) {
                    mOnQuickStartClick.quickStart(mCourseInfo);
                }
            }
        });

        ImageLoader.loadDefault(imgCourse, course.overview);
        // An empty title moves the name into the title view and hides the name view with
        // INVISIBLE, keeping its space. Otherwise both lines show.
        if (StringUtils.isEmpty(course.title)) {
            tvTitle.setText(course.name);
            tvTitle.setVisibility(VISIBLE);
            tvName.setVisibility(INVISIBLE);
        } else {
            tvTitle.setText(course.title);
            tvName.setText(course.name);
            tvTitle.setVisibility(VISIBLE);
            tvName.setVisibility(VISIBLE);
        }
        tvLevel.setText(NumberFormatUtils.getCourseLevel(course.intensity));
        tvDuration.setText(String.format(mContext.getString(R.string.mins_format),
                TimeFormatUtils.millis2MinuteString(course.period)));
        ((TextView)findViewById(R.id.tv_coach_name)).setText(course.coachShortName);
        findViewById(R.id.tv_rank_tag).setVisibility(course.ai?VISIBLE:GONE);

        GlideImageLoader.showImageList(mContext, (LinearLayout) findViewById(R.id.layout_equipments), course.equipmentIcons, 24, 4);

        // The collect action gets a minimal CourseInfo that carries only contentId and favorite,
        // together with the tag view itself.
        final CourseInfo cInfo = new CourseInfo();
        cInfo.contentId = course.contentId;
        cInfo.favorite = course.favorite;
        colletTag.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (operate != null)
                    operate.operate(cInfo,colletTag);
            }
        });
        // The initial icon follows course.favorite; this method changes it no further.
        colletTag.setBackgroundResource(course.favorite ? R.mipmap.ic_collection_sel : R.mipmap.ic_collection_not);

        // 课程检测
        setBtnText();
        // The button shows only when a slim device is present and isOnlyPower() is false. Without
        // a device, or with isOnlyPower true, it is INVISIBLE.
        boolean isOlnyPower = !SlimDeviceChecker.getInstance().hasSlim()
                || SlimDeviceChecker.getInstance().isOnlyPower();
        mBtnStart.setVisibility(isOlnyPower ? INVISIBLE : VISIBLE);

        setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (mContext != null) {
                    Intent intent = new Intent(mContext, NewCourseDetailActivity.class);
                    intent.putExtra("prev_page", "page_home_sub_recommend");
                    // The detail screen receives a fresh CourseInfo holding only the id, with
                    // contentId sent as a separate extra.
                    CourseInfo courseInfo = new CourseInfo();
                    courseInfo.id = mCourseInfo.id;
                    intent.putExtra("KeyExtras", courseInfo);
                    intent.putExtra("contentId", mCourseInfo.contentId);
                    mContext.startActivity(intent);
                }
            }
        });

        // Game courses hide both the coach name and the rank tag set above; the coach text is
        // still replaced with the limitString result. Other courses show the coach name and apply
        // the ai rule to the rank tag again.
        if (course.isGameCourse()) {
            TextView coachName = findViewById(R.id.tv_coach_name);
            coachName.setVisibility(GONE);
            coachName.setText(StringTruncator.limitString(course.coachShortName, 4));
            findViewById(R.id.tv_rank_tag).setVisibility(GONE);
        } else {
            findViewById(R.id.tv_coach_name).setVisibility(VISIBLE);
            findViewById(R.id.tv_rank_tag).setVisibility(mCourseInfo.ai?VISIBLE:GONE);
        }
    }

    private void setBtnText() {
        // While a connection is in progress, the button is disabled and shows a connecting label.
        // In every other status it is enabled, and its label depends on whether a device is
        // connected. mBtnStart must already be set.
        if (ConnectStatusHolder.getInstance().getStatus() == ConnectStatus.CONNECTING) {
            mBtnStart.setText(R.string.conencting);
            mBtnStart.setEnabled(false);
        } else {
            boolean isConnected = DeviceConnectHelper.getInstance().isConnected();
            mBtnStart.setText(isConnected ? R.string.now_start : R.string.connect_for_start);
            mBtnStart.setEnabled(true);
        }
    }

    public void updateQuickStart() {
       // Cards without a quick-start button return here: the week-finished plan, the promotion and
       // unknown types.
       if (null == mBtnStart) {
           return;
       }
        /*判断设备是否连接，显示"now start"还是"connect for start" 若设备没有连接，不显示*/
        if ("PLAN".equals(mCourseInfo.type)) {
            // For plans, the button needs both a joined plan and a slim device. When it is hidden,
            // its label is left as it was.
            if (mCourseInfo.isPlanJoined() && SlimDeviceChecker.getInstance().hasSlim()) {
                mBtnStart.setVisibility(VISIBLE);
                setBtnText();
            } else {
                mBtnStart.setVisibility(INVISIBLE);
            }
        } else if ("COURSE".equalsIgnoreCase(mCourseInfo.type)) {
            // Uses the same visibility rule as initCourseCard, and refreshes the label whether or
            // not the button is visible.
            boolean isOlnyPower = !SlimDeviceChecker.getInstance().hasSlim()
                    || SlimDeviceChecker.getInstance().isOnlyPower();
            mBtnStart.setVisibility(isOlnyPower ? INVISIBLE : VISIBLE);
            setBtnText();
        }
    }

    public void setOnQuickStartClick(OnQuickStartClick onQuickStartClick) {
        mOnQuickStartClick = onQuickStartClick;
    }

    /**
     * Receives the card's whole CourseRecommend when its quick-start button is pressed.
     */
    public interface OnQuickStartClick{
        void quickStart(CourseRecommend courseInfo);
    }
}
