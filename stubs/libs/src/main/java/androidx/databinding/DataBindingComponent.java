// Stands in for the DataBindingComponent that data binding generates for a library module at its
// compile time, so the two library mappers here compile. The app declares the same empty interface.
package androidx.databinding;

public interface DataBindingComponent {
}
