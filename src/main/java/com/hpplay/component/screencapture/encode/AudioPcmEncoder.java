/*
 * Encodes PCM supplied from outside to AAC on its own thread. Producers call updatePCMData, which
 * queues chunks in a queue capped at 20 entries and drops a chunk when the queue is full. run
 * takes each chunk and pushPcm converts it to 44100 Hz stereo 16-bit through a native resampler
 * when the input format differs, then feeds the native AAC encoder. run then drains the encoded
 * frames to the callback listener and sleeps so that output keeps pace with sample time. stopTask
 * sets the stop flag and interrupts the thread, and run then releases the encoder and resampler.
 */
package com.hpplay.component.screencapture.encode;

import android.media.AudioFormat;

import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class AudioPcmEncoder extends Thread implements AudioEncoder {
    private static final int MAX_DATA_CUMULATION = 10;
    private static final String TAG = "AudioPcmEncoder";
    /**
     * Wall-clock seconds since the first encoded frame was seen; compared with samplesTimestamp to
     * decide how long to sleep.
     */
    private double audioTimestamp;
    private AudioModule.AACEncoder mAACEncoder;
    /**
     * Reused buffer that each pullAAC writes one encoded frame into.
     */
    private byte[] mAACData;
    private int mChannelMode = 12;
    private IScreenCaptureCallbackListener mAudioCallbackListener;
    private int mEncodeFormat = 2;
    private int mInSampleRate = 44100;
    private int mOutSampleRate = 44100;
    /**
     * Resampler output buffer; its 44100-byte length is passed as the output limit, so one
     * resampled chunk can never exceed it.
     */
    private byte[] mPcmData;
    /**
     * Bounded so a slow encoder cannot grow memory without limit; offer in updatePCMData drops
     * chunks once 20 are waiting.
     */
    private BlockingQueue<PCMInfo> mPCMInfoQueue = new LinkedBlockingQueue<>(20);
    private AudioModule.Resampler mResampler;
    private boolean isPause = false;
    private boolean isStop = false;
    private double samplesTimestamp;

    public AudioPcmEncoder() {
        setName(TAG);
        this.mPcmData = new byte[44100];
        this.mAACData = new byte[44100];
        // The encoder is fixed at 44100 Hz, 16-bit, 2 channels and 192000 bit rate, so pushPcm
        // must hand it PCM already in that format.
        this.mAACEncoder = AudioModule.getInstance().createAACEncoder(this.mOutSampleRate, AudioFormat.ENCODING_PCM_16BIT, 2, 192000);
    }

    public void audioPause() {
        this.isPause = true;
    }

    public void audioResume() {
        this.isPause = false;
    }

    /**
     * Ignores null buffers, non-positive lengths and calls after stop. Runs on the encode thread
     * from run.
     */
    public void pushPcm(int sampleRate, int channelMode, int encodeformat, byte[] buf, int offset, int len) {
        if (buf != null && len > 0 && !this.isStop) {
            byte[] pushBuf = buf;
            int size = len;
            // The native push reads from index 0, so a non-zero offset is handled by copying just
            // the len bytes into a new array.
            if (offset != 0) {
                pushBuf = Arrays.copyOfRange(buf, offset, offset + len);
            }
            // Rebuilds the resampler when the format differs from the last one seen, or when none
            // exists and the input is not already 44100 Hz stereo 16-bit. Example: the first chunk
            // is 48000 Hz stereo 16-bit; 48000 differs from the default 44100, so a 48000 to 44100
            // resampler is built. A first chunk of exactly 44100/12/2 with no resampler skips this
            // block and goes to the encoder unchanged.
            if (this.mInSampleRate != sampleRate || this.mChannelMode != channelMode || this.mEncodeFormat != encodeformat
                    || (this.mResampler == null && (sampleRate != this.mOutSampleRate || channelMode != AudioFormat.CHANNEL_IN_STEREO || encodeformat != AudioFormat.ENCODING_PCM_16BIT))) {
                this.mInSampleRate = sampleRate;
                this.mChannelMode = channelMode;
                this.mEncodeFormat = encodeformat;
                // Frees the old native resampler before replacing it, so each rebuild releases the
                // previous context.
                if (this.mResampler != null) {
                    this.mResampler.release();
                    this.mResampler = null;
                }
                // A channel mask of 16 is treated as one channel; every other mask as two.
                int channelNum = 2;
                if (this.mChannelMode == 16) {
                    channelNum = 1;
                }
                this.mResampler = AudioModule.getInstance().createResampler(this.mInSampleRate, this.mOutSampleRate, channelNum, 2, this.mEncodeFormat, 2);
            }
            if (this.mResampler != null) {
                // size becomes the resampled byte count. mPcmData is overwritten by each resample,
                // so it must reach the encoder before the next chunk is processed.
                size = this.mResampler.resample(pushBuf, size, this.mPcmData, this.mPcmData.length);
                pushBuf = this.mPcmData;
            }
            if (this.mAACEncoder != null) {
                this.mAACEncoder.pushPCM(pushBuf, size);
            }
        }
    }

    public void releaseAudioEncoder() {
        CLog.i(TAG, "releaseAudioEncoder ...");
    }

    public void run() {
        super.run();
        CLog.i(TAG, "start external  audio encode thread");
        // Timestamps restart at zero each time the thread runs.
        this.audioTimestamp = 0.0d;
        this.samplesTimestamp = 0.0d;
        // start is set at the first encoded frame, not at thread start, so time spent waiting for
        // the first data does not count as elapsed.
        long start = 0;
        long samples = 0;
        try {
            while (!this.isStop) {
                if (this.isPause) {
                    Thread.sleep(10);
                } else {
                    // The offset field is passed on and pushPcm reads from that index of the buffer.
                    PCMInfo pcmInfo = this.mPCMInfoQueue.take();
                    pushPcm(pcmInfo.sampleRate, pcmInfo.channelMode, pcmInfo.audioFormat, pcmInfo.data, pcmInfo.offset, pcmInfo.len);
                    // One pushed chunk may yield zero, one or several frames; the inner loop
                    // drains all of them before taking the next chunk.
                    int size = this.mAACEncoder.pullAAC(this.mAACData);
                    while (size > 0) {
                        if (start == 0) {
                            start = System.currentTimeMillis();
                        }
                        // Throttle output so it follows the elapsed sample time
                        samples += 480;
                        // Example: after 10 frames samples is 4800, so samplesTimestamp is
                        // 4800/44100, about 0.1088 s. If 0.050 s of wall time has passed, dis is
                        // about 58 ms and the thread sleeps that long. If output is behind, dis is
                        // zero or negative and nothing waits.
                        this.audioTimestamp = ((double) (System.currentTimeMillis() - start)) / 1000.0d;
                        this.samplesTimestamp = samples / (this.mOutSampleRate * 1.0f);
                        long dis = (long) ((this.samplesTimestamp - this.audioTimestamp) * 1000.0d);
                        if (dis > 0) {
                            Thread.sleep(dis);
                        }
                        CLog.d(TAG, "audio: " + this.audioTimestamp + ";sample: " + this.samplesTimestamp + ";diff: " + dis);
                        if (this.mAudioCallbackListener != null) {
                            // Copied per frame because mAACData is overwritten by the next pull
                            // while the listener may still hold the array.
                            byte[] data = new byte[size];
                            System.arraycopy(this.mAACData, 0, data, 0, size);
                            // The final argument 1 is the same value AudioRecordEncoder passes for
                            // AAC frames; it passes 0 there for raw PCM.
                            this.mAudioCallbackListener.onAudioDataCallback(data, 0, size, 1);
                        }
                        size = this.mAACEncoder.pullAAC(this.mAACData);
                    }
                }
            }
        } catch (Exception e) {
            // The interrupt from stopThread while blocked in take or sleep surfaces here as
            // InterruptedException and ends the loop; the cleanup below still runs.
            CLog.w(TAG, e);
        }
        // Native objects are released on this thread once the loop has exited, and each release
        // has its own try so that one failure does not skip the other.
        try {
            if (this.mAACEncoder != null) {
                this.mAACEncoder.release();
                this.mAACEncoder = null;
            }
        } catch (Exception e2) {
            CLog.w(TAG, e2);
        }
        try {
            if (this.mResampler != null) {
                this.mResampler.release();
                this.mResampler = null;
            }
        } catch (Exception ex) {
            CLog.w(TAG, ex);
        }
    }

    /**
     * Read on the encode thread for every frame; a null listener means frames are encoded and
     * paced but discarded.
     */
    public void setAudioCallbackListener(IScreenCaptureCallbackListener mAudioCallbackListener) {
        this.mAudioCallbackListener = mAudioCallbackListener;
    }

    public void setChannelMode(int mChannelMode) {
        this.mChannelMode = mChannelMode;
    }

    public void setEncodeFormat(int mEncodeFormat) {
        this.mEncodeFormat = mEncodeFormat;
    }

    /**
     * Sets the rate compared against incoming chunks; if it differs from the next chunk's rate,
     * pushPcm rebuilds the resampler.
     */
    public void setSampleRate(int mSampleRate) {
        this.mInSampleRate = mSampleRate;
    }

    public synchronized void start() {
        super.start();
    }

    public void stopTask() {
        stopThread();
    }

    /**
     * Setting the flag alone would not wake a thread blocked in take; the interrupt does.
     */
    public void stopThread() {
        CLog.i(TAG, " set audio thread stop status");
        this.isStop = true;
        interrupt();
    }

    /**
     * The buffer is stored by reference, not copied, and is read later on the encode thread, so
     * the caller must not overwrite it until the chunk is consumed.
     */
    public void updatePCMData(int sampleRate, int channelMode, int audioFormat, byte[] buf, int offset, int len) {
        try {
            PCMInfo info = new PCMInfo();
            info.sampleRate = sampleRate;
            info.audioFormat = audioFormat;
            info.channelMode = channelMode;
            info.data = buf;
            info.offset = offset;
            info.len = len;
            // offer returns false when 20 chunks are already queued, and that chunk is then
            // silently dropped.
            this.mPCMInfoQueue.offer(info);
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    /**
     * Always reports 0, and setAudioDataType ignores its argument, so the data type of this
     * encoder cannot be changed.
     */
    public int getAudioDataType() {
        return 0;
    }

    public void setAudioDataType(int audioDataType) {
    }
}
