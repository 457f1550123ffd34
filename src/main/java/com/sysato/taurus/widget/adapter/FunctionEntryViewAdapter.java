/*
 * Static binding helper that shows a FunctionEntryView's top divider only at position 0 and sets
 * it to GONE at every other position, so only the first entry in a list draws that line.
 */
package com.sysato.taurus.widget.adapter;

import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.FunctionEntryView;

public class FunctionEntryViewAdapter {
    public static void setShowTopLine(FunctionEntryView view, int position) {
        view.findViewById(R.id.viewTopLine).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }
}
