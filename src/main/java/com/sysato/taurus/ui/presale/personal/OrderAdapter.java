package com.sysato.taurus.ui.presale.personal;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.OrderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's orders, one row an order showing its number; a tap opens the order's detail.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.RowHolder> {

    private final Context context;
    private final List<OrderInfo> orders = new ArrayList<>();

    public OrderAdapter(Context context, List<OrderInfo> orders) {
        this.context = context;
        addOrderList(orders);
    }

    public void addOrderList(List<OrderInfo> more) {
        if (more != null) {
            orders.addAll(more);
        }
        notifyDataSetChanged();
    }

    public void clearAllData() {
        orders.clear();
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
        OrderInfo order = orders.get(position);
        holder.row.setText(order.orderNo);
        holder.row.setOnClickListener(v -> {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("KeyExtras", order);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView row;

        RowHolder(TextView row) {
            super(row);
            this.row = row;
        }
    }
}
