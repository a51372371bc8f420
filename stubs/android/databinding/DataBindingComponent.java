/* Stand-in for the data binding runtime's component type, which no registry serves. */
package android.databinding;

public interface DataBindingComponent {
}
