/*
 * Base fragment that inflates the layout from getLayoutResourceId. Once the host activity is
 * created, it calls initView and then loadData, so views exist before loading starts. It also
 * keeps one loading dialog that showLoading replaces and dismissLoading hides.
 */
package com.gm.grasp.selfshop.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.gm.grasp.selfshop.customview.LoadingDialog

/**
 * @Description Fragment基类
 */

abstract class BaseFragment : Fragment() {

    private var loadingDialog: LoadingDialog? = null

    @LayoutRes
    abstract fun getLayoutResourceId(): Int

    abstract fun initView()

    abstract fun loadData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return LayoutInflater.from(activity).inflate(getLayoutResourceId(), container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        loadData()
    }

    fun showLoading() {
        loadingDialog?.dismiss()
        // context!! throws when the fragment is detached, so call this only while it is attached.
        loadingDialog = LoadingDialog(context!!)
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun getLifecycleOwner(): LifecycleOwner {
        return this
    }
}
