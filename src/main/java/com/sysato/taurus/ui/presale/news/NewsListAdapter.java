package com.sysato.taurus.ui.presale.news;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.TaurusNews;

import java.util.ArrayList;
import java.util.List;

/**
 * The news list, one row a news item showing its title; a tap opens the item (video items their
 * video page, others their article). The rows hold no player of their own.
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.RowHolder> {

    private final Context context;
    private final List<TaurusNews> news = new ArrayList<>();

    public NewsListAdapter(Context context, List<TaurusNews> news) {
        this.context = context;
        addList(news);
    }

    public List<TaurusNews> getList() {
        return news;
    }

    public void addList(List<TaurusNews> more) {
        if (more != null) {
            news.addAll(more);
        }
    }

    public void clearList() {
        news.clear();
    }

    /** True while the phone is on Wi-Fi, when fully visible video items may play. */
    public boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** Lets go of the rows' players when the list goes away; the rows hold none. */
    public void setPlayerNull() {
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
        TaurusNews item = news.get(position);
        holder.row.setText(item.title);
        holder.row.setOnClickListener(v -> {
            Intent intent = new Intent(context, TaurusNews.TYPE_VEDIO.equals(item.contentType)
                    ? NewsDetailVedioActivity.class : NewsDetailActivity.class);
            intent.putExtra("KeyExtras", item);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView row;

        RowHolder(TextView row) {
            super(row);
            this.row = row;
        }
    }
}
