/*
 * Builds a single-button message dialog. The Builder collects a message and a positive-button
 * callback, and create() inflates the answer_dialog layout into an AnswerDialog themed with
 * R.style.AnswerDialog, then wires both into it. The setters only store values, so they must be
 * called before create() to take effect.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;

/**
 * Dialog subclass that only passes the theme through; all content is set up by Builder.create().
 */
public class AnswerDialog extends Dialog {
    public AnswerDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context context;
        private String message;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public AnswerDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final AnswerDialog dialog = new AnswerDialog(context, R.style.AnswerDialog);

            View layout = inflater.inflate(R.layout.answer_dialog, null);

            Button positiveButton = (Button) layout.findViewById(R.id.positiveButton);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // With no listener, no click handler is attached here, so the button neither calls
            // back nor dismisses the dialog.
            if (positiveListener != null) {
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is passed as the DialogInterface and BUTTON_POSITIVE as
                        // which; dismissal comes after the callback, so the callback still sees a
                        // showing dialog.
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        dialog.dismiss();
                    }
                });
            }

            TextView messageText = (TextView) layout.findViewById(R.id.message);
            // A null or empty message leaves the message view with whatever text the layout gives
            // it.
            if (!TextUtils.isEmpty(message)) {
                // Each "<holder/>" becomes a full-width space and each "<br/>" a newline, so
                // "A<br/>B" shows as two lines; the result is written back into the field.
                message = message.replace("<holder/>", "　").replace("<br/>", "\n");
                messageText.setText(message);
            }

            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Set the message text; "<holder/>" and "<br/>" are replaced when the dialog is created.
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            positiveListener = listener;
            return this;
        }
    }
}
