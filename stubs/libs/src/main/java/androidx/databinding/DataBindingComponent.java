// Stands in for the DataBindingComponent that data binding generates at compile time. No binding
// adapter of the app or of the two library mappers here is an instance method, so it declares no
// getters; the app's bindings use this one.
package androidx.databinding;

public interface DataBindingComponent {
}
