/*
 * Week tab showing a week label and a status icon. init inflates the layout and sets the title
 * from mIndexWeek, so the index must be assigned before init runs, as the int constructor does.
 * setStatus later swaps the icon by status.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.taurus.R;

public class PlanTabView extends LinearLayout {

    /**
     * Status values taken by setStatus.
     */
    public static final int STATE_NO_START = 1;

    public static final int STATE_IN_PROGRESS = 2;

    public static final int STATE_DONE = 3;

    private int mIndexWeek;
    private int mStatus;
    private Context mContext;
    private TextView mTvTitle;
    private ImageView mImageView;


    public PlanTabView(Context context, int indexWeek) {
        super(context);
        mIndexWeek = indexWeek;
        init(context);

    }


    /**
     * The attribute constructors leave mIndexWeek at 0, so the title shows week 0.
     */
    public PlanTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlanTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.item_tab_plan_view, this, true);
        mTvTitle = findViewById(R.id.title);
        mImageView = findViewById(R.id.img);
        // The title wraps mIndexWeek in fixed text before and after the number.
        mTvTitle.setText("第" + mIndexWeek + "周");
    }


    public int getIndexWeek() {
        return mIndexWeek;
    }

    /**
     * Stores the status and picks the icon. Any value other than the three constants gets the
     * not-started icon.
     */
    public void setStatus(int status) {
        mStatus = status;
        switch (status) {
            case STATE_IN_PROGRESS:
                mImageView.setImageResource(R.mipmap.icon_play_day_selected);
                break;
            case STATE_NO_START:
                mImageView.setImageResource(R.mipmap.icon_plan_day_unselected);
                break;

            case STATE_DONE:
                mImageView.setImageResource(R.mipmap.ic_pay_check_on);
                break;
            default:
                mImageView.setImageResource(R.mipmap.icon_plan_day_unselected);
        }
    }
}
