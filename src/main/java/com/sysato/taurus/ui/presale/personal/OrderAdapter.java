package com.sysato.taurus.ui.presale.personal;

import android.content.Context;
import android.content.Intent;

import com.sysato.taurus.entity.OrderInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseItemAdapter;
import unnamed.RecyclerViewHolder;

/**
 * The user's orders, one row an order showing its number; a tap opens the order's detail.
 */
public class OrderAdapter extends BaseItemAdapter<OrderInfo> {

    public OrderAdapter(Context context, List<OrderInfo> orders) {
        super(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        addOrderList(orders);
    }

    public void addOrderList(List<OrderInfo> more) {
        if (more != null) {
            dataList.addAll(more);
        }
        notifyDataSetChanged();
    }

    public void clearAllData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(RecyclerViewHolder holder, OrderInfo order, int position) {
        holder.setText(android.R.id.text1, order.orderNo);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("KeyExtras", order);
            context.startActivity(intent);
        });
    }
}
