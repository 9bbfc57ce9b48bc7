/*
 * View extensions for visibility, enabled state, form errors, switch tinting, presence labels,
 * clickable mentions, chip icons and dp conversion. The single-view visibility and enable helpers
 * take nullable receivers and do nothing on null, and the Context vararg forms apply the same
 * change to each view in order. emptyError ties the text-input helpers together by enabling the
 * error, setting the empty-field message and running the shake animation.
 */
package dalvirex.wewe.utils.extension

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern
import dalvirex.wewe.R
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatType

fun RadioButton?.checked() {
    this?.isChecked = true
}

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

/**
 * The Context receiver only anchors the call; it is not used.
 */
fun Context.visible(vararg view: View?) {
    view.forEach {
        it?.visible()
    }
}

/**
 * False hides with GONE, not INVISIBLE, so the view stops taking layout space.
 */
fun View?.visibleIf(isVisible: Boolean) {
    this?.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

fun Context.gone(vararg view: View?) {
    view.forEach {
        it?.gone()
    }
}

/**
 * Unlike the other vararg helpers this takes only non-null views, and sets the same drawable id on
 * each.
 */
fun Context.setBackgroundResource(@DrawableRes idRes:Int,vararg view: View) {
    view.forEach {
        it.setBackgroundResource(idRes)
    }
}

fun View?.enable() {
    this?.isEnabled = true
}

fun View?.enableIf(isEnable: Boolean) {
    this?.isEnabled = isEnable
}

fun Context.enableIf(isEnable: Boolean, vararg views: View?) {
    views.forEach {
        it?.enableIf(isEnable)
    }
}

fun View?.disable() {
    this?.isEnabled = false
}

fun EditText.isNotEmpty(): Boolean {
    return this.text.toString().isNotEmpty()
}

fun TextInputLayout.errorEnable() {
    isErrorEnabled = true
}

fun TextInputLayout.errorDisable() {
    isErrorEnabled = false
}

fun TextInputLayout.emptyError() {
    errorEnable()
    error = context.getString(R.string.the_field_cannot_be_empty)
    shakeAnimation()
}

fun View.shakeAnimation() {
    // Offsets are in pixels relative to the current position; ending at 0f returns the view to
    // where it started after 700 ms.
    val shake = ObjectAnimator.ofFloat(this, "translationX", 0f, 10f, -10f, 10f, -10f, 5f, -5f, 0f)
    shake.duration = 700
    shake.start()
}


fun CountDownTimer?.isTimerRunning(): Boolean {
    return this != null
}

fun SwitchCompat.setSwitcher() {
    // The first state set matches checked switches and the negated attribute matches unchecked
    // ones; the thumb uses one color for both.
    val trackColors = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        ),
        intArrayOf(
            ContextCompat.getColor(context, R.color.btn_color),
            ContextCompat.getColor(context, R.color.text_color_intro)
        )
    )

    val thumbColors = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        ),
        intArrayOf(
            ContextCompat.getColor(context, R.color.text_color_intro),
            ContextCompat.getColor(context, R.color.text_color_intro)
        )
    )

    DrawableCompat.setTintList(this.trackDrawable, trackColors)
    DrawableCompat.setTintList(this.thumbDrawable, thumbColors)
}

fun TextView.setOnline(isOnline: Boolean? = null, type: String) {
    // Group chats show no presence: any icon is cleared and the existing text is left as it is.
    if (type == ChatType.GROUP.type) {
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
        return
    }

    // A null status clears the icon but keeps the text; true or false sets a dot icon at the start
    // edge together with a matching string.
    isOnline?.let {
        if (it) {
            val drawable: Drawable? =
                ContextCompat.getDrawable(context, R.drawable.ic_online_dot)

            text = context.getString(R.string.tv_is_online)
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawable,
                null,
                null,
                null
            )
        } else {
            val drawable: Drawable? =
                ContextCompat.getDrawable(context, R.drawable.ic_not_online_dot)
            text = context.getString(R.string.tv_is_off_line)
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        }
    } ?: runCatching {
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
    }

}


fun TextView.setupMentions(text: String, onMentionClicked: (String) -> Unit) {
    val pattern = Pattern.compile("@\\w+")
    val matcher = pattern.matcher(text)
    val spannableString = SpannableString(text)

    // Each match of "@" followed by word characters gets its own span over exactly those indices,
    // e.g. "@team" in "hi @team!" covers 3 to 8.
    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // start and end are captured on each loop pass, so every span reports its own
                // mention with the "@" kept; replaceTag can strip it.
                val mention = text.substring(start, end)
                onMentionClicked(mention)
            }
        }
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    this.text = spannableString
    // Without the link movement method, taps on a ClickableSpan are not dispatched.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setLinkTextColor(context.getColor(R.color.link_color))
}


fun String.replaceTag(): String = replace("@", "")


fun Chip.setIconUrl(url: String?) {
    // Strings containing "http" are loaded as they are; anything else is appended to a fixed base
    // address, and null appends the text "null".
    Glide.with(this).load(if(url?.contains("http") == true) url else "https://backend.example" + url)
        .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // preload has no view target, so the icon is set here from the listener; returning
                // false lets Glide finish the request normally.
                this@setIconUrl.chipIcon = resource
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).preload()
}



/**
 * Scales by screen density and truncates toward zero, e.g. 10 at density 2.75 gives 27.
 */
fun Int.getToDp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

@get:JvmName("toDp")
val Int.toDp: Int get() = getToDp()
