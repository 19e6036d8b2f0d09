// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): why an item cannot be
// picked, shown as a toast or (form DIALOG) a dialog.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    public static final int TOAST = 0, DIALOG = 1;
    public final int form;
    public final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
