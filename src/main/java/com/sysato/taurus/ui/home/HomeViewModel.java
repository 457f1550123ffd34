/*
 * Holds the actions of the home page, each of which opens a course list or live list screen with a
 * Bundle of extras. Challenge and favourites both need a CourseFilter; the first of them to run
 * fetches the category filter through DataManager, caches it in courseFilter and launches, while
 * later calls reuse the cached object. Because that one object is reset and changed for each
 * launch, whatever filter is passed depends on which action ran last.
 */
package com.sysato.taurus.ui.home;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.CategoryFiltersBean;
import com.sysato.taurus.entity.CourseCategoryFilter;
import com.sysato.taurus.entity.CourseFilter;
import com.sysato.taurus.entity.PersonalInfo;
import com.sysato.taurus.ui.course.CourseListActivity;
import com.sysato.taurus.ui.live.LiveCourseListActivity;
import unnamed.AppContext;

import unnamed.BindingAction;
import unnamed.ApiCallback;
import unnamed.BindingCommand;

public class HomeViewModel extends BaseViewModel {
    /**
     * Null until goChallenge or goMyCollect gets category data; after that it is reused and
     * changed on every challenge or favourites launch.
     */
    private CourseFilter courseFilter;
    public PersonalInfo personalInfo;
    public UiState uiState = new UiState();

    /**
     * ObservableBoolean only notifies when its value changes, and nothing here sets needsRefresh
     * back to false, so observers must reset it to see later clicks.
     */
    public BindingCommand clickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uiState.needsRefresh.set(true);
        }
    });
    public HomeViewModel(Application application) {
        super(application);
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    public void goCourseList() {
        Bundle bundle = new Bundle();
        // The course list reads KeyExtrasData as its title text.
        bundle.putString("KeyExtrasData", "最新课程");
        //最新课程，不用附加显示应用的周天数标题
        bundle.putBoolean("NEED_TITLE_APPEND", false);
        startActivity(CourseListActivity.class, bundle);
    }

    public void goLiveCourseList() {
        startActivity(LiveCourseListActivity.class);
    }

    public void goChallenge(){
        // Reuses the cache only when it holds category data; otherwise it fetches, caches and then
        // launches from the callback.
        if(courseFilter != null && courseFilter.listOrigin != null){
            setChallengeFilter(courseFilter.listOrigin);
        }else {
            /**
             * 获取课程过滤
             */
            DataManager.getInstance().getCourseFilter(new ApiCallback<CourseCategoryFilter>(this) {
                @Override
                public void onSuccess(CourseCategoryFilter data) {
                    // With null data nothing is cached and no screen opens.
                    if (data != null) {
                        CourseFilter courseFilter = new CourseFilter();
                        courseFilter.listOrigin = data;
                        HomeViewModel.this.courseFilter = courseFilter;
                        setChallengeFilter(data);
                    }
                }
            });
            }
    }

    public void goGame() {
        Bundle bundle = new Bundle();
        bundle.putString("KeyExtrasData", AppContext.getContext().getString(R.string.home_game_name));
        // This is null if neither challenge nor favourites has loaded the filter yet, and
        // otherwise holds the choice the last of them made.
        bundle.putSerializable("KeyExtras", courseFilter);
        bundle.putBoolean("HiddenFilterButton", true);
        bundle.putBoolean("isGameCourse", true);
        //游戏，不用附加显示应用的周天数标题
        bundle.putBoolean("NEED_TITLE_APPEND", false);
        startActivity(CourseListActivity.class, bundle);
    }



    private void setChallengeFilter(CourseCategoryFilter categoryFilter){
        // The shared filter still carries the previous launch's choices, so they are cleared
        // before the challenge category is added.
        courseFilter.resetChoice();
        // Adds only the first category whose name contains the given substring, converting its id
        // with Long.valueOf.
        for(CategoryFiltersBean item: categoryFilter.categoryFilters) {
            if (item.categoryName.contains("挑战")){
                courseFilter.choiceCategoryIds.add(Long.valueOf(item.categoryId));
                break;
            }
        }
        courseFilter.choiceCount = 1;
        Bundle bundle = new Bundle();
        bundle.putString("KeyExtrasData", AppContext.getContext().getString(R.string.home_challenge_name));
        bundle.putSerializable("KeyExtras", courseFilter);
        bundle.putBoolean("HiddenFilterButton", true);
        bundle.putBoolean("NEED_TITLE_APPEND", false);
        startActivity(CourseListActivity.class, bundle);
    }

    private void setCollectFilter(){

        // Favourites mode is a reset filter with only the favourite flag set, counted as one
        // choice.
        courseFilter.resetChoice();
        courseFilter.isCheckedFavorite = true;
        courseFilter.choiceCount = 1;
        Bundle bundle = new Bundle();
        bundle.putString("KeyExtrasData", "我的收藏");
        bundle.putSerializable("KeyExtras", courseFilter);
        bundle.putBoolean("NEED_TITLE_APPEND", false);
        startActivity(CourseListActivity.class, bundle);
    }

    public void goMyCollect(){
        if(courseFilter != null && courseFilter.listOrigin != null){
            setCollectFilter();
        }else {
            /**
             * 获取课程过滤
             */
            DataManager.getInstance().getCourseFilter(new ApiCallback<CourseCategoryFilter>(this) {
                @Override
                public void onSuccess(CourseCategoryFilter data) {
                    // Unlike goChallenge, data is not null-checked here; a null result is cached
                    // with a null listOrigin, so the next call fetches again.
                    CourseFilter courseFilter = new CourseFilter();
                    courseFilter.listOrigin = data;
                    HomeViewModel.this.courseFilter = courseFilter;
                    setCollectFilter();
                }
            });
        }
    }


    /**
     * Flags the bound layout observes.
     */
    public class UiState  {
        public ObservableBoolean needsRefresh = new ObservableBoolean();
    }
}
