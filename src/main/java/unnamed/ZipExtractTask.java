/*
 * Extracts every entry of a zip model into an output path through one decrypting stream built over
 * a split-file input stream. calculateTotalWorkUnits sums the uncompressed sizes of all headers,
 * and extractFiles reports progress so that this total is reached even with skipped entries. The
 * split stream is kept in a field because each entry is positioned on it before extraction, and it
 * is closed in a finally block after the loop.
 */
package unnamed;

import java.io.IOException;

import net.lingala.zip4j.progress.ProgressMonitor;

public class ZipExtractTask extends AbstractZipTask<ZipExtractTask.ExtractParams> {
    private final char[] password;
    /**
     * Set by prepareZipInputStream; extractFiles positions each entry on it, so that call must
     * come first.
     */
    private SplitInputStream zipInputStream;

    public ZipExtractTask(ZipModel zipModel, char[] password, ZipParameters zipParameters, ZipTaskRunner.ProgressHolder progressHolder) {
        super(zipModel, zipParameters, progressHolder);
        this.password = password;
    }

    private FileHeader getFirstFileHeader(ZipModel zipModel) {
        if (zipModel.getCentralDirectory() == null ||
                zipModel.getCentralDirectory().getFileHeaders() == null ||
                zipModel.getCentralDirectory().getFileHeaders().size() == 0) {
            return null;
        }

        return (FileHeader) zipModel.getCentralDirectory()
                .getFileHeaders().get(0);
    }

    private DecryptingZipInputStream prepareZipInputStream(CipherConfig config) throws IOException {
        this.zipInputStream = SplitFiles.createSplitInputStream(getZipModel());

        FileHeader fileHeader = getFirstFileHeader(getZipModel());
        // An empty or missing central directory yields no header, and the stream is wrapped
        // without positioning.
        if (fileHeader != null) {
            this.zipInputStream.prepareExtractionForFileHeader(fileHeader);
        }

        return new DecryptingZipInputStream(this.zipInputStream, password, config);
    }

    @Override
    protected long calculateTotalWorkUnits(ExtractParams params) {
        return ZipHeaderUtils.getTotalUncompressedSizeOfAllFileHeaders(this.getZipModel().getCentralDirectory().getFileHeaders());
    }

    @Override
    protected void extractFiles(ExtractParams params, ProgressMonitor monitor) throws IOException {
        try (DecryptingZipInputStream decryptingZipInputStream = prepareZipInputStream(params.config)) {
            for (FileHeader fileHeader : getZipModel().getCentralDirectory().getFileHeaders()) {
                // macOS metadata entries are not extracted but still count as completed work
                if (fileHeader.getFileName().startsWith("__MACOSX")) {
                    // Counted so progress still reaches the total; with a 100-byte file and a
                    // 50-byte __MACOSX entry the total is 150 and this skip adds 50.
                    monitor.updateWorkCompleted(fileHeader.getUncompressedSize());
                    continue;
                }

                this.zipInputStream.prepareExtractionForFileHeader(fileHeader);

                // A fresh buffer sized by the cipher config is allocated for each entry.
                byte[] buff = new byte[params.config.getBufferSize()];
                extractFile(decryptingZipInputStream,
                        fileHeader,
                        params.outputPath,
                        null,
                        monitor,
                        buff);

                finishEntry();
            }
        } finally {
            // Closed here as well as through the try-with-resources on the wrapper, so the split
            // stream is released even when building the wrapper fails after it was opened.
            if (this.zipInputStream != null) {
                this.zipInputStream.close();
            }
        }
    }

    public static class ExtractParams extends ZipTaskParams {
        private final String outputPath;

        public ExtractParams(String outputPath, CipherConfig config) {
            super(config);
            this.outputPath = outputPath;
        }
    }
}
