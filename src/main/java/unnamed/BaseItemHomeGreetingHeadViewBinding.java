package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout item_home_greeting_head_view, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that ItemHomeGreetingHeadViewBinding sets.
 */
public abstract class BaseItemHomeGreetingHeadViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatarEdit;

    @NonNull
    public final android.widget.FrameLayout btnSearchBluetooth;

    @NonNull
    public final android.widget.FrameLayout btnSetting;

    @NonNull
    public final android.widget.FrameLayout divider;

    @NonNull
    public final android.widget.TextView frozenMemberContainer;

    @NonNull
    public final android.widget.TextView frozenMemberText;

    @NonNull
    public final android.widget.TextView greetingText;

    @NonNull
    public final com.sysato.taurus_base.widget.SafeLottieAnimationView layoutWebBluetooth;

    @NonNull
    public final android.view.View noDeviceText;

    @NonNull
    public final android.view.View addDevice;

    @NonNull
    public final android.widget.FrameLayout flDeviceIcon;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieVirgo;

    @NonNull
    public final android.widget.FrameLayout flPhone;

    @Bindable
    protected unnamed.UserManager personalDataManager;

    @Bindable
    protected unnamed.FactoryHolderItem homeGreetingHeaderItem;

    protected BaseItemHomeGreetingHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout btnSetting
        , android.widget.FrameLayout btnSearchBluetooth
        , android.widget.ImageView avatarEdit
        , android.widget.FrameLayout divider
        , com.sysato.taurus_base.widget.SafeLottieAnimationView layoutWebBluetooth
        , android.widget.TextView frozenMemberContainer
        , android.widget.TextView frozenMemberText
        , android.widget.TextView greetingText
        , android.view.View noDeviceText
        , android.view.View addDevice
        , android.widget.FrameLayout flDeviceIcon
        , com.airbnb.lottie.LottieAnimationView lottieVirgo
        , android.widget.FrameLayout flPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSetting = btnSetting;
        this.btnSearchBluetooth = btnSearchBluetooth;
        this.avatarEdit = avatarEdit;
        this.divider = divider;
        this.layoutWebBluetooth = layoutWebBluetooth;
        this.frozenMemberContainer = frozenMemberContainer;
        this.frozenMemberText = frozenMemberText;
        this.greetingText = greetingText;
        this.noDeviceText = noDeviceText;
        this.addDevice = addDevice;
        this.flDeviceIcon = flDeviceIcon;
        this.lottieVirgo = lottieVirgo;
        this.flPhone = flPhone;
    }

    public abstract void setPersonalDataManager(@Nullable unnamed.UserManager PersonalDataManager);

    @Nullable
    public unnamed.UserManager getPersonalDataManager() {
        return personalDataManager;
    }

    public abstract void setHomeGreetingHeaderItem(@Nullable unnamed.FactoryHolderItem HomeGreetingHeaderItem);

    @Nullable
    public unnamed.FactoryHolderItem getHomeGreetingHeaderItem() {
        return homeGreetingHeaderItem;
    }

    @NonNull
    public static BaseItemHomeGreetingHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseItemHomeGreetingHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BaseItemHomeGreetingHeadViewBinding>inflateInternal(inflater, R.layout.item_home_greeting_head_view, root, attachToRoot, component);
    }

    @NonNull
    public static BaseItemHomeGreetingHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseItemHomeGreetingHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BaseItemHomeGreetingHeadViewBinding>inflateInternal(inflater, R.layout.item_home_greeting_head_view, null, false, component);
    }

    public static BaseItemHomeGreetingHeadViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseItemHomeGreetingHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (BaseItemHomeGreetingHeadViewBinding)bind(component, view, R.layout.item_home_greeting_head_view);
    }

}
