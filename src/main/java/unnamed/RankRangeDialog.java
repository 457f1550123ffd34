/*
 * Shows a dropdown PopupWindow that lists the given texts as tappable rows in a 120dp-wide window,
 * with each row 35dp tall and a 1dp divider between neighbours. Tapping a row reports its index to
 * the callback and closes the window. Any dismissal, including a tap outside, then calls cancel.
 * The window is anchored below the given view, shifted 60dp to the left and 10dp down.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 排行榜筛选
 *
 */
public class RankRangeDialog {

    public void showRankRangeDialog(Context context, View view, String[] texts, ChoiceCallback callback) {
        // A missing context, anchor or text array shows nothing and calls neither callback method.
        if (context == null || view == null || texts == null) {
            return;
        }
        View v = LayoutInflater.from(context).inflate(R.layout.popu_choice, null);
        final PopupWindow popup = new PopupWindow(context);
        popup.setContentView(v);
        popup.setWidth(DensityUtils.dp2px(context, 120));
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setTouchable(true);
        popup.setElevation(4);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        LinearLayout linearLayout = popup.getContentView().findViewById(R.id.layout);
        int height = DensityUtils.dp2px(context, 35);
        int dividerHeight = DensityUtils.dp2px(context, 1);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight);
        final int length = texts.length;
        // A row tap calls choice and then dismisses the popup, which triggers this listener, so
        // cancel also follows every choice.
        popup.setOnDismissListener(() -> {
            if (callback != null) {
                callback.cancel();
            }
        });
        for (int i = 0; i < length; i++) {
            // i changes on each pass and cannot be captured, so this final copy lets each row's
            // listener report its own index.
            final int position = i;
            String text = texts[i];
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextSize(13);
            textView.setTextColor(ContextCompat.getColorStateList(context, 2131100776));
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.bg_btn_popu);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != callback) {
                        callback.choice(position);
                    }
                    popup.dismiss();
                }
            });
            linearLayout.addView(textView, params);

            // Dividers go only between rows: three texts give three rows and two dividers, and an
            // empty array leaves the layout empty.
            if (i != length - 1) {
                View divider = new View(context);
                divider.setBackgroundColor(context.getResources().getColor(2131100026));
                linearLayout.addView(divider, dividerParams);
            }
        }
        int offsetX = -DensityUtils.dp2px(context, 60);
        int offsetY = DensityUtils.dp2px(context, 10);
        popup.showAsDropDown(view, offsetX, offsetY);

    }
}
