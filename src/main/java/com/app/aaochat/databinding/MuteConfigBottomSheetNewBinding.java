/*
 * Gives typed, final references to the views of the mute_config_bottom_sheet_new layout, so
 * callers never have to look views up by id. A caller gets an instance from one of the static
 * inflate methods, which inflate that layout, or from bind, which wraps a view already inflated
 * from it. Each path ends in a ViewDataBinding helper that returns the concrete binding, and that
 * binding fills every field through the constructor. The fields are final, so one instance stays
 * tied to one view tree for its whole life.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.sndkcorp.aaochat.R;

/**
 * Abstract, so an instance exists only through a subclass that supplies the matched views;
 * MuteConfigBottomSheetNewBindingImpl does this from its bindings array.
 */
public abstract class MuteConfigBottomSheetNewBinding extends ViewDataBinding {


    /**
     * Each view field is assigned exactly once in the constructor, from the argument of the same
     * name, and can never be swapped afterwards.
     */
    @NonNull
    public final AppCompatTextView appCompatTextView;

    @NonNull
    public final AppCompatTextView appCompatTextViewScheduleMuteLabel;

    @NonNull
    public final CoordinatorLayout bottomSheetLayout;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnMuteConfigAdd;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ConstraintLayout constraintLayoutButtons;

    @NonNull
    public final ConstraintLayout constraintLayoutConfigData;

    @NonNull
    public final ConstraintLayout constraintLayoutHeader;

    @NonNull
    public final ConstraintLayout constraintLayoutPermanentMute;

    @NonNull
    public final ConstraintLayout constraintLayoutRoot;

    @NonNull
    public final ConstraintLayout constraintLayoutScheduleMute;

    @NonNull
    public final ConstraintLayout constraintLayoutUpper;

    @NonNull
    public final ConstraintLayout constraintLayoutView;

    @NonNull
    public final EditText etMuteConfigTime;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final LinearLayout llMuteConfigBg;

    /**
     * Typed as a ConstraintLayout even though its name starts with ll like the LinearLayout
     * fields, so treat it as a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout llMuteConfigOnOff;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final RecyclerView rvConfig;

    @NonNull
    public final RecyclerView rvUsers;

    @NonNull
    public final Spinner spMuteConfigOnOff;

    @NonNull
    public final SwitchCompat switchMute;

    @NonNull
    public final SwitchCompat switchScheduleMute;

    /**
     * The seven TabItem fields are declared in alphabetical order, not in day order, matching the
     * order of the constructor parameters.
     */
    @NonNull
    public final TabItem tabFri;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TabItem tabMon;

    @NonNull
    public final TabItem tabSat;

    @NonNull
    public final TabItem tabSun;

    @NonNull
    public final TabItem tabThu;

    @NonNull
    public final TabItem tabTue;

    @NonNull
    public final TabItem tabWed;

    @NonNull
    public final AppCompatTextView txtDelete;

    @NonNull
    public final AppCompatTextView txtRule;

    @NonNull
    public final AppCompatTextView txtRuleDate;

