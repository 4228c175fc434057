/*
 * Resolves a size for a View, with the view and a boolean flag together as its identity. It
 * returns what androidx.recyclerview.widget.a.a gives for this resolver. Only when that is null
 * does it build a kotlinx.coroutines.g from the continuation, add a pre-draw listener to the
 * view's ViewTreeObserver, pass an h holding that observer and listener to the g, and return the
 * g's m() result.
 */
package coil.size;

import android.view.View;
import android.view.ViewTreeObserver;

import coil.k;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class e implements i {
    public final boolean b_2;
    public final View a_2;

    public e(View view, boolean flag) {
        this.a_2 = view;
        this.b_2 = flag;
    }

    @Override
    public final Object a(k continuation) {
        Object result = androidx.recyclerview.widget.a.a(this);
        if (result == null) {
            // No size available yet: suspend until the next pre-draw pass.
            kotlinx.coroutines.g cancellable = new kotlinx.coroutines.g(1, com.facebook.yoga.b.E(continuation));
            cancellable.n();
            ViewTreeObserver viewTreeObserver = this.a_2.getViewTreeObserver();
            ViewSizeResolver$size$3$preDrawListener$1 preDrawListener = new ViewSizeResolver$size$3$preDrawListener$1(this, viewTreeObserver, cancellable);
            viewTreeObserver.addOnPreDrawListener(preDrawListener);
            cancellable.p(new h(this, viewTreeObserver, 0, preDrawListener));
            result = cancellable.m();
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof e)) {
            return false;
        }
        e other = (e) obj;
        return Intrinsics.areEqual(this.a_2, other.a_2) && this.b_2 == other.b_2;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, mixed with the
        // view's hash by a factor of 31.
        return ((this.a_2.hashCode() * 31) + (this.b_2 ? 1231 : 1237));
    }
}
