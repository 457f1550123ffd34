/*
 * Static binding helpers that pass a switch click listener, a checked state and a description-text
 * click command on to a SwitchItemView, each through a single call on that view.
 */
package com.sysato.taurus.widget.adapter;

import android.view.View;

import com.sysato.taurus.widget.SwitchItemView;

import unnamed.BindingCommand;

public class ViewAdapter {
    public static void setOnSwitchClickListener(SwitchItemView view, View.OnClickListener listener) {
        view.addOnSwitchClickListener(listener);
    }

    public static void setSwitchChecked(SwitchItemView view, boolean checked) {
        view.setSwitchChecked(checked);
    }

    public static void setTvDescClickCommand(SwitchItemView view, BindingCommand switchTextClick) {
        view.addTvDescClickCommand(switchTextClick);
    }
}
