package com.sysato.virgo.test;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Alert shown on test builds with a message for the developer (e.g. that the app crashed last
 * time).
 */
public class DevErrorAlertDialogFragment extends DialogFragment {
    private static final String TAG = "DevErrorAlertDialogFragment";
    private static final String KEY_MSG_RES_ID = "msg_res_id";

    public static void showMsg(FragmentManager fragmentManager, int msgResId) {
        DevErrorAlertDialogFragment fragment = new DevErrorAlertDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_MSG_RES_ID, msgResId);
        fragment.setArguments(args);
        fragment.show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getInt(KEY_MSG_RES_ID))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
