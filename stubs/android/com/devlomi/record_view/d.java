/* Stand-in for RecordView's click listener, under the name the app's code uses (the library isn't served). */
package com.devlomi.record_view;

import android.view.View;

public interface d {
    void onClick(View view);
}
