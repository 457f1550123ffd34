package com.sysato.taurus.ui.presale.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.SysatoCode;

import java.util.List;

/**
 * The user's invitation codes, one row each: the code and whether it has been used; a used code
 * is shown dimmed.
 */
public class InvitationCodeAdapter extends RecyclerView.Adapter<InvitationCodeAdapter.ViewHolder> {
    private final Context mContext;
    private final List<SysatoCode> mCodes;

    public InvitationCodeAdapter(Context context, List<SysatoCode> codes) {
        mContext = context;
        mCodes = codes;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_invitation_code, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SysatoCode code = mCodes.get(position);
        holder.code.setText(code.fcode);
        holder.status.setText(code.used ? R.string.invitation_code_used : R.string.invitation_code_unused);
        holder.itemView.setEnabled(!code.used);
        holder.itemView.setAlpha(code.used ? 0.4f : 1f);
    }

    @Override
    public int getItemCount() {
        return mCodes == null ? 0 : mCodes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView code;
        final TextView status;

        ViewHolder(View itemView) {
            super(itemView);
            code = itemView.findViewById(R.id.tv_name);
            status = itemView.findViewById(R.id.tv_status);
        }
    }
}
