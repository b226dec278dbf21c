// Stand-in for the video transcoder (a codec-based trimmer): codec work can't run here, so a run writes the source's bytes to the output path.
package s5;

import android.content.Context;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class Transcoder {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Run> runs = new ConcurrentHashMap<>();

    public Transcoder(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Runs on the executor: reports progress, writes the source to outputPath, then reports saved,
     * or an error when it can't. Each report comes on the main thread.
     */
    public void transform(String id, Uri source, String outputPath, MediaFormat videoFormat, TranscodeListener listener, TranscodeRequest request) {
        // videoFormat and request are never read here: the output is a plain byte copy, not
        // re-encoded to videoFormat or cut to request.range, and progress is shown once rather
        // than at the request's granularity, unlike a real transcoder.
        Run run = new Run();
        runs.put(id, run);
        run.future = executor.submit(() -> {
            mainHandler.post(() -> {
                if (!run.cancelled) listener.showProgress();
            });
            boolean saved = copy(source, new File(outputPath), run);
            mainHandler.post(() -> {
                runs.remove(id, run);
                if (run.cancelled) new File(outputPath).delete();
                else if (saved) listener.onSaved();
                else listener.onError();
            });
        });
    }

    /** Stops a run not yet done: it reports nothing more and leaves no output. */
    public void cancel(String id) {
        Run run = runs.remove(id);
        if (run == null) return;
        run.cancelled = true;
        if (run.future != null) run.future.cancel(true);
    }

    private boolean copy(Uri source, File output, Run run) {
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            if (in == null) throw new IOException("Can't open " + source);
            try (OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (run.cancelled || Thread.currentThread().isInterrupted()) throw new InterruptedIOException();
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (IOException | RuntimeException e) {
            output.delete();
            return false;
        }
    }

    private static final class Run {
        volatile boolean cancelled;
        volatile Future<?> future;
    }
}
