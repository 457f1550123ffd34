package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One wheel of numbers for a gallery layout manager: each item shows one value in its tv_content
 * text view, the large item layout when large is set.
 */
public class WheelAdapter extends RecyclerView.Adapter<WheelAdapter.NumberHolder> {

    private final Context context;
    private final int[] values;
    private final boolean large;

    public WheelAdapter(Context context, int[] values, boolean large) {
        this.context = context;
        this.values = values;
        this.large = large;
    }

    @NonNull
    @Override
    public NumberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                large ? R.layout.item_gallery_number_large : R.layout.item_gallery_number, parent, false);
        return new NumberHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NumberHolder holder, int position) {
        holder.content.setText(String.valueOf(values[position]));
    }

    @Override
    public int getItemCount() {
        return values.length;
    }

    static class NumberHolder extends RecyclerView.ViewHolder {
        final TextView content;

        NumberHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_content);
        }
    }
}
