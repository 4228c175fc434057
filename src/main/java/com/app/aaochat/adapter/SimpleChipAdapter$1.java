/*
 * Reacts to a chip's checked state changing and branches on whether the chip became checked. The
 * chip's list position from construction is kept in val$pos.
 */
package com.app.aaochat.adapter;

class SimpleChipAdapter$1 implements android.widget.CompoundButton.OnCheckedChangeListener {
    com.app.aaochat.adapter.ChipAdapterBase adapter;
    final int val$pos;
    
    public SimpleChipAdapter$1(com.app.aaochat.adapter.ChipAdapterBase adapter, int i) {
        this.val$pos = i;
    }
    
    @Override
    public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
        if (isChecked) {
            throw null;
        }
        throw null;
    }
}
