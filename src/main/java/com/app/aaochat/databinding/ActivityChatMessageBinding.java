/*
 * Holds typed references to the views of the chat message screen layout and supplies static
 * methods that either inflate that layout or attach to a tree of it that already exists. Every
 * static method ends in one of two inherited ViewDataBinding paths: bind(component, view, layout
 * id) for an existing hierarchy, or inflateInternal for a new one. Overloads without a component
 * argument fill it in with DataBindingUtil.getDefaultComponent() and delegate. All fields are
 * final and set once in the constructor, so the view references stay fixed for the life of the
 * binding. Two fields hold nested bindings rather than views, and the views inside them are
 * reached through those objects.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.utils.customview.MentionEditText;
import com.devlomi.record_view.RecordButton;
import com.sndkcorp.aaochat.R;


/**
 * Abstract, so callers never construct it directly but receive an instance from the static bind
 * and inflate methods, already cast to this type. Each public field points into the one view tree
 * those methods produced.
 */
public abstract class ActivityChatMessageBinding extends ViewDataBinding {

  /**
   * The ten appCompactImageView fields and the label text views below are separate views, and this
   * class links no icon to its label, so hiding or recoloring one leaves the other unchanged.
   */
  @NonNull
  public final AppCompatImageView appCompactImageViewAttachment;

  @NonNull
  public final AppCompatImageView appCompactImageViewCamera;

  @NonNull
  public final AppCompatImageView appCompactImageViewContacts;

  @NonNull
  public final AppCompatImageView appCompactImageViewGallery;

  @NonNull
  public final AppCompatImageView appCompactImageViewMeeting;

  @NonNull
  public final AppCompatImageView appCompactImageViewOpenClose;

  @NonNull
  public final AppCompatImageView appCompactImageViewSchedule;

  @NonNull
  public final AppCompatImageView appCompactImageViewSelfDestroy;

  @NonNull
  public final AppCompatImageView appCompactImageViewSendChatMessage;

  @NonNull
  public final AppCompatImageView appCompactImageViewSendPrivately;

  @NonNull
  public final AppCompatTextView appCompatTextViewAttachmentLabel;

  @NonNull
  public final AppCompatTextView appCompatTextViewCameraLabel;

  @NonNull
  public final AppCompatTextView appCompatTextViewContactsLabel;

  @NonNull
  public final AppCompatTextView appCompatTextViewGalleryLabel;

  @NonNull
  public final AppCompatTextView appCompatTextViewMeetingLabel;

  @NonNull
  public final AppCompatTextView appCompatTextViewRecordLabel;

  @NonNull
  public final AppCompatTextView appCompatTextViewScheduleLabel;

  @NonNull
  public final AppCompatTextView appCompatTextViewSendPrivatelyCount;

  @NonNull
  public final AppCompatTextView appCompatTextViewSendPrivatelyLabel;

  /**
   * The allow and deny controls are CardView containers rather than Button widgets, so click
   * listeners and enabled state are set on the card itself.
   */
  @NonNull
  public final CardView btnAllow;

  @NonNull
  public final CardView btnDenied;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutAttachment;

  /**
   * constraintLayoutAttachmentOptions, Options1 and Options2 are three distinct containers; this
   * class records no parent and child link among them, so code that shows or hides the attachment
   * panel has to address each one it means to change.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutAttachmentOptions;

  @NonNull
  public final ConstraintLayout constraintLayoutAttachmentOptions1;

  @NonNull
  public final ConstraintLayout constraintLayoutAttachmentOptions2;

  @NonNull
  public final ConstraintLayout constraintLayoutCamera;

  @NonNull
  public final ConstraintLayout constraintLayoutContacts;

  @NonNull
  public final ConstraintLayout constraintLayoutGallery;

  @NonNull
  public final ConstraintLayout constraintLayoutMeeting;

  @NonNull
  public final ConstraintLayout constraintLayoutRecord;

  @NonNull
  public final ConstraintLayout constraintLayoutSchedule;

  @NonNull
  public final ConstraintLayout constraintLayoutSendPrivately;

  @NonNull
  public final ConstraintLayout constraintLayoutTextAndSelfDistroy;

  /**
   * The message input field is a MentionEditText, an EmojiconEditText from the emoji library
   * rather than a platform EditText. Code that reads or writes its text goes through that type.
   */
  @NonNull
  public final MentionEditText emojiIconEditTextMessageChat;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final FrameLayout frameAttachment;

