/*
 * Wraps a MediaRecorder for one take at a time, and always writes to the same file in a folder on
 * external storage. Calls go ready, start, stop. ready makes and configures a new recorder, start
 * prepares and starts it, and stop ends and releases it. A failed start also releases the
 * recorder, so ready is needed before trying again. deleteOldFile removes the file of the last
 * take.
 */
package cn.peltevan.gacha.gquan.util.Audio;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Records the voice of a post from the microphone into one AMR file, made anew for each take.
 */
public class AudioRecorder implements RecordStrategy {

    private static final String FILE_NAME = "gulu_voice.amr";

    private MediaRecorder recorder;
    private boolean recording;
    private final String filePath;

    public AudioRecorder() {
        File dir = new File(Environment.getExternalStorageDirectory(), "gulugulu");
        filePath = new File(dir, FILE_NAME).getAbsolutePath();
    }

    @Override
    public void ready() {
        File file = new File(filePath);
        File dir = file.getParentFile();
        // The folder is made here, just before a take, rather than in the constructor.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // The output format is set before the encoder and the output file, the order MediaRecorder
        // requires.
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(filePath);
    }

    @Override
    public void start() {
        // Without ready, or while a take is already running, start does nothing.
        if (recorder == null || recording) {
            return;
        }
        try {
            recorder.prepare();
            recorder.start();
            recording = true;
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            // Only a recorder that actually started is stopped.
            if (recording) {
                recorder.stop();
            }
        } catch (RuntimeException e) {
            // stopped right after starting: the take holds no sound
            new File(filePath).delete();
        }
        recorder.release();
        recorder = null;
        // Everything is reset after release, so ready followed by start can begin a new take.
        recording = false;
    }

    /**
     * The loudness of the sound since the last call, from 0 up; 0 when not recording.
     */
    @Override
    public double getAmplitude() {
        // getMaxAmplitude is read only while recording, since the recorder may be null at any
        // other time.
        return recording ? recorder.getMaxAmplitude() : 0;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public void deleteOldFile() {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }
}
