/*
 * Size lookup contract: one method taking a k and returning an Object; c and d return an f.
 */
package coil.size;

import coil.k;

public interface g {
    Object a(k continuation);
}