  @NonNull
  public final FrameLayout frameLayoutAttachment;

  @NonNull
  public final FrameLayout frameLayoutUserList;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgCloseReplyMessage;

  @NonNull
  public final AppCompatImageView imgCopyChatMessageBottom;

  @NonNull
  public final AppCompatImageView imgDeleteChatMessageBottom;

  @NonNull
  public final AppCompatImageView imgForwardChatMessageBottom;

  @NonNull
  public final AppCompatImageView imgLinkPreviewChat;

  @NonNull
  public final AppCompatImageView imgMoreChatMessageBottom;

  @NonNull
  public final AppCompatImageView imgNewMessageFound;

  @NonNull
  public final AppCompatImageView imgReminderChatMessageBottom;

  @NonNull
  public final AppCompatImageView imgReplayChatMessageBottom;

  /**
   * This field is a CheckBox, so it holds a checked state; isChecked reads it, and toggling it
   * fires CompoundButton change listeners.
   */
  @NonNull
  public final CheckBox imgScroll;

  @NonNull
  public final AppCompatImageView imgStarChatMessageBottom;

  /**
   * Holds another binding object, not a view; the included layout's own views are reached as
   * fields of this object, and its top view through getRoot().
   */
  @NonNull
  public final AttachmentViewBinding includeAttachmentView;

  /**
   * Same pattern as includeAttachmentView: the views of this included toolbar live inside
   * ChatToolbarBinding and are distinct from toolbarChatMessage, which is a direct field of this
   * class.
   */
  @NonNull
  public final ChatToolbarBinding includeChatToolbar;

  @NonNull
  public final AppCompatImageView ivChatAttachCancel;

  @NonNull
  public final LinearLayout linearChat;

  @NonNull
  public final LinearLayout linearChatView;

  @NonNull
  public final LinearLayout linearLinkPreviewChat;

  @NonNull
  public final LinearLayout linearReplyMessage;

  @NonNull
  public final LinearLayout linearUserChatToolbarBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottombar;

  @NonNull
  public final LinearLayout llChatTopView;

  @NonNull
  public final LinearLayout llCopyChatMessageBottom;

  @NonNull
  public final LinearLayout llDeleteChatMessageBottom;

  @NonNull
  public final LinearLayout llDynamicChanelHeader;

  @NonNull
  public final LinearLayout llForwardChatMessageBottom;

  @NonNull
  public final LinearLayout llReminderChatMessageBottom;

  @NonNull
  public final LinearLayout llReplayChatMessageBottom;

  @NonNull
  public final LinearLayout llShowAutoClearView;

  @NonNull
  public final LinearLayout llStarChatMessageBottom;

  /**
   * RecordButton comes from the record_view library imported above, not from the platform, so its
   * press and recording behavior is configured through that library's own API.
   */
  @NonNull
  public final RecordButton recordButton;

  /**
   * Three RecyclerViews share this screen, and none is given an adapter here, so each shows
   * nothing until the owning code sets one.
   */
  @NonNull
  public final RecyclerView recycleViewAttachment;

  @NonNull
  public final RecyclerView recycleViewChatMessage;

  @NonNull
  public final RecyclerView recycleViewGroupUserList;

  /**
   * Typed LinearLayout, so it arranges children in a single row or column, and a cast of this
   * field to RelativeLayout would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout relBottom;

  /**
   * Unlike relBottom, this one is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relNewFeed;

  @NonNull
  public final ScrollView scrollview;

  /**
   * This is the androidx.appcompat Toolbar, the type that AppCompatActivity.setSupportActionBar
   * accepts; android.widget.Toolbar would not fit there.
   */
  @NonNull
  public final Toolbar toolbarChatMessage;

  @NonNull
  public final AppCompatTextView txtAutoClearMessage;

  @NonNull
  public final AppCompatTextView txtDatePicker;

