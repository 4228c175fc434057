package com.app.aaochat.adapter;

/**
 * Click listener for a chip, created with the chip adapter and the clicked row's position, which
 * is kept in val$pos.
 */
class SimpleChipAdapter$2 implements android.view.View.OnClickListener {
    com.app.aaochat.adapter.ChipAdapterBase adapter;
    final int val$pos;
    
    public SimpleChipAdapter$2(com.app.aaochat.adapter.ChipAdapterBase adapter, int i) {
        this.val$pos = i;
    }
    
    @Override
    public void onClick(android.view.View view) {
        throw null;
    }
}
