package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.BrandEntity;
import com.sysato.taurus.entity.PermissionEntity;
import com.sysato.taurus_common.widget.TaurusTextView;

import java.util.List;

/**
 * One page per brand, listing that brand's permission entries; a tap reports the entry's
 * position in its page and the entry, marked with the page's brand.
 */
public class BrandPermissionAdapter extends RecyclerView.Adapter<BrandPermissionAdapter.PageHolder> {

    public interface OnPermissionListener {
        void onPermissionClick(int type, PermissionEntity permissionEntity);
    }

    private final Context context;
    private final List<BrandEntity> brands;
    private OnPermissionListener listener;

    public BrandPermissionAdapter(Context context, List<BrandEntity> brands) {
        this.context = context;
        this.brands = brands;
    }

    public void setOnPermissionListener(OnPermissionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(page);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        BrandEntity brand = brands.get(position);
        holder.page.removeAllViews();
        int padding = DensityUtils.dp2px(context, 16);
        for (int i = 0; i < brand.permissionEntities.size(); i++) {
            final int type = i;
            final PermissionEntity entity = brand.permissionEntities.get(i);
            entity.brandType = brand.brandEnum.getBrandType();
            TaurusTextView item = new TaurusTextView(context);
            item.setText(entity.title);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPermissionClick(type, entity);
                }
            });
            holder.page.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        final LinearLayout page;

        PageHolder(LinearLayout page) {
            super(page);
            this.page = page;
        }
    }
}
