package com.sysato.taurus.ui.personal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.TrainRecordItem;
import com.sysato.taurus.widget.TrainRecordView;

import java.util.List;

/**
 * The week's training records, one TrainRecordView a row (the view lays itself out from its row
 * layout, item_train_record, and opens the record when tapped).
 */
public class TrainRecordAdapter extends RecyclerView.Adapter<TrainRecordAdapter.RowHolder> {

    private final Context context;
    private final List<TrainRecordItem> records;

    public TrainRecordAdapter(Context context, int rowLayoutId, List<TrainRecordItem> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout row = new FrameLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        holder.row.removeAllViews();
        holder.row.addView(new TrainRecordView(context, records.get(position)));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final FrameLayout row;

        RowHolder(FrameLayout row) {
            super(row);
            this.row = row;
        }
    }
}
