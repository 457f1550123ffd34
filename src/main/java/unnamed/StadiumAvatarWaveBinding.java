/*
 * View binding for the stadium avatar wave layout that holds its seven LinearLayout rows. inflate
 * adds the layout's views to a required parent and binds against that parent, so the parent
 * becomes the root. bind looks up each row by ID in a fixed order and builds the binding only when
 * all seven are found. Otherwise it throws and names the first missing ID.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sysato.virgo.R;

import java.util.Objects;

public final class StadiumAvatarWaveBinding implements ViewBinding {
    /**
     * The view the rows were looked up in; after inflate this is the parent that was passed in,
     * not a new view.
     */
    private final View rootView;

    public final LinearLayout llFive;

    public final LinearLayout llFour;

    public final LinearLayout llOne;

    public final LinearLayout llSeven;

    public final LinearLayout llSix;

    public final LinearLayout llThree;

    public final LinearLayout llTwo;

    private StadiumAvatarWaveBinding(View rootView,
                                     LinearLayout llFive, LinearLayout llFour,
                                     LinearLayout llOne, LinearLayout llSeven,
                                     LinearLayout llSix, LinearLayout llThree,
                                     LinearLayout llTwo) {
        this.rootView = rootView;
        this.llFive = llFive;
        this.llFour = llFour;
        this.llOne = llOne;
        this.llSeven = llSeven;
        this.llSix = llSix;
        this.llThree = llThree;
        this.llTwo = llTwo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static StadiumAvatarWaveBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent) {
        // The parent cannot be null, because the layout is inflated directly into it and it then
        // serves as the binding root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_stadium_avatar_wave, parent);
        // When a parent is given, LayoutInflater attaches the views to it, so binding starts from
        // the parent that now holds the inflated rows.
        return StadiumAvatarWaveBinding.bind(parent);
    }

    public static StadiumAvatarWaveBinding bind(View rootView) {
        // Set before each lookup so that after a break it holds the ID of the view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.ll_five;
            LinearLayout llFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFive == null) {
                break missingId;
            }

            id = R.id.ll_four;
            LinearLayout llFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFour == null) {
                break missingId;
            }

            id = R.id.ll_one;
            LinearLayout llOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOne == null) {
                break missingId;
            }

            id = R.id.ll_seven;
            LinearLayout llSeven = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSeven == null) {
                break missingId;
            }

            id = R.id.ll_six;
            LinearLayout llSix = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSix == null) {
                break missingId;
            }

            id = R.id.ll_three;
            LinearLayout llThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llThree == null) {
                break missingId;
            }

            id = R.id.ll_two;
            LinearLayout llTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTwo == null) {
                break missingId;
            }

            // Reached only when all seven lookups have succeeded.
            return new StadiumAvatarWaveBinding(rootView, llFive, llFour, llOne, llSeven, llSix,
                    llThree, llTwo);
        }
        // getResourceName turns the numeric ID into its resource name for the message. If ll_four
        // and ll_two are both missing, ll_four is reported because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
