/*
 * Reads a whole asset file into a String. It returns what was read before any I/O error, and an
 * empty string when the file cannot be opened.
 */
package com.melvarel.hybx.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetReader {
    public static String readAsset(Context context, String fileName) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        try (InputStream inputStream = context.getAssets().open(fileName);
             BufferedInputStream bis = new BufferedInputStream(inputStream)) {

            int currentByte = 0;
            byte[] bytes = new byte[1024];

            while ((currentByte = bis.read(bytes)) != -1) {
                output.write(bytes, 0, currentByte);
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
        // The bytes are decoded with the platform's default charset.
        return output.toString();
    }
}
