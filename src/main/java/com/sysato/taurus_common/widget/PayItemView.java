/*
 * Shows one payment method as a row with its icon and display name, built from item_pay_layout
 * when the view is created with a PayMethodScenes. A tap on that row is reported to the registered
 * OnChoiceListener with the same method.
 */
package com.sysato.taurus_common.widget;

import unnamed.SafeClickListener2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.pay.entity.PayMethodScenes;

import unnamed.GlideImageLoader;

public class PayItemView extends RelativeLayout {
    private Context context;
    private PayMethodScenes payMethod;

    public PayItemView(Context context, PayMethodScenes payMethod) {
        super(context);
        this.context = context;
        this.payMethod = payMethod;
        initView();
    }

    /**
     * This constructor inflates nothing and leaves payMethod null, so the row stays empty.
     */
    public PayItemView(Context context) {
        super(context);
    }

    private void initView() {
        // Inflating with this view as the root attaches the layout to it, so the lookups below
        // search this view's children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_layout, this);
        View mainLayout = view.findViewById(R.id.layout_pay_item);
        ImageView imgIcon = view.findViewById(R.id.img_icon);
        TextView txtPayName = view.findViewById(R.id.tv_pay_name);
        GlideImageLoader.loadDefault(imgIcon, payMethod.icon, -1, -1, 0.0F, false, null);
        txtPayName.setText(payMethod.displayName);
        mainLayout.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                // The listener is read at click time, so setOnChoicePayItem may be called after
                // construction.
                if (choiceListener != null) {
                    choiceListener.onSeleced(payMethod);
                }
            }
        });
    }

    private OnChoiceListener choiceListener;

    public void setOnChoicePayItem(OnChoiceListener choiceListener) {
        this.choiceListener = choiceListener;
    }

    public interface OnChoiceListener {
        void onSeleced(PayMethodScenes pay);
    }
}
