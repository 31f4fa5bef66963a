package androidx.databinding;

/**
 * The component the bindings are built with; the app's binding adapters are all static, so it
 * provides nothing.
 */
public interface DataBindingComponent {
}
