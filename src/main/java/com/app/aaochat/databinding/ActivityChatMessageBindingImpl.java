/*
 * Turns the inflated chat message layout into one object of typed view references and keeps its
 * two included layouts in step with it. Two static tables let mapBindings do its work in one walk
 * of the view tree: one lists which views host an include, and the other gives the slot each view
 * found by ID fills. The private constructor then casts every slot into the superclass fields, in
 * the order of its parameters. A long of dirty bits records what needs rebinding: invalidateAll
 * and the two onChange methods set bits, and executeBindings clears them and runs both included
 * bindings. No variables or expressions are bound, so a rebind only forwards work to the includes.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

/**
 * Binds this chat screen with 86 view slots and two included layouts. Lifecycle, invalidation and
 * rebinding are forwarded to both included bindings.
 */
public class ActivityChatMessageBindingImpl extends ActivityChatMessageBinding {

    /**
     * Include table: for each host slot it gives the include tag, the slot that receives the
     * included binding, and the layout that binding is built from.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view ID to its slot in the bindings array; SparseIntArray.put replaces the value of a
     * repeated key, so a duplicated ID would leave its earlier slot empty.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count must equal the 86 passed to mapBindings. Valid slots are 0 to 85, and
        // adding a view means raising both numbers.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(86);
        // Slot 1, the view the private constructor casts to Toolbar, hosts the include tagged
        // chat_toolbar; its ChatToolbarBinding is stored in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"chat_toolbar"},
            new int[] {3},
            new int[] {R.layout.chat_toolbar});
        // Slot 2, cast to FrameLayout, hosts the attachment_view include, whose
        // AttachmentViewBinding is stored in slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"attachment_view"},
            new int[] {4},
            new int[] {R.layout.attachment_view});
        // Views found by ID fill slots 5 to 85. Slots 0 to 4 belong to the root, the two include
        // hosts and the two include bindings, so each index must stay unique.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each ID must belong to a view in this layout whose type agrees with the cast its slot
        // gets in the private constructor; slot 5, for example, becomes a LinearLayout.
        sViewsWithIds.put(R.id.llChatTopView, 5);
        sViewsWithIds.put(R.id.img_bg, 6);
        sViewsWithIds.put(R.id.llShowAutoClearView, 7);
        sViewsWithIds.put(R.id.txtAutoClearMessage, 8);
        sViewsWithIds.put(R.id.btnAllow, 9);
        sViewsWithIds.put(R.id.btnDenied, 10);
        sViewsWithIds.put(R.id.recycleViewChatMessage, 11);
        sViewsWithIds.put(R.id.txtUserRemoveGroup, 12);
        sViewsWithIds.put(R.id.rel_newFeed, 13);
        sViewsWithIds.put(R.id.imgNewMessageFound, 14);
        sViewsWithIds.put(R.id.rel_bottom, 15);
        sViewsWithIds.put(R.id.ll_bottom, 16);
        sViewsWithIds.put(R.id.frameLayoutAttachment, 17);
        sViewsWithIds.put(R.id.iv_chat_attach_cancel, 18);
        sViewsWithIds.put(R.id.recycleViewAttachment, 19);
        sViewsWithIds.put(R.id.linearChatView, 20);
        sViewsWithIds.put(R.id.linearLinkPreviewChat, 21);
        sViewsWithIds.put(R.id.imgLinkPreviewChat, 22);
        sViewsWithIds.put(R.id.txtPreviewLinkTitleChat, 23);
        sViewsWithIds.put(R.id.txtPreviewLinkDescChat, 24);
        sViewsWithIds.put(R.id.linearReplyMessage, 25);
        sViewsWithIds.put(R.id.txtUserNameReplyMessage, 26);
        sViewsWithIds.put(R.id.imgCloseReplyMessage, 27);
        sViewsWithIds.put(R.id.txtReplyMessage, 28);
        sViewsWithIds.put(R.id.constraintLayout, 29);
        sViewsWithIds.put(R.id.appCompactImageView_open_close, 30);
        sViewsWithIds.put(R.id.constraintLayout_textAndSelfDistroy, 31);
        sViewsWithIds.put(R.id.emojiIconEditText_messageChat, 32);
        sViewsWithIds.put(R.id.appCompactImageView_selfDestroy, 33);
        sViewsWithIds.put(R.id.appCompactImageView_sendChatMessage, 34);
        sViewsWithIds.put(R.id.constraintLayout_attachmentOptions, 35);
        sViewsWithIds.put(R.id.constraintLayout_attachmentOptions_1, 36);
        sViewsWithIds.put(R.id.constraintLayout_gallery, 37);
        sViewsWithIds.put(R.id.appCompactImageView_gallery, 38);
        sViewsWithIds.put(R.id.appCompatTextView_galleryLabel, 39);
        sViewsWithIds.put(R.id.constraintLayout_camera, 40);
        sViewsWithIds.put(R.id.appCompactImageView_camera, 41);
        sViewsWithIds.put(R.id.appCompatTextView_cameraLabel, 42);
        sViewsWithIds.put(R.id.constraintLayout_record, 43);
        // Slot 44 is cast to the record_view library's RecordButton, so this ID has to stay on
        // that widget type.
        sViewsWithIds.put(R.id.recordButton, 44);
        sViewsWithIds.put(R.id.appCompatTextView_recordLabel, 45);
        sViewsWithIds.put(R.id.constraintLayout_attachment, 46);
        sViewsWithIds.put(R.id.appCompactImageView_attachment, 47);
        sViewsWithIds.put(R.id.appCompatTextView_attachmentLabel, 48);
        sViewsWithIds.put(R.id.constraintLayout_attachmentOptions_2, 49);
        sViewsWithIds.put(R.id.constraintLayout_sendPrivately, 50);
        sViewsWithIds.put(R.id.appCompactImageView_sendPrivately, 51);
        sViewsWithIds.put(R.id.appCompatTextView_sendPrivatelyCount, 52);
        sViewsWithIds.put(R.id.appCompatTextView_sendPrivatelyLabel, 53);
        sViewsWithIds.put(R.id.constraintLayout_contacts, 54);
        sViewsWithIds.put(R.id.appCompactImageView_contacts, 55);
        sViewsWithIds.put(R.id.appCompatTextView_contactsLabel, 56);
        sViewsWithIds.put(R.id.constraintLayout_schedule, 57);
        sViewsWithIds.put(R.id.appCompactImageView_schedule, 58);
        sViewsWithIds.put(R.id.appCompatTextView_scheduleLabel, 59);
        sViewsWithIds.put(R.id.constraintLayout_meeting, 60);
        sViewsWithIds.put(R.id.appCompactImageView_meeting, 61);
        sViewsWithIds.put(R.id.appCompatTextView_meetingLabel, 62);
        sViewsWithIds.put(R.id.emptyView, 63);
        sViewsWithIds.put(R.id.scrollview, 64);
        sViewsWithIds.put(R.id.ll_bottombar, 65);
        // Slot 66 is cast to CheckBox, not to an image view, so the view carrying this ID must be
        // a CheckBox.
        sViewsWithIds.put(R.id.img_scroll, 66);
        sViewsWithIds.put(R.id.linearUserChatToolbar_bottom, 67);
        sViewsWithIds.put(R.id.txtSelectCounter_bottom, 68);
        sViewsWithIds.put(R.id.llReminderChatMessage_bottom, 69);
        sViewsWithIds.put(R.id.imgReminderChatMessage_bottom, 70);
        sViewsWithIds.put(R.id.llReplayChatMessage_bottom, 71);
        sViewsWithIds.put(R.id.imgReplayChatMessage_bottom, 72);
        sViewsWithIds.put(R.id.llCopyChatMessage_bottom, 73);
        sViewsWithIds.put(R.id.imgCopyChatMessage_bottom, 74);
        sViewsWithIds.put(R.id.llForwardChatMessage_bottom, 75);
        sViewsWithIds.put(R.id.imgForwardChatMessage_bottom, 76);
        sViewsWithIds.put(R.id.llDeleteChatMessage_bottom, 77);
        sViewsWithIds.put(R.id.imgDeleteChatMessage_bottom, 78);
        sViewsWithIds.put(R.id.llStarChatMessage_bottom, 79);
        sViewsWithIds.put(R.id.imgStarChatMessage_bottom, 80);
        sViewsWithIds.put(R.id.imgMoreChatMessage_bottom, 81);
        sViewsWithIds.put(R.id.txtDatePicker, 82);
        sViewsWithIds.put(R.id.frameLayoutUserList, 83);
        sViewsWithIds.put(R.id.recycleViewGroupUserList, 84);
        sViewsWithIds.put(R.id.llDynamicChanelHeader, 85);
    }

    /**
     * root must be the view inflated from this layout; any slot mapBindings cannot fill stays null
     * in the returned array.
     */
    public ActivityChatMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 86-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads a fixed slot, so a view of another type in the layout throws
     * ClassCastException here. Many arguments share a type, so the argument order must follow the
     * superclass constructor's parameter order exactly, or the wrong views land in the fields
     * without any error.
     */
    private ActivityChatMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: the two included bindings, which onFieldChange
        // numbers 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[61]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[58]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.app.aaochat.utils.customview.MentionEditText) bindings[32]
            , (android.view.View) bindings[63]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[83]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[74]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[78]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[76]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[81]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[70]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[72]
            , (android.widget.CheckBox) bindings[66]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[80]
            , (com.app.aaochat.databinding.AttachmentViewBinding) bindings[4]
            , (com.app.aaochat.databinding.ChatToolbarBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[79]
            , (com.devlomi.record_view.RecordButton) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[84]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ScrollView) bindings[64]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[82]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // These tags are cleared before setRootTag runs; if the root is one of these views, the
        // reverse order would erase the binding tag that setRootTag stores.
        this.frameAttachment.setTag(null);
        // Marks each included binding as contained in this one, so a rebind it requests is
        // scheduled through this binding rather than on its own.
        setContainedBinding(this.includeAttachmentView);
        setContainedBinding(this.includeChatToolbar);
        this.linearChat.setTag(null);
        this.toolbarChatMessage.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned and both includes are linked before the first
        // rebind is requested.
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 2 instead of ORing it in, so flags of 0x1 become 0x4, then
     * invalidates both includes and schedules a single rebind.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps each read and write of mDirtyFlags whole, since the onChange methods and
        // executeBindings also change it.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includeChatToolbar.invalidateAll();
        includeAttachmentView.invalidateAll();
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the next pass cost only one rebind.
        requestRebind();
    }

    /**
     * Reports pending work if any of its own bits is set or either include has pending bindings.
     * The includes are asked only after this object's lock is released, so their locks are never
     * taken while this one is held.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeChatToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeAttachmentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout declares no variables, so the id and value are ignored, nothing is stored, and
     * true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner to both includes, so any lifecycle-aware observation inside them
     * follows the owner this binding uses.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeChatToolbar.setLifecycleOwner(lifecycleOwner);
        includeAttachmentView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 routes to the attachment include and 1 to the toolbar include; any other id
     * returns false, which means no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAttachmentView((com.app.aaochat.databinding.AttachmentViewBinding) object, fieldId);
            case 1 :
                return onChangeIncludeChatToolbar((com.app.aaochat.databinding.ChatToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the data binding id for a change to the whole object, sets bit 0x1 and
     * returns true to request a rebind; any other field id is ignored.
     */
    private boolean onChangeIncludeAttachmentView(com.app.aaochat.databinding.AttachmentViewBinding IncludeAttachmentView, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the attachment case but sets bit 0x2; when both have fired, the
     * flags read 0x3.
     */
    private boolean onChangeIncludeChatToolbar(com.app.aaochat.databinding.ChatToolbarBinding IncludeChatToolbar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Clears the flags before doing the work, so a change that arrives while the includes execute
     * sets a bit again and is not lost. With no expressions of its own, it only executes the two
     * includes, toolbar first.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeChatToolbar);
        executeBindingsOn(includeAttachmentView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAttachmentView
        flag 1 (0x2L): includeChatToolbar
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
