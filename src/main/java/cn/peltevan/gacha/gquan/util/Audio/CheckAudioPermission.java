package cn.peltevan.gacha.gquan.util.Audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Finds out whether the microphone can be recorded from, by starting a short recording: some
 * systems grant the permission yet hand back no sound.
 */
public class CheckAudioPermission {

    /** Recording works. */
    public static final int STATE_SUCCESS = 1;
    /** The recorder could not be made or started: no permission, or another app holds it. */
    public static final int STATE_NO_PERMISSION = -2;
    /** It started but read nothing. */
    public static final int STATE_RECORDING = -1;

    private static final int SAMPLE_RATE = 44100;

    public static int getRecordState() {
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        if (minBuffer <= 0) {
            return STATE_NO_PERMISSION;
        }
        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBuffer * 2);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                return STATE_NO_PERMISSION;
            }
            audioRecord.startRecording();
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return STATE_NO_PERMISSION;
            }
            short[] buffer = new short[minBuffer];
            int read = audioRecord.read(buffer, 0, buffer.length);
            return read > 0 ? STATE_SUCCESS : STATE_RECORDING;
        } catch (RuntimeException e) {
            return STATE_NO_PERMISSION;
        } finally {
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (IllegalStateException ignored) {
                    // it never started
                }
                audioRecord.release();
            }
        }
    }
}
