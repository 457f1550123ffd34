package com.sysato.taurus.ui.summary;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.SummaryResponse;

/**
 * Offers to share a training summary (with the challenge rank name, if any); sharing opens the
 * share preview of that summary.
 */
public class TrainingShareDialog extends Dialog {
    private final SummaryResponse mSummary;
    private final String mRankName;

    public TrainingShareDialog(Context context, SummaryResponse summary, String rankName) {
        super(context);
        mSummary = summary;
        mRankName = rankName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView share = new TextView(getContext());
        share.setGravity(Gravity.CENTER);
        share.setPadding(48, 48, 48, 48);
        String title = mSummary.shareTitle != null ? mSummary.shareTitle : mSummary.courseName;
        share.setText(mRankName != null ? title + "\n" + mRankName : title);
        share.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), TrainSharePreviewActivity.class);
            intent.putExtra("KeyExtras", mSummary);
            getContext().startActivity(intent);
            dismiss();
        });
        setContentView(share);
        setTitle(R.string.share);
    }
}
