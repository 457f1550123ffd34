package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter with one row layout: each row is inflated from itemLayoutResId and filled by
 * convert. The list is the caller's own, so changes to it show after notifyDataSetChanged.
 */
public abstract class BaseItemAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected final Context context;
    protected final int itemLayoutResId;
    protected final List<T> dataList;

    public BaseItemAdapter(Context context, int itemLayoutResId, List<T> dataList) {
        this.context = context;
        this.itemLayoutResId = itemLayoutResId;
        this.dataList = dataList;
    }

    protected abstract void convert(RecyclerViewHolder holder, T item, int position);

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(itemLayoutResId, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        convert(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
