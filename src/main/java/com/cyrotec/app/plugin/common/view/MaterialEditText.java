package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * An edit box checked as the user types: the first validator that refuses the text shows its
 * message as the box's error; the error clears when all accept it.
 */
public class MaterialEditText extends EditText {
    /**
     * Checked in the order added; only the first refusal's message is shown, and the later
     * validators are not asked.
     */
    private final List<METValidator> validators = new ArrayList<>();

    public MaterialEditText(Context context) {
        this(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs on every edit, including text set from code, so a validator added later takes
            // effect only at the next change.
            @Override
            public void afterTextChanged(Editable s) {
                validate();
            }
        });
    }

    public MaterialEditText addValidator(METValidator validator) {
        validators.add(validator);
        return this;
    }

    private void validate() {
        CharSequence text = getText();
        for (METValidator validator : validators) {
            // Each validator gets the emptiness flag and decides for itself whether an empty box
            // passes; with no validators the error is always cleared.
            if (!validator.isValid(text, TextUtils.isEmpty(text))) {
                setError(validator.getErrorMessage());
                return;
            }
        }
        setError(null);
    }

    /** A check of the text, with the message shown when it fails. */
    public abstract static class METValidator {
        private final String errorMessage;

        public METValidator(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public abstract boolean isValid(CharSequence text, boolean isEmpty);
    }
}
