/*
 * Binds a series-comment view model to a layout with a topic list, a comment list, counts, "more"
 * links, a tip text and an avatar. Setting the view model, changes in eight observed fields and
 * full invalidation each set bits in one dirty mask. executeBindings snapshots that mask and
 * recomputes only the value groups whose mask bits are set. It then writes only the views those
 * groups touch. Extra high bits are set during a pass to carry the branch taken by one group into
 * later steps, such as the empty-state check.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.comment.adapter.CourseCommentAdapter;
import com.sysato.taurus.ui.comment.viewModel.CourseCommentItemModel;
import com.sysato.taurus.ui.comment.viewModel.SeriesCommentViewModel;
import com.sysato.taurus.ui.course.view.CommentView;
import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.sysato.taurus_common.widget.TaurusTextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SeriesCommentBinding extends LayoutCourseCommentBinding {

    /**
     * No included layouts and no id-only views, so mapBindings gets null for both.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // bits 0x1-0x80: observed fields, 0x100: view model, 0x200: full rebind
    private long mDirtyFlags = -1L;
    /**
     * The only bound view held here rather than passed to the superclass; its visibility is the
     * empty-state flag computed from both item lists.
     */
    private final LinearLayout commentContainer;

    public SeriesCommentBinding(DataBindingComponent dataBindingComponent, View[] views) {
        // mapBindings collects the 14 tagged views from the root into an array, and the private
        // constructor below picks each view out by index.
        this(dataBindingComponent, views, mapBindings(dataBindingComponent, views, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is read and cleared under the lock. A field change that arrives while views are
        // being written then sets fresh bits and schedules another pass, instead of being wiped by
        // this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so every group in this pass sees the same view model even if setViewModel runs
        // concurrently.
        final SeriesCommentViewModel viewModel = mViewModel;
        int visibilityGone = 8;
        int topicVisibility;
        int hasCommentTotal;
        int topicMoreVisibility;
        ObservableList commentItems;
        CourseCommentAdapter coachTopicAdapter;
        BindingCommand topicMoreClickCommand;
        CourseCommentAdapter adapter;
        int hasTopicItems;
        String avatars;
        int topicSize;
        int commentMoreVisibility;
        int hasCommentItems;
        int topicTotalVisibility;
        ItemBinding itemBinding;
        String topicTotalText;
        String commentTip;
        ObservableList topicItems;
        int commentTotalVisibility;
        // 0x3ff covers the eight field bits plus 0x100 (view model) and 0x200 (full rebind). With
        // none set, every local keeps the neutral defaults of the final else.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // Each group mask is its own field bit OR'd with 0x300, so swapping the view model or
            // invalidating recomputes every group. For example, 0x301 means a rebind, a new model
            // or a topic-list change.
            long topicItemsChanged = dirtyFlags & 0x301L;
            if (topicItemsChanged != 0L) {
                if (viewModel != null) {
                    topicItems = viewModel.getTopicItems();
                    coachTopicAdapter = viewModel.getCoachTopicAdapter();
                } else {
                    topicItems = null;
                    coachTopicAdapter = null;
                }
                // Registering under local id 0 routes later list changes to
                // onChangeViewModelTopicItems. Passing null drops the listener on a previous list.
                updateRegistration(0, topicItems);
                if (topicItems != null) {
                    topicSize = topicItems.size();
                } else {
                    topicSize = 0;
                }
                if (topicSize > 0) {
                    hasTopicItems = 1;
                } else {
                    hasTopicItems = 0;
                }
                if (topicItemsChanged != 0L) {
                    if (hasTopicItems != 0) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the topic group shows only when the
                // list has at least one item.
                topicVisibility = hasTopicItems != 0 ? 0 : 8;
            } else {
                topicVisibility = 0;
                topicSize = 0;
                hasTopicItems = 0;
                topicItems = null;
                coachTopicAdapter = null;
            }

            // The click command has no field bit of its own; it is refreshed only when the view
            // model is set or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
                topicMoreClickCommand = viewModel.getTopicMoreClickCommand();
            } else {
                topicMoreClickCommand = null;
            }

            long commentMoreChanged = dirtyFlags & 0x302L;
            if (commentMoreChanged != 0L) {
                ObservableField<Boolean> commentMoreFiled;
                if (viewModel != null) {
                    commentMoreFiled = viewModel.getCommentMoreFiled();
                } else {
                    commentMoreFiled = null;
                }
                updateRegistration(1, commentMoreFiled);
                // safeUnbox turns a null field value into false, so a missing flag hides the
                // comment "more" view rather than throwing.
                boolean hasMoreComments = ViewDataBinding.safeUnbox(commentMoreFiled != null ? commentMoreFiled.get() : null);
                if (commentMoreChanged != 0L) {
                    if (hasMoreComments) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }
                if (!hasMoreComments) {
                    commentMoreVisibility = 8;
                } else {
                    commentMoreVisibility = 0;
                }
            } else {
                commentMoreVisibility = 0;
            }

            long commentTotalFieldChanged = dirtyFlags & 0x304L;
            if (commentTotalFieldChanged != 0L) {
                ObservableField<Integer> commentTotalFile;
                if (viewModel != null) {
                    commentTotalFile = viewModel.getCommentTotalFile();
                } else {
                    commentTotalFile = null;
                }
                updateRegistration(2, commentTotalFile);
                // A null count unboxes to 0, so a null, zero or negative total all count as "no
                // comments" and hide the title and count.
                if (ViewDataBinding.safeUnbox(commentTotalFile != null ? commentTotalFile.get() : null) > 0) {
                    hasCommentTotal = 1;
                } else {
                    hasCommentTotal = 0;
                }
                if (commentTotalFieldChanged != 0L) {
                    if (hasCommentTotal != 0) {
                        // 0x2000000 is read after this block to decide whether the formatted total
                        // string is fetched from the view model.
                        dirtyFlags = dirtyFlags | 0x20000L | 0x2000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x1000000L;
                    }
                }
                if (hasCommentTotal != 0) {
                    commentTotalVisibility = 0;
                } else {
                    commentTotalVisibility = 8;
                }
            } else {
                hasCommentTotal = 0;
                commentTotalVisibility = 0;
            }

            long topicMoreChanged = dirtyFlags & 0x308L;
            if (topicMoreChanged != 0L) {
                ObservableField<Boolean> viewModelTopicMoreFiled;
                if (viewModel != null) {
                    viewModelTopicMoreFiled = viewModel.getTopicMoreFiled();
                } else {
                    viewModelTopicMoreFiled = null;
                }
                updateRegistration(3, viewModelTopicMoreFiled);
                // Same null-to-false rule as the comment flag: the topic "more" view shows only
                // for a stored true.
                boolean hasMoreTopics = ViewDataBinding.safeUnbox(viewModelTopicMoreFiled != null ? viewModelTopicMoreFiled.get() : null);
                if (topicMoreChanged != 0L) {
                    if (hasMoreTopics) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }
                if (!hasMoreTopics) {
                    topicMoreVisibility = 8;
                } else {
                    topicMoreVisibility = 0;
                }
            } else {
                topicMoreVisibility = 0;
            }

            long topicTotalChanged = dirtyFlags & 0x310L;
            if (topicTotalChanged != 0L) {
                ObservableField<Integer> topicTotalFiled;
                if (viewModel != null) {
                    topicTotalFiled = viewModel.getTopicTotalFiled();
                } else {
                    topicTotalFiled = null;
                }
                updateRegistration(4, topicTotalFiled);
                int totalInt = ViewDataBinding.safeUnbox(topicTotalFiled != null ? topicTotalFiled.get() : null);
                int hasTopicTotal;
                if (totalInt > 0) {
                    hasTopicTotal = 1;
                } else {
                    hasTopicTotal = 0;
                }
                // The topic count is shown as plain digits: 12 becomes "12". A null count becomes
                // "0", but with totalInt 0 the title and count are hidden anyway.
                topicTotalText = String.valueOf(totalInt);
                if (topicTotalChanged != 0L) {
                    if (hasTopicTotal != 0) {
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }
                topicTotalVisibility = hasTopicTotal != 0 ? 0 : 8;
            } else {
                topicTotalVisibility = 0;
                topicTotalText = null;
            }

            // 0x321 adds the comment-list bit 0x20 to the topic mask. The empty-state check
            // depends on both lists, so a change in either must rerun it.
            long commentItemsChanged = dirtyFlags & 0x321L;
            if (commentItemsChanged != 0L) {
                if (viewModel != null) {
                    commentItems = viewModel.getCommentItems();
                    itemBinding = viewModel.getItemBinding();
                } else {
                    commentItems = null;
                    itemBinding = null;
                }
                // Local id 5 routes comment-list changes to onChangeViewModelCommentItems.
                updateRegistration(5, commentItems);
                if ((commentItems != null ? commentItems.size() : 0) > 0) {
                    hasCommentItems = 1;
                } else {
                    hasCommentItems = 0;
                }
                if (commentItemsChanged != 0L) {
                    if (hasCommentItems != 0) {
                        dirtyFlags |= 8388608L;
                    } else {
                        // 0x400000 marks "no comment items" so the step after this block can check
                        // whether topics alone decide the empty state.
                        dirtyFlags |= 4194304L;
                    }
                }
            } else {
                commentItems = null;
                itemBinding = null;
                hasCommentItems = 0;
            }

            if ((dirtyFlags & 0x340L) != 0L) {
                ObservableField<String> commentTipEvent;
                if (viewModel != null) {
                    commentTipEvent = viewModel.getCommentTipEvent();
                } else {
                    commentTipEvent = null;
                }
                updateRegistration(6, commentTipEvent);
                if (commentTipEvent != null) {
                    // The tip text is passed through as is, including null.
                    commentTip = commentTipEvent.get();
                } else {
                    commentTip = null;
                }
            } else {
                commentTip = null;
            }

            if ((dirtyFlags & 0x320L) != 0L && viewModel != null) {
                adapter = viewModel.getAdapter();
            } else {
                adapter = null;
            }

            if ((dirtyFlags & 0x380L) != 0L) {
                ObservableField<String> avatarsField;
                if (viewModel != null) {
                    avatarsField = viewModel.getAvatarsField();
                } else {
                    avatarsField = null;
                }
                updateRegistration(7, avatarsField);
                // Null when the view model or field is absent; showImgUrl below is handed null in
                // that case.
                avatars = avatarsField != null ? avatarsField.get() : null;
            } else {
                avatars = null;
            }
        } else {
            hasCommentItems = 0;
            avatars = null;
            topicVisibility = 0;
            commentMoreVisibility = 0;
            topicMoreClickCommand = null;
            hasCommentTotal = 0;
            topicMoreVisibility = 0;
            itemBinding = null;
            commentTip = null;
            adapter = null;
            topicTotalVisibility = 0;
            topicTotalText = null;
            topicItems = null;
            topicSize = 0;
            hasTopicItems = 0;
            commentItems = null;
            coachTopicAdapter = null;
            commentTotalVisibility = 0;
        }
        // topic items are only checked here when there are no comment items
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (viewModel != null) {
                topicItems = viewModel.getTopicItems();
            }
            updateRegistration(0, topicItems);
            // If no list is available, topicSize from the topic group is used instead. It is 0
            // unless that group ran.
            if ((topicItems != null ? topicItems.size() : topicSize) > 0) {
                hasTopicItems = 1;
            } else {
                hasTopicItems = 0;
            }
            if ((dirtyFlags & 0x301L) != 0L) {
                if (hasTopicItems != 0) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }
        }
        // The view model's formatted total is fetched only when the count was positive. Otherwise
        // the text is set to "0" below.
        String commentTotalText = (dirtyFlags & 0x2000000L) != 0L && viewModel != null ? viewModel.getCommentTotalNumStr() : null;
        long itemsChanged = dirtyFlags & 0x321L;
        int emptyVisibility;
        if (itemsChanged != 0L) {
            // any topic or comment item hides the container
            if (hasCommentItems != 0) {
                hasTopicItems = 1;
            }
            if (itemsChanged != 0L) {
                if (hasTopicItems != 0) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
            // Example: 0 comments and 3 topics gives hasTopicItems 1, so the container is GONE. 0
            // comments and 0 topics gives 0, so it is VISIBLE.
            emptyVisibility = hasTopicItems == 0 ? 0 : visibilityGone;
        } else {
            emptyVisibility = 0;
        }
        long commentTotalChanged = dirtyFlags & 0x304L;
        if (commentTotalChanged != 0L) {
            // A zero or null total shows "0". The count view is hidden in that case by
            // commentTotalVisibility.
            if (hasCommentTotal == 0) {
                commentTotalText = "0";
            }
        } else {
            commentTotalText = null;
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            this.topicGroup.setVisibility(topicVisibility);
            // Each bit of 0x301 is also in 0x321, so itemBinding has been loaded by the comment
            // group whenever this branch runs.
            BindingRecyclerViewAdapters.setAdapter(topicRecyclerView, itemBinding, topicItems, coachTopicAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            this.commentMoreView.setVisibility(commentMoreVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            this.topicMoreView.setVisibility(topicMoreVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            // Rebinding the click handler whenever the command is re-read keeps it pointing at the
            // current view model's command.
            BindingAdapters.onClickCommand(topicMoreView, topicMoreClickCommand, false);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            // The image is reloaded only when the view model, the avatar field or the whole layout
            // changes, not on unrelated field updates.
            ImageBindingAdapter.showImgUrl(avatarView, avatars, R.mipmap.ic_user_default, 0, 0.0f, true, null);
        }
        if ((dirtyFlags & 0x321L) != 0L) {
            this.commentContainer.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            // Item animators are removed only on a full rebind (0x200). Setting a new view model
            // later does not repeat this.
            RecyclerViewBindingAdapter.setItemAnimator(topicRecyclerView, null);
            RecyclerViewBindingAdapter.setItemAnimator(commentRecyclerView, null);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            // commentItems, itemBinding and adapter are all loaded under masks that cover 0x320,
            // so none is stale here.
            BindingRecyclerViewAdapters.setAdapter(commentRecyclerView, itemBinding, commentItems, adapter, null, null, null);
        }
        if (commentTotalChanged != 0L) {
            // The title and the count share one visibility so they appear and disappear together.
            this.commentTitleView.setVisibility(commentTotalVisibility);
            TextViewBindingAdapter.setText(commentTotalView, commentTotalText);
            this.commentTotalView.setVisibility(commentTotalVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            // Title and count for topics are shown or hidden as a pair, driven by the topic total.
            this.topicTitleView.setVisibility(topicTotalVisibility);
            TextViewBindingAdapter.setText(topicTotalView, topicTotalText);
            this.topicTotalView.setVisibility(topicTotalVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            TextViewBindingAdapter.setText(commentTipView, commentTip);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including ones left from a pending field change, means views are out of
        // date.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;

            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is overwritten with the full-rebind bit alone. That bit is in every group
            // mask, so the next pass recomputes everything.
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable. Each case casts
        // to the type registered under that id.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTopicItems((ObservableList<CourseCommentItemModel>) object, fieldId);
            case 1:
                return onChangeViewModelCommentMoreFiled((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelCommentTotalFile((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelTopicMoreFiled((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelTopicTotalFiled((ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeViewModelCommentItems((ObservableList<CourseCommentItemModel>) object, fieldId);
            case 6:
                return onChangeViewModelCommentTipEvent((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelAvatarsField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAvatarsField(ObservableField<String> avatarsField, int fieldId) {

        // Field id 0 signals a change to the whole observable, and only that marks the avatar bit
        // 0x80 dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCommentItems(ObservableList<CourseCommentItemModel> commentItems, int fieldId) {

        // Marks 0x20, which reruns the comment-list and empty-state groups.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCommentMoreFiled(ObservableField<Boolean> commentMoreFiled, int fieldId) {

        // Marks 0x2, refreshing only the comment "more" view.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCommentTipEvent(ObservableField<String> commentTipEvent, int fieldId) {

        // Marks 0x40, which re-reads and re-sets the tip text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCommentTotalFile(ObservableField<Integer> commentTotalFile, int fieldId) {

        // Marks 0x4, refreshing the comment count text and its visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTopicItems(ObservableList<CourseCommentItemModel> topicItems, int fieldId) {

        // Marks 0x1, which reruns the topic list and the empty-state check.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTopicMoreFiled(ObservableField<Boolean> topicMoreFiled, final int fieldId) {
        // Marks 0x8, refreshing only the topic "more" view.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTopicTotalFiled(ObservableField<Integer> topicTotalFiled, final int fieldId) {
        // Marks 0x10, refreshing the topic count text and visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only the viewModel variable is accepted. Any other id reports false so the caller knows
        // it was not bound.
        boolean handled = true;
        if (BR.viewModel == variableId) {
            setViewModel((SeriesCommentViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(final SeriesCommentViewModel viewModel) {
        // The field is written before the dirty bit, so the scheduled pass reads the new model.
        mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private SeriesCommentBinding(final DataBindingComponent component, final android.view.View[] bindingRoot, final Object[] array) {
        // 8 is the number of observable slots, matching the local ids 0 to 7 used by
        // updateRegistration. Each array index picks one mapped view for the superclass's fields.
        super(component, bindingRoot[0], 8, (Group) array[13], (CommentView) array[0], (FrameLayout) array[11], (FrameLayout) array[7], (ImageView) array[1], (ImageView) array[2], (RecyclerView) array[6], (RecyclerView) array[10], (TextView) array[8], (TaurusTextView) array[9], (TextView) array[4], (TaurusTextView) array[5], (TextView) array[3]);
        // Tags used to find views during mapping are cleared once the views are held in fields.
        this.topicGroup.setTag(null);
        this.commentView.setTag(null);
        this.commentMoreView.setTag(null);
        this.topicMoreView.setTag(null);
        this.avatarView.setTag(null);
        this.iconView.setTag(null);
        commentContainer = (LinearLayout) array[12];
        this.commentContainer.setTag(null);
        this.topicRecyclerView.setTag(null);
        this.commentRecyclerView.setTag(null);
        this.commentTitleView.setTag(null);
        this.commentTotalView.setTag(null);
        this.topicTitleView.setTag(null);
        this.topicTotalView.setTag(null);
        this.commentTipView.setTag(null);
        this.setRootTag(bindingRoot);
        // Sets the full-rebind bit and schedules the first binding pass.
        invalidateAll();

    }

}
