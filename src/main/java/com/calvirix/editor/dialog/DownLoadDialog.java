/*
 * Full-screen translucent dialog that shows a CircleProgressView with a message and an optional
 * cancel button. The cancel button appears only while a listener is set. Tapping it zeroes the
 * progress, notifies the listener and dismisses. Progress updates are posted through a Handler and
 * applied on the thread that built the dialog. cancel and dismiss are guarded so they are harmless
 * when the dialog is not showing.
 */
package com.calvirix.editor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvirix.common.R;

/**
 * 带圆形进度条的下载进度Dialog
 */
public class DownLoadDialog extends Dialog {

    private TextView cancelView; // 取消按钮
    private TextView messageView; // 提示文本
    private CircleProgressView progressBar; // 圆形进度条
    private DownLoadListener listener; // 取消监听

    /**
     * The context is cast to Activity because initViews needs its window manager and uses it as
     * owner, so any other Context type throws ClassCastException.
     */
    public DownLoadDialog(Context context, DownLoadListener listener) {
        super(context, R.style.MSActivityStyle_Fullscreen_Translucent);
        this.listener = listener;
        initViews((Activity) context);
    }

    private void initViews(Activity context) {
        setContentView(com.calvirix.editor.R.layout.editor_dialog_download_view);

        // 获取屏幕的宽度和高度并赋值给窗口
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sizing the window to the display's pixel width and height makes the translucent dialog
        // cover the whole screen.
        lp.width = dm.widthPixels;
        lp.height = dm.heightPixels;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        // 进度条
        progressBar = findViewById(com.calvirix.editor.R.id.progress_bar);
        progressBar.setMaxProgress(100);
        // 提示文本
        messageView = findViewById(com.calvirix.editor.R.id.messageTv);
        // 取消按钮
        cancelView = findViewById(com.calvirix.editor.R.id.cancelTv);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress is reset before the listener runs, so a reused dialog starts from zero.
                if (progressBar != null) {
                    progressBar.setProgress(0);
                }

                if (listener != null) {
                    listener.clickCancel();
                }
                dismiss();
            }
        });
        // 如果有监听则显示按钮否则隐藏
        cancelView.setVisibility(null == listener ? View.GONE : View.VISIBLE);

        // Back presses and outside touches cannot close the dialog, leaving closing to the cancel
        // button or to code that calls dismiss.
        this.setCancelable(false);
        setOwnerActivity(context);
    }

    @Override
    public void cancel() {
        // Both cancel and dismiss do nothing when the dialog is not showing, and they swallow any
        // exception thrown while closing.
        if (!this.isShowing())
            return;
        try {
            super.cancel();
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        if (!this.isShowing())
            return;
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * 设置取消监听
     */
    public void setListener(DownLoadListener listener) {
        this.listener = listener;
        // 定义按钮的显示状态
        cancelView.setVisibility(null == listener ? View.GONE : View.VISIBLE);
    }

    /**
     * 定义最大进度条值
     */
    public void setMax(int max) {
        if (null != progressBar) {
            progressBar.setMaxProgress(max);
        }
    }

    /**
     * 刷新UI
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The handler was created without a looper argument, so messages arrive on the thread
            // that constructed the dialog. Code 2 carries an Integer progress, and any other code
            // is ignored.
            switch (msg.what) {
                case 2:
                    progressBar.setProgress((Integer) msg.obj);
                    break;
            }
        }
    };

    /**
     * 定义显示的文本
     */
    public void setMessage(String message) {
        // Null or empty messages are ignored, and the previous text stays.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    /**
     * 定义当前进度
     */
    public void setProgress(int progress) {
        // Posting through the handler lets callers on other threads report progress; the int is
        // boxed as the message object and unboxed in handleMessage.
        Message msg = handler.obtainMessage(2, (int) progress);
        handler.sendMessage(msg);
    }

    /**
     * 取消监听接口
     */
    public interface DownLoadListener {
        /**
         * 当点击取消按钮时、调用
         */
        void clickCancel();

    }
}
