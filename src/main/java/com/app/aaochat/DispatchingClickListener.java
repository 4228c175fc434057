package com.app.aaochat;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.app.aaochat.adapter.AttachmentMessageListAdapter;
import com.app.aaochat.adapter.ChatContactPreviewAdapter;
import com.app.aaochat.adapter.GroupMemberSelectListener;
import com.app.aaochat.adapter.GroupUserListAdapter;
import com.app.aaochat.adapter.MessageClickListener;
import com.app.aaochat.adapter.RecentAdapter;
import com.app.aaochat.adapter.SelectGroupMember;
import com.app.aaochat.adapter.UserMergeListener;
import com.app.aaochat.customview.widget.GridMenuAdapter;
import com.app.aaochat.customview.widget.MenuItemData;
import com.app.aaochat.customview.widget.MenuItemHolder;
import com.app.aaochat.interFace.RecentIntentInterface;
import com.app.aaochat.model.Message;
import com.app.aaochat.model.UserRecentModel;
import com.google.android.material.snackbar.Snackbar;

import iamutkarshtiwari.github.io.ananas.editimage.fragment.AddTextFragment;

// Shared click listener; kind selects which handler receives owner and param.
public final class DispatchingClickListener implements View.OnClickListener {
   /**
    * Selects the handler in onClick: 0 to 7 each have a case, and any other value goes to the
    * default branch.
    */
   public final int kind;
   /**
    * The runtime type must match what the case for kind casts it to. A mismatch throws
    * ClassCastException only when the view is clicked, not at construction.
    */
   public final Object owner;
   /**
    * Same rule as owner: the case for kind casts this, so the wrong type for that kind fails at
    * click time.
    */
   public final Object param;

   public DispatchingClickListener(Object owner, Object param, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.param = param;
   }

   public final void onClick(View view) {
      int kind = this.kind;
      Object param = this.param;
      Object owner = this.owner;
      // Every kind not matched below, including negative values, falls through to the
      // AddTextFragment handler.
      switch(kind) {
      case 0:
         VerifyOtpActivity.onEmailDialogCancelClick((VerifyOtpActivity)owner, (Dialog)param, view);
         break;
      case 1:
         AttachmentMessageListAdapter.ViewHolder.bindItemClick((MessageClickListener)owner, (Message)param, view);
         break;
      case 2:
         ChatContactPreviewAdapter.ViewHolder.onAddContactClick((UserRecentModel)owner, (Context)param, view);
         break;
      case 3:
         GroupUserListAdapter.ViewHolder.onUserMergeClick((UserMergeListener)owner, (UserRecentModel)param, view);
         break;
      case 4:
         RecentAdapter.ViewHolder.bindItemsClick((RecentIntentInterface)owner, (Message)param, view);
         break;
      case 5:
         SelectGroupMember.ViewHolder.onSelectClick((GroupMemberSelectListener)owner, (UserRecentModel)param, view);
         break;
      case 6:
         GridMenuAdapter.MenuViewHolder.dismissOnItemClick((MenuItemHolder)owner, (MenuItemData)param, view);
         break;
      case 7:
         // Kind 7 and the default branch pass owner and param straight to library code, so the
         // same cast rules apply.
         Snackbar.a((Snackbar)owner, (View.OnClickListener)param, view);
         break;
      default:
         AddTextFragment.d((AddTextFragment)owner, (View)param, view);
      }

   }
}
