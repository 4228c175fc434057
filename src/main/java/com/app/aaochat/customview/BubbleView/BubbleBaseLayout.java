package com.app.aaochat.customview.BubbleView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Holds the window state for a view added directly to a WindowManager. All three getters return
 * null until their setters have been called.
 */
public class BubbleBaseLayout extends FrameLayout {

	private LayoutCoordinator layoutCoordinator;
	private WindowManager.LayoutParams params;
	private WindowManager windowManager;

	/**
	 * Instantiates an instance of this class.
	 * @param context The context.
	 */
	public BubbleBaseLayout(Context context) {
		super(context);
	}

	/***
	 * Instantiates an instance of this class.
	 * @param context The context.
	 * @param attrs The XML attributes attached to this view.
	 */
	public BubbleBaseLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/***
	 * Instantiates an instance of this class.
	 * @param context The context.
	 * @param attrs The XML attributes attached to this view.
	 * @param defStyleAttr A reference to a style resource defining default values for views created by this view.
	 */
	public BubbleBaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Returns the layout coordinator.
	 * @return The layout coordinator.
	 */
	public LayoutCoordinator getLayoutCoordinator() {
		return layoutCoordinator;
	}

	/**
	 * Returns the view parameters.
	 * @return The view parameters.
	 */
	public WindowManager.LayoutParams getViewParams() {
		// Returns the stored instance itself, not a copy. Edits to it show on screen only after
		// the window manager's updateViewLayout is called with it.
		return this.params;
	}

	/**
	 * Returns the window manager.
	 * @return The window manager.
	 */
	public WindowManager getWindowManager() {
		return windowManager;
	}

	/**
	 * Sets the layout coordinator.
	 * @param layoutCoordinator The layout coordinator.
	 */
	public void setLayoutCoordinator(LayoutCoordinator layoutCoordinator) {
		this.layoutCoordinator = layoutCoordinator;
	}

	/**
	 * Sets the view parameters.
	 * @param params The view parameters.
	 */
	public void setViewParams(WindowManager.LayoutParams params) {
		// The same object is kept, so later changes by the caller are visible here.
		this.params = params;
	}

	/**
	 * Sets the window manager.
	 * @param windowManager The window manager.
	 */
	public void setWindowManager(WindowManager windowManager) {
		this.windowManager = windowManager;
	}
}
