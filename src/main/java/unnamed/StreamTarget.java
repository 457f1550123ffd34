package unnamed;

import java.io.OutputStream;

/**
 * Destination for written bytes; every step may throw any Exception.
 */
public interface StreamTarget {

  void prepare() throws Exception;

  OutputStream openStream() throws Exception;

  String getPath();
}
