/* Stand-in for the data binding runtime's component type, which no registry serves. */
package binding.component;

public interface BindingComponent {
}
