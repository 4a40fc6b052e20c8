// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime): no binding adapter here
// needs an instance, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
