package com.sysato.taurus.ui.personal.shop;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.ProductInfo;
import com.sysato.taurus.ui.presale.product.ProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's products, one row a product showing its name; a tap opens the product's detail.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.RowHolder> {

    private final Context context;
    private final List<ProductInfo> products = new ArrayList<>();

    public ProductAdapter(Context context, List<ProductInfo> products) {
        this.context = context;
        addAllData(products);
    }

    public void addAllData(List<ProductInfo> more) {
        if (more != null) {
            products.addAll(more);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        ProductInfo product = products.get(position);
        holder.row.setText(product.name);
        holder.row.setOnClickListener(v -> {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("KeyExtras", product);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView row;

        RowHolder(TextView row) {
            super(row);
            this.row = row;
        }
    }
}
