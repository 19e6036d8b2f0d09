/*
 * An OkHttp request body that streams a file in 4 KB chunks and reports to its listener the
 * whole-number percentage written after each chunk. On success it then calls onFinish; on an I/O
 * failure it calls onError and rethrows the exception. The content type comes from parsing the
 * given string, and the length is the file size.
 */
package net.velrotia.garage.admin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * File upload body that reports the percentage written to its listener.
 */
public class ProgressRequestBody extends RequestBody {

    public interface ProgressListener {
        void onProgressUpdate(int percent);

        void onError();

        void onFinish();
    }

    private final File file;
    private final String contentType;
    private final ProgressListener listener;

    public ProgressRequestBody(File file, String contentType, ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        // MediaType.parse returns null when the string is not a valid media type.
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long written = 0;
        byte[] buffer = new byte[4096];
        FileInputStream in = new FileInputStream(file);
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                written += read;
                // Multiplying before dividing, in long arithmetic, keeps the integer percentage
                // from truncating to 0; for example, 6000 of 10000 bytes gives 60. An empty file
                // never enters the loop, so the division by total never runs with total at zero.
                listener.onProgressUpdate((int) (written * 100 / total));
            }
            listener.onFinish();
        } catch (IOException e) {
            listener.onError();
            throw e;
        } finally {
            // The file stream is closed whether the write succeeds or fails.
            in.close();
        }
    }
}
