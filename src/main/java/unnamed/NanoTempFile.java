/*
 * Creates a temporary file in the given directory and opens one output stream to it at
 * construction. openStream hands out that same stream on every call, getPath reports the file's
 * absolute path, and prepare throws when the delete reports failure.
 */
package unnamed;

import httpd.server.protocol.http.util.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class NanoTempFile implements StreamTarget {

  private final File file;
  private final OutputStream outputStream;

  public NanoTempFile(File tempdir) throws IOException {
    this.file = File.createTempFile("NanoHTTPD-", "", tempdir);
    this.outputStream = new FileOutputStream(this.file);
  }

  // Closes the stream and deletes the temporary file.
  @Override
  public void prepare() throws Exception {
    IoUtils.safeClose(this.outputStream);
    if (!this.file.delete()) {
      throw new Exception("could not delete temporary file: " + this.file.getAbsolutePath());
    }
  }

  @Override
  public OutputStream openStream() throws Exception {
    return outputStream;
  }

  @Override
  public String getPath() {
    return file.getAbsolutePath();
  }
}
