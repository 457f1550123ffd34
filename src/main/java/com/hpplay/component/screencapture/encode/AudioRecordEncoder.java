/*
 * Captures device audio with an AudioRecord on its own thread and delivers it to a callback
 * listener. Data type 0 sends raw PCM. Data type 1, the default, sends AAC from the native
 * encoder, resampled to 44100 Hz when the capture rate differs. Callers set the format and data
 * type, then call init with a MediaProjection for playback capture on API 29 and up, or with null
 * for a submix-style source with microphone fallback, then call start. run starts recording and
 * loops until stopTask sets the stop flag, then releases the recorder, audio focus and native
 * objects.
 */
package com.hpplay.component.screencapture.encode;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.net.Uri;
import android.os.Build;

import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;

public class AudioRecordEncoder extends Thread implements AudioEncoder {
    /**
     * Raw AudioRecord source id used in place of REMOTE_SUBMIX when audioOutDevice is 4.
     */
    private static final int AUDIO_SOURCE_ASUS_ALL = 11;
    private static final String TAG = "AudioRecordEncoder";
    /**
     * Substring matched against the lowercased build fingerprint in initRecordSource.
     */
    public static final String XIAOMI_TAG = "mi";
    private AudioModule.AACEncoder mAACEncoder;
    private byte[] mAACData;
    private AudioRecord mAudioRecord;
    /**
     * Bytes requested per read, and the recorder buffer size passed in createAudioRecord; sized to
     * mPcmData.
     */
    private int mBufferSize;
    private int mChannelMode = 12;
    private IScreenCaptureCallbackListener mAudioCallbackListener;
    private AudioManager mAudioManager;
    private Context mContext;
    private int mEncodeFormat = 2;
    private byte[] mPcmData;
    /**
     * Resampler output buffer, twice the read size, so a 2048-byte read has room when resampled.
     */
    private byte[] mResData;
    private int mSampleRate = 44100;
    /**
     * 0 sends raw PCM, 1 sends AAC; read once in run to choose the loop, and in createAudioRecord
     * to pick the rate.
     */
    private int mType = 1;
    private int minBufferSize = 0;
    /**
     * Set true in initRecordSource whenever a context exists, whatever the permission check
     * returned.
     */
    private boolean useSubmix = false;
    private volatile boolean isStop = false;
    private volatile boolean isPause = false;
    private AudioModule.Resampler mResampler;
    private boolean requestAudioFocus;
    private boolean isSubmixAuth;
    private int audioOutDevice;
    /**
     * Passed when requesting and abandoning focus; focus changes are only logged.
     */
    AudioManager.OnAudioFocusChangeListener mFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            CLog.w(AudioRecordEncoder.TAG, "onAudioFocusChange:" + focusChange);
        }
    };

    /**
     * audioOutDevice stays 0 here, so initRecordSource uses REMOTE_SUBMIX rather than source 11.
     */
    public AudioRecordEncoder(Context context, boolean isSubmixAuth, boolean requestAudioFocus) {
        this.mBufferSize = 2048;
        this.mPcmData = new byte[2048];
        this.mResData = new byte[4096];
        this.mAACData = new byte[4096];
        setName(TAG);
        this.mContext = context;
        this.isSubmixAuth = isSubmixAuth;
        this.requestAudioFocus = requestAudioFocus;
    }

    public AudioRecordEncoder(Context context, boolean isSubmixAuth, boolean requestAudioFocus, int source) {
        this.mBufferSize = 2048;
        this.mPcmData = new byte[2048];
        this.mResData = new byte[4096];
        this.mAACData = new byte[4096];
        setName(TAG);
        this.mContext = context;
        this.isSubmixAuth = isSubmixAuth;
        this.requestAudioFocus = requestAudioFocus;
        // A value of 4 selects source 11 in initRecordSource; any other value selects
        // REMOTE_SUBMIX.
        this.audioOutDevice = source;
    }

    /**
     * Reads up to 2048 bytes, resamples if needed, pushes to the encoder and drains every frame to
     * the listener. Example: 48000 Hz stereo 16-bit gives 512 frames per read; at 44100 Hz that is
     * about 470 frames, roughly 1881 bytes, well within the 4096-byte resample buffer.
     */
    private void aacRecorder() {
        try {
            while (!this.isStop) {
                if (this.isPause) {
                    Thread.sleep(10);
                } else {
                    byte[] data = this.mPcmData;
                    int dataLen = this.mAudioRecord.read(data, 0, this.mBufferSize);
                    // read returns 0 or a negative error code when nothing is available; waiting
                    // 10 ms avoids spinning on a failing recorder.
                    if (dataLen <= 0) {
                        // The local catch swallows an interrupt from stopThread here; the loop
                        // then exits through the volatile isStop check.
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            CLog.w(TAG, e);
                        }
                    } else {
                        if (this.mResampler != null) {
                            dataLen = this.mResampler.resample(data, dataLen, this.mResData, this.mResData.length);
                            data = this.mResData;
                        }
                        this.mAACEncoder.pushPCM(data, dataLen);
                        int size = this.mAACEncoder.pullAAC(this.mAACData);
                        while (size > 0) {
                            if (this.mAudioCallbackListener != null) {
                                // Copied because mAACData is reused by the next pull.
                                byte[] sendData = new byte[size];
                                System.arraycopy(this.mAACData, 0, sendData, 0, size);
                                this.mAudioCallbackListener.onAudioDataCallback(sendData, 0, size, 1);
                            }
                            size = this.mAACEncoder.pullAAC(this.mAACData);
                        }
                    }
                }
            }
        } catch (Exception e2) {
            CLog.w(TAG, e2);
        }
    }

    /**
     * Builds a playback-capture recorder on API 29 and up, matching three audio usage codes. Below
     * API 29 nothing is built, mAudioRecord stays null and run returns at once. In PCM mode the
     * rate is forced to 48000 Hz; in AAC mode the configured rate is kept and run resamples it to
     * 44100 Hz if it differs.
     */
    private void createAudioRecord(MediaProjection mMediaProjection) {
        if (Build.VERSION.SDK_INT >= 29) {
            this.mSampleRate = this.mType == 0 ? 48000 : this.mSampleRate;
            AudioFormat mAudioFormat = new AudioFormat.Builder().setEncoding(2).setSampleRate(this.mSampleRate).setChannelMask(this.mChannelMode).build();
            AudioRecord.Builder configBuilder = new AudioRecord.Builder();
            configBuilder.setAudioFormat(mAudioFormat);
            this.minBufferSize = AudioRecord.getMinBufferSize(this.mSampleRate, this.mChannelMode, this.mEncodeFormat);
            configBuilder.setBufferSizeInBytes(this.mBufferSize);
            AudioPlaybackCaptureConfiguration mAudioPlaybackCaptureConfig = new AudioPlaybackCaptureConfiguration.Builder(mMediaProjection).addMatchingUsage(1).addMatchingUsage(14).addMatchingUsage(0).build();
            configBuilder.setAudioPlaybackCaptureConfig(mAudioPlaybackCaptureConfig);
            this.mAudioRecord = configBuilder.build();
        }
    }

    /**
     * Passes mPcmData itself with type 0, not a copy, so the listener must consume the bytes
     * before returning, because the next read overwrites them.
     */
    private void pcmRecorder() {
        try {
            while (!this.isStop) {
                if (this.isPause) {
                    Thread.sleep(10);
                } else {
                    int dataLen = this.mAudioRecord.read(this.mPcmData, 0, this.mBufferSize);
                    if (dataLen <= 0) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            CLog.w(TAG, e);
                        }
                    } else if (this.mAudioCallbackListener != null) {
                        this.mAudioCallbackListener.onAudioDataCallback(this.mPcmData, 0, dataLen, 0);
                    }
                }
            }
        } catch (InterruptedException e2) {
            CLog.w(TAG, e2);
        }
    }

    /**
     * Opens the microphone with ten times the minimum buffer; a failure is only logged, and run
     * later checks the recorder for null or an uninitialised state.
     */
    private void setAudioSourceMic() {
        try {
            this.minBufferSize = AudioRecord.getMinBufferSize(this.mSampleRate, this.mChannelMode, this.mEncodeFormat);
            this.mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, this.mSampleRate, this.mChannelMode, this.mEncodeFormat, this.minBufferSize * 10);
            CLog.d(TAG, "init setAudioSourceMic-----");
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    public void audioPause() {
        this.isPause = true;
    }

    public void audioResume() {
        this.isPause = false;
    }

    public int getAudioDataType() {
        return this.mType;
    }

    /**
     * Must be called before start, because run returns immediately when no recorder exists.
     */
    public void init(MediaProjection projection) {
        if (projection != null) {
            createAudioRecord(projection);
        } else {
            initRecordSource();
        }
    }

    /**
     * Tries the submix path whenever a context is given and uses the microphone only as a
     * fallback. mSampleRate is forced to 48000 Hz before either recorder is created.
     */
    @TargetApi(16)
    public void initRecordSource() {
        int result = -1;
        if (this.mContext != null) {
            result = this.mContext.checkCallingOrSelfPermission("android.permission.CAPTURE_AUDIO_OUTPUT");
            this.useSubmix = true;
            CLog.i(TAG, "checkPermission result : " + result);
            // The permission check returns 0 when granted. Otherwise, on builds whose fingerprint
            // contains the marker, it asks a system content provider to grant the permission, and
            // any failure is only logged.
            if (result != 0 && Build.FINGERPRINT.toLowerCase().contains(XIAOMI_TAG)) {
                try {
                    this.mContext.getContentResolver().call(Uri.parse("content://com.miui.security.permission"), "grant_permission", "lecast", null);
                } catch (Exception e) {
                    CLog.w(TAG, e);
                }
            }
        }
        if (this.useSubmix || this.isSubmixAuth) {
            // Forced to 48000 Hz, so in AAC mode run builds a 48000 to 44100 resampler; the
            // microphone fallback below also opens at this rate.
            this.mSampleRate = 48000;
            this.minBufferSize = AudioRecord.getMinBufferSize(this.mSampleRate, this.mChannelMode, this.mEncodeFormat);
            CLog.i(TAG, "minBufferSize= " + this.minBufferSize + ", audioOutDevice:" + this.audioOutDevice);
            try {
                this.mAudioManager = (AudioManager) this.mContext.getSystemService("audio");
                // Focus is requested only when the constructor flag asks for it;
                // releaseAudioEncoder abandons it whenever the manager was obtained.
                if (this.requestAudioFocus) {
                    this.mAudioManager.requestAudioFocus(this.mFocusListener, 3, 1);
                }
                int audioSource = this.audioOutDevice == 4 ? AUDIO_SOURCE_ASUS_ALL : MediaRecorder.AudioSource.REMOTE_SUBMIX;
                this.mAudioRecord = new AudioRecord(audioSource, this.mSampleRate, this.mChannelMode, this.mEncodeFormat, this.minBufferSize * 10);
            } catch (Exception e2) {
                CLog.w(TAG, e2);
            }
            if (this.mAudioRecord != null) {
                int recordingState = this.mAudioRecord.getState();
                CLog.i(TAG, "getAudioSessionId=" + this.mAudioRecord.getAudioSessionId() + ",size=" + this.minBufferSize + " state: " + recordingState + ",sample: " + this.mAudioRecord.getSampleRate());
                // State 0 is AudioRecord.STATE_UNINITIALIZED. The failed recorder is stopped and
                // released, each in its own try, before falling back to the microphone.
                if (recordingState == 0) {
                    try {
                        this.mAudioRecord.stop();
                    } catch (Exception e3) {
                        CLog.i(TAG, "init remote submix channel failed");
                    }
                    try {
                        this.mAudioRecord.release();
                    } catch (Exception e4) {
                    }
                    setAudioSourceMic();
                }
                CLog.d(TAG, " use submix channel ... ");
                // Returns whether the submix recorder worked or the microphone fallback replaced
                // it.
                return;
            }
            // Reached when the AudioRecord constructor threw and left the recorder null.
            setAudioSourceMic();
            return;
        }
        setAudioSourceMic();
    }

    /**
     * Synchronized so that the end-of-run call and the early-failure call in run cannot
     * interleave. Stop is attempted only in state 1, AudioRecord.STATE_INITIALIZED. Each step has
     * its own try, so a failing or null recorder does not skip the focus and native releases.
     */
    public synchronized void releaseAudioEncoder() {
        try {
            if (this.mAudioRecord.getState() == 1) {
                this.mAudioRecord.stop();
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
        try {
            this.mAudioRecord.release();
        } catch (Exception e2) {
            CLog.w(TAG, e2);
        }
        try {
            if (this.mAudioManager != null) {
                this.mAudioManager.abandonAudioFocus(this.mFocusListener);
            }
        } catch (Exception e3) {
            CLog.w(TAG, e3);
        }
        try {
            if (this.mAACEncoder != null) {
                this.mAACEncoder.release();
                this.mAACEncoder = null;
            }
        } catch (Exception e4) {
            CLog.w(TAG, e4);
        }
        try {
            if (this.mResampler != null) {
                this.mResampler.release();
                this.mResampler = null;
            }
        } catch (Exception e5) {
            CLog.w(TAG, e5);
        }
        CLog.i(TAG, "releaseAudioEncoder ...");
    }

    public void run() {
        CLog.i(TAG, " AudioRecorder run");
        if (this.mAudioRecord == null) {
            return;
        }
        try {
            // -19 is Process.THREAD_PRIORITY_URGENT_AUDIO; failing to set it only logs.
            android.os.Process.setThreadPriority(-19);
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
        int channelNum = 2;
        if (this.mChannelMode == 16) {
            channelNum = 1;
        }
        // The encoder output is always 44100 Hz; a channel mask of 16 gives one channel and any
        // other mask two.
        this.mAACEncoder = AudioModule.getInstance().createAACEncoder(44100, this.mEncodeFormat, channelNum, 192000);
        // A resampler is built only in AAC mode when capture is not already 44100 Hz. In PCM mode
        // data goes out at the capture rate unchanged.
        if (this.mSampleRate != 44100 && this.mType == 1) {
            this.mResampler = AudioModule.getInstance().createResampler(this.mSampleRate, 44100, channelNum, 2, 2, 2);
        }
        // Checked after the native objects exist, so the early releaseAudioEncoder call frees them
        // as well as the recorder.
        if (this.mAudioRecord.getState() == 0) {
            CLog.w(TAG, "use mic Audio Record Failed");
            releaseAudioEncoder();
            return;
        }
        try {
            // A startRecording failure is only logged; the loop then keeps waiting 10 ms after
            // each non-positive read.
            this.mAudioRecord.startRecording();
        } catch (Exception e2) {
            CLog.w(TAG, e2);
        }
        CLog.i(TAG, " start record");
        if (this.mType == 0) {
            pcmRecorder();
        } else {
            aacRecorder();
        }
        // Runs once the loop sees isStop, freeing everything on this thread.
        releaseAudioEncoder();
        CLog.i(TAG, "audio thread exit...");
    }

    public void setAudioCallbackListener(IScreenCaptureCallbackListener callbackListener) {
        this.mAudioCallbackListener = callbackListener;
    }

    /**
     * Must be set before init and start, because both read mType once.
     */
    public void setAudioDataType(int audioDataType) {
        this.mType = audioDataType;
    }

    public void setChannelMode(int channelMode) {
        this.mChannelMode = channelMode;
    }

    public void setEncodeFormat(int encodeFormat) {
        this.mEncodeFormat = encodeFormat;
    }

    /**
     * Overridden to 48000 Hz on the submix path and for PCM-mode playback capture.
     */
    public void setSampleRate(int sampleRate) {
        this.mSampleRate = sampleRate;
    }

    public synchronized void start() {
        super.start();
    }

    public void stopTask() {
        stopThread();
    }

    /**
     * isStop is volatile so the loops see it; the interrupt cuts short a pause sleep.
     */
    public void stopThread() {
        CLog.i(TAG, " set audio thread stop status");
        this.isStop = true;
        interrupt();
    }

    /**
     * No-op: this encoder records its own audio instead of receiving PCM.
     */
    public void updatePCMData(int sampleRate, int channelMode, int audioFormat, byte[] buf, int offset, int len) {
    }
}
