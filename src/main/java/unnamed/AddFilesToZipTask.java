/*
 * Adds a file or a directory tree to a zip archive as an AbstractZipTask that overrides
 * computeTotalWork and performTask. Both methods build the same list: a recursive listing of the
 * starting file, plus the starting file itself when the zip parameters ask for the root folder.
 * performTask also sets a default folder path on the ZipParameters held by the parameters object
 * before handing the list to addFilesToZip. That means running the task changes the caller's
 * ZipParameters.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.progress.ProgressMonitor;

public class AddFilesToZipTask extends AbstractZipTask<AddFilesToZipTask.AddFilesParameters> {

  public AddFilesToZipTask(ZipModel zipModel, char[] password, TaskSettings taskSettings, AsyncZipTask.ProgressListener progressListener) {
    super(zipModel, password, taskSettings, progressListener);
  }

  private List<File> getFilesToAdd(AddFilesParameters parameters) throws ZipException {
    List<File> filesToAdd = OsUtils.getFilesInDirectoryRecursive(parameters.file, parameters.zipParameters);

    // The root folder is appended after the recursive listing, so it is the last item in the list.
    if (parameters.zipParameters.isIncludeRootFolder()) {
      filesToAdd.add(parameters.file);
    }
    return filesToAdd;
  }

  private void setDefaultFolderPath(AddFilesParameters parameters) throws IOException {
    File f = parameters.file;
    String defaultFolderPath;

    // With the root folder included, the base path is the parent, e.g. /data/photos gives /data. A
    // filesystem root has no parent, so its own canonical path is used.
    if (parameters.zipParameters.isIncludeRootFolder()) {
      if (f.getCanonicalFile().getParentFile() == null) {
        defaultFolderPath = f.getCanonicalPath();
      } else {
        defaultFolderPath = f.getCanonicalFile().getParentFile().getCanonicalPath();
      }
    } else {
      defaultFolderPath = f.getCanonicalPath();
    }

    parameters.zipParameters.setDefaultFolderPath(defaultFolderPath);
  }

  @Override
  protected long computeTotalWork(AddFilesParameters parameters) throws ZipException {
    List<File> filesToAdd = getFilesToAdd(parameters);

    return calculateWork(filesToAdd, parameters.zipParameters);
  }

  @Override
  protected void performTask(AddFilesParameters parameters, ProgressMonitor progressMonitor) throws IOException {
    // The list is built again here instead of reusing the one from computeTotalWork.
    List<File> filesToAdd = getFilesToAdd(parameters);
    // Must run before addFilesToZip so the base path is already on zipParameters when the files
    // are added.
    setDefaultFolderPath(parameters);
    addFilesToZip(filesToAdd, progressMonitor, parameters.zipParameters, parameters.cipherConfig);
  }

  /**
   * Holds the source file and zip settings. zipParameters is changed in place by
   * setDefaultFolderPath during the task.
   */
  public static class AddFilesParameters extends BaseTaskParameters {
    private final File file;
    private final ZipParameters zipParameters;

    public AddFilesParameters(File file, ZipParameters zipParameters, CipherConfig config) {
      super(config);
      this.file = file;
      this.zipParameters = zipParameters;
    }
  }
}
