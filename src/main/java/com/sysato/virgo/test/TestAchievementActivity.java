package com.sysato.virgo.test;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.virgo.base.BaseActivity;
import com.sysato.virgo.utils.TrainingUITools;

/**
 * Manual test screen for the training achievement text: the markup typed above (with its
 * &lt;coach&gt; and &lt;number&gt; parts) is shown below as the completion page formats it.
 */
public class TestAchievementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        TextView preview = new TextView(this);
        root.addView(input);
        root.addView(preview);
        setContentView(root);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                preview.setText(TrainingUITools.Companion.formatAchievementText(TestAchievementActivity.this, s.toString()));
            }
        });
    }
}
