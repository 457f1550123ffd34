/*
 * Stand-in for the ExoPlayer demo app's track selection dialog (the demo is no published library):
 * a dialog listing the video, audio and text tracks the player currently has; picking one makes the
 * track selector play that track.
 */
package com.google.android.exoplayer2.demo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;

import java.util.ArrayList;
import java.util.List;

public final class TrackSelectionDialog extends DialogFragment {

    private DefaultTrackSelector trackSelector;
    private DialogInterface.OnDismissListener onDismissListener;
    private final List<TrackGroup> groups = new ArrayList<>();
    private final List<Integer> trackIndexes = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();

    /** True when the selector's current tracks hold a video, audio or text track to choose. */
    public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        if (info == null) {
            return false;
        }
        for (int i = 0; i < info.getRendererCount(); i++) {
            if (isShown(info.getRendererType(i)) && info.getTrackGroups(i).length > 0) {
                return true;
            }
        }
        return false;
    }

    public static TrackSelectionDialog createForTrackSelector(
            DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        if (info != null) {
            for (int r = 0; r < info.getRendererCount(); r++) {
                if (!isShown(info.getRendererType(r))) {
                    continue;
                }
                TrackGroupArray trackGroups = info.getTrackGroups(r);
                for (int g = 0; g < trackGroups.length; g++) {
                    TrackGroup group = trackGroups.get(g);
                    for (int t = 0; t < group.length; t++) {
                        dialog.groups.add(group);
                        dialog.trackIndexes.add(t);
                        dialog.labels.add(label(group.getFormat(t)));
                    }
                }
            }
        }
        return dialog;
    }

    private static boolean isShown(int trackType) {
        return trackType == C.TRACK_TYPE_VIDEO || trackType == C.TRACK_TYPE_AUDIO || trackType == C.TRACK_TYPE_TEXT;
    }

    private static String label(Format format) {
        StringBuilder sb = new StringBuilder(format.sampleMimeType != null ? format.sampleMimeType : "?");
        if (format.width != Format.NO_VALUE && format.height != Format.NO_VALUE) {
            sb.append(' ').append(format.width).append('x').append(format.height);
        }
        if (format.bitrate != Format.NO_VALUE) {
            sb.append(' ').append(format.bitrate / 1000).append(" kbps");
        }
        if (format.language != null) {
            sb.append(' ').append(format.language);
        }
        return sb.toString();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setItems(labels.toArray(new String[0]), (d, which) -> trackSelector.setParameters(
                        trackSelector.buildUponParameters()
                                .setOverrideForType(new TrackSelectionOverride(groups.get(which), trackIndexes.get(which)))))
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
