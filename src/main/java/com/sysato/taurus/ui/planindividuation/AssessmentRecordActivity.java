/*
 * Loads one assessment result from the server and shows it as a seven-axis radar chart plus a list
 * of per-dimension items, with a button that hands the loaded record to AssessmentShareActivity.
 * initData reads an id from the intent and asks TaurusRepository for the course result. The
 * response is converted into a MeasureCourseRecord held in mRecord, and only then is initUIData
 * called. The chart and the list both read mRecord; the methods that use it run only after that
 * callback has set it, except the share click, which checks for null.
 */
package com.sysato.taurus.ui.planindividuation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysato.taurus.entity.MeasureCourseRecord;
import com.sysato.taurus.entity.MeasureRecordItem;
import com.sysato.taurus.entity.MesaureDimension;
import com.sysato.taurus.entity.SummaryModular;
import com.sysato.taurus.entity.TrainingResult;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.utils.ToastUtils;
import com.github.mikephil.charting.data.RadarEntry;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityAssessmentRecordBinding;
import unnamed.ApiCallback;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.TaurusRepository;
import unnamed.DateFormatter;
import com.sysato.taurus.R;

public class AssessmentRecordActivity extends BaseActivity<ActivityAssessmentRecordBinding, AssessmentRecordViewModel> {

