/*
 * Feeds a RecyclerView with message rows, choosing a layout from each message's styleId. Type 0
 * rows are bound here by hand. They show either an interactive card or a standard row whose text
 * is built as spans from the message's contentItems. Every other type is inflated through data
 * binding and bound by a BaseMessageStyleHolder subclass. Taps open routes through TaurusRouter
 * and report events through the shared MessageViewModel, as do long presses, which also ask it to
 * delete the row. clickedPosition is written by content and avatar taps and read back by
 * getMsgItem, and mMessageIds keeps the "display" event to one per message id.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.MessageInfo;
import com.sysato.taurus.entity.MsgItem;
import com.sysato.taurus.ui.course.dialog.CommentInputDialog;
import com.sysato.taurus.ui.personal.message.adapter.BaseMessageStyleHolder;
import com.sysato.taurus.ui.personal.message.fragment.MessageViewModel;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.GroupBasicInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.router.TaurusRouter;
import com.sysato.taurus_common.widget.CustomSpannableTextView;
import com.sysato.taurus_common.widget.TaurusButton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The view type from getItemViewType(MessageInfo) decides which holder onCreateViewHolder builds,
 * so the two methods must stay in step: 0 is the hand-bound row, and each nonzero value the
 * mapping produces has a case there.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate type 0 rows, read strings and colors, open routes, build comment dialogs and
     * create the style holders.
     */
    private Context context;

    /**
     * Kept by reference, so addAllData, remove and setList also change the list the caller passed
     * in; getItemCount treats null as empty.
     */
    private List<MessageInfo> messages;

    /**
     * Role badge bitmaps are loaded once here and shared with every style holder;
     * RoleUtils.getRoleBitmap picks the badge drawn after an account name.
     */
    private Map<String, Bitmap> mapCoachOrOfficialRole;

    private MessageViewModel viewModel;

    /**
     * Ids whose "display" event has already been logged. The set lives as long as the adapter and
     * setList never clears it, so a row bound again after scrolling or a refresh is not reported
     * twice.
     */
    private final HashSet<String> mMessageIds = new HashSet<>();

    /**
     * Adapter position of the last content or avatar tap. It stays 0 until a tap sets it, so
     * before any tap getMsgItem reads the first message.
     */
    private int clickedPosition;

    public MessageAdapter(Context context, List<MessageInfo> messages, MessageViewModel viewModel) {
        this.messages = messages;
        this.context = context;
        this.viewModel = viewModel;
        mapCoachOrOfficialRole = RoleUtils.getCoachOrOfficialRoleBitmap(context);
    }

    /**
     * Null or empty input is ignored and causes no refresh; otherwise the list is created if
     * needed, appended to, and fully redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addAllData(List<MessageInfo> data) {
        if (!CollectionUtils.isEmpty(data)) {
            if (messages == null) {
                messages = new ArrayList<>();
            }
            messages.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Throws if position is outside messages, since the message at that position is looked up
        // directly.
        return getItemViewType(messages.get(position));
    }

    /**
     * 获取点击的item
     */
    public MsgItem getMsgItem() {
        // Returns the first item whose itemType matches "ACCOUNT" ignoring case, in the message at
        // clickedPosition. For example, after a tap on row 3 whose items are [ACCOUNT, TEXT], it
        // returns item 0 of message 3; it returns null when the list is empty or that message has
        // no account item.
        if (!CollectionUtils.isEmpty(messages)) {
            MessageInfo info = messages.get(clickedPosition);
            if (info != null && info.contentItems.size() > 0) {
                for (MsgItem item : info.contentItems) {
                    if ("ACCOUNT".equalsIgnoreCase(item.itemType)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageInfo message = messages.get(position);
        // Style holders do all of their own binding; only view type 0 reaches the hand-built logic
        // below.
        if (holder instanceof BaseMessageStyleHolder) {
            BaseMessageStyleHolder messageHolder = (BaseMessageStyleHolder) holder;
            messageHolder.bindData(message);
        } else if (holder instanceof MessageViewHolder) {
            MessageViewHolder messageHolder = (MessageViewHolder) holder;
            // The id check before the add means the first bind of each id logs "display" and later
            // binds of it log nothing.
            if (!mMessageIds.contains(message.id)) {
                viewModel.logMessageEvent("display", "message_content", message.id, message.businessType);
                mMessageIds.add(message.id);
            }
            // Both interactive kinds use the separate card under rootLayout, so the standard
            // content area is hidden and the card is filled instead.
            if (message.isInteractiveCourse() || message.isInteractive()) {
                messageHolder.rootLayout.setVisibility(View.VISIBLE);
                messageHolder.contentContainer.setVisibility(View.GONE);
                initInteractiveTypeView(messageHolder, message);
            } else {
                messageHolder.rootLayout.setVisibility(View.GONE);
                messageHolder.contentContainer.setVisibility(View.VISIBLE);
                GlideImageLoader.loadCircle(messageHolder.avatar, message.avatar, R.mipmap.ic_user_default, -1);
                //挑战行为
                boolean isChallengeActivity = message.isLikeHitChallenge()
                        || message.isChallenge()
                        || message.isLikeGame() || message.isTopicCourseOfTheDayOnline()
                        || message.isLikePlayGround() || message.isLikePlayGroundHistory();
                //关注行为
                boolean isFollowActivity = message.isFollow();
                //评论/回复行为
                boolean isCommentActivity = message.isAddComment()
                        || message.isLikeComment()
                        || message.isSeriesLiveNewTopic()
                        || message.isDynamicComment()
                        || message.isLikeDynamicComment()
                        || message.isLikeDynamic()
                        || message.isDiaryComment();
                //预约直播行为
                boolean isLiveReserve = message.isLiveReserve();

                // The follow/reply button shows for follow messages and for the three comment
                // kinds that allow replying; other likes and challenges hide it.
                messageHolder.followButton.setVisibility(
                        isFollowActivity || message.isAddComment()
                                || message.isDynamicComment()
                                || message.isDiaryComment() ? View.VISIBLE : View.GONE);

                messageHolder.bottomLayout.setVisibility(isChallengeActivity || isCommentActivity || isLiveReserve ? View.VISIBLE : View.GONE);
                // Hidden first because a recycled view may still show an earlier quote; the loop
                // shows it again only for a reply-comment item.
                messageHolder.replyLayout.setVisibility(View.GONE);

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // Set when the fallback branch has already written the content text and time,
                // which makes the loop's tail skip the post-loop layout.
                boolean isTimeShow = false;
                if (!CollectionUtils.isEmpty(message.contentItems)) {
                    for (int i = 0; i < message.contentItems.size(); i++) {
                        MsgItem itemContent = message.contentItems.get(i);
                        // The message's id and businessType are copied into each item so the reply
                        // analytics in setOperation can report them.
                        itemContent.id = message.id;
                        itemContent.businessType = message.businessType;
                        // Runs before the empty-content check and does nothing for non-ACCOUNT
                        // items, so only account items set up the button, and the last such item
                        // wins.
                        setOperation(messageHolder.followButton, itemContent, message.isAddComment(), message.contentJump, message.isLikeDynamic(), message.isDynamicComment(), message.isDiaryComment());
                        String s = itemContent.content;
                        if (TextUtils.isEmpty(s)) {
                            continue;
                        }
                        // Compared here case-sensitively, while setOperation and getMsgItem match
                        // "ACCOUNT" ignoring case.
                        if ("ACCOUNT".equals(itemContent.itemType)) {
                            spannableStringBuilder.append(s);
                            // The bold span covers offsets 0 to s.length(), which is exactly the
                            // account name only when it is the first text appended to the builder.
                            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            messageHolder.contentText.addSpannableText(spannableStringBuilder, 0, s.length(), 2131099833, null, true, 0);
                            spannableStringBuilder.append(" ");
                            Bitmap bitmap = RoleUtils.getRoleBitmap(itemContent.roles, mapCoachOrOfficialRole);
                            if (bitmap != null) {
                                // The badge drawable sits over the single space just appended, at
                                // offsets [s.length(), s.length()+1), so the name stays bold and
                                // the badge follows it.
                                messageHolder.contentText.addSpannableDrawable(spannableStringBuilder, s.length(), s.length() + 1, bitmap, 44, 16, 4, 2);
                            }
                            spannableStringBuilder.append("\n");
                            // For playground, history and game likes, item 1 comes after the name;
                            // for the daily course, items 1 and 2 are appended on separate lines,
                            // but only when there are more than 2 items; other challenges get a
                            // fixed string. The break stops the loop, so later items are neither
                            // rendered nor passed to setOperation.
                            if (isChallengeActivity) {//挑战行为
                                if ((message.isLikePlayGround() || message.isLikePlayGroundHistory() || message.isLikeGame()) && message.contentItems.size() > 1) {
                                    spannableStringBuilder.append(message.contentItems.get(1).content);
                                } else if (message.isTopicCourseOfTheDayOnline()) {
                                    if (message.contentItems.size() > 2) {//每日一课
                                        spannableStringBuilder.append(message.contentItems.get(1).content);
                                        spannableStringBuilder.append("\n");
                                        spannableStringBuilder.append(message.contentItems.get(2).content);
                                    }
                                } else {
                                    spannableStringBuilder.append(context.getString(2132018754));
                                }
                                break;
                            } else if (isFollowActivity) {//关注行为
                                spannableStringBuilder.append(context.getString(2132017595));
                                break;
                            } else if (!isCommentActivity && !isLiveReserve) {//其他行为
                                spannableStringBuilder.append(context.getString(2132019101));
                                messageHolder.contentText.setText(spannableStringBuilder);
                                messageHolder.extraText.setVisibility(View.GONE);
                                messageHolder.timeText.setText(message.displaySendTime);
                                isTimeShow = true;
                            }
                        } else if (isCommentActivity && i == 1 || isLiveReserve && i == 1) {//评论/回复行为
                            spannableStringBuilder.append(s);
                        } else if (itemContent.extraData != null && itemContent.extraData.isReplyComment) {
                            messageHolder.replyLayout.setVisibility(View.VISIBLE);
                            SpannableStringBuilder itemStr = new SpannableStringBuilder(s);
                            if (itemContent.isImage()) {
                                itemStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, 2131099866)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            messageHolder.replyText.setText(itemStr);
                        }
                    }
                    // Skipped when the fallback branch already wrote the row, so the summary bar
                    // and extra line are not touched for those kinds.
                    if (!isTimeShow) {
                        if (isCommentActivity || message.isLiveReserve()) {
                            // Only messages with more than 3 items show item 2 as an extra line.
                            // For example, 4 items show item 2; 3 items hide the line.
                            if (message.contentItems.size() > 3) {
                                MsgItem itemContent = message.contentItems.get(2);
                                String s = itemContent.content;
                                messageHolder.extraText.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(s)) {
                                    messageHolder.extraText.setVisibility(View.VISIBLE);
                                    SpannableStringBuilder itemStr = new SpannableStringBuilder(s);
                                    if (itemContent.isImage()) {
                                        itemStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, 2131099866)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                    // Like-on-dynamic kinds limit the extra line to 1 line and
                                    // other kinds to 4, and the limit is set on every bind because
                                    // views are recycled.
                                    if (message.isLikeDynamicComment() || message.isLikeDynamic()) {
                                        messageHolder.extraText.setMaxLines(1);
                                    } else {
                                        messageHolder.extraText.setMaxLines(4);
                                    }
                                    messageHolder.extraText.setText(itemStr);
                                }
                            } else {
                                messageHolder.extraText.setVisibility(View.GONE);
                            }
                        } else {
                            messageHolder.extraText.setVisibility(View.GONE);
                        }
                        messageHolder.contentText.setText(spannableStringBuilder);
                        if (isChallengeActivity || isCommentActivity || isLiveReserve) {
                            // Picks the item whose text goes in the bottom summary. A challenge
                            // with more than 2 items uses item 2; anything else uses the last
                            // item, so a comment with 4 items uses item 3. The daily course then
                            // overrides this: 5 items give 3, and 3 items give 2.
                            int index = !isChallengeActivity || message.contentItems.size() <= 2 ? (message.contentItems.size() - 1) : 2;
                            if (message.isTopicCourseOfTheDayOnline()) {
                                index = message.contentItems.size() <= 3 ? (message.contentItems.size() - 1) : 3;
                            }
                            MsgItem itemContent = message.contentItems.get(index);
                            messageHolder.summaryText.setText(itemContent.content);
                            if (itemContent.extraData != null) {
                                // A live start time takes priority over a title, and the line is
                                // hidden when neither is present or the item has no extraData.
                                if (!StringUtils2.isNullOrEmpty(itemContent.extraData.liveStartTimeDisplay)) {
                                    messageHolder.liveTimeText.setVisibility(View.VISIBLE);
                                    messageHolder.liveTimeText.setText(itemContent.extraData.liveStartTimeDisplay);
                                } else if (!StringUtils2.isNullOrEmpty(itemContent.extraData.title)) {
                                    messageHolder.liveTimeText.setVisibility(View.VISIBLE);
                                    messageHolder.liveTimeText.setText(itemContent.extraData.title);
                                } else {
                                    messageHolder.liveTimeText.setVisibility(View.GONE);
                                }
                            } else {
                                messageHolder.liveTimeText.setVisibility(View.GONE);
                            }

                            // Captures the summary item chosen above, so tapping the bar opens
                            // that item's link, not the message's contentJump.
                            messageHolder.bottomLayout.setOnClickListener(new SafeClickListener() {
                                @Override
                                protected void onSafeClick() {
                                    if (!StringUtils2.isEmpty(itemContent.jump)) {
                                        String jumpUrl = itemContent.jump;
                                        // For coach or official accounts, the item's own jump is
                                        // swapped for a profile route built from accountId; the
                                        // swapped route is also what gets logged.
                                        if (RoleUtils.isCoachRole(itemContent.roles)) {
                                            jumpUrl = String.format("sysato://flutter/coach_user?accountId=%s", itemContent.accountId);
                                        } else if (RoleUtils.Companion.isOfficialRole(itemContent.roles)) {
                                            jumpUrl = String.format("sysato://flutter/official_user?accountId=%s", itemContent.accountId);
                                        }
                                        TaurusRouter.Companion.open(context, jumpUrl);
                                        viewModel.logMessageEvent("click", "view_object_detail_link", message.id, message.businessType, jumpUrl);
                                    }
                                }
                            });
                        }

                        messageHolder.timeText.setText(message.displaySendTime);
                    }
                        //事件处理
                        messageHolder.contentContainer.setOnClickListener(v -> {
                            // Nothing happens without a contentJump, and clickedPosition is
                            // updated only in that case.
                            if (!StringUtils2.isEmpty(message.contentJump)) {
                                clickedPosition = messageHolder.getAdapterPosition();
                                String contentJump = message.contentJump;
                                if (message.isTopicCourseOfTheDayOnline()) {//每日一课
                                    // The daily course opens item 3's jump, or the last item's
                                    // when there are 3 or fewer; a challenge with more than 2
                                    // items opens item 2's jump.
                                    contentJump = message.contentItems.size() <= 3 ? (message.contentItems.get(message.contentItems.size() - 1).jump) : message.contentItems.get(3).jump;
                                } else if (isChallengeActivity && message.contentItems.size() > 2) {
                                    contentJump = message.contentItems.get(2).jump;
                                }
                                // Follow messages record the position and log the tap but do not
                                // navigate.
                                if (!message.isFollow()) {
                                    TaurusRouter.Companion.open(context, contentJump);
                                }
                                // The event reports message.contentJump even when a different
                                // item's jump was opened above.
                                viewModel.logMessageEvent("click", "message_content", message.id, message.businessType, message.contentJump);
                            }
                        });

                        // Returns true to consume the long press, so the tap listener does not
                        // also fire; deletion itself is left to the view model, which receives the
                        // current adapter position.
                        messageHolder.contentContainer.setOnLongClickListener(view -> {
                            viewModel.logMessageEvent("click", "delete_message_item", message.id, message.businessType, message.contentJump);
                            viewModel.notifyDeleteItem(messageHolder.getAdapterPosition(), message);
                            return true;
                        });

                        // The avatar route comes from the first content item; see clickAvatar.
                        messageHolder.avatar.setOnClickListener(v -> clickAvatar(messageHolder, message));
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 is also what any unknown styleId maps to, so such messages use the plain layout.
        if (viewType == 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View itemView = layoutInflater.inflate(R.layout.item_message, parent, false);
            holder = new MessageAdapter.MessageViewHolder(itemView);

        } else {
            // Every nonzero type shares one data-binding layout; the holder class decides how it
            // is filled.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_style_message, parent, false);
            // The view model is set as a binding variable before the root view is handed to the
            // holder.
            binding.setVariable(81, viewModel);
            BaseMessageStyleHolder messageStyleHolder = null;
            // Types 3, 4 and 5 share the multi-row holder, 1 and 2 the two-row holder, and 8 and 9
            // the four-row holder.
            switch (viewType) {
                case 3:
                case 4:
                case 5:
                    messageStyleHolder = new MultiRowViewHolder(context, mapCoachOrOfficialRole, viewModel, binding.getRoot());
                    break;
                case 1:
                case 2:
                    messageStyleHolder = new TwoRowsDetailMessageHolder(context, mapCoachOrOfficialRole, viewModel, binding.getRoot());
                    break;
                case 9:
                case 8:
                    messageStyleHolder = new FourRowMessageHolder(context, mapCoachOrOfficialRole, viewModel, binding.getRoot());
                    break;
            }
            holder = messageStyleHolder;
        }
        return holder;
    }

    /**
     * Removes only when the list is non-empty, but redraws the whole list in either case; an
     * out-of-range position throws.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void remove(int position) {
        if (!CollectionUtils.isEmpty(messages)) {
            messages.remove(position);
        }
        notifyDataSetChanged();
    }

    /**
     * The list is cleared and refilled in place rather than replaced, so the caller's original
     * list is changed too.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<MessageInfo> messageList) {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.clear();
        messages.addAll(messageList);
        notifyDataSetChanged();
    }

    private void initInteractiveTypeView(MessageViewHolder holder, MessageInfo info) {
        // Fills the interactive card that lives inside the same item layout as the standard row.
        InteractiveViewHolder interactiveViewHolder = holder.interactiveHolder;
        GlideImageLoader.loadCircle(interactiveViewHolder.avatar, info.avatar, R.mipmap.ic_user_default, -1);
        interactiveViewHolder.avatar.setOnClickListener(v -> clickAvatar(holder, info));
        interactiveViewHolder.timeText.setText(info.displaySendTime);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Long press deletes just as in the standard row and is set before the content check, so
        // it applies even to a message with no items.
        holder.rootLayout.setOnLongClickListener(view -> {
            viewModel.logMessageEvent("click", "delete_message_item", info.id, info.businessType, info.contentJump);
            viewModel.notifyDeleteItem(holder.getAdapterPosition(), info);
            return true;
        });
        if (!CollectionUtils.isEmpty(info.contentItems)) {
            int lastIndex = info.contentItems.size();
            // The three lines are cleared first because recycled views keep old text, and an empty
            // or missing item leaves its line blank.
            interactiveViewHolder.line1Text.setText("");
            interactiveViewHolder.line2Text.setText("");
            interactiveViewHolder.line3Text.setText("");
            for (int i = 0; i < lastIndex; i++) {
                MsgItem item = info.contentItems.get(i);
                item.id = info.id;
                item.businessType = info.businessType;
                final String itemShow = item.content;
                if (TextUtils.isEmpty(itemShow)) {
                    continue;
                }
                // Item 0 is the account name, drawn bold with a badge over the trailing space as
                // in the standard row; items 1 to 3 fill the three lines, and any items after
                // index 3 are ignored.
                if (i == 0) {
                    spannableStringBuilder.append(itemShow);
                    spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, itemShow.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    interactiveViewHolder.contentText.addSpannableText(spannableStringBuilder, 0, itemShow.length(), 2131099833, null, true, 0);
                    spannableStringBuilder.append(" ");
                    Bitmap bitmap = RoleUtils.getRoleBitmap(item.roles, mapCoachOrOfficialRole);
                    if (bitmap != null) {
                        interactiveViewHolder.contentText.addSpannableDrawable(spannableStringBuilder, itemShow.length(), itemShow.length() + 1, bitmap, 44, 16, 4, 2);
                    }
                    interactiveViewHolder.contentText.setText(spannableStringBuilder);
                } else if (i == 1) {
                    interactiveViewHolder.line1Text.setText(itemShow);
                } else if (i == 2) {
                    interactiveViewHolder.line2Text.setText(itemShow);
                } else if (i == 3) {
                    interactiveViewHolder.line3Text.setText(itemShow);
                }
            }

            // The tap logs its event even when contentJump is empty and nothing opens.
            holder.rootLayout.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    if (!StringUtils2.isEmpty(info.contentJump)) {
                        TaurusRouter.Companion.open(context, info.contentJump);
                    }
                    viewModel.logMessageEvent("click", "message_content", info.id, info.businessType, info.contentJump);
                }
            });
            // An interactive course shows the action area built from the last item; other
            // interactive messages show a single button instead.
            if (info.isInteractiveCourse()) {
                interactiveViewHolder.actionButton.setVisibility(View.GONE);
                interactiveViewHolder.actionLayout.setVisibility(View.VISIBLE);
                // The last item gives the title line, preferring its live start time over its
                // title, and it also gives the action link.
                MsgItem item = info.contentItems.get(info.contentItems.size() - 1);
                if (item != null && item.extraData != null) {
                    if (!StringUtils2.isNullOrEmpty(item.extraData.liveStartTimeDisplay)) {
                        interactiveViewHolder.titleText.setVisibility(View.VISIBLE);
                        interactiveViewHolder.titleText.setText(item.extraData.liveStartTimeDisplay);
                    } else if (!StringUtils2.isNullOrEmpty(item.extraData.title)) {
                        interactiveViewHolder.titleText.setVisibility(View.VISIBLE);
                        interactiveViewHolder.titleText.setText(item.extraData.title);
                    } else {
                        interactiveViewHolder.titleText.setVisibility(View.GONE);
                    }
                } else {
                    interactiveViewHolder.titleText.setVisibility(View.GONE);
                }
                // As in the summary bar, coach and official accounts open a profile route built
                // from accountId rather than the item's jump.
                interactiveViewHolder.actionLayout.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick() {
                        if (!StringUtils2.isEmpty(item.jump)) {
                            String jumpUrl = item.jump;
                            if (RoleUtils.isCoachRole(item.roles)) {
                                jumpUrl = String.format("sysato://flutter/coach_user?accountId=%s", item.accountId);
                            } else if (RoleUtils.Companion.isOfficialRole(item.roles)) {
                                jumpUrl = String.format("sysato://flutter/official_user?accountId=%s", item.accountId);
                            }
                            TaurusRouter.Companion.open(context, jumpUrl);
                            viewModel.logMessageEvent("click", "view_object_detail_link", info.id, info.businessType, jumpUrl);
                        }
                    }
                });
            } else {
                interactiveViewHolder.actionLayout.setVisibility(View.GONE);
                interactiveViewHolder.actionButton.setVisibility(View.VISIBLE);
                // This button opens info.contentJump without the emptiness check the card tap
                // makes.
                interactiveViewHolder.actionButton.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick() {
                        TaurusRouter.Companion.open(context, info.contentJump);
                    }
                });
            }
        }
    }

    /**
     * Opens the sender's page from the first content item, using the coach or official profile
     * route when its roles match; an empty jump opens nothing.
     */
    private void clickAvatar(MessageViewHolder messageHolder, MessageInfo message) {
        if (!CollectionUtils.isEmpty(message.contentItems)) {
            // Taps on an avatar also move clickedPosition, so getMsgItem then reads this row.
            clickedPosition = messageHolder.getAdapterPosition();
            String contentJump = message.contentItems.get(0).jump;
            if (!StringUtils2.isEmpty(contentJump)) {
                if (RoleUtils.isCoachRole(message.contentItems.get(0).roles)) {
                    contentJump = String.format("sysato://flutter/coach_user?accountId=%s", message.contentItems.get(0).accountId);
                } else if (RoleUtils.Companion.isOfficialRole(message.contentItems.get(0).roles)) {
                    contentJump = String.format("sysato://flutter/official_user?accountId=%s", message.contentItems.get(0).accountId);
                }
                TaurusRouter.Companion.open(context, contentJump);
            }
        }
        // Logged on every tap, even when the message has no items or nothing opened.
        viewModel.logMessageEvent("click", "msg_sender_picture", message.id, message.businessType);
    }

    /**
     * Sets up the follow/reply button for an ACCOUNT item (matched ignoring case) and does nothing
     * for other items. The boolean flags describe the whole message, not the item.
     */
    public void setOperation(final TaurusButton btnOperation, MsgItem item, boolean isAddComment, String contentJump, boolean isLikeDynamic, boolean isDynamicComment, boolean isDiaryComment) {
        if ("ACCOUNT".equalsIgnoreCase(item.itemType)) {
            // Selected when the message is one of the comment kinds or isHeight() holds for the
            // item; a like on a dynamic alone does not select it.
            btnOperation.setSelected(isAddComment || item.isHeight() || isDynamicComment || isDiaryComment);
            // Reply kinds get fixed reply text and style; all others show the item's follow
            // status, styled by isFoucs().
            if (isAddComment || isLikeDynamic || isDynamicComment || isDiaryComment) {
                btnOperation.setText(AppContext.getContext().getString(R.string.reply));
                btnOperation.setTaurusBackGroundResource(R.drawable.common_btn_main_r8_un_touch);
                btnOperation.setTextColor(ContextCompat.getColor(AppContext.getContext(), 2131100078));
            } else {
                btnOperation.setText(item.getFollowStatusString());
                btnOperation.setTaurusBackGroundResource((item.isFoucs()) ? R.drawable.common_btn_second_r8_un_touch : R.drawable.common_btn_main_r8_un_touch);
                btnOperation.setTextColor(item.isFoucs() ? ContextCompat.getColor(AppContext.getContext(), 2131099866) : ContextCompat.getColor(AppContext.getContext(), 2131100078));
            }
            btnOperation.setOnClickListener(new SafeClickListener() {

                @Override
                protected void onSafeClick() {
                    // Reply kinds first check the user's standing and stop there, with that
                    // check's toast, if it fails.
                    if (isAddComment || isDynamicComment || isLikeDynamic || isDiaryComment) {
                        if (!isUserPermission()) {
                            return;
                        }
                        // The comment id is read from the "cid" query parameter of the message's
                        // contentJump; see parse.
                        String cid = parse(contentJump).get("cid");
                        // Diary comments load group info first, and the dialog opens only in the
                        // success callback, with group id 0 when no info comes back; other kinds
                        // open the dialog at once with no group id.
                        if (isDiaryComment) {
                            CommonRepository.INSTANCE.getGroupInfo(new ApiCallback<GroupBasicInfo>() {
                                @Override
                                public void onSuccess(@Nullable GroupBasicInfo groupBasicInfo) {
                                    super.onSuccess(groupBasicInfo);
                                    long groupId = groupBasicInfo != null ? groupBasicInfo.getGroupId() : 0L;
                                    new CommentInputDialog(context).setCommentParam(cid, "COMMENT", item.accountId, item.content, null, null, null, null, groupId).show();
                                }
                            });
                        } else {
                            new CommentInputDialog(context).setCommentParam(cid, "COMMENT", item.accountId, item.content, null, null, null, null, null).show();
                        }
                        // Logged straight after the dialog is requested, so for diary comments it
                        // is sent before the group info arrives.
                        Analytics.buriedPointV2("message_center", "click", data -> {
                            data.put("element_name", "reply_button");
                            data.put("message_id", item.id);
                            data.put("message_category", item.businessType);
                            data.put("replied_account_id", item.accountId);
                            return null;
                        });
                    } else {
                        // Non-reply kinds pass the item to the view model, which handles the
                        // follow action.
                        viewModel.notifyFollowEvent(item);
                    }
                }
            });
        }
    }

    /**
     * Checks run in a fixed order, frozen account, then non-member, then banned, and the first
     * failure shows its toast and returns false.
     */
    private boolean isUserPermission() {
        PersonalInfo personalInfo = UserManager.getInstance().getPersonalInfo();
        if (personalInfo.isFrozenMember()) {
            ToastUtils.showToast(R.string.un_freeze_member_to_do);
            return false;
        }

        if (!personalInfo.isUserMember()) {
            ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, 2132017831);
            return false;
        }

        if (personalInfo.banned) {
            ToastUtils.showToast(2132017835);
            return false;
        }
        return true;
    }

    private androidx.collection.ArrayMap<String, String> parse(String urlStr) {
        // The URL's data part is placed after a fixed absolute prefix only so Uri can parse its
        // query string. For example, data "detail?cid=42&x=1" gives {cid=42, x=1}.
        Uri uri = Uri.parse("http://tempuri.org/" + UrlCommandParser.dismantlingUrl(urlStr).getData());
        androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
        Set<String> set = UriUtils.getQueryParameterNames(uri);
        for (String key : set) {
            // For a key repeated in the query, Uri.getQueryParameter returns its first value, so
            // only that value is kept.
            String value = uri.getQueryParameter(key);
            params.put(key, value);
        }
        return params;
    }

    /**
     * Maps styleId to a view type; an unmatched id gives 0, the plain row. For example,
     * "threeRowsWithDetail" gives 4, which onCreateViewHolder binds with the multi-row holder.
     */
    public int getItemViewType(MessageInfo info) {
        int type = 0;
        // styleId must not be null, since a switch on a null String throws NullPointerException.
        switch (info.styleId) {
            case "twoRows":
                //两行样式
                type = 1;
                break;
            case "twoRowsWithDetail":
                //两行回复详情
                type = 2;
                break;
            case "threeRows":
                //三行样式
                type = 3;
                break;
            case "threeRowsWithDetail":
                //三行回复详情
                type = 4;
                break;
            case "threeRowsWithCourse":
                //三行挑战详情
                type = 5;
                break;
            case "fourRowsWithCourse":
                //互动课程
                type = 8;
                break;
            case "fourRowsWithCourseDetail":
                //互动课程详情
                type = 9;
                break;
        }
        return type;
    }

    /**
     * Caches the views of the plain row layout once per holder, so binding does no lookups.
     */
    static class MessageViewHolder extends RecyclerView.ViewHolder {

        private final View contentContainer;
        private final ImageView avatar;
        private final CustomSpannableTextView contentText;
        private final TextView timeText;
        private final TextView summaryText;
        private final TaurusButton followButton;
        private final TextView extraText;
        private final LinearLayout bottomLayout;
        private final TextView liveTimeText;
        private final LinearLayout replyLayout;
        private final TextView replyText;
        private final ConstraintLayout rootLayout;
        /**
         * Built once in the constructor from rootLayout; initInteractiveTypeView reads it for
         * interactive messages.
         */
        private InteractiveViewHolder interactiveHolder;

        MessageViewHolder(View itemView) {
            super(itemView);
            contentContainer = itemView.findViewById(R.id.message_layout_content);
            avatar = itemView.findViewById(R.id.message_iv_avatar);
            contentText = itemView.findViewById(R.id.message_content_text);
            timeText = itemView.findViewById(R.id.message_time_text);
            summaryText = itemView.findViewById(R.id.message_summary_text);
            followButton = itemView.findViewById(R.id.message_follow_button);
            extraText = itemView.findViewById(R.id.extra_text);
            bottomLayout = itemView.findViewById(R.id.bottom_layout);
            liveTimeText = itemView.findViewById(R.id.message_live_time_text);
            replyLayout = itemView.findViewById(R.id.reply_layout);
            replyText = itemView.findViewById(R.id.reply_text);
            rootLayout = itemView.findViewById(R.id.layout_root);
            // Runs after rootLayout is found, because the interactive card's views are looked up
            // inside it.
            initInteractiveHolder(rootLayout);
        }

        public void initInteractiveHolder(ConstraintLayout root) {
            interactiveHolder = new InteractiveViewHolder(root);
        }
    }

    /**
     * A plain view cache rather than a RecyclerView holder; it shares the row's lifetime through
     * MessageViewHolder.
     */
    static class InteractiveViewHolder {
        public final ImageView avatar;
        public final CustomSpannableTextView contentText;
        public final TextView line2Text;
        public final TextView line1Text;
        public final TaurusButton actionButton;
        private final LinearLayout actionLayout;
        private final TextView line3Text;
        private final TextView titleText;
        private final TextView timeText;

        InteractiveViewHolder(View rootView) {
            avatar = rootView.findViewById(R.id.iv_message_avatar);
            contentText = rootView.findViewById(R.id.tv_message_content);
            line2Text = rootView.findViewById(R.id.tv_message_line2);
            line1Text = rootView.findViewById(R.id.tv_message_line1);
            actionButton = rootView.findViewById(R.id.tb_message_action);
            actionLayout = rootView.findViewById(R.id.ll_message_action);
            line3Text = rootView.findViewById(R.id.tv_message_line3);
            titleText = rootView.findViewById(R.id.tv_message_title);
            timeText = rootView.findViewById(R.id.tv_message_time);
        }
    }
}
