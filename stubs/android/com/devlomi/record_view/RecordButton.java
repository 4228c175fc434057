/*
 * Stand-in for RecordView's RecordButton (com.devlomi.record-view, not served): an ImageView that hands
 * taps to the click listener while it is not listening for a press-and-hold recording.
 */
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RecordButton extends AppCompatImageView {
    private boolean mListenForRecord = true;
    private d mClickListener;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (!mListenForRecord && mClickListener != null) {
                mClickListener.onClick(v);
            }
        });
    }

    public void setListenForRecord(boolean listenForRecord) {
        mListenForRecord = listenForRecord;
    }

    public boolean isListenForRecord() {
        return mListenForRecord;
    }

    public void setOnRecordClickListener(d listener) {
        mClickListener = listener;
    }
}
