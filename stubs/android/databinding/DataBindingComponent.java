// Stand-in for android.databinding.DataBindingComponent (data binding 3.x runtime / generated interface),
// which data binding library 1.3.1 references but does not ship.
package android.databinding;

public interface DataBindingComponent {
}
