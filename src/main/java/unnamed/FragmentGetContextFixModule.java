package unnamed;

/**
 * Module of the fragment getContext fix; it holds no bindings of its own (see
 * ApplicationComponentBase#getDisableFragmentGetContextFix).
 */
public final class FragmentGetContextFixModule {
}
