/*
 * Runs text recognition synchronously through one shared instance and calls the listener once on
 * every path. A null bitmap or an exception from the recognizer gives false with an error message;
 * otherwise it gives true with the recognized text.
 */
package com.fenmeza.badcutocreng.MLSDK;

import android.graphics.Bitmap;

import com.fenmeza.badcutocreng.AD.OnBasicListener;

import ondevice.TextRecognizer;

/**
 * Reads the Chinese and English text in a bitmap, on the calling thread.
 */
public class OCRSDK {
    private static final OCRSDK ourInstance = new OCRSDK();

    public static OCRSDK getInstance() {
        return ourInstance;
    }

    private OCRSDK() {
    }

    public void ocr(Bitmap bitmap, OnBasicListener listener) {
        if (bitmap == null) {
            listener.result(false, "图片读取失败");
            return;
        }
        String text;
        try {
            text = TextRecognizer.recognize(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            listener.result(false, "识别失败");
            return;
        }
        listener.result(true, text);
    }
}
