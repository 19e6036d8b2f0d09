/*
 * A dialog that sets the given layout as its content when built and ignores taps outside its
 * window.
 */
package net.velrotia.garageserviceapp.widget;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
	private int res;
	public BaseDialog(Context context,int themeResId,int res) {
		super(context,themeResId);
		this.setContentView(res);
		this.res = res;
		this.setCanceledOnTouchOutside(false);
	}
}
