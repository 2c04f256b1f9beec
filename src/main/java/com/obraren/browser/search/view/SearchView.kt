/*
 * A search bar built from layout_search_view whose trailing icon doubles as a clear button while
 * the user is editing and as a search button otherwise. Text edits and focus changes drive the
 * icon and the focused flag; taps, the keyboard search action and text changes are forwarded to
 * the two callbacks set through setListeners. Listeners are bound only after inflation finishes,
 * so the lazy child lookups resolve.
 */
package com.obraren.browser.search.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.browser.R
import com.obraren.tool.utils.LogUtils2

class SearchView constructor(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private var clickSearchListener: ((String) -> Unit)? = null
    private var textChangeListener: ((String) -> Unit)? = null

    /**
     * True while the field has focus or has just been edited; decides whether an icon tap clears
     * the text or submits it.
     */
    private var focused = false

    private val et_search: EditText by lazy { findViewById(R.id.et_search) }
    private val iv_icon: ImageView by lazy { findViewById(R.id.iv_icon) }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_search_view, this)
    }

    private fun bindListeners() {
        et_search.setOnFocusChangeListener { v, hasFocus -> onFocusChange(v, hasFocus) }
        et_search.addTextChangedListener(object : TextWatcher {
            // onTextChanged runs before afterTextChanged, so the icon ends as the close icon for
            // non-empty text and the enter icon when empty.
            override fun afterTextChanged(s: Editable) {
                iv_icon.setImageResource(R.drawable.icon_search_close)
                if (s.isEmpty()) {
                    iv_icon.setImageResource(R.drawable.icon_search_enter)
                }
                textChangeListener?.invoke(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                iv_icon.setImageResource(R.drawable.icon_search_enter)
                focused = true
            }
        })
        iv_icon.setOnClickListener { onSearchClick(it) }
        et_search.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
    }

    fun reset() {

    }

    private fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            iv_icon.setImageResource(R.drawable.icon_search_enter)
        }
        focused = hasFocus;
        LogUtils2.log("SearchView", "hasFocus${hasFocus}")
    }

    private fun setFocusState(focus: Boolean) {
    }

    @SensorsDataInstrumented
    private fun onSearchClick(v: View) {
        LogUtils2.log("SearchView","isEditing${focused}")
        val text = et_search.text.toString()
        val trim = text.trim()
        // Empty input with a hint searches the hint text and then removes the hint, so a second
        // tap no longer repeats it.
        if (TextUtils.isEmpty(trim) && !TextUtils.isEmpty(et_search.hint)) {
            clickSearchListener?.invoke(et_search.hint.toString().trim())
            et_search.hint = null
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return
        }
        // While editing, the icon acts as clear; focused is reset after setText because the
        // watcher sets it back to true.
        if (focused) {
            et_search.setText("")
            et_search.requestFocus()
            focused = false
            iv_icon.setImageResource(R.drawable.icon_search_enter)
        } else {
            clickSearchListener?.invoke(trim);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            clickSearchListener?.let {
                it.invoke(et_search.text.toString().trim());
                KeyboardUtils.hideSoftInput(et_search);
            }
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false
    }

    fun setListeners(clickSearch: (String) -> Unit, textChange: (String) -> Unit) {
        this.clickSearchListener = clickSearch;
        this.textChangeListener = textChange;
    }

    /**
     * Binding here rather than in init keeps listener setup after the view and its children are
     * inflated.
     */
    override fun onFinishInflate() {
        super.onFinishInflate();
        bindListeners();
    }
}
