package unnamed;

import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.PermissionEntity;
import com.sysato.taurus_common.widget.TaurusTextView;

import java.util.List;

/**
 * One brand's permission entries, one row each; a tap reports the row's position and its entry,
 * marked with the brand.
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.ItemHolder> {

    private final List<PermissionEntity> permissions;
    private final String brandType;
    private PermissionClickListener listener;

    public PermissionAdapter(List<PermissionEntity> permissions, String brandType) {
        this.permissions = permissions;
        this.brandType = brandType;
    }

    public void setOnPermissionListener(PermissionClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TaurusTextView item = new TaurusTextView(parent.getContext());
        int padding = DensityUtils.dp2px(parent.getContext(), 16);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        item.setPadding(padding, padding, padding, padding);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        PermissionEntity entity = permissions.get(position);
        entity.brandType = brandType;
        holder.item.setText(entity.title);
        holder.item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPermissionClick(holder.getBindingAdapterPosition(), entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return permissions.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TaurusTextView item;

        ItemHolder(TaurusTextView item) {
            super(item);
            this.item = item;
        }
    }
}
