package dalvirex.wewe.utils

import android.text.TextWatcher

/**
 * A TextWatcher whose subclasses only override afterTextChanged.
 */
abstract class EasyTextWatcher : TextWatcher {
    /**
     * Both callbacks do nothing. afterTextChanged stays abstract, so every subclass must supply
     * it.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
