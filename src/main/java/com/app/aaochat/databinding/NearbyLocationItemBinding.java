/*
 * Holds final references to the four views of the nearby_location_item layout: a text view, two
 * image views and the root ConstraintLayout. The static inflate overloads create that layout, and
 * bind wraps a view already inflated from it. Each path reaches a ViewDataBinding helper that
 * returns the concrete binding for this layout, whose constructor fills these fields by position.
 */
package com.app.aaochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public abstract class NearbyLocationItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView formalPlace;

    @NonNull
    public final AppCompatImageView imgSendChatMessage;

    @NonNull
    public final AppCompatImageView imgType;

    /**
     * This is the layout's root; the implementation passes bindings[0] for it.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    /**
     * Both image parameters share a type, so swapping imgSendChatMessage and imgType compiles but
     * binds each field to the other view.
     */
    public NearbyLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView formalPlace, AppCompatImageView imgSendChatMessage
            , AppCompatImageView imgType, ConstraintLayout mainLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formalPlace = formalPlace;
        this.imgSendChatMessage = imgSendChatMessage;
        this.imgType = imgType;
        this.mainLayout = mainLayout;
    }




    @NonNull
    public static NearbyLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same result as calling the deprecated overload with
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NearbyLocationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NearbyLocationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and a false attach flag give a detached tree.
        return (NearbyLocationItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nearby_location_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static NearbyLocationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        // root, attachToRoot and component are passed through unchanged to inflateInternal.
        return (NearbyLocationItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nearby_location_item, root, attachToRoot, component);
    }

    public static NearbyLocationItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NearbyLocationItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from nearby_location_item.
        return (NearbyLocationItemBinding)bind(component, view, R.layout.nearby_location_item);
    }


}
