/*
 * Adds one zip entry whose content is read from an InputStream. executeTask checks the parameters
 * and requires an entry name, then deletes any entry with that name through removeFileIfExists. It
 * then opens a split-aware output and an entry writer, copies the stream in chunks, and closes the
 * entry. For STORE entries, the closed entry's header is passed to updateStoredEntry.
 * StreamTaskParameters carries the stream, the zip parameters and the cipher config, and
 * calculateTotalWork reports zero.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.progress.ProgressMonitor;

/**
 * 添加流到zip任务
 *
 */
public class AddStreamToZipTask extends AbstractZipTask<AddStreamToZipTask.StreamTaskParameters> {

    public AddStreamToZipTask(ZipModel zipModel, char[] charBuffer,
                              HeaderWriter headerWriter,
                              ZipTask.AsyncTaskParameters asyncTaskParameters) {
        super(zipModel, charBuffer, headerWriter, asyncTaskParameters);
    }


    /**
     * Looks up an existing header by the exact entry name; when none matches, nothing is removed
     * and no exception is thrown.
     */
    private void removeFileIfExists(ZipModel zipModel, CipherConfig config,
                                    String entryName, ProgressMonitor progressMonitor) throws ZipException {
        FileHeader fileHeader = HeaderUtil.getFileHeader(zipModel, entryName);
        if (fileHeader != null) {
            removeFile(fileHeader, progressMonitor, config);
        }
    }
// 在executeTask方法中，它首先检查输入参数，然后如果文件已经存在于 ZIP 文件中，调用 removeFileIfExists 方法移除它。
// 移除已存在的文件后，将 isWriteExtendedLocalFileHeader 属性设置为 true。
// 对于存储模式条目，设置 entry size 为 0。
// 将 ZIP 文件路径和分卷长度传递给 SplitOutput，并打开 ZIP 条目写入器。
// 使用输入参数中的输入流读取文件内容并写入 ZIP 文件中。如果文件名以 / 或 \ 结尾，则认为它是一个文件夹，不会复制数据。
// 完成写入后，判断压缩方法是否为 STORE，若是则更新存储条目。最后，关闭条目写入器和输出流。
    @Override
    protected void executeTask(StreamTaskParameters taskParameters,
                               ProgressMonitor progressMonitor) throws IOException {
        ZipParameters zipParameters = taskParameters.zipParameters;
        checkParameters(zipParameters);

        // The name is the only source of the entry name here, and the duplicate lookup below is
        // keyed on it, so null or empty is rejected up front.
        if (!ZipUtil.isStringNotNullAndNotEmpty(zipParameters.getFileNameInZip())) {
            throw new ZipException("fileNameInZip has to be set in zipParameters when adding stream");
        }

        // Removal happens before the output is opened, so an old entry with the same name does not
        // stay next to the new one.
        removeFileIfExists(getZipModel(), taskParameters.cipherConfig,
                zipParameters.getFileNameInZip(), progressMonitor);

        // The stream's length is not known before copying, so sizes are written after the entry
        // data rather than in the local header.
        zipParameters.setWriteExtendedLocalFileHeader(true);
        if (zipParameters.getCompressionMethod().equals(CompressionMethod.STORE)) {
            // STORE entries start with a size of 0; once the entry is closed, their header goes
            // through updateStoredEntry below.
            zipParameters.setEntrySize(0L);
        }

        // Both writers are try-with-resources, so the entry writer closes before the split output
        // it writes into.
        try (SplitOutput outputStream = new SplitOutput(getZipModel().getZipFile(),
                getZipModel().getSplitLength())) {

            try (ZipEntryWriter entryOutputStream = openEntryWriter(outputStream, taskParameters.cipherConfig)) {
                // The copy buffer takes its size from the cipher config.
                byte[] readBuff = new byte[taskParameters.cipherConfig.getBufferSize()];
                int readLen;
                // The entry header must be started before any data is written to the entry writer.
                entryOutputStream.putNextEntry(zipParameters);

                // A name ending in "/" or "\" is written as a folder entry: the header is written
                // but the input stream is never read.
                if (zipParameters.getFileNameInZip().endsWith("/")
                        || zipParameters.getFileNameInZip().endsWith("\\")) {
                    // nothing to be done for folders when adding streams
                } else {
                    // Copies until read returns -1; an empty stream yields an entry with no data.
                    while ((readLen = taskParameters.inputStream.read(readBuff)) != -1) {
                        entryOutputStream.write(readBuff, 0, readLen);
                    }
                }

                FileHeader fileHeader = entryOutputStream.closeEntry();

                // Checks the method recorded in the finished header, not the one requested in
                // zipParameters.
                if (CompressionMethod.STORE.equals(ZipUtil.getCompressionMethod(fileHeader))) {
                    updateStoredEntry(fileHeader, outputStream);
                }
            }
        }
    }

    @Override
    protected long calculateTotalWork(StreamTaskParameters taskParameters) {
        // Zero means this task reports no total amount of work to the progress monitor.
        return 0;
    }

    public static class StreamTaskParameters extends AbstractTaskParameters {
        private final InputStream inputStream;
        private final ZipParameters zipParameters;

        public StreamTaskParameters(InputStream inputStream, ZipParameters zipParameters,
                                    CipherConfig cipherConfig) {
            super(cipherConfig);
            this.inputStream = inputStream;
            this.zipParameters = zipParameters;
        }
    }
}
