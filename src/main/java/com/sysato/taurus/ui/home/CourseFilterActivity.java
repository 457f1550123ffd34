/*
 * Side panel for picking course filters: it receives a CourseFilter in the "KeyExtras" extra,
 * rebuilds the category, coach, intensity and duration options from its listOrigin, and lays out
 * one toggle view per option plus the completed and favorite check boxes. Each tap updates the
 * filter's choice lists and flips the view, then getFilter recomputes choiceCount and the per-row
 * enable flags and refreshes the count badge and the reset color. The filter object is the state
 * shared by all listeners and must be set before any of them runs. Confirm returns the updated
 * filter with RESULT_OK, and tapping the outer space closes without a result.
 */
package com.sysato.taurus.ui.home;

import com.sysato.virgo.widgets.NewLineLayout;

import unnamed.PageTracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.CategoryFiltersBean;
import com.sysato.taurus.entity.Coach;
import com.sysato.taurus.entity.CoachFilterBean;
import com.sysato.taurus.entity.CourseCategory;
import com.sysato.taurus.entity.CourseFilter;
import com.sysato.taurus.widget.CoachView;
import com.sysato.taurus.widget.CourseFilterTextView;
import com.sysato.taurus.widget.CourseFilterView;
import unnamed.StringUtils;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

import unnamed.CollectionUtils;
import unnamed.NumberFormatUtils;
import unnamed.DisplayUtils;
import unnamed.Analytics;
import unnamed.StatusBarUtils;

public class CourseFilterActivity extends AppCompatActivity {

