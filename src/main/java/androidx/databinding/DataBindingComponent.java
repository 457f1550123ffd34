package androidx.databinding;

/**
 * Data-binding compiler output: the component interface that bindings receive. This app declares no
 * instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
