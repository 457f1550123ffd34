/*
 * Serves as the view model type for both the training record activity and its weekly fragments. It
 * closes the screen, opens the training plan screen, and provides a static factory that builds
 * linear layout managers.
 */
package com.sysato.taurus.ui.personal;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.mvvm.base.ViewModelOwner;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class TrainingRecoredViewModel extends BaseViewModel {

    public TrainingRecoredViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Also passes a ViewModelOwner to the base class, for callers that create the model with an
     * owner.
     */
    public TrainingRecoredViewModel(@NonNull Application application, ViewModelOwner viewModelOwner) {
        super(application, viewModelOwner);
    }

    public void finishActivity(){
        finish();
    }

    /**
     * Returns a new factory on each call. Each create builds a LinearLayoutManager from the
     * RecyclerView's context with auto-measure on, so the RecyclerView can size itself to its
     * content.
     */
    public static LayoutManagers.LayoutManagerFactory linear() {
        return new LayoutManagers.LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
                linearLayoutManager.setAutoMeasureEnabled(true);
                return linearLayoutManager;
            }
        };
    }

    /**
     * Opens the training plan screen through the base class's startActivity, the same target
     * TrainSettingViewModel uses for its plan choice.
     */
    public void onClickChangeTrainPlan(){
        startActivity(TrainPlanActivity.class);
    }


}
