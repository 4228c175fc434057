/*
 * Holds a static SparseArray, filled once at class load, that maps binding id 0 to "_all".
 */
package com.app.aaochat;

import android.util.SparseArray;

public abstract class BindingIdMap {
   public static final SparseArray bindingIds;

   static {
      SparseArray ids = new SparseArray(1);
      bindingIds = ids;
      ids.put(0, "_all");
   }
}
