/*
 * Shows one movement's name and, when allowed, the name of its replacement movement. The view is
 * inflated and filled once, from the constructor arguments.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.MovementReplace;
import unnamed.StringUtils;

public class InjuryMovmentView extends RelativeLayout {
    private TextView mTvName;				//动作名称
    private TextView mTvNameReplace;		//替代动作
    private View mViewReplaceTag;			//替代动作标识

    private MovementReplace mMovementReplaces;
    private Context mContext;
    private boolean mProgressBlock;

    /**
     * Built only from code. movementReplace must not be null, because init reads its names. The
     * fields are set before init since init depends on them.
     */
    public InjuryMovmentView(Context context,MovementReplace movementReplace,boolean progressBlock) {
        super(context);
        mMovementReplaces = movementReplace;
        mContext = context;
        mProgressBlock = progressBlock;
        init();
    }

    private void init(){
        LayoutInflater inflater = LayoutInflater.from(mContext);
        inflater.inflate(R.layout.item_injury_movment_replace, this);
        mViewReplaceTag = findViewById(R.id.img_replace_tag);
        mTvName = (TextView) this.findViewById(R.id.tv_movement_name);
        mTvNameReplace = (TextView) findViewById(R.id.tv_movement_replace_name);
        // The replacement name and its tag are hidden when progressBlock is true or
        // StringUtils.isEmpty reports the replacement name empty. So with progressBlock set, no
        // replacement shows even when one exists.
        if(mProgressBlock || StringUtils.isEmpty(mMovementReplaces.replaceMovementName)){
            mTvNameReplace.setVisibility(View.GONE);
            mViewReplaceTag.setVisibility(View.GONE);
        }else{
            mViewReplaceTag.setVisibility(View.VISIBLE);
            mTvNameReplace.setVisibility(View.VISIBLE);
            mTvNameReplace.setText(mMovementReplaces.replaceMovementName);
        }
        mTvName.setText(mMovementReplaces.movementName);
    }
}
