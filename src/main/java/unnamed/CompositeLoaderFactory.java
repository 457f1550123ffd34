/*
 * Supplies the factory hook that wraps a group of sequenceable loaders into one
 * CompositeSequenceableLoader, passing the array straight through.
 */
package unnamed;

import com.google.android.exoplayer2.source.SequenceableLoader;

/**
 * {@link CompositeSequenceableLoader} 的工厂。
 */
public final class CompositeLoaderFactory implements CompositeSequenceableLoaderFactory {
  @Override
  public SequenceableLoader createCompositeSequenceableLoader(
      SequenceableLoader... loaders) {
    return new CompositeSequenceableLoader(loaders);
  }
}
