package unnamed;

import androidx.fragment.app.Fragment;

/** Builder of {@link FragmentComponent}. */
public interface FragmentUiBuilder {

  /** Binds the {@code fragment} to this builder. */
  FragmentUiBuilder fragment(Fragment fragment);
  /** Returns the new {@link FragmentComponent}. */
  FragmentComponent build();
}
