package app.convert;

import app.ffmpeg.FfmpegRunner;
import app.util.FfmpegLogger;

import com.garrolin.maker_videoMp3free2020.Other_Class.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Converts an audio file with ffmpeg into the app's cache folder.
 */
public class AudioConverter {
    // The source extensions it reads.
    public static final List<String> SOURCE_EXTENSIONS = Arrays.asList("mp3", "m4a", "aac", "wav", "ogg", "flac");

    public enum ConvertFormat {
        M4A("m4a");

        public final String extension;

        ConvertFormat(String extension) {
            this.extension = extension;
        }
    }

    /**
     * Returns the converted file's path, or null for a source whose extension it does not read.
     * Throws when ffmpeg makes no output from the source.
     */
    public static String convert(String path, ConvertFormat format) throws IOException {
        String name = new File(path).getName().toLowerCase();
        if (!SOURCE_EXTENSIONS.contains(name.substring(name.lastIndexOf('.') + 1))) {
            return null;
        }
        File output = new File(MyApplication.instance.getCacheDir(), "music." + format.extension);
        int exitCode = FfmpegRunner.run(Arrays.asList("-i", path, "-vn", output.getPath()), new FfmpegLogger(MyApplication.instance));
        if (exitCode != 0) {
            throw new IOException("ffmpeg could not convert " + name);
        }
        return output.getPath();
    }
}
