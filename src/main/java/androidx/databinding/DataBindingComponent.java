package androidx.databinding;

/**
 * The component interface the data-binding runtime refers to; this app's bindings use only static
 * binding adapters, so it declares no members.
 */
public interface DataBindingComponent {
}
