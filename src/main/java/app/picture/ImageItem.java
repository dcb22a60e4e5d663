/*
 * Holds one numbered picture slot whose bitmap comes either from decoded bytes kept in memory or
 * from a cache-directory file named after the slot number. The source enum picks which. getBitmap
 * returns the stored bitmap, reads the file afresh, or yields null for the other sources. reset
 * and setImageBytes both put the slot back on the in-memory source.
 */
package app.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageItem {
    public Boolean selected = true;
    private final int position;
    private String cacheKey;
    private Bitmap bitmap;
    private ImageSource source;
    private Context context;

    public ImageItem(int pos, Context mContext) {
        position = pos;
        // File name inside the cache directory, e.g. slot 3 reads screen_3.
        cacheKey = "screen_" + pos;
        context = mContext;
        source = ImageSource.NONE;
    }

    /**
     * Returns null when the file is missing or cannot be decoded; IO failures are only printed and
     * any other failure is swallowed, so nothing is thrown.
     */
    private Bitmap loadFromFile(String filename) {
        Bitmap ret = null;
        FileInputStream strm = null;
        try {
            File file = new File(context.getCacheDir(), filename);
            strm = new FileInputStream(file);
            ret = BitmapFactory.decodeStream(strm);
            strm.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ret = null;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable ignored) {
            // any other failure is ignored
        } finally {
            if (strm != null) {
                try {
                    strm.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }

    public void reset() {
        bitmap = null;
        source = ImageSource.NONE;
    }

    public Bitmap getBitmap() {
        switch (source) {
            case NONE: {
                return bitmap;
            }
            case FILE: {
                return loadFromFile(cacheKey);
            }
        }
        return null;
    }

    public int getPosition() {
        return position;
    }

    public void setImageBytes(byte[] imageBytes) {
        // Leaves bitmap null if the bytes are not a decodable image.
        bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        source = ImageSource.NONE;
    }

    public enum ImageSource {
        NONE, FILE, GALLERY, LINK
    }
}
