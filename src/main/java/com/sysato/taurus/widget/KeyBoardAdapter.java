/*
 * Feeds a grid of virtual-keyboard keys from a list of maps, with each key's label stored under
 * "number". getView reuses cells through a ViewHolder kept as the view's tag. It then chooses by
 * position whether a cell shows its label or the delete key.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;

import java.util.ArrayList;
import java.util.Map;

public class KeyBoardAdapter extends BaseAdapter {
    private ArrayList<Map<String, String>> valueList;
    private Context mContext;

    public KeyBoardAdapter(Context context, ArrayList<Map<String, String>> valueList) {
        this.mContext = context;
        this.valueList = valueList;
    }

    @Override
    public int getCount() {
        return valueList.size();
    }

    @Override
    public Object getItem(int position) {
        return valueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they identify an item only while the list stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.grid_item_virtual_keyboard, null);
            holder = new ViewHolder();
            holder.btnKey = (TextView) convertView.findViewById(R.id.btn_keys);
            holder.rlDelete = (RelativeLayout) convertView.findViewById(R.id.rl_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //第12个格子为删除键，其余显示数字
        if (position == 9) {
            holder.rlDelete.setVisibility(View.INVISIBLE);
            holder.btnKey.setVisibility(View.VISIBLE);
            holder.btnKey.setText(valueList.get(position).get("number"));
        } else if (position == 11) {
            holder.btnKey.setBackgroundResource(R.mipmap.key_board_delete);
            holder.rlDelete.setVisibility(View.VISIBLE);
            holder.btnKey.setVisibility(View.INVISIBLE);
        } else {
            holder.rlDelete.setVisibility(View.INVISIBLE);
            holder.btnKey.setVisibility(View.VISIBLE);
            holder.btnKey.setText(valueList.get(position).get("number"));
        }
        return convertView;
    }

    public final class ViewHolder {
        TextView btnKey;
        RelativeLayout rlDelete;
    }
}
