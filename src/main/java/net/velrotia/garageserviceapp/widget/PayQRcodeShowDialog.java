/*
 * The constructor fills dialog_pay_qrcode with the price text as given, the logo only when a url
 * is present, and a square QR bitmap sized to 220 dp. createQRCode encodes with ZXing and copies
 * the module matrix into black and white pixels.
 */
package net.velrotia.garageserviceapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.util.ImageLoader;

/**
 * Shows the amount to pay and the payment text as a QR code for the customer to scan, with the
 * payment method's logo.
 */
public class PayQRcodeShowDialog extends Dialog {

    public PayQRcodeShowDialog(Context context, String priceText, String qrContent, String logoUrl) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_pay_qrcode);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_price)).setText(priceText);
        ImageView ivLogo = (ImageView) findViewById(R.id.iv_logo);
        if (!TextUtils.isEmpty(logoUrl)) {
            ImageLoader.loadImage(logoUrl, ivLogo);
        }
        // 220 dp in pixels: at density 3 the code is 660 px on each side.
        int size = (int) (220 * context.getResources().getDisplayMetrics().density);
        ((ImageView) findViewById(R.id.iv_qrcode)).setImageBitmap(createQRCode(qrContent == null ? "" : qrContent, size));
    }

    private static Bitmap createQRCode(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int w = matrix.getWidth(), h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Row-major fill: pixel (x, y) lands at index y * w + x.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            // Encoding failures, including ZXing's rejection of empty text such as a null
            // qrContent, give null, and the ImageView then shows nothing.
            return null;
        }
    }
}
