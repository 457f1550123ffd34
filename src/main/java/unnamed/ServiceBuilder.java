package unnamed;

import android.app.Service;

/**
 * Builder that takes a {@link Service} and builds a {@link ServiceHandle}.
 */
public interface ServiceBuilder {
  /**
   * Returns the builder, so setting the service and calling build can chain.
   */
  ServiceBuilder service(Service service);
  ServiceHandle build();
}
