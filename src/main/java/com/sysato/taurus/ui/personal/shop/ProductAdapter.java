package com.sysato.taurus.ui.personal.shop;

import android.content.Context;
import android.content.Intent;

import com.sysato.taurus.entity.ProductInfo;
import com.sysato.taurus.ui.presale.product.ProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseItemAdapter;
import unnamed.RecyclerViewHolder;

/**
 * The shop's products, one row a product showing its name; a tap opens the product's detail.
 */
public class ProductAdapter extends BaseItemAdapter<ProductInfo> {

    public ProductAdapter(Context context, List<ProductInfo> products) {
        super(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        addAllData(products);
    }

    public void addAllData(List<ProductInfo> more) {
        if (more != null) {
            dataList.addAll(more);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(RecyclerViewHolder holder, ProductInfo product, int position) {
        holder.setText(android.R.id.text1, product.name);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("KeyExtras", product);
            context.startActivity(intent);
        });
    }
}
