package app.ffmpeg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the ffmpeg binary and hands each line it prints to the callback.
 */
public class FfmpegRunner {
    // Where AppUtils.installFiles puts the binary; the ffmpeg.path property points runs elsewhere.
    public static String ffmpegPath = System.getProperty("ffmpeg.path", "/data/data/com.example.videoeditor/ffmpeg");

    /**
     * Returns ffmpeg's exit code, or -1 when it could not start or was interrupted.
     */
    public static int run(List<String> args, FfmpegCallback callback) {
        List<String> command = new ArrayList<>();
        command.add(ffmpegPath);
        command.add("-nostdin");
        command.add("-y");
        command.addAll(args);
        callback.onStart();
        Process process = null;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                callback.onOutput(line);
            }
            int exitCode = process.waitFor();
            if (exitCode != 0) {
                callback.onError("ffmpeg exited with code " + exitCode);
            }
            callback.onFinish();
            return exitCode;
        } catch (IOException e) {
            callback.onError(e.getMessage());
            callback.onFinish();
            return -1;
        } catch (InterruptedException e) {
            process.destroy();
            callback.onCancel();
            return -1;
        }
    }
}
