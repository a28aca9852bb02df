/*
 * Forwards each of the three TextWatcher events, arguments unchanged, to an ICustomTextWatcher
 * along with the EditText it was built for. This lets one handler serve several fields and tell
 * them apart.
 */
package com.android.lib.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 带EditText的TextWatcher，便于多个输入框共用一个回调
 */
public class CustomTextWatcher implements TextWatcher {
    private EditText editText;
    private ICustomTextWatcher watcher;

    public CustomTextWatcher(EditText editText, ICustomTextWatcher watcher) {
        this.editText = editText;
        this.watcher = watcher;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        watcher.beforeChange(editText, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        watcher.changing(editText, s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        watcher.changed(editText, s);
    }

    /**
     * The methods match beforeTextChanged, onTextChanged and afterTextChanged in order. The
     * watcher must not be null, since every event calls it.
     */
    public interface ICustomTextWatcher {
        void beforeChange(EditText editText, CharSequence s, int start, int count, int after);

        void changing(EditText editText, CharSequence s, int start, int before, int count);

        void changed(EditText editText, Editable s);
    }
}
