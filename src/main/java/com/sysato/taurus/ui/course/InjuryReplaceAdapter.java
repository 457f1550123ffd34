package com.sysato.taurus.ui.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.InjuryReplace;
import com.sysato.taurus.entity.MovementReplace;
import com.sysato.taurus.widget.InjuryMovmentView;

import java.util.List;

/**
 * One row per injury: its name, then an {@link InjuryMovmentView} for each movement it swaps (the
 * replacement hidden while the progress is locked).
 */
public class InjuryReplaceAdapter extends RecyclerView.Adapter<InjuryReplaceAdapter.ViewHolder> {
    private final Context mContext;
    private final List<InjuryReplace> mInjuryReplaces;
    private final boolean mProgressBlock;

    public InjuryReplaceAdapter(Context context, List<InjuryReplace> injuryReplaces, boolean progressBlock) {
        mContext = context;
        mInjuryReplaces = injuryReplaces;
        mProgressBlock = progressBlock;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_injury_replace, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InjuryReplace injuryReplace = mInjuryReplaces.get(position);
        holder.injury.setText(injuryReplace.injury);
        holder.movements.removeAllViews();
        if (injuryReplace.replaceMovements != null) {
            for (MovementReplace movementReplace : injuryReplace.replaceMovements) {
                holder.movements.addView(new InjuryMovmentView(mContext, movementReplace, mProgressBlock));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mInjuryReplaces == null ? 0 : mInjuryReplaces.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView injury;
        final LinearLayout movements;

        ViewHolder(View itemView) {
            super(itemView);
            injury = itemView.findViewById(R.id.tv_name);
            movements = itemView.findViewById(R.id.layout);
        }
    }
}
