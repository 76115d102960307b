/*
 * Dialog that collects a line of text and a colour. Dragging the colour bar recolours the input
 * live. The confirm button checks the text and passes the text and chosen colour to the registered
 * listener. The onColorChanged and onClick handlers use views that are looked up in onCreate, so
 * they work only after the dialog has been created.
 */
package com.bramerel.collage.core;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.bramerel.collage.dasgwewe.hytgbfd.MadasdasdghActivity;
import com.bramerel.editor.mavin.R;

/**
 * 文字选择对话框，用于用户输入文字及选择颜色
 */
public class TextPickerDialog extends AlertDialog implements View.OnClickListener, ColorSeekBar.OnColorChangeListener
{
    private Context context;

    private ColorSeekBar colorSeekBar;
    private EditText textInput;
    private Button confirmButton;
    private Button cancelButton;

    private Button targetButton; // 发起此次调用的按钮

    private OnTextConfirmListener listener;

    public interface OnTextConfirmListener
    {
        void onTextConfirmed(String text, int color);
    }

    /**
     * The context is kept for the system-service and string lookups in onClick. The button is used
     * only when the activity's static imageSaved flag is set.
     */
    public TextPickerDialog(Context context, Button btn)
    {
        super(context);
        this.context = context;
        targetButton = btn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text_picker);

        colorSeekBar = (ColorSeekBar)findViewById(R.id.text_picker_color);
        colorSeekBar.setOnColorChangeListener(this);

        textInput = (EditText)findViewById(R.id.text_picker_edit);
        textInput.setFocusable(true);
        textInput.setFocusableInTouchMode(true);
        textInput.requestFocus(); // 一进入就自动触发输入软键盘
        // Starts the text in the bar's current colour, so the input and bar agree before any drag.
        textInput.setTextColor(colorSeekBar.getColor());

        confirmButton = (Button)findViewById(R.id.text_picker_confirm);
        confirmButton.setOnClickListener(this);

        cancelButton = (Button)findViewById(R.id.text_picker_cancel);
        cancelButton.setOnClickListener(this);

        // An outside tap does not close the dialog. The confirm and cancel buttons call dismiss
        // explicitly.
        setCanceledOnTouchOutside(false);

        // AlertDialog windows can carry this flag, which keeps the soft keyboard from showing.
        // Clearing it lets the focused EditText bring up the keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public void setOnTextConfirmListener(OnTextConfirmListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onColorChanged(int intColor, boolean isUserSet)
    {
        // Only changes made by the user recolour the text. Changes from code leave it unchanged.
        if (isUserSet)
        {
            textInput.setTextColor(intColor);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.text_picker_confirm)
        {
            // 此处因响应“完成”按钮被按下事件，故要关闭输入软键盘
            InputMethodManager imm = (InputMethodManager)(context.getSystemService(
                Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            String inputText = textInput.getText().toString();
            // Whitespace-only input counts as empty. For example, "   " trims to "", so the
            // message is shown and the dialog stays open.
            if (inputText == null || "".equals(inputText.trim()))
            {
                // 文字未经输入即按下“完成”按钮
                new MessageDialog(context).showMessage(context.getString(R.string.point_hint),
                    context.getString(R.string.not_yet_text));
            }
            else
            {
                // A static flag shared with the activity. When it is set, confirming new text
                // clears it and passes the calling button to DensityUtil.setSaveMode.
                if (MadasdasdghActivity.imageSaved)
                {
                    MadasdasdghActivity.imageSaved = false;
                    DensityUtil.setSaveMode(context, targetButton);
                }

                // Both the dismissal and the callback depend on a listener being registered.
                // Without one, a valid confirm leaves the dialog open.
                if (listener != null)
                {
                    // The dialog is dismissed before the callback runs, so the listener acts after
                    // the dialog has closed.
                    dismiss();

                    // 返回输入的文字及所选颜色
                    listener.onTextConfirmed(inputText, colorSeekBar.getColor());
                }
            }
        }
        else if (v.getId() == R.id.text_picker_cancel)
        {
            dismiss();
        }
    }
}
