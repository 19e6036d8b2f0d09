/*
 * Draws a 200×80 picture of four random characters and keeps their text, so getCode can be
 * compared with what the user typed. Each character gets its own dark colour, jitter and tilt, and
 * four random lines cross the picture. There is one lazily created shared instance, and each
 * getBitmap call replaces the stored code.
 */
package net.velrotia.garageserviceapp.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Draws a four-character picture code; getCode returns the code of the last picture.
 */
public class CaptchaUtil {

    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz";
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static CaptchaUtil instance;

    private final Random random = new Random();
    private String code = "";

    public static CaptchaUtil getInstance() {
        if (instance == null) {
            instance = new CaptchaUtil();
        }
        return instance;
    }

    public Bitmap getBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = sb.toString();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(235, 235, 235));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            // Characters step 45 px from x=15 plus 0–9 px of jitter, e.g. the third starts between
            // 105 and 114.
            float x = 15 + i * 45 + random.nextInt(10);
            // The baseline is 80 × 0.7 = 56 plus 0–9, so it falls between 56 and 65.
            float y = HEIGHT * 0.7f + random.nextInt(10);
            canvas.save();
            // Tilts by −20 to 19 degrees around the character's origin; save and restore keep the
            // rotation from carrying over to the next character.
            canvas.rotate(random.nextInt(40) - 20, x, y);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
            canvas.restore();
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private int randomColor() {
        // Each channel stays below 150, which keeps the text and lines darker than the light grey
        // (235) background.
        return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
    }
}
