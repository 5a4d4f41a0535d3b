package cn.peltevan.common.base;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A text watcher where only the callbacks wanted are overridden.
 */
public class BaseTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
