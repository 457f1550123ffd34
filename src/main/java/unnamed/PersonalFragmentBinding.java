/*
 * Holds typed references to the views of the fragment_tab_personal layout plus two bindable
 * values, a PersonalInfo and a MineViewModel. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component fill in DataBindingUtil's default one. The class is abstract: a subclass
 * supplies the views to the protected constructor and implements setPersonal and setViewModel,
 * while the getters simply return the protected mPersonal and mViewModel fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.home.MineViewModel;
import com.sysato.taurus.widget.FunctionEntryVerticalView;
import com.sysato.taurus_common.widget.ObservableScrollView;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * Subclasses must pass each view to the constructor; this class itself has no binding logic beyond
 * the getters and the factory methods.
 */
public abstract class PersonalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainerA;

  @NonNull
  public final FrameLayout frameContainerB;

  @NonNull
  public final FrameLayout frameContainerC;

  /**
   * Typed as ObservableScrollView, so callers get that class's methods without casting.
   */
  @NonNull
  public final ObservableScrollView scrollContainer;

  @NonNull
  public final LinearLayout linearContainerE;

  @NonNull
  public final LinearLayout linearContainerF;

  @NonNull
  public final LinearLayout linearContainerG;

  @NonNull
  public final ImageView imageViewH;

  @NonNull
  public final ImageView imageViewI;

  @NonNull
  public final ImageView imageViewU;

  @NonNull
  public final ImageView imageViewV;

  @NonNull
  public final ImageView imageViewW;

  @NonNull
  public final ImageView imageViewX;

  @NonNull
  public final ImageView imageViewY;

  @NonNull
  public final ImageView imageViewZ;

  @NonNull
  public final ImageView imageViewA0;

  @NonNull
  public final ImageView imageViewB0;

  @NonNull
  public final ImageView imageViewC0;

  @NonNull
  public final RelativeLayout relativeLayoutD0;

  @NonNull
  public final RelativeLayout relativeLayoutE0;

  @NonNull
  public final RelativeLayout relativeLayoutF0;

  @NonNull
  public final RelativeLayout relativeLayoutG0;

  @NonNull
  public final RelativeLayout relativeLayoutH0;

  /**
   * Typed as the custom FunctionEntryVerticalView, so it can be used without a cast.
   */
  @NonNull
  public final FunctionEntryVerticalView functionEntryView;

  @NonNull
  public final RelativeLayout relativeLayoutJ0;

  @NonNull
  public final RelativeLayout relativeLayoutK0;

  @NonNull
  public final RelativeLayout relativeLayoutL0;

  /**
   * No adapter is attached in this class; the RecyclerView shows nothing until whoever holds the
   * binding sets one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The text fields mix TaurusTextView and plain TextView; code needing TaurusTextView methods can
   * call them only on fields declared with that type.
   */
  @NonNull
  public final TaurusTextView textViewN0;

  @NonNull
  public final TaurusTextView textViewO0;

  @NonNull
  public final TaurusTextView textViewP0;

  @NonNull
  public final TaurusTextView textViewQ0;

  @NonNull
  public final TaurusTextView textViewR0;

  @NonNull
  public final TaurusTextView textViewS0;

  @NonNull
  public final TaurusTextView textViewT0;

  @NonNull
  public final TaurusTextView textViewU0;

  @NonNull
  public final TaurusTextView textViewV0;

  @NonNull
  public final TaurusTextView textViewW0;

  @NonNull
  public final TextView textViewX0;

  @NonNull
  public final TaurusTextView textViewY0;

  @NonNull
  public final TextView textViewZ0;

  @NonNull
  public final TextView textViewA1;

  @NonNull
  public final TaurusTextView textViewB1;

  @NonNull
  public final TextView textViewC1;

  @NonNull
  public final TextView textViewD1;

  @NonNull
  public final TextView textViewE1;

  @NonNull
  public final TaurusTextView textViewF1;

  /**
   * Declared only as View, so widget-specific methods are not available on these without a cast.
   */
  @NonNull
  public final View viewG0;

  @NonNull
  public final View viewH0;

  @NonNull
  public final View viewI0;

  /**
   * The remaining views carry descriptive names and are in alphabetical order, matching their
   * order in the constructor's parameter list.
   */
  @NonNull
  public final LinearLayout bpkBenefitDetailLayout;

  @NonNull
  public final LinearLayout bpkBenefitLayout;

  @NonNull
  public final TextView bpkExpireText;

  @NonNull
  public final TextView bpkGroupTitleText;

  @NonNull
  public final TextView bpkPrivateTitleText;

  @NonNull
  public final TextView bpkRemainCountText;

  @NonNull
  public final TextView bpkSavedAmountText;

  @NonNull
  public final ImageView bpkTipIcon;

  @NonNull
  public final TextView bpkTotalCountText;

  @NonNull
  public final ImageView clubIcon;

  @NonNull
  public final LinearLayout editProfileContainer;

  @NonNull
  public final LinearLayout headerContentLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView linkTipText;

  @NonNull
  public final TextView memberActionText;

  @NonNull
  public final LinearLayout memberContainer;

  @NonNull
  public final TextView memberExpireText;

  @NonNull
  public final ImageView memberLogo;

  @NonNull
  public final ImageView memberTipIcon;

  @NonNull
  public final TextView memberTitleText;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final LinearLayout miniMemberContainer;

  @NonNull
  public final LinearLayout notMemberContainer;

  @NonNull
  public final TextView renewText;

  @NonNull
  public final ImageView seedUserIcon;

  @NonNull
  public final TextView soonExpireText;

  @NonNull
  public final TextView userNameText;

  @Bindable
  protected PersonalInfo mPersonal;

  /**
   * Same arrangement as mPersonal, for the MineViewModel returned by getViewModel.
   */
  @Bindable
  protected MineViewModel mViewModel;

  /**
   * The view arguments must come in exactly the field order; many share a type, so two swapped
   * TextView arguments would still compile and quietly attach each reference to the wrong view.
   */
  protected PersonalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainerA, FrameLayout frameContainerB, FrameLayout frameContainerC,
      ObservableScrollView scrollContainer, LinearLayout linearContainerE,
      LinearLayout linearContainerF, LinearLayout linearContainerG, ImageView imageViewH,
      ImageView imageViewI, ImageView imageViewU, ImageView imageViewV, ImageView imageViewW,
      ImageView imageViewX, ImageView imageViewY, ImageView imageViewZ, ImageView imageViewA0,
      ImageView imageViewB0, ImageView imageViewC0, RelativeLayout relativeLayoutD0,
      RelativeLayout relativeLayoutE0, RelativeLayout relativeLayoutF0,
      RelativeLayout relativeLayoutG0, RelativeLayout relativeLayoutH0,
      FunctionEntryVerticalView functionEntryView, RelativeLayout relativeLayoutJ0,
      RelativeLayout relativeLayoutK0, RelativeLayout relativeLayoutL0, RecyclerView recyclerView,
      TaurusTextView textViewN0, TaurusTextView textViewO0, TaurusTextView textViewP0,
      TaurusTextView textViewQ0, TaurusTextView textViewR0, TaurusTextView textViewS0,
      TaurusTextView textViewT0, TaurusTextView textViewU0, TaurusTextView textViewV0,
      TaurusTextView textViewW0, TextView textViewX0, TaurusTextView textViewY0, TextView textViewZ0,
      TextView textViewA1, TaurusTextView textViewB1, TextView textViewC1, TextView textViewD1,
      TextView textViewE1, TaurusTextView textViewF1, View viewG0, View viewH0, View viewI0,
      LinearLayout bpkBenefitDetailLayout, LinearLayout bpkBenefitLayout, TextView bpkExpireText, TextView bpkGroupTitleText, TextView bpkPrivateTitleText, TextView bpkRemainCountText, TextView bpkSavedAmountText, ImageView bpkTipIcon, TextView bpkTotalCountText, ImageView clubIcon, LinearLayout editProfileContainer, LinearLayout headerContentLayout, RelativeLayout headerLayout, TextView headerTitleText, ImageView levelIcon, TextView linkTipText, TextView memberActionText, LinearLayout memberContainer, TextView memberExpireText, ImageView memberLogo, ImageView memberTipIcon, TextView memberTitleText, FrameLayout messageContainer, LinearLayout miniMemberContainer, LinearLayout notMemberContainer, TextView renewText, ImageView seedUserIcon, TextView soonExpireText, TextView userNameText) {
    // _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain field copies follow; nothing else happens in the constructor, so no view is tagged or
    // bound here.
    this.frameContainerA = frameContainerA;
    this.frameContainerB = frameContainerB;
    this.frameContainerC = frameContainerC;
    this.scrollContainer = scrollContainer;
    this.linearContainerE = linearContainerE;
    this.linearContainerF = linearContainerF;
    this.linearContainerG = linearContainerG;
    this.imageViewH = imageViewH;
    this.imageViewI = imageViewI;
    this.imageViewU = imageViewU;
    this.imageViewV = imageViewV;
    this.imageViewW = imageViewW;
    this.imageViewX = imageViewX;
    this.imageViewY = imageViewY;
    this.imageViewZ = imageViewZ;
    this.imageViewA0 = imageViewA0;
    this.imageViewB0 = imageViewB0;
    this.imageViewC0 = imageViewC0;
    this.relativeLayoutD0 = relativeLayoutD0;
    this.relativeLayoutE0 = relativeLayoutE0;
    this.relativeLayoutF0 = relativeLayoutF0;
    this.relativeLayoutG0 = relativeLayoutG0;
    this.relativeLayoutH0 = relativeLayoutH0;
    this.functionEntryView = functionEntryView;
    this.relativeLayoutJ0 = relativeLayoutJ0;
    this.relativeLayoutK0 = relativeLayoutK0;
    this.relativeLayoutL0 = relativeLayoutL0;
    this.recyclerView = recyclerView;
    this.textViewN0 = textViewN0;
    this.textViewO0 = textViewO0;
    this.textViewP0 = textViewP0;
    this.textViewQ0 = textViewQ0;
    this.textViewR0 = textViewR0;
    this.textViewS0 = textViewS0;
    this.textViewT0 = textViewT0;
    this.textViewU0 = textViewU0;
    this.textViewV0 = textViewV0;
    this.textViewW0 = textViewW0;
    this.textViewX0 = textViewX0;
    this.textViewY0 = textViewY0;
    this.textViewZ0 = textViewZ0;
    this.textViewA1 = textViewA1;
    this.textViewB1 = textViewB1;
    this.textViewC1 = textViewC1;
    this.textViewD1 = textViewD1;
    this.textViewE1 = textViewE1;
    this.textViewF1 = textViewF1;
    this.viewG0 = viewG0;
    this.viewH0 = viewH0;
    this.viewI0 = viewI0;
    this.bpkBenefitDetailLayout = bpkBenefitDetailLayout;
    this.bpkBenefitLayout = bpkBenefitLayout;
    this.bpkExpireText = bpkExpireText;
    this.bpkGroupTitleText = bpkGroupTitleText;
    this.bpkPrivateTitleText = bpkPrivateTitleText;
    this.bpkRemainCountText = bpkRemainCountText;
    this.bpkSavedAmountText = bpkSavedAmountText;
    this.bpkTipIcon = bpkTipIcon;
    this.bpkTotalCountText = bpkTotalCountText;
    this.clubIcon = clubIcon;
    this.editProfileContainer = editProfileContainer;
    this.headerContentLayout = headerContentLayout;
    this.headerLayout = headerLayout;
    this.headerTitleText = headerTitleText;
    this.levelIcon = levelIcon;
    this.linkTipText = linkTipText;
    this.memberActionText = memberActionText;
    this.memberContainer = memberContainer;
    this.memberExpireText = memberExpireText;
    this.memberLogo = memberLogo;
    this.memberTipIcon = memberTipIcon;
    this.memberTitleText = memberTitleText;
    this.messageContainer = messageContainer;
    this.miniMemberContainer = miniMemberContainer;
    this.notMemberContainer = notMemberContainer;
    this.renewText = renewText;
    this.seedUserIcon = seedUserIcon;
    this.soonExpireText = soonExpireText;
    this.userNameText = userNameText;
  }

  /**
   * Implemented by the subclass; getPersonal reads back mPersonal, so a subclass that does not
   * store into it makes getPersonal return null.
   */
  public abstract void setPersonal(@Nullable PersonalInfo personal);

  @Nullable
  public PersonalInfo getPersonal() {
    // Null until setPersonal has stored a value.
    return mPersonal;
  }

  /**
   * Same contract as setPersonal, for mViewModel.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the two-argument overload, a null parent with
    // attachToRoot false, so the returned root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the other overloads taking an untyped component; the non-deprecated ones
   * supply DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates fragment_tab_personal with a null parent; the component argument is passed
    // through untyped.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_personal, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_personal, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from fragment_tab_personal, using the default component.
   */
  public static PersonalFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is of this type, which holds only
    // for views of fragment_tab_personal.
    return (PersonalFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_tab_personal);
  }
}
