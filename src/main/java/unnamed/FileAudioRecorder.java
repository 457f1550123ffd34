/*
 * Records audio into a file on one background thread. startRecording and stopRecording only queue
 * tasks on a single-thread executor, so starts and stops run strictly in the order they were
 * submitted. A start opens the AudioRecord and the output stream if needed, then hands both to the
 * StoreListener, which pulls buffers and writes them. A pause only disables that pulling and
 * leaves the recorder and stream open, so a resume continues the same file.
 */
package unnamed;

import android.media.AudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileAudioRecorder implements Recorder {
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    protected File file;
    protected StoreListener writer;
    protected int bufferSize;
    protected FileSerializer settings;
    private AudioRecord audioRecord;
    private OutputStream outputStream;

    protected FileAudioRecorder(File file, FileSerializer settings, StoreListener writer) {
        this.file = file;
        this.settings = settings;
        this.writer = writer;

        // This is the platform minimum for these settings, and the same size is given both to
        // AudioRecord and to the writer's reads.
        bufferSize = AudioRecord.getMinBufferSize(settings.frequency(),
                settings.channelPositionMask(),
                settings.audioEncoding()
                );
    }

    @Override
    public void pauseRecording() {
        writer.isEnableToBePulled(false);
    }

    @Override
    public void resumeRecording() {
        // A resume queues a normal start. Because the recorder and stream survive a pause, they
        // are reused rather than recreated.
        startRecording();
    }

    @Override
    public void startRecording() {
        executor.submit(recordTask);
    }

    private Runnable recordTask = new Runnable() {
        @Override
        public void run() {
            startRecord();
        }
    };

    private void startRecord(){
        try {
            if (audioRecord == null) {
                audioRecord = new AudioRecord(
                        settings.audioSource(),
                        settings.frequency(),
                        settings.channelPositionMask(),
                        settings.audioEncoding(),
                        bufferSize
                );
            }
            if (outputStream == null) {
                // FileOutputStream truncates an existing file. So the first start after
                // construction or a stop rewrites the file, while resumes keep writing to the
                // already open stream.
                outputStream = new FileOutputStream(file);
            }
            audioRecord.startRecording();
            writer.isEnableToBePulled(true);
            writer.startPoolingAndWriting(audioRecord, bufferSize, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopRecording() {
        // The writer is disabled first; the release is queued behind the writing task on the
        // worker thread, so it runs only after the writer has returned.
        pauseRecording();
        executor.submit(stopTask);
    }

    private Runnable stopTask = new Runnable() {
        @Override
        public void run() {
            stopRecord();
        }
    };

    private void stopRecord() {
        // The null checks make a stop with no recording, or a second stop, do nothing.
        if(audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
        if(outputStream != null) {
            try {
                outputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Cleared even if flush or close throws, so a later start opens a new stream.
                outputStream = null;
            }
        }
    }

}
