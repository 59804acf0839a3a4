// Stand-in for EpMedia's VideoHandle.EpEditor (library not served here).
//
// The real editor runs ffmpeg; there is no video encoder here. exec(video, option, listener) copies
// the input file to the output path unchanged (a requested clip is not applied, so a longer video
// stays at its full length) and reports onProgress(1) and onSuccess, or onFailure when the input
// cannot be read or the output written. It runs on the calling thread, like the library's exec.
package VideoHandle;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EpEditor {

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener listener) {
        File in = new File(epVideo.getVideoPath());
        File out = new File(outputOption.outPath);
        try {
            if (!in.isFile()) throw new IOException("no video at " + in);
            File parent = out.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("cannot create " + parent);
            try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
                long total = in.length();
                long done = 0;
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = is.read(buf)) > 0) {
                    os.write(buf, 0, n);
                    done += n;
                    if (listener != null && total > 0) listener.onProgress((float) done / total);
                }
            }
            if (listener != null) {
                listener.onProgress(1f);
                listener.onSuccess();
            }
        } catch (IOException e) {
            Log.w("EpEditor", "cannot write " + out, e);
            if (listener != null) listener.onFailure();
        }
    }
}
