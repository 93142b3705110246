// Stand-in for the interface that the DataBinding compiler generates into an app (databinding-runtime
// does not ship it): this app's bindings take one, and it declares no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
