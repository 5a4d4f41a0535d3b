/*
 * Contract for a recording backend: prepare, start, stop, read amplitude, manage the output file.
 */
package cn.peltevan.gacha.gquan.util.Audio;

public interface RecordStrategy {
    void ready();
    double getAmplitude();
    void start();
    void stop();
    String getFilePath();
    void deleteOldFile();
}
