/*
 * Shows a two-button confirmation dialog. Its title and content come from setters, and confirm and
 * cancel taps are forwarded to an optional ActionButtonListener. The setters only store text in
 * fields that onCreate copies into the views, so they must be called before the dialog is first
 * shown. Taps are passed to the listener and nothing else happens here, so dismissing the dialog
 * is up to the listener.
 */
package com.gm.grasp.selfshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gm.grasp.selfshop.R;

public class ConfirmDialog extends Dialog {

    private Context mContext;
    private String titleText = "";
    private String contentText = "";

    private ActionButtonListener actionButtonListener;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
        // Must run before setContentView, which happens in onCreate. Only this constructor removes
        // the title bar and keeps mContext; the other two leave mContext null.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = context;
    }

    public ConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setActionButtonListener(ActionButtonListener actionButtonListener) {
        this.actionButtonListener = actionButtonListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        TextView tvTitle = findViewById(R.id.tvConfirmDialogTitle);
        TextView tvContent = findViewById(R.id.tvConfirmDialogContent);
        // Text is copied once at creation, so setTitleText or setContentText called after the
        // dialog is created does not change the views.
        tvTitle.setText(titleText);
        tvContent.setText(contentText);

        TextView tvConfirm = findViewById(R.id.tvConfirmDialogConfirm);
        TextView tvCancel = findViewById(R.id.tvConfirmDialogCancel);

        // With no listener set, both buttons do nothing.
        tvConfirm.setOnClickListener(v -> {
            if (actionButtonListener != null) {
                actionButtonListener.onConfirm();
            }
        });

        tvCancel.setOnClickListener(v -> {
            if (actionButtonListener != null) {
                actionButtonListener.onCancel();
            }
        });
    }

    public interface ActionButtonListener {

        void onConfirm();

        void onCancel();

    }

}
