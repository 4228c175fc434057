/*
 * Stand-in for TokenAutoComplete's TokenCompleteTextView.TokenListener (com.splitwise:
 * tokenautocomplete 3.0.2 needs the unserved support library), under the name its callers use:
 * a = a token was ignored, b = a token was added, c = a token was removed. Its callers take the
 * tokens as Object, so it has no type parameter.
 */
package com.tokenautocomplete;

public interface g {
    void a(Object token);

    void b(Object token);

    void c(Object token);
}
