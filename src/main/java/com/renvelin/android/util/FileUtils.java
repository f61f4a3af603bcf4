/*
 * File helpers. One guesses a Uri's MIME type, one copies a file and reports failure only through
 * a toast, and one reads a whole file into a byte array.
 */
package com.renvelin.android.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static String getMimeType(Context context, Uri uri) {
        String mimeType;
        // content: Uris ask the ContentResolver for the type. Any other Uri is looked up by its
        // lower-cased file extension, which gives null for an unknown extension.
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        return mimeType;
    }

    public static void copyFile(Context context, File src, File dst) {
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {

            // Transfer bytes from in to out
            byte[] buf = new byte[in.available()];
            in.read(buf);
            out.write(buf);
            in.close();
            out.close();

        } catch (Exception ex) {
            // Every exception ends here as a long toast and is not rethrown, so callers cannot
            // detect a failed copy.
            Toast.makeText(context, "File write failed: " + ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the whole file into a new array. A missing or unreadable file throws.
     */
    public static byte[] readBytes(File file) throws java.io.IOException {
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length at open time.
            byte[] buf = new byte[(int) file.length()];
            int off = 0, n;
            // A single read may return fewer bytes than asked, so the loop keeps reading. If the
            // stream ends early, the remaining bytes of the buffer stay zero.
            while (off < buf.length && (n = in.read(buf, off, buf.length - off)) > 0) {
                off += n;
            }
            return buf;
        }
    }
}
