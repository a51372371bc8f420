/* Stand-in for the data binding runtime's component type, which no registry serves. */
package a.b;

import binding.component.BindingComponent;

public interface c_2 extends BindingComponent {
}