  @NonNull
  public final AppCompatTextView txtPreviewLinkDescChat;

  @NonNull
  public final AppCompatTextView txtPreviewLinkTitleChat;

  @NonNull
  public final AppCompatTextView txtReplyMessage;

  @NonNull
  public final AppCompatTextView txtSelectCounterBottom;

  @NonNull
  public final AppCompatTextView txtUserNameReplyMessage;

  @NonNull
  public final AppCompatTextView txtUserRemoveGroup;

  /**
   * Receives every view already located in the inflated tree, in the exact order of the declared
   * fields. Many neighbouring parameters share a type, so swapping two arguments would still
   * compile but would wire a field to the wrong view.
   */
  public ActivityChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompactImageViewAttachment,
      AppCompatImageView appCompactImageViewCamera,
      AppCompatImageView appCompactImageViewContacts,
      AppCompatImageView appCompactImageViewGallery,
      AppCompatImageView appCompactImageViewMeeting,
      AppCompatImageView appCompactImageViewOpenClose,
      AppCompatImageView appCompactImageViewSchedule,
      AppCompatImageView appCompactImageViewSelfDestroy,
      AppCompatImageView appCompactImageViewSendChatMessage,
      AppCompatImageView appCompactImageViewSendPrivately,
      AppCompatTextView appCompatTextViewAttachmentLabel,
      AppCompatTextView appCompatTextViewCameraLabel,
      AppCompatTextView appCompatTextViewContactsLabel,
      AppCompatTextView appCompatTextViewGalleryLabel,
      AppCompatTextView appCompatTextViewMeetingLabel,
      AppCompatTextView appCompatTextViewRecordLabel,
      AppCompatTextView appCompatTextViewScheduleLabel,
      AppCompatTextView appCompatTextViewSendPrivatelyCount,
      AppCompatTextView appCompatTextViewSendPrivatelyLabel, CardView btnAllow, CardView btnDenied,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayoutAttachment,
      ConstraintLayout constraintLayoutAttachmentOptions,
      ConstraintLayout constraintLayoutAttachmentOptions1,
      ConstraintLayout constraintLayoutAttachmentOptions2,
      ConstraintLayout constraintLayoutCamera, ConstraintLayout constraintLayoutContacts,
      ConstraintLayout constraintLayoutGallery, ConstraintLayout constraintLayoutMeeting,
      ConstraintLayout constraintLayoutRecord, ConstraintLayout constraintLayoutSchedule,
      ConstraintLayout constraintLayoutSendPrivately,
      ConstraintLayout constraintLayoutTextAndSelfDistroy,
      MentionEditText emojiIconEditTextMessageChat, View emptyView,
      FrameLayout frameAttachment, FrameLayout frameLayoutAttachment,
      FrameLayout frameLayoutUserList, AppCompatImageView imgBg,
      AppCompatImageView imgCloseReplyMessage, AppCompatImageView imgCopyChatMessageBottom,
      AppCompatImageView imgDeleteChatMessageBottom,
      AppCompatImageView imgForwardChatMessageBottom, AppCompatImageView imgLinkPreviewChat,
      AppCompatImageView imgMoreChatMessageBottom, AppCompatImageView imgNewMessageFound,
      AppCompatImageView imgReminderChatMessageBottom,
      AppCompatImageView imgReplayChatMessageBottom, CheckBox imgScroll,
      AppCompatImageView imgStarChatMessageBottom, AttachmentViewBinding includeAttachmentView,
      ChatToolbarBinding includeChatToolbar, AppCompatImageView ivChatAttachCancel,
      LinearLayout linearChat, LinearLayout linearChatView,
      LinearLayout linearLinkPreviewChat, LinearLayout linearReplyMessage,
      LinearLayout linearUserChatToolbarBottom, LinearLayout llBottom, LinearLayout llBottombar,
      LinearLayout llChatTopView, LinearLayout llCopyChatMessageBottom,
      LinearLayout llDeleteChatMessageBottom, LinearLayout llDynamicChanelHeader,
      LinearLayout llForwardChatMessageBottom,
      LinearLayout llReminderChatMessageBottom, LinearLayout llReplayChatMessageBottom,
      LinearLayout llShowAutoClearView, LinearLayout llStarChatMessageBottom,
      RecordButton recordButton, RecyclerView recycleViewAttachment,
      RecyclerView recycleViewChatMessage, RecyclerView recycleViewGroupUserList,
      LinearLayout relBottom, RelativeLayout relNewFeed, ScrollView scrollview,
      Toolbar toolbarChatMessage, AppCompatTextView txtAutoClearMessage,
      AppCompatTextView txtDatePicker, AppCompatTextView txtPreviewLinkDescChat,
      AppCompatTextView txtPreviewLinkTitleChat, AppCompatTextView txtReplyMessage,
      AppCompatTextView txtSelectCounterBottom, AppCompatTextView txtUserNameReplyMessage,
      AppCompatTextView txtUserRemoveGroup) {
    // The superclass stores the component and root view and sets up tracking for _localFieldCount
    // observed local fields before any view reference is assigned here.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field takes the argument of the same name, one to one, so once the constructor
    // returns the set of views can no longer change.
    this.appCompactImageViewAttachment = appCompactImageViewAttachment;
    this.appCompactImageViewCamera = appCompactImageViewCamera;
    this.appCompactImageViewContacts = appCompactImageViewContacts;
    this.appCompactImageViewGallery = appCompactImageViewGallery;
    this.appCompactImageViewMeeting = appCompactImageViewMeeting;
    this.appCompactImageViewOpenClose = appCompactImageViewOpenClose;
    this.appCompactImageViewSchedule = appCompactImageViewSchedule;
    this.appCompactImageViewSelfDestroy = appCompactImageViewSelfDestroy;
    this.appCompactImageViewSendChatMessage = appCompactImageViewSendChatMessage;
    this.appCompactImageViewSendPrivately = appCompactImageViewSendPrivately;
    this.appCompatTextViewAttachmentLabel = appCompatTextViewAttachmentLabel;
    this.appCompatTextViewCameraLabel = appCompatTextViewCameraLabel;
    this.appCompatTextViewContactsLabel = appCompatTextViewContactsLabel;
    this.appCompatTextViewGalleryLabel = appCompatTextViewGalleryLabel;
    this.appCompatTextViewMeetingLabel = appCompatTextViewMeetingLabel;
    this.appCompatTextViewRecordLabel = appCompatTextViewRecordLabel;
    this.appCompatTextViewScheduleLabel = appCompatTextViewScheduleLabel;
    this.appCompatTextViewSendPrivatelyCount = appCompatTextViewSendPrivatelyCount;
    this.appCompatTextViewSendPrivatelyLabel = appCompatTextViewSendPrivatelyLabel;
    this.btnAllow = btnAllow;
    this.btnDenied = btnDenied;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutAttachment = constraintLayoutAttachment;
    this.constraintLayoutAttachmentOptions = constraintLayoutAttachmentOptions;
    this.constraintLayoutAttachmentOptions1 = constraintLayoutAttachmentOptions1;
    this.constraintLayoutAttachmentOptions2 = constraintLayoutAttachmentOptions2;
    this.constraintLayoutCamera = constraintLayoutCamera;
    this.constraintLayoutContacts = constraintLayoutContacts;
    this.constraintLayoutGallery = constraintLayoutGallery;
    this.constraintLayoutMeeting = constraintLayoutMeeting;
    this.constraintLayoutRecord = constraintLayoutRecord;
    this.constraintLayoutSchedule = constraintLayoutSchedule;
    this.constraintLayoutSendPrivately = constraintLayoutSendPrivately;
    this.constraintLayoutTextAndSelfDistroy = constraintLayoutTextAndSelfDistroy;
    this.emojiIconEditTextMessageChat = emojiIconEditTextMessageChat;
    this.emptyView = emptyView;
    this.frameAttachment = frameAttachment;
    this.frameLayoutAttachment = frameLayoutAttachment;
    this.frameLayoutUserList = frameLayoutUserList;
    this.imgBg = imgBg;
    this.imgCloseReplyMessage = imgCloseReplyMessage;
    this.imgCopyChatMessageBottom = imgCopyChatMessageBottom;
    this.imgDeleteChatMessageBottom = imgDeleteChatMessageBottom;
    this.imgForwardChatMessageBottom = imgForwardChatMessageBottom;
    this.imgLinkPreviewChat = imgLinkPreviewChat;
    this.imgMoreChatMessageBottom = imgMoreChatMessageBottom;
    this.imgNewMessageFound = imgNewMessageFound;
    this.imgReminderChatMessageBottom = imgReminderChatMessageBottom;
    this.imgReplayChatMessageBottom = imgReplayChatMessageBottom;
    this.imgScroll = imgScroll;
    this.imgStarChatMessageBottom = imgStarChatMessageBottom;
    this.includeAttachmentView = includeAttachmentView;
    this.includeChatToolbar = includeChatToolbar;
    this.ivChatAttachCancel = ivChatAttachCancel;
    this.linearChat = linearChat;
    this.linearChatView = linearChatView;
    this.linearLinkPreviewChat = linearLinkPreviewChat;
    this.linearReplyMessage = linearReplyMessage;
    this.linearUserChatToolbarBottom = linearUserChatToolbarBottom;
    this.llBottom = llBottom;
    this.llBottombar = llBottombar;
    this.llChatTopView = llChatTopView;
    this.llCopyChatMessageBottom = llCopyChatMessageBottom;
    this.llDeleteChatMessageBottom = llDeleteChatMessageBottom;
    this.llDynamicChanelHeader = llDynamicChanelHeader;
    this.llForwardChatMessageBottom = llForwardChatMessageBottom;
    this.llReminderChatMessageBottom = llReminderChatMessageBottom;
    this.llReplayChatMessageBottom = llReplayChatMessageBottom;
    this.llShowAutoClearView = llShowAutoClearView;
    this.llStarChatMessageBottom = llStarChatMessageBottom;
    this.recordButton = recordButton;
    this.recycleViewAttachment = recycleViewAttachment;
    this.recycleViewChatMessage = recycleViewChatMessage;
    this.recycleViewGroupUserList = recycleViewGroupUserList;
    this.relBottom = relBottom;
    this.relNewFeed = relNewFeed;
    this.scrollview = scrollview;
    this.toolbarChatMessage = toolbarChatMessage;
    this.txtAutoClearMessage = txtAutoClearMessage;
    this.txtDatePicker = txtDatePicker;
    this.txtPreviewLinkDescChat = txtPreviewLinkDescChat;
    this.txtPreviewLinkTitleChat = txtPreviewLinkTitleChat;
    this.txtReplyMessage = txtReplyMessage;
    this.txtSelectCounterBottom = txtSelectCounterBottom;
    this.txtUserNameReplyMessage = txtUserNameReplyMessage;
    this.txtUserRemoveGroup = txtUserRemoveGroup;
  }

  /**
   * Attaches to a tree that already exists, for example one set by setContentView; view must be
   * the root of activity_chat_message. The default component passed on is null unless one was
   * registered through DataBindingUtil.setDefaultComponent.
   */
  public static ActivityChatMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a fresh tree. With attachToRoot false, root only supplies layout params for the new
   * top view; with true the new tree is also added to root. In both cases the returned binding
   * wraps the inflated layout.
   */
  @NonNull
  public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets callers pass their own component; the inherited static bind
   * looks up the binding for activity_chat_message, and the cast narrows the result to this type.
   */
  @Deprecated
  public static ActivityChatMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChatMessageBinding)bind(component, view, R.layout.activity_chat_message);
  }

  /**
   * Deprecated counterpart of the three-argument inflate that takes an explicit component;
   * inflateInternal inflates activity_chat_message and creates its binding in one step.
   */
  @Deprecated
  @NonNull
  public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityChatMessageBinding)inflateInternal(inflater, R.layout.activity_chat_message, root, attachToRoot, component);
  }

  /**
   * Shortest form, with no parent: the inflated top view's layout_ attributes have no parent to
   * resolve against, and the caller attaches the returned root itself, as with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, matching the single-argument inflate; a non-null
    // component is used for this binding instead of the default one.
    return (ActivityChatMessageBinding)inflateInternal(inflater, R.layout.activity_chat_message, null, false, component);
  }
}
