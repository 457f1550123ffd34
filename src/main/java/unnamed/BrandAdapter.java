/*
 * Shows a list of brands in which each row is a nested RecyclerView of that brand's permissions,
 * built by PermissionAdapter with the brand's type. Permission clicks from every inner adapter are
 * funnelled into the one listener given to setOnPermissionListener, so callers register once for
 * the whole list. The listener is read when a click happens, not at bind time, so a listener set
 * after rows are bound still receives clicks.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.BrandEntity;
import com.sysato.taurus.entity.PermissionEntity;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandViewHolder> {

    private final Context context;
    private final List<BrandEntity> brands;
    private PermissionClickListener listener;

    public BrandAdapter(Context context, List<BrandEntity> brands) {
        this.context = context;
        this.brands = brands;
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public void setOnPermissionListener(PermissionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        BrandEntity data = brands.get(position);
        String brandType = data.brandEnum.getBrandType();
        //权限列表
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<PermissionEntity> permissionEntities = data.permissionEntities;
        // With a null permission list, the row's adapter is cleared so it shows no permissions.
        if (permissionEntities != null) {
            // A fresh inner adapter is created on every bind, so a recycled row never keeps the
            // previous brand's permissions.
            PermissionAdapter adapter = new PermissionAdapter(permissionEntities, brandType);
            holder.recyclerView.setAdapter(adapter);
            // permissionPosition is the index inside this brand's permission list, not the brand's
            // row position.
            adapter.setOnPermissionListener((permissionPosition, permission) -> {
                if (listener != null) {
                    listener.onPermissionClick(permissionPosition, permission);
                }
            });
        } else {
            holder.recyclerView.setAdapter(null);
        }
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root view must be a RecyclerView, because the holder casts itemView to one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recyclerview, parent, false);
        return new BrandViewHolder(view);
    }

    public static class BrandViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView recyclerView;

        public BrandViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView;
        }
    }
}
