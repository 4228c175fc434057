/* Stand-in for androidx.databinding's DataBindingComponent (the runtime isn't served): no binding adapters here. */
package androidx.databinding;

public interface DataBindingComponent {
}
