/*
 * Shows one equipment item as a name beside an image. Each constructor inflates the item layout
 * and caches the two views, and setData then fills them from an Equipment.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.Equipment;

import unnamed.ImageLoader;

public class PartsView extends LinearLayout {

    private TextView mTvName;
    private ImageView mImg;

    public PartsView(Context context) {
        super(context);
        init(context);

    }

    public PartsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PartsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_parts, this, true);
        mTvName = findViewById(R.id.tv_name);
        mImg = findViewById(R.id.img);

    }


    /**
     * equipment must be non-null. The name is set directly, and the image URL is handed to
     * ImageLoader.loadDefault with fixed arguments.
     */
    public void setData(Equipment equipment) {
        mTvName.setText(equipment.name);
        ImageLoader.loadDefault(mImg, equipment.url, -1, -1, 8f, false, null);
    }
}
