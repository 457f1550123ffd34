/*
 * Shows a paged list of courses loaded through DataManager, either as game courses or as a hot
 * list narrowed by a CourseFilter and a type string. Pull-to-refresh and load-more reach the
 * activity as boolean flags in CourseListViewModel's uiEvents. The activity observes them, sets
 * them back to false, and turns them into page requests that share mPageNumber and mPageSize. The
 * filter button loads category data when it is missing and opens CourseFilterActivity. Its result
 * replaces mFilter, updates the badge and title, and restarts the refresh. On back, the filter's
 * choices are cleared and the filter is handed back to the caller.
 */
package com.sysato.taurus.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.CategoryFiltersBean;
import com.sysato.taurus.entity.CourseCategoryFilter;
import com.sysato.taurus.entity.CourseFilter;
import com.sysato.taurus.entity.CourseInfo;
import com.sysato.taurus.ui.home.CourseFilterActivity;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.taurus.widget.refresh.RefreshHeadView;
import unnamed.StringUtils;

import java.util.List;

import unnamed.ActivityCourseListBinding;
import unnamed.ApiCallback;
import unnamed.CollectionUtils;

/**
 * @功能描述 课程列表页
 */
public class CourseListActivity extends TBaseActivity<ActivityCourseListBinding, CourseListViewModel> {
	/**
	 * Links the launch in startFilter to the check in onActivityResult.
	 */
	private static final int REQUEST_CODE_FILTER = 1001;

	/**
	 * Extra key; when it is false the passed title is shown as is instead of being inserted into
	 * course_list_format.
	 */
	public static final String NEED_TITLE_APPEND = "NEED_TITLE_APPEND";

	private CourseFilter mFilter;
	/**
	 * One-based page index: refresh sets it to 1, and load-more increments it before the request
	 * and decrements it on error, so a failed page is asked for again next time.
	 */
	private int mPageNumber = 1;
	/**
	 * Also the threshold for more pages: a page of 30 items keeps load-more enabled, while 12
	 * items turns it off.
	 */
	private int mPageSize = 30;

	private CourseAdapter mCourseAdapter = null;

	private String mTitle;
	/**
	 * Overwritten in initData by the "type" extra, which is null when the caller did not set it.
	 */
	private String mType = "COURSE";
	private boolean mTitleAppend = true;
	private boolean mIsGameCourse = false;      //判断是否是游戏节目
	/**
	 * When true the button stays hidden, and the scroll listener never shows it again.
	 */
	private boolean mIsHiddenFilterButton = false;

	@Override
	public int initContentView(Bundle savedInstanceState) {
		return R.layout.activity_course_list;
	}

	@Override
	public int initVariableId() {
		return 1;
	}

