package com.sysato.taurus.ui.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.InjuryType;

import java.util.List;

/**
 * List of injury types with a check mark each; a tap flips the type's choice and tells the
 * listener, which keeps the screen's injury list in step.
 */
public class InjuryAdapter extends RecyclerView.Adapter<InjuryAdapter.ViewHolder> {
    private final Context mContext;
    private final List<InjuryType> mInjuryTypes;
    private OnItemSelectListener mOnItemSelectListener;

    public InjuryAdapter(Context context, List<InjuryType> injuryTypes) {
        mContext = context;
        mInjuryTypes = injuryTypes;
    }

    /**
     * Used by the settings screen, whose types already carry the user's choices; the flag changes
     * nothing that a caller reads.
     */
    public InjuryAdapter(Context context, List<InjuryType> injuryTypes, boolean edit) {
        this(context, injuryTypes);
    }

    public void setOnItemSelect(OnItemSelectListener listener) {
        mOnItemSelectListener = listener;
    }

    public boolean hasChoice() {
        if (mInjuryTypes != null) {
            for (InjuryType injuryType : mInjuryTypes) {
                if (injuryType.isChoice()) {
                    return true;
                }
            }
        }
        return false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_body_injury, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InjuryType injuryType = mInjuryTypes.get(position);
        holder.name.setText(injuryType.description);
        holder.check.setImageResource(injuryType.isChoice() ? R.mipmap.checkbox_on : R.mipmap.checkbox_off);
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            InjuryType clicked = mInjuryTypes.get(current);
            clicked.setChoice(!clicked.isChoice());
            notifyItemChanged(current);
            if (mOnItemSelectListener != null) {
                mOnItemSelectListener.onSelect(current, clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mInjuryTypes == null ? 0 : mInjuryTypes.size();
    }

    public interface OnItemSelectListener {
        void onSelect(int position, InjuryType injuryType);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView check;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            check = itemView.findViewById(R.id.img);
        }
    }
}
