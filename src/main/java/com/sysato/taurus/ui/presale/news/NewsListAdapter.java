package com.sysato.taurus.ui.presale.news;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.sysato.taurus.entity.TaurusNews;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseItemAdapter;
import unnamed.RecyclerViewHolder;

/**
 * The news list, one row a news item showing its title; a tap opens the item (video items their
 * video page, others their article). The rows hold no player of their own.
 */
public class NewsListAdapter extends BaseItemAdapter<TaurusNews> {

    public NewsListAdapter(Context context, List<TaurusNews> news) {
        super(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        addList(news);
    }

    public List<TaurusNews> getList() {
        return dataList;
    }

    public void addList(List<TaurusNews> more) {
        if (more != null) {
            dataList.addAll(more);
        }
    }

    public void clearList() {
        dataList.clear();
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

    @Override
    protected void convert(RecyclerViewHolder holder, TaurusNews item, int position) {
        holder.setText(android.R.id.text1, item.title);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, TaurusNews.TYPE_VEDIO.equals(item.contentType)
                    ? NewsDetailVedioActivity.class : NewsDetailActivity.class);
            intent.putExtra("KeyExtras", item);
            context.startActivity(intent);
        });
    }
}
