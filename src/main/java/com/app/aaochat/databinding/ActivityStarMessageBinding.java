/*
 * Holds typed references to the views of the activity_star_message layout and offers static ways
 * to get them, either by inflating that layout or by attaching to a tree that is already inflated.
 * Each public overload without a component argument fetches DataBindingUtil's default component
 * and forwards to a deprecated overload. Only those deprecated overloads pass the layout id to the
 * ViewDataBinding helpers and cast the result. The class is abstract, so its constructor runs only
 * from a subclass that has already found every view. One field holds a nested ChatToolbarBinding
 * rather than a view, so the toolbar's children are reached through that binding's own fields.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sndkcorp.aaochat.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Typed holder for the views of activity_star_message. Each field is set once in the constructor
 * and is annotated non-null.
 */
public abstract class ActivityStarMessageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button btnChatSearch;

  @NonNull
  public final Button btnChatSearchCancel;

  @NonNull
  public final AppCompatEditText edtSearchTag;

  @NonNull
  public final EditText etChatSearch;

  @NonNull
  public final EditText etChatSearchEndDate;

  @NonNull
  public final EditText etChatSearchStartDate;

  @NonNull
  public final FrameLayout frameLayoutSearch;

  @NonNull
  public final LinearLayout frameLayoutSearchDetails;

  @NonNull
  public final LinearLayout frameLayoutSearchSmall;

  @NonNull
  public final AppCompatImageView imgClear;

  /**
   * Unlike its neighbours, this is a binding object for an included layout. Code that needs the
   * toolbar's root or children goes through this object's fields rather than looking up views by
   * id here.
   */
  @NonNull
  public final ChatToolbarBinding includeChatToolbar;

  @NonNull
  public final AppCompatImageView ivChatSearchCancelSmall;

  @NonNull
  public final AppCompatImageView ivChatSearchShow;

  @NonNull
  public final AppCompatImageView ivClearSearchLable;

  @NonNull
  public final ConstraintLayout linearstarMessage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final NestedScrollView nsvStar;

  @NonNull
  public final RecyclerView recycleViewSearchMessage;

  @NonNull
  public final RecyclerView recycleViewStarMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relStartFilter;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SmartMaterialSpinner sPchatSearchUser;

  @NonNull
  public final SearchableSpinner spChatSearchUser124;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbarStar;

  @NonNull
  public final AppBarLayout topbar;

  @NonNull
  public final AppCompatTextView tvChatSearchObject;

  @NonNull
  public final AppCompatTextView tvSearchResult;

  @NonNull
  public final AppCompatTextView txtClose;

  @NonNull
  public final AppCompatTextView txtFilter;

  @NonNull
  public final AppCompatTextView txtNodata;

  /**
   * The view parameters are in field-name order. Subclasses pass views positionally, so a swapped
   * argument compiles only if the types match, and otherwise fails at the cast.
   */
  public ActivityStarMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChatSearch, Button btnChatSearchCancel, AppCompatEditText edtSearchTag,
      EditText etChatSearch, EditText etChatSearchEndDate, EditText etChatSearchStartDate,
      FrameLayout frameLayoutSearch, LinearLayout frameLayoutSearchDetails,
      LinearLayout frameLayoutSearchSmall, AppCompatImageView imgClear,
      ChatToolbarBinding includeChatToolbar, AppCompatImageView ivChatSearchCancelSmall,
      AppCompatImageView ivChatSearchShow, AppCompatImageView ivClearSearchLable,
      ConstraintLayout linearstarMessage, LinearLayout llBottom, NestedScrollView nsvStar,
      RecyclerView recycleViewSearchMessage, RecyclerView recycleViewStarMessage,
      RecyclerView recyclerView, RelativeLayout relStartFilter, RelativeLayout relativeLayout,
      SmartMaterialSpinner sPchatSearchUser, SearchableSpinner spChatSearchUser124, TabLayout tabs,
      Toolbar toolbarStar, AppBarLayout topbar, AppCompatTextView tvChatSearchObject,
      AppCompatTextView tvSearchResult, AppCompatTextView txtClose, AppCompatTextView txtFilter,
      AppCompatTextView txtNodata) {
    // ViewDataBinding keeps the local field count to size its table of observed fields. The view
    // fields are assigned only after this call returns, so nothing in the superclass constructor
    // can see them set.
    super(_bindingComponent, _root, _localFieldCount);
    // Only references are stored. Each field names the very view object the subclass found, and
    // this constructor creates no views of its own.
    this.btnChatSearch = btnChatSearch;
    this.btnChatSearchCancel = btnChatSearchCancel;
    this.edtSearchTag = edtSearchTag;
    this.etChatSearch = etChatSearch;
    this.etChatSearchEndDate = etChatSearchEndDate;
    this.etChatSearchStartDate = etChatSearchStartDate;
    this.frameLayoutSearch = frameLayoutSearch;
    this.frameLayoutSearchDetails = frameLayoutSearchDetails;
    this.frameLayoutSearchSmall = frameLayoutSearchSmall;
    this.imgClear = imgClear;
    this.includeChatToolbar = includeChatToolbar;
    this.ivChatSearchCancelSmall = ivChatSearchCancelSmall;
    this.ivChatSearchShow = ivChatSearchShow;
    this.ivClearSearchLable = ivClearSearchLable;
    this.linearstarMessage = linearstarMessage;
    this.llBottom = llBottom;
    this.nsvStar = nsvStar;
    this.recycleViewSearchMessage = recycleViewSearchMessage;
    this.recycleViewStarMessage = recycleViewStarMessage;
    this.recyclerView = recyclerView;
    this.relStartFilter = relStartFilter;
    this.relativeLayout = relativeLayout;
    this.sPchatSearchUser = sPchatSearchUser;
    this.spChatSearchUser124 = spChatSearchUser124;
    this.tabs = tabs;
    this.toolbarStar = toolbarStar;
    this.topbar = topbar;
    this.tvChatSearchObject = tvChatSearchObject;
    this.tvSearchResult = tvSearchResult;
    this.txtClose = txtClose;
    this.txtFilter = txtFilter;
    this.txtNodata = txtNodata;
  }

  /**
   * The default component is passed on, so this is equivalent to the deprecated two-argument bind.
   */
  public static ActivityStarMessageBinding bind(@NonNull View view) {
    // The default component is read at each call, so setting a new default later changes what
    // later binds receive.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards with the default component to the two-argument overload, so the result is an
   * unattached tree and the caller decides where its root goes.
   */
  @NonNull
  public static ActivityStarMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root the inflater has no parent to attach to or to take layout params from, so
   * attachToRoot then has no effect.
   */
  @NonNull
  public static ActivityStarMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in is treated as the root of an activity_star_message tree, and the lookup
   * goes by that layout id.
   */
  @Deprecated
  public static ActivityStarMessageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id decides which binding is looked up. The cast throws ClassCastException if a
    // different binding is returned.
    return (ActivityStarMessageBinding)bind(bindingComponent, view, R.layout.activity_star_message);
  }

  /**
   * The public three-argument overload ends here and passes root and attachToRoot to
   * inflateInternal unchanged.
   */
  @Deprecated
  @NonNull
  public static ActivityStarMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the view is added to root. With it false, root only supplies layout
    // params.
    return (ActivityStarMessageBinding)inflateInternal(inflater, R.layout.activity_star_message, root, attachToRoot, bindingComponent);
  }

  /**
   * Reached from the one-argument inflate. It behaves like the four-argument overload called with
   * a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityStarMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent, so the inflated tree is returned detached and without parent layout
    // params.
    return (ActivityStarMessageBinding)inflateInternal(inflater, R.layout.activity_star_message, null, false, bindingComponent);
  }
}
