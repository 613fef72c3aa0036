/*
 * Shows a title-and-buttons dialog with optional content text and an optional countdown that
 * reports each remaining second to the listener. Constructor flags decide whether the content is
 * shown (isShowContent) and whether onCreate starts the countdown (isStart). The countdown length
 * is read from the "DialogOvertime" setting, defaulting to 20. A Timer thread calls
 * ActionButtonListener.change once per second from the start value down to 0. The timer is
 * cancelled on either button tap, on cancel(), or after 0 is reported. show() also hides the
 * system status and navigation bars.
 */
package com.gm.grasp.selfshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gm.grasp.selfshop.R;
import com.gm.grasp.selfshop.db.DbHelper;
import com.gm.grasp.selfshop.db.entity.DbSetting;

import java.util.Timer;
import java.util.TimerTask;

public class NormalDialog extends Dialog {

    private Context mContext;
    private String titleText = "";
    private String contentText = "";

    /**
     * Set only by the two-flag constructor; onCreate unboxes both values.
     */
    private Boolean isStart;
    private Boolean isShowContent;
    /**
     * Counted down by the timer task. initTimer overwrites this before the countdown starts.
     */
    private int waitTime = 20;

    private TextView confirmBtnView;
    private TextView contentView;

    private ActionButtonListener actionButtonListener;

    private Timer timer;
    private TimerTask timerTask;

    public NormalDialog(@NonNull Context context, Boolean isStart, Boolean isShowContent
    ) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = context;
        this.isStart = isStart;
        this.isShowContent = isShowContent;
    }

    public NormalDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected NormalDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    /**
     * confirmBtnView is assigned in onCreate, so this can only be called after the dialog has been
     * created.
     */
    public void setConfirmBtnView(String btnText) {
        this.confirmBtnView.setText(btnText);
    }

    public void setActionButtonListener(ActionButtonListener actionButtonListener) {
        this.actionButtonListener = actionButtonListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal);
        TextView titleView = findViewById(R.id.tvConfirmDialogTitle);
        contentView = findViewById(R.id.tvConfirmDialogContent);
        // The content view is made visible only when the flag is true; otherwise it keeps the
        // visibility set in the layout.
        if (isShowContent) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(contentText);
        }
        titleView.setText(titleText);

        confirmBtnView = findViewById(R.id.tvConfirmDialogConfirm);
        TextView cancelView = findViewById(R.id.tvConfirmDialogCancel);
        confirmBtnView.setOnClickListener(view -> {
            // Stops the countdown before notifying, so no further scheduled change callbacks run
            // after a tap.
            if (timer != null)
                timer.cancel();

            if (actionButtonListener != null) {
                actionButtonListener.onConfirm();
            }
        });
        cancelView.setOnClickListener(view -> {
            if (timer != null)
                timer.cancel();

            if (actionButtonListener != null) {
                actionButtonListener.onCancel();
            }
        });
        if (isStart)
            initTimer();
    }


    @Override
    public void cancel() {
        // Stops the timer thread too, so the countdown does not keep calling the listener after
        // the dialog is cancelled.
        if (timer != null)
            timer.cancel();
        super.cancel();
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() so the window's decor view exists when the flags are applied.
        hideBottomMenu();
    }

    // 显示dialog后隐藏底部导航栏
    private void hideBottomMenu() {
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            // IMMERSIVE keeps the bars hidden until the user swipes from the screen edge. The
            // LAYOUT flags lay content out as if the bars were absent, so it does not jump when
            // they appear.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            // 隐藏导航栏
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    private void initTimer() {
        DbSetting dialogOvertime = DbHelper.INSTANCE.getSettingByName("DialogOvertime");
        if (dialogOvertime != null){
            waitTime = dialogOvertime.getValue();
        }else {
            waitTime = 20;
        }
        // The confirm label shows the starting count in parentheses; with the default of 20 it
        // reads "确定(20)". Later ticks only reach the listener and do not update this label here.
        confirmBtnView.setText("确定("+waitTime+")");
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, so the listener must post UI changes to
                // the main thread. Starting at 3, the listener receives 3, 2, 1, 0 at 0, 1, 2 and
                // 3 seconds. On the run that reports 0 the timer is cancelled, and waitTime ends
                // at -1.
                if (actionButtonListener != null)
                    actionButtonListener.change(waitTime);

                if (waitTime == 0) {
                    timer.cancel();
                }
                waitTime--;
            }
        };
        // A delay of 0 makes the first report immediate; after that it repeats every 1000 ms.
        timer.schedule(timerTask, 0, 1000);
    }

    public interface ActionButtonListener {

        void onConfirm();

        void onCancel();

        /**
         * Receives the seconds remaining, ending with 0.
         */
        void change(int seconds);

    }
}
