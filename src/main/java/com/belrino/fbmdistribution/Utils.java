package com.belrino.fbmdistribution;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class Utils {

    /**
     * Decodes the image halving its size while both sides stay at least width x height, so the
     * result is about the requested size. Returns null when the file cannot be decoded.
     */
    public static Bitmap decodeFile(File f, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getAbsolutePath(), bounds);

        int scale = 1;
        while (bounds.outWidth / scale / 2 >= width && bounds.outHeight / scale / 2 >= height) {
            scale *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = scale;
        return BitmapFactory.decodeFile(f.getAbsolutePath(), opts);
    }
}
