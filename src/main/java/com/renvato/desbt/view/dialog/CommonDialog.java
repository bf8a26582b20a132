/*
 * Collects the title, message, button labels and listener through setters, then builds and shows a
 * fresh AlertDialog from them on every show() call. Setters called after show() therefore affect
 * only the next showing.
 */
package com.renvato.desbt.view.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirm/cancel dialog; the listener hears which button was pressed.
 */
public class CommonDialog {
    private final Context context;
    private String title;
    private String message;
    /**
     * Default button labels, kept unless setConfirmText or setCancelText replace them before
     * show().
     */
    private String confirmText = "确定";
    private String cancelText = "取消";
    private DialogListener listener;

    public CommonDialog(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirmText, (dialog, which) -> {
                    // The listener is read when a button is pressed, not when show() ran; with no
                    // listener the press just closes the dialog.
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(cancelText, (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }
}
