package com.cybemex.junren.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Image compression before upload and for the WeChat share thumbnail.
 */
public class FileUtils {

    // Longest side, in pixels, of an image compressed for upload.
    private static final int MAX_SIDE = 1280;
    // Largest size, in KB, of an image compressed for upload.
    private static final int MAX_UPLOAD_KB = 500;

    /**
     * Decodes the local image at path (sampled down so its longest side is at most 1280 px),
     * re-encodes it as JPEG, lowering the quality by 10 per pass until it is at most 500 KB, and
     * writes it to a random-named .jpg in the external storage root. Returns the new file's path,
     * or the given path when the image cannot be decoded or written.
     */
    public static String getCompressedPath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longestSide = Math.max(options.outWidth, options.outHeight);
        if (longestSide <= 0) {
            return path;
        }
        int sampleSize = 1;
        while (longestSide / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }

        int quality = 100;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        while (bos.toByteArray().length / 1024 > MAX_UPLOAD_KB && quality > 10) {
            // Reset, so the size check sees only the latest encoding.
            bos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }
        bitmap.recycle();

        File file = new File(Environment.getExternalStorageDirectory(), UUID.randomUUID() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(bos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
        return file.getPath();
    }

    /**
     * Encodes the bitmap as JPEG of at most maxKb KB: the quality drops by 10 per pass from 100
     * to 10, and if that is not enough the bitmap is scaled down by a fifth per pass.
     */
    public static byte[] compressBitmap(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Bitmap current = bitmap;
        int quality = 100;
        current.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        while (bos.toByteArray().length / 1024 >= maxKb) {
            bos.reset();
            if (quality > 10) {
                quality -= 10;
            } else {
                int width = Math.max(1, current.getWidth() * 4 / 5);
                int height = Math.max(1, current.getHeight() * 4 / 5);
                Bitmap scaled = Bitmap.createScaledBitmap(current, width, height, true);
                if (current != bitmap) {
                    current.recycle();
                }
                current = scaled;
                if (width == 1 && height == 1) {
                    current.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                    break;
                }
            }
            current.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }
        if (current != bitmap) {
            current.recycle();
        }
        return bos.toByteArray();
    }

    public static Bitmap bytesToBitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
