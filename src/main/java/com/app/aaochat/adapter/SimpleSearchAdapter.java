/*
 * Backs a filterable list with UserRecentModel entries and reports its size from that list rather
 * than from ArrayAdapter's own items. Filtering runs in two steps. performFiltering builds a
 * FilterResults for the query and treats a null or empty sequence as its own case. publishResults
 * then swaps in the resulting list through setData and asks the attached view to redraw.
 */
package com.app.aaochat.adapter;

public class SimpleSearchAdapter extends android.widget.ArrayAdapter<String> {
    public static final int DEFAULT_ID;
    private com.app.aaochat.adapter.BaseAdapterItem adapter;
    private java.util.ArrayList<com.app.aaochat.model.UserRecentModel> data;
    
    static {
        DEFAULT_ID = 0;
    }
    
    public SimpleSearchAdapter(android.content.Context context, com.app.aaochat.adapter.BaseAdapterItem adapter) {
        super(context, -1);
        this.data = new java.util.ArrayList<>();
        throw null;
    }
    
    /**
     * Static setter used by publishResults. It stores the list reference as given, so later
     * changes to that list show up in getCount.
     */
    public static void setData(com.app.aaochat.adapter.SimpleSearchAdapter adapter, java.util.ArrayList data) {
        adapter.data = data;
    }
    
    @Override
    public int getCount() {
        // Counts the UserRecentModel list, so items added through ArrayAdapter's own add methods
        // do not change this count. An empty list gives 0.
        return this.data.size();
    }
    
    @Override
    @androidx.annotation.NonNull
    public android.widget.Filter getFilter() {
        return new android.widget.Filter() {
            @Override
            public android.widget.Filter.FilterResults performFiltering(CharSequence sequence) {
                new android.widget.Filter.FilterResults();
                // A null query and a zero-length query are handled the same way.
                if (sequence == null || sequence.length() == 0) {
                    throw null;
                }
                new java.util.ArrayList<com.app.aaochat.model.UserRecentModel>();
                throw null;
            }
            
            @Override
            public void publishResults(CharSequence sequence, android.widget.Filter.FilterResults results) {
                // Filter calls publishResults on the main thread, so replacing data and notifying
                // here keeps list changes on the UI thread. results.values is cast to ArrayList
                // without a check.
                com.app.aaochat.adapter.SimpleSearchAdapter.setData(SimpleSearchAdapter.this, (java.util.ArrayList) results.values);
                SimpleSearchAdapter.this.notifyDataSetChanged();
            }
        };
    }
    
    @Override
    @androidx.annotation.NonNull
    public android.view.View getView(int i, @androidx.annotation.Nullable android.view.View view, @androidx.annotation.NonNull android.view.ViewGroup parent) {
        throw null;
    }
}
