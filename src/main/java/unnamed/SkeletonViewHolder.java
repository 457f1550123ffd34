/*
 * Builds a list row that wraps the given item layout inside the shimmer container layout. The
 * item's layout params are copied to the container so the wrapper takes the item's size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.R;

public class SkeletonViewHolder extends RecyclerView.ViewHolder {
    public SkeletonViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent, @LayoutRes int layoutRes) {
        super(layoutInflater.inflate(R.layout.layout_shimmer, parent, false));
        ViewGroup root = (ViewGroup) itemView;
        View content = layoutInflater.inflate(layoutRes, root, false);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        // When the item layout has no params, the container keeps the params from its own layout.
        if (lp != null) {
            root.setLayoutParams(lp);
        }
        root.addView(content);
    }
}