	@Override
	public void initViewObservable() {
		// The flag is set back to false after handling, because ObservableBoolean only notifies on
		// a change and the next set(true) must fire again.
		viewModel.uiEvents.refreshEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				if (viewModel.uiEvents.refreshEvent.get()) {
					mPageNumber = 1;
					refreshData();
					viewModel.uiEvents.refreshEvent.set(false);
				}
			}
		});
		viewModel.uiEvents.loadMoreEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				if (viewModel.uiEvents.loadMoreEvent.get()) {
					// The page is advanced before the request; the load-more error handler undoes
					// this.
					mPageNumber++;
					loadMoreData();
					viewModel.uiEvents.loadMoreEvent.set(false);
				}
			}
		});
		binding.filterButton.setOnClickListener(new SafeClickListener() {
			@Override
			protected void onSafeClick() {
				// Category data (listOrigin) is fetched only when absent, and the earlier choices
				// are copied onto the new filter so the user's selection survives.
				if (mFilter == null || mFilter.listOrigin == null) {
					DataManager.getInstance().getCourseFilter(new ApiCallback<CourseCategoryFilter>(viewModel) {
						@Override
						public void onSuccess(CourseCategoryFilter data) {
							CourseFilter filter = new CourseFilter();
							filter.listOrigin = data;
							if (mFilter != null) {
								filter.choiceCategoryIds = mFilter.choiceCategoryIds;
								filter.choiceIntensities = mFilter.choiceIntensities;
								filter.choicePeriods = mFilter.choicePeriods;
								filter.choiceCoachIds = mFilter.choiceCoachIds;
							}
							mFilter = filter;
							startFilter();
						}
					});
				} else {
					startFilter();
				}
			}
		});
		binding.courseRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (!mIsHiddenFilterButton) {
					// Hides the filter button while the list scrolls and shows it again once
					// scrolling is idle.
					binding.filterButton.setVisibility(newState == RecyclerView.SCROLL_STATE_IDLE ? View.VISIBLE : View.GONE);
				}
			}
		});
		binding.clearFilterButton.setOnClickListener(new SafeClickListener() {
			@Override
			protected void onSafeClick() {
				// Resets the choices and leaves game-course mode, so the reload goes through the
				// hot list endpoint.
				if (mFilter != null) {
					mFilter.resetChoice();
				}
				mIsGameCourse = false;
				updateTitle();
				updateFilter();
				refreshData();
			}
		});
	}

	private void startFilter() {
		Intent startFilter = new Intent(CourseListActivity.this, CourseFilterActivity.class);
		// Same "KeyExtras" key that onActivityResult reads the edited filter back from.
		startFilter.putExtra("KeyExtras", mFilter);
		startActivityForResult(startFilter, REQUEST_CODE_FILTER);
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		// May be null when the caller passed no filter; the other methods check mFilter for null
		// before using it.
		mFilter = (CourseFilter) intent.getSerializableExtra("KeyExtras");
		mTitle = (String) intent.getSerializableExtra("KeyExtrasData");
		mType = (String) intent.getSerializableExtra("type");
		mIsGameCourse = getIntent().getBooleanExtra("isGameCourse",false);
		mTitleAppend = intent.getBooleanExtra(NEED_TITLE_APPEND, true);
		mIsHiddenFilterButton = intent.getBooleanExtra("HiddenFilterButton", false);
		if (mIsHiddenFilterButton) {
			binding.filterButton.setVisibility(View.GONE);
		}
		updateFilter();

		binding.refreshLayout.setHeaderView(new RefreshHeadView(this));
		// The header view is set before startRefresh so that the first refresh shows it.
		binding.refreshLayout.startRefresh();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Title precedence: a passed title of "挑战" gives challenge_list, any other passed title is
		// used plain or formatted depending on mTitleAppend, and with no title it is derived from
		// the filter.
		if (!StringUtils.isEmpty(mTitle)) {
			if ("挑战".equalsIgnoreCase(mTitle)) {
				setHeaderTitle(R.string.challenge_list);
			} else {
				if (!mTitleAppend) {
					setHeaderTitle(mTitle);
				} else {
					setHeaderTitle(String.format(getString(R.string.course_list_format), mTitle));
				}
			}
		} else {
			updateTitle();
		}
	}

	/**
	 * Starts from course_list and changes it only when exactly one category is chosen and found in
	 * listOrigin. For example, a choice of [7] matching a bean with id 7 and a name gives
	 * course_list_format filled with that name. The boxed id is compared with longValue.
	 */
	private void updateTitle() {
		setHeaderTitle(R.string.course_list);
		if (mFilter != null && !CollectionUtils.isEmpty(mFilter.choiceCategoryIds)) {
			if (mFilter.choiceCategoryIds.size() == 1) {
				CourseCategoryFilter origin = mFilter.listOrigin;
				if (origin != null && origin.categoryFilters != null && !CollectionUtils.isEmpty(origin.categoryFilters)) {
					for (CategoryFiltersBean bean : origin.categoryFilters) {
						if (mFilter.choiceCategoryIds.get(0).longValue() == bean.categoryId) {
							if ("挑战".equalsIgnoreCase(bean.categoryName)) {
								setHeaderTitle(R.string.challenge_list);
							} else {
								setHeaderTitle(String.format(getString(R.string.course_list_format), bean.categoryName));
							}
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Requests page mPageNumber from the game endpoint or from the filtered hot list. Both
	 * callbacks hide the empty view on start, pass results to handleCourseList, and on error show
	 * a toast and stop the refresh. No dialog is shown.
	 */
	private void refreshData() {
		binding.refreshLayout.startRefresh();

		if (mIsGameCourse) { //游戏节目
			DataManager.getInstance().getGameCourse(mPageSize, mPageNumber, new ApiCallback<List<CourseInfo>>(viewModel) {
				@Override
				public void onStart() {
					super.onStart();
					binding.emptyView.setVisibility(View.GONE);
				}

				@Override
				public void onSuccess(List<CourseInfo> data) {
					handleCourseList(data);
				}

				@Override
				public void onError(String errorCode, String msg) {
					super.onError(errorCode, msg);
					ToastTipsView.showToastError(R.string.toast_get_list_failed);
					binding.refreshLayout.finishRefreshing();
				}

				@Override
				public boolean isShowDialog() {
					return false;
				}
			});
		} else {
			DataManager.getInstance().getHotList(mFilter, mType, mPageNumber, mPageSize, new ApiCallback<List<CourseInfo>>(viewModel) {
				@Override
				public void onStart() {
					super.onStart();
					binding.emptyView.setVisibility(View.GONE);
				}

				@Override
				public void onSuccess(List<CourseInfo> data) {
					handleCourseList(data);
				}

				@Override
				public void onError(String errorCode, String msg) {
					super.onError(errorCode, msg);
					binding.refreshLayout.finishRefreshing();
					ToastTipsView.showToastError(R.string.toast_get_list_failed);
				}

				@Override
				public boolean isShowDialog() {
					return false;
				}
			});
		}

	}

	/**
	 * A null or empty result shows the empty view, clears any adapter and disables load-more.
	 * Otherwise the adapter's contents are replaced, and the game bar is shown only in game mode.
	 * The refresh is finished in both cases.
	 */
	private void handleCourseList(List<CourseInfo> courseInfoList) {
		if (courseInfoList == null || courseInfoList.size() == 0) {
			binding.emptyView.setVisibility(View.VISIBLE);
			binding.gameCourseBar.setVisibility(View.GONE);
			if (mCourseAdapter != null) {
				mCourseAdapter.clearData();
			}
			binding.refreshLayout.setEnableLoadmore(false);
		} else {
			binding.gameCourseBar.setVisibility(mIsGameCourse ? View.VISIBLE : View.GONE);
			binding.emptyView.setVisibility(View.GONE);
			if (mCourseAdapter == null) {
				// The adapter and vertical layout manager are created only once, on the first
				// non-empty result.
				mCourseAdapter = new CourseAdapter(this, courseInfoList);
				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
				linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
				binding.courseRecyclerView.setLayoutManager(linearLayoutManager);
				binding.courseRecyclerView.setAdapter(mCourseAdapter);
			} else {
				mCourseAdapter.clearData();
				mCourseAdapter.addAllData(courseInfoList);
			}
			// Only a full page suggests more data: 30 items enables load-more, 29 disables it.
			binding.refreshLayout.setEnableLoadmore(courseInfoList.size() >= mPageSize);
		}
		binding.refreshLayout.finishRefreshing();
	}


	/**
	 * Appends the next page using one callback for both endpoints. Unlike refreshData, it asks for
	 * a dialog.
	 */
	private void loadMoreData() {
		binding.refreshLayout.startLoadMore();

		ApiCallback<List<CourseInfo>> callback = new ApiCallback<List<CourseInfo>>(viewModel) {
			@Override
			public void onSuccess(List<CourseInfo> data) {
				if (data != null && data.size() > 0) {
					mCourseAdapter.addAllData(data);
					// A short page is taken as the last page.
					if (data.size() < mPageSize) {
						binding.refreshLayout.setEnableLoadmore(false);
					}

				} else {
					binding.refreshLayout.setEnableLoadmore(false);
				}
				binding.refreshLayout.finishLoadmore();
			}

			@Override
			public void onError() {
				// Rolls back the increment made by the loadMoreEvent handler, so a retry asks for
				// the same page.
				mPageNumber--;
				binding.refreshLayout.finishLoadmore();
				ToastTipsView.showToastError(R.string.load_more_fail);
			}

			@Override
			public boolean isShowDialog() {
				return true;
			}
		};
		if (mIsGameCourse) {
			DataManager.getInstance().getGameCourse(mPageSize, mPageNumber, callback);
		} else {
			DataManager.getInstance().getHotList(mFilter, mType, mPageNumber, mPageSize, callback);
		}
	}


	@Override
	public void onBackPressed() {
		finishActivity();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_FILTER && resultCode == RESULT_OK) {
			// Takes the edited filter and clears the old rows before the refresh starts, so stale
			// results are not shown.
			mFilter = (CourseFilter) data.getSerializableExtra("KeyExtras");
			if (mCourseAdapter != null) {
				mCourseAdapter.clearData();
			}
			updateFilter();
			binding.refreshLayout.startRefresh();
			updateTitle();
		}
	}

	private void updateFilter() {
		// The badge shows choiceCount only when it is positive; a null filter or a zero count
		// hides it.
		if (mFilter != null && mFilter.choiceCount > 0) {
			binding.filterCountText.setText(String.valueOf(mFilter.choiceCount));
			binding.filterCountText.setVisibility(View.VISIBLE);
		} else {
			binding.filterCountText.setVisibility(View.GONE);
		}
	}

	/**
	 * Clears the choice lists, the enabled sets and both checks, then returns the filter with
	 * RESULT_OK. When mFilter is null no result is set.
	 */
	private void finishActivity() {
		Intent backData = new Intent();
		if (mFilter != null) {
			mFilter.choiceCount = 0;
			mFilter.choiceCategoryIds.clear();
			mFilter.choiceCoachIds.clear();
			mFilter.choicePeriods.clear();
			mFilter.choiceIntensities.clear();
			mFilter.enableCategoryIds.clear();
			mFilter.enableCoachIds.clear();
			mFilter.enableIntensities.clear();
			mFilter.enablePeriods.clear();
			mFilter.isCheckedCompleted = false;
			mFilter.isCheckedFavorite = false;
			backData.putExtra("KeyExtras", mFilter);
			setResult(RESULT_OK, backData);
		}
		finish();
	}
}
