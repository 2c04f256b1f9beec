package com.obraren.weather.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

/**
 * A page made from the layout getLayoutId() names. lazyFetchData runs once, when the page first shows
 * (its first resume); a loading dialog can cover the page meanwhile.
 */
abstract class LayoutBaseFragment : Fragment() {

    private var fetched = false
    private var loadingDialog: Dialog? = null

    abstract fun getLayoutId(): Int

    open fun lazyFetchData() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onResume() {
        super.onResume()
        if (!fetched) {
            fetched = true
            lazyFetchData()
        }
    }

    override fun onDestroyView() {
        hideLoadingDialog()
        fetched = false
        super.onDestroyView()
    }

    fun showLoadingDialog() {
        val context = context ?: return
        val dialog = loadingDialog ?: Dialog(context).apply { setContentView(ProgressBar(context)) }
        loadingDialog = dialog
        dialog.show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }
}
