/*
 * Binds one course comment row to a CourseCommentItemModel. The constructor maps the row's views
 * into the base binding's fields, and executeBindings copies the avatar, author name, time and
 * location text, like count, visibility, click commands and background into them. Pending work is
 * kept as bits in mDirtyFlags, set by setViewModel, invalidateAll and the two observable-change
 * handlers, then read and cleared together in executeBindings. Each group of views is rewritten
 * only when a bit it depends on is set, so a change to the comment alone leaves the click commands
 * and the background untouched.
 */
package unnamed;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.CourseComment;
import com.sysato.taurus.ui.comment.viewModel.CourseCommentItemModel;

public class CourseCommentItemBinding extends CourseCommentBaseBinding{
 private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes=null;
 /**
  * Maps view ids to slots in the view array built by mapBindings. Slots 8 to 19 are filled this
  * way; the lower slots come from tagged views, whose tags the constructor clears afterwards.
  */
 private static final android.util.SparseIntArray sViewsWithIds;
 /**
  * Pending-work bits: 0x1 means the comment field changed, 0x2 the location flag changed, 0x4 the
  * view model was replaced, and 0x8 a full refresh. The field is read and written only under this
  * object's lock.
  */
 private long mDirtyFlags;
 private final android.widget.LinearLayout mRootLayout;
 static{
  sViewsWithIds=new android.util.SparseIntArray();
  CourseCommentItemBinding.sViewsWithIds.put(2131362999,8);
  CourseCommentItemBinding.sViewsWithIds.put(R.id.ll_username,9);
  CourseCommentItemBinding.sViewsWithIds.put(2131363542,10);
  CourseCommentItemBinding.sViewsWithIds.put(R.id.ll_content,11);
  CourseCommentItemBinding.sViewsWithIds.put(R.id.msg_content,12);
  CourseCommentItemBinding.sViewsWithIds.put(R.id.iv_img,13);
  CourseCommentItemBinding.sViewsWithIds.put(R.id.view_stub,14);
  CourseCommentItemBinding.sViewsWithIds.put(R.id.thumb_up_layout,15);
  CourseCommentItemBinding.sViewsWithIds.put(R.id.like_anim,16);
  CourseCommentItemBinding.sViewsWithIds.put(R.id.divider,17);
  CourseCommentItemBinding.sViewsWithIds.put(R.id.divider_wider,18);
  CourseCommentItemBinding.sViewsWithIds.put(R.id.tv_total_replay_count,19);
 }
 public CourseCommentItemBinding(final DataBindingComponent component, final android.view.View view){
  // The 20 passed to mapBindings is the size of the view array, one more than the highest slot
  // used (19).
  this(component,view,ViewDataBinding.mapBindings(component,view,20,CourseCommentItemBinding.sIncludes,CourseCommentItemBinding.sViewsWithIds));
 }
 private CourseCommentItemBinding(final DataBindingComponent component,final android.view.View root,final Object[] array){
  // The 2 is the number of observables this binding can listen to, matching registration slots 0
  // and 1 in executeBindings and onFieldChange.
  super(component,root,2,(android.view.View)array[17],(android.view.View)array[18],(androidx.constraintlayout.widget.ConstraintLayout)array[8],(android.widget.ImageView)array[2],(android.widget.ImageView)array[5],(com.google.android.material.imageview.ShapeableImageView)array[13],(com.sysato.taurus.widget.SafeLottieAnimationView)array[16],(android.widget.LinearLayout)array[11],(android.widget.LinearLayout)array[10],(androidx.constraintlayout.widget.ConstraintLayout)array[9],(com.sysato.taurus_common.widget.CustomSpannableTextView)array[12],(android.widget.TextView)array[6],(android.widget.RelativeLayout)array[1],(androidx.constraintlayout.widget.ConstraintLayout)array[15],(android.widget.TextView)array[19],(android.widget.TextView)array[7],(android.widget.ImageView)array[4],(com.sysato.taurus_common.widget.TaurusTextView)array[3],new androidx.databinding.ViewStubProxy((android.view.ViewStub)array[14]));
  this.mDirtyFlags=-1;
  this.commentCourse.setTag((Object)null);
  this.courseCommentAuther.setTag((Object)null);
  (this.mRootLayout=(android.widget.LinearLayout)array[0]).setTag((Object)null);
  this.timeDistanceLocation.setTag((Object)null);
  this.timeLineContent.setTag((Object)null);
  this.tvLikeCount.setTag((Object)null);
  this.tvReplyTextAreaUserName.setTag((Object)null);
  this.tvTextAreaUserName.setTag((Object)null);
  // Links the stub to this binding, so that once it is inflated its binding is refreshed at the
  // end of executeBindings.
  this.viewStub.setContainingBinding(this);
  setRootTag(root);
  // Replaces the -1 set above with the full-refresh bit 0x8, which every mask in executeBindings
  // includes, and schedules the first bind.
  invalidateAll();
 }
 private boolean onChangeViewModelCourseCommentInfo(final ObservableField<CourseComment> observableField,final int n){
  // Only a change reported with field id 0 marks the comment dirty. Any other id returns false, so
  // no rebind follows.
  if(n!=0) 
   return false;
  synchronized(this){
   this.mDirtyFlags|=0x1;
   return true;
  }
 }
 private boolean onChangeViewModelIsLocationFiled(final ObservableBoolean observableBoolean,final int n){
  if(n!=0) 
   return false;
  synchronized(this){
   this.mDirtyFlags|=0x2;
   return true;
  }
 }
 @Override
 public boolean hasPendingBindings(){
  synchronized(this){
   if(this.mDirtyFlags!=0L) 
    return true;
   return false;
  }
 }
 @Override
 protected void executeBindings(){
  long dirtyFlags;
  synchronized(this){
   // Takes a snapshot and clears the bits under the lock. A change that arrives while binding is
   // running sets fresh bits and is handled on the next pass instead of being lost.
   dirtyFlags=this.mDirtyFlags;
   this.mDirtyFlags=0;
  }
  final CourseCommentItemModel viewModel=this.mViewModel;
  int likeCountVisibility=0;
  Drawable background;
  String username;
  String timeLocation;
  String thumbAvatar;
  String likeCount;
  int deletedVisibility;
  BindingCommand cellClickCommand;
  BindingCommand userClickCommand;
  // 0xF covers all four input bits. If none is set, only the stub's binding is refreshed.
  if((0xFL&dirtyFlags)!=0L){
   // 0xD means comment, view model or full refresh. Example: after only a comment change the flags
   // are 0x1, so this path runs, but the 0xC and 0xE checks below fail and the commands and
   // background keep their values.
   final long commentFlags=dirtyFlags&0xDL;
   if(commentFlags!=0L){
    ObservableField<CourseComment> courseCommentInfo;
    if(viewModel!=null) 
     courseCommentInfo=viewModel.getCourseCommentInfo();
    else 
     courseCommentInfo=null;
    // Registers slot 0 on whichever observable the model returns now, so a later set() on it
    // reaches onFieldChange case 0.
    this.updateRegistration(0,courseCommentInfo);
    if(viewModel!=null) 
     timeLocation=viewModel.getTimeLocation(courseCommentInfo);
    else 
     timeLocation=null;
    CourseComment courseComment;
    if(courseCommentInfo!=null) 
     courseComment=courseCommentInfo.get();
    else 
     courseComment=null;
    int likedCount;
    boolean deleted;
    // A null model, field or comment leaves every text null, the count at 0 and deleted false. The
    // row then shows as not deleted with no likes.
    if(courseComment!=null){
     likedCount=courseComment.getLikedCount();
     thumbAvatar=courseComment.getThumbAvatar();
     likeCount=courseComment.getLikeCount();
     deleted=courseComment.getDeleted();
     username=courseComment.getUsername();
    }
    else{
     likedCount=0;
     deleted=false;
     username=null;
     thumbAvatar=null;
     likeCount=null;
    }
    if(commentFlags!=0L){
     if(deleted) 
      dirtyFlags|=0x20L;
     else 
      dirtyFlags|=0x10L;
    }
    // The like count is shown (0, VISIBLE) only for a positive count and is otherwise GONE (8).
    // For example, 3 likes shows it and 0 likes hides it.
    final boolean hasLikes=likedCount>0;
    likeCountVisibility=8;
    // A deleted comment hides both the author view and the reply user name.
    if(deleted) 
     deletedVisibility=8;
    else 
     deletedVisibility=0;
    if((dirtyFlags&0xDL)!=0L){
     if(hasLikes) 
      dirtyFlags|=0x200L;
     else 
      dirtyFlags|=0x100L;
    }
    if(hasLikes) 
     likeCountVisibility=0;
   }
   else{
    likeCountVisibility=0;
    deletedVisibility=0;
    username=null;
    timeLocation=null;
    thumbAvatar=null;
    likeCount=null;
   }
   // Click commands depend only on the view model itself, so they are fetched again only for 0x4
   // or 0x8.
   if((dirtyFlags&0xCL)!=0L&&viewModel!=null){
    userClickCommand=viewModel.getUserClickCommand();
    cellClickCommand=viewModel.getCellClickCommand();
   }
   else{
    userClickCommand=null;
    cellClickCommand=null;
   }
   // 0xE means location flag, view model or full refresh.
   final long locationFlags=dirtyFlags&0xEL;
   if(locationFlags!=0L){
    ObservableBoolean locationFiled;
    if(viewModel!=null) 
     locationFiled=viewModel.isLocationFiled();
    else 
     locationFiled=null;
    this.updateRegistration(1,locationFiled);
    boolean isLocationFiled;
    if(locationFiled!=null) 
     isLocationFiled=locationFiled.get();
    else 
     isLocationFiled=false;
    if(locationFlags!=0L){
     if(isLocationFiled) 
      dirtyFlags|=0x80L;
     else 
      dirtyFlags|=0x40L;
    }
    Context context;
    int drawableId;
    // Both branches take the context from timeLineContent. Only the drawable differs, chosen by
    // the location flag.
    if(isLocationFiled){
     context=this.timeLineContent.getContext();
     drawableId=R.drawable.bg_comment_location_item;
    }
    else{
     context=this.timeLineContent.getContext();
     drawableId=R.drawable.bg_message_detail_item;
    }
    background=ResourceCompat.getDrawable(context,drawableId);
   }
   else{
    background=null;
   }
  }
  else{
   deletedVisibility=0;
   likeCount=null;
   username=null;
   cellClickCommand=null;
   background=null;
   timeLocation=null;
   userClickCommand=null;
   thumbAvatar=null;
  }
  // These setters run whenever comment data may have changed. Null text and a null avatar URL are
  // passed to them unchanged.
  if((dirtyFlags&0xDL)!=0L){
   ImageLoader.showImgUrl(this.commentCourse,thumbAvatar,R.mipmap.ic_user_default,0,0.0f,true,null);
   this.courseCommentAuther.setVisibility(deletedVisibility);
   TextViewBindingAdapter.setText(this.timeDistanceLocation,timeLocation);
   TextViewBindingAdapter.setText(this.tvLikeCount,likeCount);
   this.tvLikeCount.setVisibility(likeCountVisibility);
   this.tvReplyTextAreaUserName.setVisibility(deletedVisibility);
   TextViewBindingAdapter.setText(this.tvTextAreaUserName,username);
  }
  if((0xCL&dirtyFlags)!=0L){
   BindingAdapters.onClickCommand(this.commentCourse,userClickCommand,false);
   BindingAdapters.onClickCommand(this.timeLineContent,cellClickCommand,false);
   BindingAdapters.onClickCommand(this.tvTextAreaUserName,userClickCommand,false);
  }
  if((dirtyFlags&0xEL)!=0x0L) 
   ViewBindingAdapter.setBackground(this.timeLineContent,background);
  // A stub that has not been inflated has no binding, so it is skipped.
  if(this.viewStub.getBinding()!=null) 
   ViewDataBinding.executeBindingsOn(this.viewStub.getBinding());
 }
 @Override
 public void invalidateAll(){
  synchronized(this){
   // Assigns the bit instead of OR-ing it in. This works because 0x8 alone selects every group in
   // executeBindings.
   this.mDirtyFlags=8;
  }
  this.requestRebind();
 }
 @Override
 protected boolean onFieldChange(final int n,final Object o,final int n2){
  // Dispatches by registration slot: 0 is the comment field and 1 is the location flag, as
  // registered by updateRegistration in executeBindings.
  switch(n){
  default:
   return false;
  case 1:
   return this.onChangeViewModelIsLocationFiled((ObservableBoolean)o,n2);
  case 0:
   return this.onChangeViewModelCourseCommentInfo((ObservableField<CourseComment>)o,n2);
  }
 }
 @Override
 public boolean setVariable(final int n,final Object o){
  // The one variable id handled here routes to setViewModel. Any other id returns false, so the
  // caller knows the value was not accepted.
  if(81==n){
   this.setViewModel((CourseCommentItemModel)o);
   return true;
  }
  return false;
 }
 @Override
 public void setViewModel(final CourseCommentItemModel mViewModel){
  this.mViewModel=mViewModel;
  synchronized(this){
   this.mDirtyFlags|=0x4;
  }
  // Notifies observers of this binding's viewModel property, then schedules a rebind with bit 0x4
  // set.
  this.notifyPropertyChanged(BR.viewModel);
  super.requestRebind();
 }
}
