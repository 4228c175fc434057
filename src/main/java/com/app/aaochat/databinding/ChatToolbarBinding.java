/*
 * Holds typed references to the 27 views of the chat toolbar layout: fifteen AppCompatImageView
 * icons, five AppCompatTextView texts, one AppCompatEditText, one ShapeableImageView and five
 * LinearLayout containers. Callers get an instance through the static inflate or bind methods,
 * which resolve R.layout.chat_toolbar. The overloads without a component fetch the default from
 * DataBindingUtil and forward to the deprecated overloads, which call the base class and cast. A
 * subclass supplies the views by passing them to the constructor in its fixed parameter order.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.sndkcorp.aaochat.R;

public abstract class ChatToolbarBinding extends androidx.databinding.ViewDataBinding {
  /**
   * An AppCompatTextView, not a Button, so styling and click handling come from TextView.
   */
  @NonNull
  public final AppCompatTextView btnEdit;

  @NonNull
  public final AppCompatImageView imgBackChatMessage;

  @NonNull
  public final AppCompatImageView imgCopyChatMessage;

  @NonNull
  public final AppCompatImageView imgDeleteChatMessage;

  @NonNull
  public final AppCompatImageView imgDeleteSchedule;

  @NonNull
  public final AppCompatImageView imgEditSchedule;

  @NonNull
  public final AppCompatImageView imgForwardChatMessage;

  @NonNull
  public final AppCompatImageView imgLableFilter;

  @NonNull
  public final AppCompatImageView imgMoreChatMessage;

  @NonNull
  public final AppCompatImageView imgReminderChatMessage;

  @NonNull
  public final AppCompatImageView imgReplayChatMessage;

  @NonNull
  public final AppCompatImageView imgSearchOutSide;

  @NonNull
  public final AppCompatImageView imgStarChatMessage;

  /**
   * The only Material ShapeableImageView here, so its outline comes from a shape appearance rather
   * than from the image.
   */
  @NonNull
  public final ShapeableImageView imgUserChatMessage;

  @NonNull
  public final AppCompatImageView ivAudio;

  @NonNull
  public final AppCompatImageView ivGroupCall;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final LinearLayout linearCall;

  @NonNull
  public final LinearLayout linearUserChatToolbar;

  @NonNull
  public final LinearLayout linearUserToolbar;

  @NonNull
  public final LinearLayout llSubtitle;

  /**
   * The only editable view in the toolbar; read its text through getText.
   */
  @NonNull
  public final AppCompatEditText searchChatMessage;

  /**
   * One of five LinearLayout containers, so visibility changes on it apply to all of its children.
   */
  @NonNull
  public final LinearLayout topLayoutMain;

  @NonNull
  public final AppCompatTextView txtIsTypingChat;

  /**
   * An AppCompatTextView whose text is set by callers; nothing in this binding updates it.
   */
  @NonNull
  public final AppCompatTextView txtSelectCounter;

  @NonNull
  public final AppCompatTextView txtUserNameChatMessage;

  @NonNull
  public final AppCompatTextView txtUserStatus;

  /**
   * The 27 view parameters are sorted by name, and long runs share one type, such as the thirteen
   * AppCompatImageView parameters from imgBackChatMessage to imgStarChatMessage. Swapping two of
   * them still compiles but wires the wrong view.
   */
  public ChatToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnEdit, AppCompatImageView imgBackChatMessage,
      AppCompatImageView imgCopyChatMessage, AppCompatImageView imgDeleteChatMessage,
      AppCompatImageView imgDeleteSchedule, AppCompatImageView imgEditSchedule,
      AppCompatImageView imgForwardChatMessage, AppCompatImageView imgLableFilter,
      AppCompatImageView imgMoreChatMessage, AppCompatImageView imgReminderChatMessage,
      AppCompatImageView imgReplayChatMessage, AppCompatImageView imgSearchOutSide,
      AppCompatImageView imgStarChatMessage, ShapeableImageView imgUserChatMessage,
      AppCompatImageView ivAudio, AppCompatImageView ivGroupCall, AppCompatImageView ivVideo,
      LinearLayout linearCall, LinearLayout linearUserChatToolbar, LinearLayout linearUserToolbar,
      LinearLayout llSubtitle, AppCompatEditText searchChatMessage, LinearLayout topLayoutMain,
      AppCompatTextView txtIsTypingChat, AppCompatTextView txtSelectCounter,
      AppCompatTextView txtUserNameChatMessage, AppCompatTextView txtUserStatus) {
    // The base class stores the component, root and field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.imgBackChatMessage = imgBackChatMessage;
    this.imgCopyChatMessage = imgCopyChatMessage;
    this.imgDeleteChatMessage = imgDeleteChatMessage;
    this.imgDeleteSchedule = imgDeleteSchedule;
    this.imgEditSchedule = imgEditSchedule;
    this.imgForwardChatMessage = imgForwardChatMessage;
    this.imgLableFilter = imgLableFilter;
    this.imgMoreChatMessage = imgMoreChatMessage;
    this.imgReminderChatMessage = imgReminderChatMessage;
    this.imgReplayChatMessage = imgReplayChatMessage;
    this.imgSearchOutSide = imgSearchOutSide;
    this.imgStarChatMessage = imgStarChatMessage;
    this.imgUserChatMessage = imgUserChatMessage;
    this.ivAudio = ivAudio;
    this.ivGroupCall = ivGroupCall;
    this.ivVideo = ivVideo;
    this.linearCall = linearCall;
    this.linearUserChatToolbar = linearUserChatToolbar;
    this.linearUserToolbar = linearUserToolbar;
    this.llSubtitle = llSubtitle;
    this.searchChatMessage = searchChatMessage;
    this.topLayoutMain = topLayoutMain;
    this.txtIsTypingChat = txtIsTypingChat;
    this.txtSelectCounter = txtSelectCounter;
    this.txtUserNameChatMessage = txtUserNameChatMessage;
    this.txtUserStatus = txtUserStatus;
  }

  /**
   * Expects a view inflated from R.layout.chat_toolbar; the chained overload casts the base class
   * result to this type.
   */
  public static ChatToolbarBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree, because the chained overload inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the parent so its layout parameters apply to the root; attachToRoot decides whether the
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Delegates to the base class bind with this layout id and narrows the result to
    // ChatToolbarBinding.
    return (ChatToolbarBinding)bind(bindingComponent, view, R.layout.chat_toolbar);
  }

  @Deprecated
  @NonNull
  public static ChatToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The component argument may be null, as its annotation allows; root and attachToRoot are
    // passed unchanged to inflateInternal.
    return (ChatToolbarBinding)inflateInternal(inflater, R.layout.chat_toolbar, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ChatToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument overload with a null parent and no attaching.
    return (ChatToolbarBinding)inflateInternal(inflater, R.layout.chat_toolbar, null, false, bindingComponent);
  }
}
