package com.sysato.taurus.ui.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysato.taurus.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Grid of choices (training aims or experience), each a name over an icon that turns to its
 * selected form. The screens change the selection through getIsSelect and getSelectQueue (the
 * order in which items were selected) and then call notifyDataSetChanged; getItem gives the key.
 */
public class GoalAdapter extends BaseAdapter {
    private final Context mContext;
    private final String[] mKeys;
    private final String[] mNames;
    private final Integer[] mIcons;
    private final Integer[] mSelectedIcons;
    private final boolean[] mIsSelect;
    private final Queue<Integer> mSelectQueue = new LinkedList<>();

    public GoalAdapter(Context context, String[] keys, String[] names, Integer[] icons, Integer[] selectedIcons) {
        this(context, keys, names, icons, selectedIcons, null);
    }

    /**
     * The keys found in selectKeys start selected, queued in key order.
     */
    public GoalAdapter(Context context, String[] keys, String[] names, Integer[] icons, Integer[] selectedIcons, List<String> selectKeys) {
        mContext = context;
        mKeys = keys;
        mNames = names;
        mIcons = icons;
        mSelectedIcons = selectedIcons;
        mIsSelect = new boolean[keys.length];
        if (selectKeys != null) {
            for (int i = 0; i < keys.length; i++) {
                if (selectKeys.contains(keys[i])) {
                    mIsSelect[i] = true;
                    mSelectQueue.add(i);
                }
            }
        }
    }

    public boolean[] getIsSelect() {
        return mIsSelect;
    }

    public Queue<Integer> getSelectQueue() {
        return mSelectQueue;
    }

    @Override
    public int getCount() {
        return mKeys.length;
    }

    @Override
    public Object getItem(int position) {
        return mKeys[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goal, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_name);
        ImageView icon = convertView.findViewById(R.id.img);
        name.setText(mNames[position]);
        icon.setImageResource(mIsSelect[position] ? mSelectedIcons[position] : mIcons[position]);
        return convertView;
    }
}