    /**
     * Holds one CourseFilterView per category; getFilter and clearType cast its children to that
     * type.
     */
    private NewLineLayout typeLayout;
    /**
     * Holds one CoachView per coach, in the order of filter.coaches.
     */
    private LinearLayout coachLayout;
    private LinearLayout durationLayout;
    private CheckBox completedCheckBox;
    private CheckBox favoriteCheckBox;
    private LinearLayout levelLayout;
    private TextView resetView;
    private Button confirmButton;
    private TextView selectedCountView;
    /**
     * Passed in and handed back through the intent; all choice and enable lists live here, and the
     * enable lists are stored by position, so each entry lines up with the child at the same index
     * in its row.
     */
    private CourseFilter filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.transparent), 0);
        StatusBarUtils.setLightMode(this);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

        // Width left for the filter content is the screen width minus 90dp; for example, a 1080px
        // screen at density 3 gives 1080 - 270 = 810px.
        int dividerWidth = DisplayUtils.getScreenSize(this).x - DisplayUtils.dp2px(this, 90);
        setContentView(R.layout.activity_course_filter);
        // Order matters: views are looked up first, initData then needs them to build rows and
        // attach listeners, and getFilter needs both the filter and the rows to draw the initial
        // badge.
        initView(dividerWidth);
        initData();
        getFilter();
    }

    @Override
    public void finish() {
        super.finish();
        // Applying the transition here covers every way out, including confirm and the outside
        // tap.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    private void initView(int dividerWidth) {
        typeLayout = findViewById(R.id.layout_type);
        coachLayout = findViewById(R.id.layout_coach);
        durationLayout = findViewById(R.id.layout_duration);
        levelLayout = findViewById(R.id.layout_level);
        resetView = findViewById(R.id.tv_reset);
        confirmButton = findViewById(R.id.btn_confirm);
        selectedCountView = findViewById(R.id.tv_selected_count);
        // The two check boxes share the width left after 60dp of spacing, so the 810px example
        // gives (810 - 180) / 2 = 315px each.
        int layoutWidth = (dividerWidth - DisplayUtils.dp2px(this, 60)) / 2;

        completedCheckBox = findViewById(R.id.cb_completed);
        ViewGroup.LayoutParams completedParams = completedCheckBox.getLayoutParams();
        favoriteCheckBox = findViewById(R.id.cb_favorite);
        ViewGroup.LayoutParams favoriteParams = favoriteCheckBox.getLayoutParams();
        favoriteParams.width = layoutWidth;
        // Height keeps an 83:127 ratio, and multiplying before dividing keeps integer precision;
        // at density 3 the 315px example gives 315 * 249 / 381 = 205px.
        completedParams.height = favoriteParams.height = layoutWidth * DisplayUtils.dp2px(this, 83) / DisplayUtils.dp2px(this, 127);
        completedParams.width = layoutWidth;
        completedCheckBox.setLayoutParams(completedParams);
        favoriteCheckBox.setLayoutParams(favoriteParams);
        // Check box listeners write straight into filter, so they must not fire before initData
        // assigns it; setChecked in loadChoiceData and clearType triggers them whenever the state
        // changes.
        favoriteCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filter.isCheckedFavorite = isChecked;
                getFilter();
            }
        });

        completedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filter.isCheckedCompleted = isChecked;
                getFilter();
            }
        });

        // Tapping the space outside the panel closes it without setResult, so the caller receives
        // the default cancelled result.
        findViewById(R.id.v_space).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // Everything below reads this object, and initFilterItems must run before the row builders
        // because it fills the option lists they iterate.
        filter = (CourseFilter) this.getIntent().getSerializableExtra("KeyExtras");
        initFilterItems();
        initCategories();
        initCoach();
        initDuration();
        initLevel();
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Views are reset first; clearType unchecks both boxes, whose listeners may clear
                // the completed and favorite flags and run getFilter, which refills the enable
                // lists, so those lists are emptied again further down.
                clearDuration();
                clearLevel();
                clearCoach();
                clearType();
                resetView.setTextColor(getResources().getColor(R.color.fc_999999, getTheme()));
                // The count is zeroed directly rather than through getFilter, so the badge and the
                // reset color are also set by hand here.
                filter.choiceCount = 0;
                filter.choiceCategoryIds.clear();
                filter.choiceCoachIds.clear();
                filter.choicePeriods.clear();
                filter.choiceIntensities.clear();
                filter.enableCategoryIds.clear();
                filter.enableCoachIds.clear();
                filter.enableIntensities.clear();
                filter.enablePeriods.clear();
                selectedCountView.setText("");
                selectedCountView.setVisibility(View.GONE);
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.track("click_course_filter_confirm");
                Intent intent = new Intent();
                // getFilter runs again so the returned object carries the latest choiceCount and
                // enable flags.
                intent.putExtra("KeyExtras", getFilter());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // Runs last because restoring category choices needs the category views to exist.
        loadChoiceData();
    }

    /**
     * Restores the earlier category selections, which initCategories does not do: each one is
     * re-selected by simulating a click, so it goes through the normal listener and also updates
     * the choice list and the badge.
     */
    private synchronized void loadChoiceData() {
        if (!CollectionUtils.isEmpty(filter.choiceCategoryIds)) {
            for (int i = 0; i < typeLayout.getChildCount(); i++) {
                View view = typeLayout.getChildAt(i);
                if (view instanceof CourseFilterView) {
                    for (int j = 0; j < filter.choiceCategoryIds.size(); j++) {
                        long id = filter.choiceCategoryIds.get(j);
                        if (((CourseFilterView) view).getContentId() == id) {
                            // If the view is not yet chosen, the click adds an id that is already
                            // listed, which the contains check in filterEnableByType turns into a
                            // no-op; a disabled view ignores the click.
                            view.performClick();
                            // Stopping at the first match keeps a repeated id from clicking the
                            // same view twice and toggling it back off.
                            break;
                        }
                    }
                }
            }
        }

        // setChecked notifies the listeners only when the state actually changes; when it does,
        // they write the same value back and call getFilter.
        favoriteCheckBox.setChecked(filter.isCheckedFavorite);
        completedCheckBox.setChecked(filter.isCheckedCompleted);

    }

    /**
     * Rebuilds derived state from the views: choiceCount counts each item that is both chosen and
     * enabled, plus one per checked box, and each enable list gets one flag per child in row
     * order, which the row builders read back by index on the next open.
     */
    private CourseFilter getFilter() {
        filter.choiceCount = 0;
        filter.enableCategoryIds.clear();
        filter.enableCoachIds.clear();
        filter.enableIntensities.clear();
        filter.enablePeriods.clear();
        // Every child of a row is assumed to be the view type its builder adds; any other child
        // type would fail the cast.
        for (int i = 0; i < typeLayout.getChildCount(); i++) {
            CourseFilterView view = (CourseFilterView) this.typeLayout.getChildAt(i);
            filter.enableCategoryIds.add(view.isEnable());
            if (view.isChoice() && view.isEnable()) {
                filter.choiceCount++;
            }
        }

        for (int i = 0; i < coachLayout.getChildCount(); i++) {
            CoachView coachView = (CoachView) coachLayout.getChildAt(i);
            filter.enableCoachIds.add(coachView.isEnable());
            if (coachView.isChoice() && coachView.isEnable()) {
                filter.choiceCount++;
            }
        }

        for (int i = 0; i < levelLayout.getChildCount(); i++) {
            CourseFilterView courseFilterView = (CourseFilterView) levelLayout.getChildAt(i);
            if (courseFilterView.isChoice() && courseFilterView.isEnable()) {
                filter.choiceCount++;
            }
            filter.enableIntensities.add(courseFilterView.isEnable());
        }

        for (int i = 0; i < durationLayout.getChildCount(); i++) {
            CourseFilterView courseFilterView = (CourseFilterView) durationLayout.getChildAt(i);
            if (courseFilterView.isChoice() && courseFilterView.isEnable()) {
                filter.choiceCount++;
            }
            filter.enablePeriods.add(courseFilterView.isEnable());
        }
        // For example, two chosen categories, one chosen coach and a checked favorite box give 2 +
        // 1 + 1 = 4, which the badge shows alongside the darker reset color.
        if (filter.isCheckedCompleted) {
            filter.choiceCount++;
        }
        if (filter.isCheckedFavorite) {
            filter.choiceCount++;
        }
        if (filter.choiceCount > 0) {
            selectedCountView.setVisibility(View.VISIBLE);
            selectedCountView.setText(String.valueOf(filter.choiceCount));
            resetView.setTextColor(getResources().getColor(R.color.fc_333333, getTheme()));
        } else {
            resetView.setTextColor(getResources().getColor(R.color.fc_999999, getTheme()));
            selectedCountView.setVisibility(View.GONE);
        }


        return filter;
    }

    /**
     * Replaces the option lists with fresh Vectors each time, so reopening the panel does not pile
     * up entries; with no listOrigin all four lists stay empty and no rows are built.
     */
    private void initFilterItems() {
        filter.categories = new Vector<>();
        filter.coaches = new Vector<>();
        filter.periods = new Vector<>();
        filter.intensities = new Vector<>();
        if (filter.listOrigin == null) {
            return;
        }
        List<CategoryFiltersBean> categoryFiltersBeans = filter.listOrigin.categoryFilters;
        if (!CollectionUtils.isEmpty(categoryFiltersBeans)) {
            for (CategoryFiltersBean categoryFiltersBean : categoryFiltersBeans) {
                if (!filter.isContainsCategory(categoryFiltersBean.categoryId)) {
                    CourseCategory category = new CourseCategory();
                    category.id = categoryFiltersBean.categoryId;
                    category.name = categoryFiltersBean.categoryName;
                    filter.categories.add(category);
                }
            }
        }
        List<CoachFilterBean> coachFilterBeans = filter.listOrigin.coachFilters;
        if (!CollectionUtils.isEmpty(coachFilterBeans)) {
            for (CoachFilterBean coachFilterBean : coachFilterBeans) {
                // Coaches with an empty name are also dropped, so there can be fewer coach rows
                // than coachFilters entries.
                if (!filter.isContainsCoach(coachFilterBean.coachId) && !StringUtils.isEmpty(coachFilterBean.coachName)) {
                    Coach coach = new Coach();
                    coach.id = coachFilterBean.coachId;
                    coach.name = coachFilterBean.coachName;
                    coach.avatar = coachFilterBean.coachAvatar;
                    filter.coaches.add(coach);
                }
            }
        }
        List<Integer> intensities = filter.listOrigin.intensity;
        if (!CollectionUtils.isEmpty(intensities)) {
            filter.intensities.addAll(intensities);
        }
        List<Long> periods = filter.listOrigin.periods;
        if (!CollectionUtils.isEmpty(periods)) {
            filter.periods.addAll(periods);
        }
        // Sorting ascending fixes the row order; because enable flags are restored by position,
        // this order has to match the one in use when they were saved.
        Collections.sort(filter.periods);
        Collections.sort(filter.intensities);
    }

    /**
     * Builds one CoachView per coach with a 22dp top margin, restoring the chosen state from
     * choiceCoachIds and the enabled state by position from enableCoachIds.
     */
    private void initCoach() {
        if (!CollectionUtils.isEmpty(filter.coaches)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DisplayUtils.dp2px(this, 22), 0, 0);
            for (int index = 0; index < filter.coaches.size(); index++) {
                Coach coach = filter.coaches.get(index);
                CoachView coachView = new CoachView(this, coach);
                coachView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabled views ignore taps; the choice list gets the new state (the
                        // negation of the current one) before the view is flipped, then getFilter
                        // recounts.
                        if (coachView.isEnable()) {
                            filterEnableByCoach(!coachView.isChoice(), coach.id);
                            coachView.setIsChoice(!coachView.isChoice());
                            getFilter();
                        }
                    }
                });
                if (!CollectionUtils.isEmpty(filter.choiceCoachIds)) {
                    for (long id : filter.choiceCoachIds) {
                        if (coach.id == id) {
                            coachView.setIsChoice(true);
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(filter.enableCoachIds)) {
                    // Reads the flag at this coach's position, so a non-empty enableCoachIds needs
                    // at least as many entries as there are coaches.
                    coachView.setEnable(filter.enableCoachIds.get(index));
                }
                coachLayout.addView(coachView, layoutParams);
            }
        }
    }

    private void initLevel() {
        if (!CollectionUtils.isEmpty(filter.intensities)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = DisplayUtils.dp2px(this, 20);
            layoutParams.setMargins(0, margin, 0, 0);
            for (int index = 0; index < filter.intensities.size(); index++) {
                // Intensities are Integers widened to long here, so they compare as numbers
                // against the Long values in choiceIntensities.
                long level = filter.intensities.get(index);
                CourseFilterView levelView = new CourseFilterView(this, level, NumberFormatUtils.getCourseLevel((int) level));
                levelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (levelView.isEnable()) {
                            filterEnableByLevel(!levelView.isChoice(), level);
                            levelView.setIsChoice(!levelView.isChoice());
                            getFilter();
                        }
                    }
                });
                if (!CollectionUtils.isEmpty(filter.choiceIntensities)) {
                    for (Long intensity : filter.choiceIntensities) {
                        // Comparing a long with a Long unboxes the Long, so this is a value
                        // comparison, not a reference one.
                        if (level == intensity) {
                            levelView.setIsChoice(true);
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(filter.enableIntensities)) {
                    levelView.setEnable(filter.enableIntensities.get(index));
                }
                levelLayout.addView(levelView, layoutParams);
            }
        }
    }

    private void initDuration() {
        if (!CollectionUtils.isEmpty(filter.periods)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = DisplayUtils.dp2px(this, 20);
            layoutParams.setMargins(0, margin, 0, 0);
            for (int index = 0; index < filter.periods.size(); index++) {
                // The value stays boxed; filterEnableByDuration unboxes it, and the comparison
                // below against a primitive long also unboxes, so both work by value.
                Long period = filter.periods.get(index);
                CourseFilterView durationView = new CourseFilterView(this, period, NumberFormatUtils.getDurationWithBlank(period));
                durationView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (durationView.isEnable()) {
                            filterEnableByDuration(!durationView.isChoice(), period);
                            durationView.setIsChoice(!durationView.isChoice());
                            getFilter();
                        }
                    }
                });
                if (!CollectionUtils.isEmpty(filter.choicePeriods)) {
                    for (long p : filter.choicePeriods) {
                        if (period == p) {
                            durationView.setIsChoice(true);
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(filter.enablePeriods)) {
                    durationView.setEnable(filter.enablePeriods.get(index));
                }
                durationLayout.addView(durationView, layoutParams);
            }
        }
    }

    private void initCategories() {
        // Unlike the other rows, category choices are not restored here; loadChoiceData does that
        // afterwards by clicking the matching views.
        if (!CollectionUtils.isEmpty(filter.categories)) {
            int margin = DisplayUtils.dp2px(this, 12);
            // Categories use wrap-content width with a 12dp top margin, unlike the full-width rows
            // of the other sections.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, margin, 0, 0);
            for (int index = 0; index < filter.categories.size(); index++) {
                CourseCategory category = filter.categories.get(index);
                CourseFilterView categoryView = new CourseFilterView(this, category.id, category.name);
                categoryView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (categoryView.isEnable()) {
                            filterEnableByType(!categoryView.isChoice(), category.id);
                            categoryView.setIsChoice(!categoryView.isChoice());
                            getFilter();
                        }
                    }
                });
                if (!CollectionUtils.isEmpty(filter.enableCategoryIds)) {
                    categoryView.setEnable(filter.enableCategoryIds.get(index));
                }
                typeLayout.addView(categoryView, params);
            }
        }
    }


    /**
     * Adds id once or removes it; because id is a primitive long, remove cannot bind to
     * remove(int), so it boxes to remove(Object) and deletes by value rather than by position.
     */
    private void filterEnableByType(boolean isChecked, long id) {
        if (isChecked) {
            if (!filter.choiceCategoryIds.contains(id)) {
                filter.choiceCategoryIds.add(id);
            }
        } else {
            filter.choiceCategoryIds.remove(id);
        }
    }

    /**
     * Same add-once-or-remove rule as filterEnableByType, applied to coach ids.
     */
    private void filterEnableByCoach(boolean isChecked, long id) {
        if (isChecked) {
            if (!filter.choiceCoachIds.contains(id)) {
                filter.choiceCoachIds.add(id);
            }
        } else {
            filter.choiceCoachIds.remove(id);
        }
    }

    private void filterEnableByLevel(boolean isChecked, long id) {
        if (isChecked) {
            if (!filter.choiceIntensities.contains(id)) {
                filter.choiceIntensities.add(id);
            }
        } else {
            filter.choiceIntensities.remove(id);
        }
    }

    private void filterEnableByDuration(boolean isChecked, long id) {
        if (isChecked) {
            if (!filter.choicePeriods.contains(id)) {
                filter.choicePeriods.add(id);
            }
        } else {
            filter.choicePeriods.remove(id);
        }
    }

    /**
     * Only resets the views; the matching choice lists are cleared by the reset handler.
     */
    private void clearDuration() {
        for (int i = 0; i < durationLayout.getChildCount(); i++) {
            CourseFilterView courseFilterView = (CourseFilterView) durationLayout.getChildAt(i);
            courseFilterView.setIsChoice(false);
        }
    }

    private void clearLevel() {
        for (int i = 0; i < levelLayout.getChildCount(); i++) {
            CourseFilterView courseFilterView = (CourseFilterView) levelLayout.getChildAt(i);
            courseFilterView.setIsChoice(false);
        }
    }

    private void clearCoach() {
        for (int i = 0; i < coachLayout.getChildCount(); i++) {
            CoachView courseFilterView = (CoachView) coachLayout.getChildAt(i);
            courseFilterView.setIsChoice(false);
        }
    }

    /**
     * Sets the enabled state of every unchosen duration item and leaves chosen items untouched;
     * the level, coach and type variants below follow the same rule.
     */
    private void setEnableDuration(boolean enabled) {
        for (int i = 0; i < durationLayout.getChildCount(); i++) {
            CourseFilterView courseFilterView = (CourseFilterView) durationLayout.getChildAt(i);
            if (!courseFilterView.isChoice()) {
                courseFilterView.setEnable(enabled);
            }
        }
    }

    private void setEnableLevel(boolean enabled) {
        for (int i = 0; i < levelLayout.getChildCount(); i++) {
            CourseFilterView courseFilterView = (CourseFilterView) levelLayout.getChildAt(i);
            if (!courseFilterView.isChoice()) {
                courseFilterView.setEnable(enabled);
            }
        }
    }

    private void setEnableCoach(boolean enabled) {
        for (int i = 0; i < coachLayout.getChildCount(); i++) {
            CoachView courseFilterView = (CoachView) coachLayout.getChildAt(i);
            if (!courseFilterView.isChoice()) {
                courseFilterView.setEnable(enabled);
            }
        }
    }

    private void setEnableType(boolean enabled) {
        for (int i = 0; i < typeLayout.getChildCount(); i++) {
            CourseFilterTextView textView = (CourseFilterTextView) typeLayout.getChildAt(i);
            if (!textView.isChoice()) {
                textView.setEnable(enabled);
            }
        }
    }

    /**
     * Besides the category views, it unchecks both boxes, and their listeners reset the completed
     * and favorite flags.
     */
    private void clearType() {
        for (int i = 0; i < typeLayout.getChildCount(); i++) {
            CourseFilterView textView = (CourseFilterView) typeLayout.getChildAt(i);
            textView.setIsChoice(false);
        }
        completedCheckBox.setChecked(false);
        favoriteCheckBox.setChecked(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page to PageTracker under the class name, and onPause reports it leaving
        // under the same key.
        PageTracker.Companion.resumeActivity(CourseFilterActivity.class.getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.Companion.pauseActivity(CourseFilterActivity.class.getName());
    }
}