    /**
     * Null until the course-result request succeeds; it is built in onSuccess and is also the
     * object handed on for sharing.
     */
    private MeasureCourseRecord mRecord;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_assessment_record;
    }

    @Override
    public int initVariableId() {
        return 85;
    }

    /**
     * Builds one radar point per charted dimension in a fixed order, so a value's position in the
     * list decides which axis it sits on. FLEXIBILITY is mapped by initData but never charted, and
     * a dimension missing from the results still gets a point of value 1.
     */
    private List<RadarEntry> createEntryData() {
        List<RadarEntry> entryList = new ArrayList<>();

        entryList.add(new RadarEntry(getMeasureResult(MesaureDimension.STAYING_POWER.name())));
        entryList.add(new RadarEntry(getMeasureResult(MesaureDimension.UPPER_LIMB_STRENGTH.name())));
        entryList.add(new RadarEntry(getMeasureResult(MesaureDimension.CORE_STRENGTH.name())));
        entryList.add(new RadarEntry(getMeasureResult(MesaureDimension.LOWER_LIMB_STRENGTH.name())));
        entryList.add(new RadarEntry(getMeasureResult(MesaureDimension.LOWER_LIMB_FLEXIBILITY.name())));
        entryList.add(new RadarEntry(getMeasureResult(MesaureDimension.BODY_FLEXIBILITY.name())));
        entryList.add(new RadarEntry(getMeasureResult(MesaureDimension.UPPER_LIMB_FLEXIBILITY.name())));

        return entryList;
    }

    // Returns the result value of the given dimension, clamped to 1..3; 1 if absent.
    private int getMeasureResult(String dimension) {
        // The first item whose dimension matches wins, so a duplicate dimension later in the list
        // is ignored. The clamp is written back into the item: a resultValue of 5 becomes 3 and -2
        // becomes 1, so the record itself holds the clamped value afterwards.
        for (MeasureRecordItem item : mRecord.measureResults) {
            if (item.dimension != null && dimension.equalsIgnoreCase(item.dimension.name())) {
                if (item.resultValue > 3) {
                    item.resultValue = 3;
                }
                if (item.resultValue < 1) {
                    item.resultValue = 1;
                }

                return item.resultValue;
            }
        }

        return 1;
    }

    /**
     * Runs only from the success callback, after mRecord is filled; it reveals the chart that
     * initData hid and fills viewModel.records.
     */
    private void initUIData() {
        binding.dateText.setText(String.format(getString(R.string.completed_whit_date),
                                               DateFormatter.formatToChnDateString(mRecord.measureTime)));

        binding.radarChart.initData(createEntryData());
        binding.radarChart.setVisibility(View.VISIBLE);

        binding.itemList.setNestedScrollingEnabled(false);

        // Every converted item gets a list row, including FLEXIBILITY and items whose dimension
        // was not recognised, so the list can show entries the radar chart leaves out.
        // createEntryData ran first, so the items of charted dimensions already carry clamped
        // values here.
        for (MeasureRecordItem item : mRecord.measureResults) {
            MeasureItemViewModel vmItem = new MeasureItemViewModel(viewModel, item);
            viewModel.records.add(vmItem);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String recordId = intent.getStringExtra("id");
        String trainingRecordId = intent.getStringExtra("recordId");
        intent.getStringExtra("prev_page");

        // Either extra is enough to load; with neither there is nothing to query, so the screen
        // closes at once.
        if (StringUtils.isEmpty(recordId) && StringUtils.isEmpty(trainingRecordId)) {
            finish();
            return;
        }

        // Kept hidden until initUIData has data for it, so an empty chart is not shown while the
        // request is pending.
        binding.radarChart.setVisibility(View.INVISIBLE);

        // Prefer the training record id when it is present.
        String queryId = StringUtils.isEmpty(trainingRecordId) ? recordId : trainingRecordId;

        // The callback is tied to viewModel. Both outcomes call the superclass handler first, and
        // a failed request closes the screen.
        TaurusRepository.getInstance().getCourseResult(Long.parseLong(queryId), new ApiCallback<SummaryModular>(viewModel) {
            @Override
            public void onError(String errCode, String errMsg) {
                super.onError(errCode, errMsg);
                AssessmentRecordActivity.this.finish();
            }

            @Override
            public void onSuccess(SummaryModular summaryModular) {
                super.onSuccess(summaryModular);
                // A null body is handled like an error: a toast message is shown, then the screen
                // finishes and mRecord stays null.
                if (summaryModular == null) {
                    ToastUtils.showToast("获取测评结果异常,请重试.");
                    AssessmentRecordActivity.this.finish();
                    return;
                }

                mRecord = new MeasureCourseRecord();
                mRecord.trainingRecordId = summaryModular.getTrainingRecord().getTrainingRecordId();
                mRecord.measureTime = summaryModular.getTrainingRecord().getFinishTime();
                mRecord.measureResults = new ArrayList<>();
                // An unrecognised dimension string leaves item.dimension null, and
                // getMeasureResult then skips that item.
                for (TrainingResult.MeasureResults result : summaryModular.getTrainingGrade().getMeasureResults()) {
                    MeasureRecordItem item = new MeasureRecordItem();
                    // Matches the server's dimension string without regard to case, so
                    // "core_strength" maps to CORE_STRENGTH.
                    if ("STAYING_POWER".equalsIgnoreCase(result.getDimension())) {
                        item.dimension = MesaureDimension.STAYING_POWER;
                    } else if ("UPPER_LIMB_STRENGTH".equalsIgnoreCase(result.getDimension())) {
                        item.dimension = MesaureDimension.UPPER_LIMB_STRENGTH;
                    } else if ("LOWER_LIMB_STRENGTH".equalsIgnoreCase(result.getDimension())) {
                        item.dimension = MesaureDimension.LOWER_LIMB_STRENGTH;
                    } else if ("CORE_STRENGTH".equalsIgnoreCase(result.getDimension())) {
                        item.dimension = MesaureDimension.CORE_STRENGTH;
                    } else if ("UPPER_LIMB_FLEXIBILITY".equalsIgnoreCase(result.getDimension())) {
                        item.dimension = MesaureDimension.UPPER_LIMB_FLEXIBILITY;
                    } else if ("LOWER_LIMB_FLEXIBILITY".equalsIgnoreCase(result.getDimension())) {
                        item.dimension = MesaureDimension.LOWER_LIMB_FLEXIBILITY;
                    } else if ("BODY_FLEXIBILITY".equalsIgnoreCase(result.getDimension())) {
                        item.dimension = MesaureDimension.BODY_FLEXIBILITY;
                    } else if ("FLEXIBILITY".equalsIgnoreCase(result.getDimension())) {
                        item.dimension = MesaureDimension.FLEXIBILITY;
                    }

                    // The remaining fields are copied as given; resultValue is not range-checked
                    // here but later, in getMeasureResult.
                    item.result = result.getResult();
                    item.resultTag = result.getResultTag();
                    item.resultContent = result.getResultContent();
                    item.resultValue = result.getResultValue();
                    item.resultDescriptions = result.getResultDescriptions();

                    mRecord.measureResults.add(item);
                }

                // Only reached once mRecord is complete, which getMeasureResult relies on.
                initUIData();
            }
        });
    }

    @Override
    public void initStatusBarColor() {
        StatusBarUtils.setColor(this, getResources().getColor(2131099807), 0);
    }

    @Override
    public void initStatusMode() {
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void initViewObservable() {
        binding.backButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                onBackPressed();
            }
        });

        binding.shareButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                // Before the request succeeds mRecord is null and the tap does nothing. Afterwards
                // the whole record goes under "KeyExtras", the key AssessmentShareActivity reads
                // back.
                if (mRecord != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("KeyExtras", mRecord);
                    startActivity(AssessmentShareActivity.class, bundle);
                }
            }
        });
    }
}
