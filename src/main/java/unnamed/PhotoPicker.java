/*
 * Lets an activity get a picture, either by taking a photo or from the album, through one shared
 * picker. The fromBoth methods show a bottom menu and route the chosen item to getPicture.
 * getPicture stores the callback and output size in fields and adds a headless PhotoPickerFragment
 * that does the selection. Because the callback, size and source live on the singleton, each call
 * overwrites the previous settings. Calls that don't set source keep its last value.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_common.dialog.DialogType;

import java.io.File;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PhotoPicker {
    private int outputWidth;
    private int outputHeight;
    private PictureCallback callback;
    private String source;
    /**
     * Holder-class idiom: the instance is created on the first call, and class initialization
     * makes that creation happen only once.
     */
    public static PhotoPicker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final PhotoPicker INSTANCE = new PhotoPicker();
    }
    private PhotoPicker() {}


    public void fromBoth(String source, BaseActivity activity, PictureCallback callback){
        fromBoth(source, activity,true, callback);
    }

    /**
     * Menu item 0 takes a photo, item 2 only closes the menu, and any other item picks from the
     * album. The output size is reset to 1 by 1.
     */
    public void fromBoth(String source, BaseActivity activity, boolean needsCrop, PictureCallback callback){
        if (ObjectUtils.isNotNull(activity)) {
            this.callback = callback;
            this.outputWidth = 1;
            this.outputHeight = 1;
            this.source = source;
            new CommonDialog.CommonDialogBuilder(activity)
                    .setDialogType(DialogType.BOTTOM_TAKE_PICTURE_MENU)
                    .setOnItemSelectListener(new DialogMenuProvider.OnMenuItemSelectListener() {
                        @Override
                        public void onItemSelect(int position, CommonDialog dialog) {
                            dialog.dismiss();
                            if (position != 2) {
                                getPicture(activity, callback, position == 0, needsCrop);
                            }
                            // Position 2 is not tracked; every other position except 0 is
                            // reported as the album button.
                            if (position == 2) {
                                return;
                            }
                            // Clicks are reported under the source given to this call. For
                            // example, item 1 logs the album button element name.
                            BuriedPointTracker.buriedPoint(source, "click", new Function1<Map<String, String>, Unit>() {
                                @Override
                                public Unit invoke(Map<String, String> stringStringMap) {
                                    if(position == 0){
                                        stringStringMap.put("element_name", "popover_profile_picture_take_photo_button");
                                    }else {

                                        stringStringMap.put("element_name", "popover_profile_picture_choose_from_album_button");
                                    }
                                    return null;
                                }
                            });

                        }
                    })
                    .show();
        }
    }

    /**
     * Leaves source untouched, so the fragment receives whatever the last menu call stored, or
     * null if none has.
     */
    public void getPicture(BaseActivity activity, PictureCallback callback, boolean takePhoto, boolean needsCrop){
        if(ObjectUtils.isNotNull(activity)){
            this.callback = callback;
            this.outputWidth = 1;
            this.outputHeight = 1;
            getPhotoFragment(activity, callback, takePhoto, needsCrop);
        }
    }

    /**
     * Same as the overload above, but with a caller-chosen output size instead of 1 by 1.
     */
    public void getPicture(BaseActivity activity, PictureCallback callback, boolean takePhoto, int outputWidth, int outputHeight, boolean needsCrop){
        if(ObjectUtils.isNotNull(activity)){
            this.callback = callback;
            this.outputWidth = outputWidth;
            this.outputHeight = outputHeight;
            getPhotoFragment(activity, callback, takePhoto, needsCrop);
        }
    }

    /**
     * Unlike the other menu entry point, this one never sets source or tracks clicks, and it
     * always passes needsCrop as false. Here position 2 only closes the menu.
     */
    public void fromBoth(BaseActivity activity, PictureCallback callback, int outputWidth, int outputHeight){
        if (ObjectUtils.isNotNull(activity)) {
            this.callback = callback;
            this.outputWidth = outputWidth;
            this.outputHeight = outputHeight;
            new CommonDialog.CommonDialogBuilder(activity)
                    .setDialogType(DialogType.BOTTOM_TAKE_PICTURE_MENU)
                    .setOnItemSelectListener(new DialogMenuProvider.OnMenuItemSelectListener() {
                        @Override
                        public void onItemSelect(int position, CommonDialog dialog) {
                            dialog.dismiss();
                            if (position != 2) {
                                // Cropping is never requested from this menu, and the width and
                                // height given to the menu are passed on.
                                getPicture(activity, callback, position == 0, outputWidth, outputHeight, false);
                            }
                        }
                    })
                    .show();
        }
    }

    private void getPhotoFragment(BaseActivity activity, PictureCallback callback, boolean takePhoto, boolean needsCrop){
        FragmentManager fm = activity.getSupportFragmentManager();
        PhotoPickerFragment fragment = new PhotoPickerFragment();
        String tag = "photoFragment";
        // The fragment has no view. executePendingTransactions attaches it at once so select runs
        // on an added fragment. commitAllowingStateLoss lets this proceed even after the activity
        // has saved its state.
        fm.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        fm.executePendingTransactions();
        // The size and source come from the singleton's fields, which the caller set just before.
        fragment.select(callback, activity, takePhoto, outputWidth, outputHeight, source, needsCrop);
    }

    public interface PictureCallback {
        void onSuccess(File file, boolean isGif);
        void onError(int errorType);
        void dismiss();
    }

    /**
     * Clears only this singleton's reference; the fragment received the callback as an argument to
     * select.
     */
    public void resetCallback() {
        this.callback = null;
    }


}
