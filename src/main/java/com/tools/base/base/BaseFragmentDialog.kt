/*
 * Runs its subclasses through the DialogFragment lifecycle. onCreateView stores the inflated
 * binding, and onViewCreated runs initView, initListeners and initData in that order. onStart then
 * applies the cancel-on-outside-touch setting and sizes the window. Subclasses change the window
 * by overriding the open getters, which setupWindow reads again on every start.
 */
package com.tools.base.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's dialogs: shows the page's binding in a window of getDialogWidth x getDialogHeight with
 * getHorizontalPadding on each side, then runs initView, initListeners and initData.
 */
abstract class BaseFragmentDialog<VB : ViewBinding> : DialogFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    open fun initListeners() {}

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getHorizontalPadding(): Int = 0

    open fun isCanceledOnTouchOutside(): Boolean = true

    /** Sizes and places the dialog's window. */
    open fun setupWindow() {
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // The padding goes on the decor view. For example, with MATCH_PARENT width and a
            // padding of 32 px, the content is the window width less 64 px, centered.
            decorView.setPadding(getHorizontalPadding(), 0, getHorizontalPadding(), 0)
            val lp = attributes
            lp.gravity = Gravity.CENTER
            lp.width = getDialogWidth()
            lp.height = getDialogHeight()
            // attributes is assigned back so that the window applies the changed params.
            attributes = lp
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initListeners()
        initData()
    }

    /**
     * Runs on every start, after the dialog's window exists, so the size and cancel settings are
     * reapplied each time the dialog comes back.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        setupWindow()
    }
}
