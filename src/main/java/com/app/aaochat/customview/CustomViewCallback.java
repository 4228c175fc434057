package com.app.aaochat.customview;

/**
 * Receives the day picked in DatePickerFragment, formatted dd MMM yyyy.
 */
public interface CustomViewCallback {
    void onDateSelected(String date);
}
