/*
 * Class with no state or behavior beyond its no-argument constructor.
 */
package com.app.aaochat.adapter;

public final class EmptyPlaceholder {
    
    public EmptyPlaceholder() {
        super();
    }
}
