/*
 * Holds the state for a live course detail screen: the current LiveCourseDetailInfo, plus two
 * observable lists, each paired with an ItemBinding and an adapter for data-bound RecyclerViews.
 * The action methods read courseDetailInfo to open the first coach's page or the full description,
 * and getLiveDateTime formats its start time. Until setCourseDetailInfo is called, goCoachPage and
 * moreDetail return without doing anything.
 */
package com.sysato.taurus.ui.live;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.LiveCourseDetailInfo;
import com.sysato.taurus.ui.challenge.UserPageActivity;
import com.sysato.taurus.ui.course.CourseDetailMoreActivity;
import com.sysato.taurus.ui.summary.SummarySectionItem;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.NumberFormatUtils;
import unnamed.CollectionUtils;
import unnamed.TimeFormatUtils;

public class LiveCourseViewModel extends BaseViewModel {

    public LiveCourseDetailInfo courseDetailInfo;

    /**
     * Movement rows; each item is bound to item_course_detail_movement under variable id 1.
     */
    public ObservableList<SummarySectionItem> movements = new ObservableArrayList<>();
    public ItemBinding<SummarySectionItem> movementItemBinding = ItemBinding.of(1, R.layout.item_course_detail_movement);
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<SummarySectionItem> movementAdapter =
            new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();

    /**
     * Avatar items, bound the same way to item_live_user_img.
     */
    public ObservableList<JoinedAvatarItem> userImages = new ObservableArrayList<>();
    public ItemBinding<JoinedAvatarItem> userImageItemBinding = ItemBinding.of(1, R.layout.item_live_user_img);
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<JoinedAvatarItem> userImageAdapter =
            new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();


    public LiveCourseViewModel(Application application) {
        super(application);

    }

    public void finishActivity() {
        finish();
    }

    public void setCourseDetailInfo(LiveCourseDetailInfo courseDetailInfo) {
        // Only stores the reference; it does not fill movements or userImages.
        this.courseDetailInfo = courseDetailInfo;

    }

    public void goCoachPage() {
        // Needs both the detail and a non-empty coach list. Only the first coach's page is opened,
        // with its accountId passed as a string.
        if (null != courseDetailInfo && !CollectionUtils.isEmpty(courseDetailInfo.coaches)) {

            UserPageActivity.start(getUC(), String.valueOf(courseDetailInfo.coaches.get(0).accountId),
                    "COACH", "page_train_detail");
        }
    }

    public void moreDetail() {
        if (courseDetailInfo == null) {
            return;
        }

        Bundle bundle = new Bundle();
        // The course id and description are passed under the extra keys KeyExtras and
        // KeyExtrasData.
        bundle.putString("KeyExtras", courseDetailInfo.id);
        bundle.putString("KeyExtrasData", courseDetailInfo.description);
        startActivity(CourseDetailMoreActivity.class, bundle);
    }

    /**
     * Requires courseDetailInfo set; a null value throws here. The date text from
     * NumberFormatUtils is joined directly to the HH:mm time with no separator.
     */
    public String getLiveDateTime() {
        long liveStartTime = courseDetailInfo.liveStartTime;
        String date = NumberFormatUtils.getLiveDate(liveStartTime);
        String showText = date + TimeFormatUtils.format(liveStartTime, "HH:mm");
        return showText;
    }

}
