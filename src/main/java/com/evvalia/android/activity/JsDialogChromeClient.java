/*
 * WebChromeClient that shows a page's JavaScript alert, confirm and prompt as native AlertDialogs
 * and passes the other overridden callbacks to the default behaviour. Each dialog callback returns
 * true to claim the dialog. The page's JsResult is then answered by helper listeners: OK and
 * Cancel buttons, a cancel listener for dismissal, and key listeners that log and swallow keys. An
 * alert is answered at once, while confirm and prompt wait until the user acts.
 */
package com.evvalia.android.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import com.evvalia.android.R;

/**
 * 处理js的弹出对话框的WebChromeClient
 */
public class JsDialogChromeClient extends WebChromeClient {
    
    /**
     * The OK button has no handler, and Back is blocked, so the result is confirmed right after
     * show() and the script goes on without waiting for the tap.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, final String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle("对话框").setMessage(message).setPositiveButton(R.string.dialog_ok, null);
        builder.setOnKeyListener(new AlertKeyListener(this));
        // 禁止响应按back键的事件  
        builder.setCancelable(false);
        builder.create().show();
        // 按钮没有绑定事件，这里直接confirm
        result.confirm();
        // Returning true tells the WebView this dialog is handled here, so it shows none of its
        // own.
        return true;
    }
    
    /**
     * This override and the window, progress, icon, title and focus overrides below only forward
     * to the default implementation.
     */
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }
    
    /**
     * OK confirms, so the script gets true. Cancel and dismissing the dialog both cancel, so it
     * gets false. The result stays pending until one of these paths runs.
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle("对话框").setMessage(message).setPositiveButton(R.string.dialog_ok, new ConfirmClickListener(this, result)).setNeutralButton(R.string.dialog_cancel, new CancelClickListener(this, result));    
        builder.setOnCancelListener(new DialogCancelListener(this, result));
        // This key listener consumes every key, so Back does not close the confirm dialog.
        builder.setOnKeyListener(new ConfirmKeyListener(this));
        builder.create().show();
        return true;
    
    }
    
    /**
     * The single-line field starts with the page's default value, and the chosen button decides
     * what the script's prompt() call receives.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle("对话框").setMessage(message);
        final EditText input = new EditText(view.getContext());
        input.setSingleLine();
        input.setText(defaultValue);
        // OK passes the edited text and Cancel cancels, as does cancelling the dialog without a
        // button.
        builder.setView(input).setPositiveButton(R.string.dialog_ok, new PromptConfirmListener(this, result, input)).setNeutralButton(R.string.dialog_cancel, new PromptCancelListener(this, result));    
        builder.setOnCancelListener(new DialogCancelListener(this, result));
        // Back is swallowed here as well, so the prompt closes through its buttons or another
        // cancel path.
        builder.setOnKeyListener(new PromptKeyListener(this));
        builder.create().show();
        return true;
      }
    
    @Override
    public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
        return super.onCreateWindow(view, dialog, userGesture, resultMsg);
    }
    
    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }
    
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
    
    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }
    
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
    
    @Override
    public void onRequestFocus(WebView view) {
        super.onRequestFocus(view);
    }
    
}
