/*
 * Data-binding class for the comment input layout: it exposes each view of that layout as a typed
 * final field and carries one bindable CommentInputDialog variable. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with layout_comment_input_view, and every bind overload ends in
 * ViewDataBinding.bind with the same layout. In both cases the data-binding runtime creates the
 * concrete subclass, which calls the constructor with the views it found. That subclass also
 * implements setComment, the only path that fills the variable read back by getComment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.dialog.CommentInputDialog;
import com.sysato.taurus_common.widget.AtEditText;
import com.sysato.taurus_common.widget.SearchUserView;

public abstract class CommentInputBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout clPicture;

    @NonNull
    public final AtEditText commentEdit;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final Group groupView;

    @NonNull
    public final ImageView ivAt;

    @NonNull
    public final ImageView ivShowPic;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SearchUserView searchUserView;

    @NonNull
    public final TextView sendText;

    @NonNull
    public final View ivShowPicDelete;

    @NonNull
    public final View clShowPic;

    @NonNull
    public final LinearLayout llPic;

    @NonNull
    public final ImageView ivSend;

    @NonNull
    public final View viewEmpty;

    /**
     * No code in this class writes this field, so getComment returns null until a subclass's
     * setComment assigns it.
     */
    @Bindable
    protected CommentInputDialog mComment;

    protected CommentInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkBox, ConstraintLayout clPicture, AtEditText commentEdit,
        FrameLayout frameLayout, Group groupView, ImageView ivAt, ImageView ivShowPic,
        LinearLayout bottomBar, ProgressBar progressBar, SearchUserView searchUserView,
        TextView sendText, View ivShowPicDelete, View clShowPic, LinearLayout llPic, ImageView ivSend,
        View viewEmpty) {
        // _localFieldCount and the binding component are handed to ViewDataBinding unchanged; the
        // views that follow are stored into the matching fields in the same order.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.clPicture = clPicture;
        this.commentEdit = commentEdit;
        this.frameLayout = frameLayout;
        this.groupView = groupView;
        this.ivAt = ivAt;
        this.ivShowPic = ivShowPic;
        this.bottomBar = bottomBar;
        this.progressBar = progressBar;
        this.searchUserView = searchUserView;
        this.sendText = sendText;
        this.ivShowPicDelete = ivShowPicDelete;
        this.clShowPic = clShowPic;
        this.llPic = llPic;
        this.ivSend = ivSend;
        this.viewEmpty = viewEmpty;
    }

    /**
     * Implemented by the concrete binding, which stores the dialog as the bindable variable read
     * by getComment.
     */
    public abstract void setComment(@Nullable CommentInputDialog comment);

    @Nullable
    public CommentInputDialog getComment() {
        return mComment;
    }

    @NonNull
    public static CommentInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and inflates with no parent, not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form but with the default component; when attachToRoot is true
        // the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommentInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload taking an explicit component; the two-argument component form
        // differs only in passing a null parent and false.
        return ViewDataBinding.<CommentInputBinding>inflateInternal(inflater, R.layout.layout_comment_input_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CommentInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CommentInputBinding>inflateInternal(inflater, R.layout.layout_comment_input_view, null, false, component);
    }

    public static CommentInputBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentInputBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast needs the view to come from layout_comment_input_view; ViewDataBinding.bind
        // looks the binding up by that layout id.
        return (CommentInputBinding)ViewDataBinding.bind(component, view, R.layout.layout_comment_input_view);
    }
}
