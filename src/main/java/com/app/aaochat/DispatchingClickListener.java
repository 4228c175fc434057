package com.app.aaochat;

import android.content.Context;
import android.view.View;

import com.app.aaochat.adapter.ChatContactPreviewAdapter;
import com.app.aaochat.customview.widget.GridMenuAdapter;
import com.app.aaochat.customview.widget.MenuItemData;
import com.app.aaochat.customview.widget.MenuItemHolder;
import com.app.aaochat.model.UserRecentModel;


// Shared click listener; kind selects which handler receives owner and param.
public final class DispatchingClickListener implements View.OnClickListener {
   /**
    * Selects the handler in onClick: 2 and 6 each have a case, and any other value does nothing.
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
      // Every kind not matched below, including negative values, does nothing.
      switch(kind) {
      case 2:
         ChatContactPreviewAdapter.ViewHolder.Companion.onAddContactClick((UserRecentModel)owner, (Context)param, view);
         break;
      case 6:
         GridMenuAdapter.MenuViewHolder.dismissOnItemClick((MenuItemHolder)owner, (MenuItemData)param, view);
         break;
      }

   }
}
