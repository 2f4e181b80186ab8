// Stand-in for the on-device OCR model that OCRSDK uses on a phone, which can't be had here: it
// hands the image on to Tesseract (Tess4J) with its Chinese and English data.
package ondevice;

import android.graphics.Bitmap;

import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;

import java.awt.image.BufferedImage;

public class TextRecognizer {
    public static String recognize(Bitmap bitmap) throws TesseractException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(System.getProperty("tessdata", "/usr/share/tesseract-ocr/5/tessdata"));
        tesseract.setLanguage("chi_sim+eng");
        return tesseract.doOCR(image).trim();
    }
}
