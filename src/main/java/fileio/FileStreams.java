/*
 * Streams a file's bytes into an output the caller keeps owning.
 */
package fileio;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers for files.
 */
public final class FileStreams {
    private FileStreams() {
    }

    /** Copies all bytes of the file to the stream; the stream is left open. */
    public static void copy(File from, OutputStream to) throws IOException {
        // try-with-resources closes the file on both success and failure; bytes written before an
        // IOException stay in the output.
        try (InputStream in = new FileInputStream(from)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 only at end of file, and each pass writes just the n bytes read,
            // which may be fewer than 8192.
            while ((n = in.read(buf)) != -1) {
                to.write(buf, 0, n);
            }
        }
    }
}
