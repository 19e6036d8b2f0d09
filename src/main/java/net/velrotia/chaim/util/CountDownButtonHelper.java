/*
 * Drives a countdown on a button. start disables it and runs a CountDownTimer whose ticks show the
 * remaining seconds. When the timer ends, the button is re-enabled, its default text is restored
 * and the optional finish listener is called.
 */
package net.velrotia.chaim.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 按钮倒计时
 */
public class CountDownButtonHelper {
    private Button button;//倒数按钮
    private CountDownTimer countDownTimer;

    private OnFinishListener listener;
    /**
     * 构造函数
     * @param button               倒数按钮
     * @param defaultString         按钮倒数完成默认文字
     * @param tmpString             按钮倒数中的状态文字
     * @param totalSecond           倒数总时间
     * @param secondInterval        步长
     */
    public CountDownButtonHelper(final Button button, final String defaultString, final String tmpString, int totalSecond, int secondInterval) {
        this.button = button;
        // The tick interval is the step less 10 ms. onTick adds 15 ms before dividing, so 59,990
        // ms remaining shows as 60 rather than 59.
        countDownTimer = new CountDownTimer(totalSecond * 1000, secondInterval * 1000 - 10) {
            public void onTick(long l) {
                button.setText(tmpString + "(" + (l + 15) / 1000 + ")");
            }

            public void onFinish() {
                button.setEnabled(true);
                button.setText(defaultString);
                if(listener != null)
                    listener.finish();
            }
        };
    }

    public void start() {
        button.setEnabled(false);
        countDownTimer.start();
    }

    /**
     * 倒数完成回调
     */
    public interface OnFinishListener {
        void finish();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }
}
