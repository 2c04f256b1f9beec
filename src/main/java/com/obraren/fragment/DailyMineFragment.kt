/*
 * Builds the "mine" page, which shows a banner ad above a list of account and info actions and has
 * a back icon. initData hands the binding's ad container to the view model, which owns the ad
 * loading. initView fills the list with five fixed entries and routes each click by the entry's id
 * to an agreement page, privacy page, about page, logout flow or feedback page. When ads are
 * switched off, both the ad load and the back icon are skipped.
 */
package com.obraren.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.tools.base.utils.ext.hide
import com.obraren.adapter.DailyFunctionAdapter
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk
import com.obraren.sceneadsdk.support.functions.FunctionEntrance
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.variant_dailywatch.R
import com.obraren.variant_dailywatch.databinding.FragmentDailyMineBinding
import com.obraren.viewmodel.DailyMineViewModel
import unnamed.AdSwitch
import unnamed.DebugLog
import unnamed.PermissionHelper
import unnamed.RoutePaths
import unnamed.SensorsTracker
import unnamed.Services

/**
 * fun: 我的页面
 */
@Route(path = RoutePaths.MIME_FRAGMENT_PATH)
class DailyMineFragment : AbstractFragment<FragmentDailyMineBinding>() {

    /**
     * Scoped to this fragment by viewModels, so it outlives configuration changes and destroys its
     * ad worker in onCleared when the fragment goes away for good.
     */
    private val viewModel by viewModels<DailyMineViewModel>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDailyMineBinding {
        // Inflated without the container, so the root view's layout params are not generated from
        // the parent.
        return FragmentDailyMineBinding.inflate(inflater)
    }

    override fun initData() {
        // requireActivity throws if the fragment is detached, so this must only run while
        // attached; the ad renders into flAdContainer of the current binding.
        viewModel.loadAd(requireActivity(), binding.flAdContainer)
    }

    override fun initView() {
        val recyclerView = binding.rvFunction
        // LinearLayoutManager defaults to a vertical list, one entry per row.
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        val functionAdapter = DailyFunctionAdapter()
        // The ids 0 to 4 follow display order here, but the click branches below key on the id, so
        // reordering this list keeps each action with its entry.
        functionAdapter.updateItems(
            listOf(
                DailyFunctionAdapter.FunctionInfo(
                    0,
                    R.drawable.icon_function_user_protocol,
                    "用户协议"
                ),
                DailyFunctionAdapter.FunctionInfo(
                    1,
                    R.drawable.icon_function_privacy_protocol,
                    "隐私协议"
                ),
                DailyFunctionAdapter.FunctionInfo(
                    2,
                    R.drawable.icon_function_about_us,
                    "关于我们"
                ),
                DailyFunctionAdapter.FunctionInfo(
                    3,
                    R.drawable.icon_function_logout,
                    "退出登录"
                ),
                DailyFunctionAdapter.FunctionInfo(
                    4,
                    R.drawable.icon_function_feedback,
                    "意见反馈"
                )
            )
        )
        // The callback receives the item id given to FunctionInfo above, not the list position, so
        // these branches must match those ids.
        functionAdapter.setOnItemClickListener {
            when (it) {
                0 -> {
                    //用户协议
                    FunctionEntrance.launchAgreementPage(requireContext())
                }

                1 -> {
                    //隐私协议
                    FunctionEntrance.launchPolicyPage(requireContext())
                }

                2 -> {
                    //关于我们
                    Services.get().navigator().openAboutUs()
                }

                3 -> {
                    //退出登录
                    SensorsTracker.trackInstallPage("退出登录点击")
                    // When this check is true, the user only sees a toast saying the account
                    // deletion request is pending, and the logout page is not opened again.
                    if (SceneAdSdk.checkAppUnusableOffline()) {
                        DebugLog.showToast(recyclerView.context, "您已申请注销账号，请等待平台处理")
                    } else {
                        SceneAdSdk.openLogoutPage(requireActivity())
                    }

                }

                4 -> {
                    //意见反馈
                    SensorsTracker.trackInstallPage("意见反馈点击")
                    // The feedback page opens only from onGranted; no denial handler is
                    // overridden, so a denied permission does nothing here.
                    PermissionHelper.requestPermission(
                        requireContext(),
                        "FEED_BACK_PERMISSION_IS_DENIED",
                        object : PermissionHelper.PermissionCallback() {
                            override fun onGranted() {
                                FunctionEntrance.launchUserFeedBackActivity(requireContext())
                            }
                        })
                }

                else -> {}
            }

        }

        recyclerView.adapter = functionAdapter

        // Ads off means no way back is shown; the listener below is still set but the hidden icon
        // cannot be tapped.
        if (!AdSwitch.isAdEnabled()) {
            binding.ivBack.hide()
        }
        // Finishes the whole host activity rather than popping this fragment.
        binding.ivBack.setOnClickListener { requireActivity().finish() }
    }
}
