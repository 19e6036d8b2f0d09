/*
 * A loading indicator whose tap-to-close behaviour follows the cancelable flag chosen at
 * construction.
 */
package net.velrotia.garageserviceapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import net.velrotia.garageserviceapp.R;

public class LoadingDialog extends Dialog {
    private Context mContext;

    /**
     * Defaults to true, so the one-argument constructor leaves the dialog tappable to close.
     */
    private boolean mCancelable = true;

    public LoadingDialog(Context context) {
        super(context, R.style.BlackLoadingDialogStyle);
        init(context);
    }

    public LoadingDialog(Context context, boolean cancelable) {
        super(context, R.style.BlackLoadingDialogStyle);
        // The flag must be stored before init runs, because init reads it to decide whether the
        // layout root gets a click listener.
        mCancelable = cancelable;
        setCancelable(mCancelable);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_progress_loading_dialog, null);
        if (mCancelable) {
            view.findViewById(R.id.loadingDialogLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel() is used instead of dismiss(), so any cancel listener the caller set
                    // is notified too.
                    cancel();
                }
            });
        }
        setContentView(view);
    }
}