    /**
     * Takes the binding component, the root view and the count of observed fields, then one view
     * per field in declaration order. Nine arguments are ConstraintLayout and seven are TabItem,
     * so two swapped positions still compile but bind the wrong views. Adding a view means
     * changing the field list, this parameter list and the subclass's super call, all in the same
     * order.
     */
    public MuteConfigBottomSheetNewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextViewScheduleMuteLabel
            , CoordinatorLayout bottomSheetLayout, Button btnClose, Button btnMuteConfigAdd
            , Button btnSave, ConstraintLayout constraintLayoutButtons, ConstraintLayout constraintLayoutConfigData
            , ConstraintLayout constraintLayoutHeader, ConstraintLayout constraintLayoutPermanentMute
            , ConstraintLayout constraintLayoutRoot, ConstraintLayout constraintLayoutScheduleMute
            , ConstraintLayout constraintLayoutUpper, ConstraintLayout constraintLayoutView
            , EditText etMuteConfigTime, LinearLayout linearLayout4, LinearLayout llMuteConfigBg
            , ConstraintLayout llMuteConfigOnOff, RelativeLayout relativeLayout2, RecyclerView rvConfig
            , RecyclerView rvUsers, Spinner spMuteConfigOnOff, SwitchCompat switchMute
            , SwitchCompat switchScheduleMute, TabItem tabFri, TabLayout tabLayout
            , TabItem tabMon, TabItem tabSat, TabItem tabSun
            , TabItem tabThu, TabItem tabTue, TabItem tabWed
            , AppCompatTextView txtDelete, AppCompatTextView txtRule, AppCompatTextView txtRuleDate
        ) {
        // The superclass records the component, the root view and the number of observed local
        // fields; the implementation passes 0 for that count.
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatTextView = appCompatTextView;
        this.appCompatTextViewScheduleMuteLabel = appCompatTextViewScheduleMuteLabel;
        this.bottomSheetLayout = bottomSheetLayout;
        this.btnClose = btnClose;
        this.btnMuteConfigAdd = btnMuteConfigAdd;
        this.btnSave = btnSave;
        this.constraintLayoutButtons = constraintLayoutButtons;
        this.constraintLayoutConfigData = constraintLayoutConfigData;
        this.constraintLayoutHeader = constraintLayoutHeader;
        this.constraintLayoutPermanentMute = constraintLayoutPermanentMute;
        this.constraintLayoutRoot = constraintLayoutRoot;
        this.constraintLayoutScheduleMute = constraintLayoutScheduleMute;
        this.constraintLayoutUpper = constraintLayoutUpper;
        this.constraintLayoutView = constraintLayoutView;
        this.etMuteConfigTime = etMuteConfigTime;
        this.linearLayout4 = linearLayout4;
        this.llMuteConfigBg = llMuteConfigBg;
        this.llMuteConfigOnOff = llMuteConfigOnOff;
        this.relativeLayout2 = relativeLayout2;
        this.rvConfig = rvConfig;
        this.rvUsers = rvUsers;
        this.spMuteConfigOnOff = spMuteConfigOnOff;
        this.switchMute = switchMute;
        this.switchScheduleMute = switchScheduleMute;
        this.tabFri = tabFri;
        this.tabLayout = tabLayout;
        this.tabMon = tabMon;
        this.tabSat = tabSat;
        this.tabSun = tabSun;
        this.tabThu = tabThu;
        this.tabTue = tabTue;
        this.tabWed = tabWed;
        this.txtDelete = txtDelete;
        this.txtRule = txtRule;
        this.txtRuleDate = txtRuleDate;
    }

    /**
     * Inflates with no parent and no attachment by routing through the two-argument overload with
     * DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static MuteConfigBottomSheetNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; when root is null,
     * LayoutInflater has nothing to attach to and the tree stays detached.
     */
    @NonNull
    public static MuteConfigBottomSheetNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MuteConfigBottomSheetNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and a false flag give a standalone tree; inflateInternal inflates
        // R.layout.mute_config_bottom_sheet_new with the given component and returns its binding,
        // cast to this type.
        return (MuteConfigBottomSheetNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mute_config_bottom_sheet_new, null, false, component);
    }

    @Deprecated
    @NonNull
    public static MuteConfigBottomSheetNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable Object component) {
        // The parent, the attach flag and the component are passed through unchanged to
        // inflateInternal.
        return (MuteConfigBottomSheetNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mute_config_bottom_sheet_new, root, attachToRoot, component);
    }

    public static MuteConfigBottomSheetNewBinding bind(@NonNull View view) {
        // Uses the default component, the same one the inflate overloads use.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MuteConfigBottomSheetNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The ViewDataBinding.bind helper resolves the binding for this layout id; the cast holds
        // only if the view really came from mute_config_bottom_sheet_new.
        return (MuteConfigBottomSheetNewBinding)bind(component, view, R.layout.mute_config_bottom_sheet_new);
    }


}
