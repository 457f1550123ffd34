package com.sysato.taurus.ui.challenge;

import android.content.Context;

import com.sysato.taurus.R;

/**
 * The choice between taking a photo (position 0) and picking one from the album (position 1).
 */
public class PhotoChoiceDialog extends ChoiceDialog {

    public PhotoChoiceDialog(Context context) {
        super(context, null, null, new String[]{context.getString(R.string.photo_choice_camera),
                context.getString(R.string.photo_choice_album)});
    }
}
