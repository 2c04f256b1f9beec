/*
 * Builds the settings list with five entries and handles each tap by its id. The handlers open the
 * agreement, policy and feedback pages, the logout flow, or the about page. initData loads a
 * banner ad into flAdContainer, and the back button is hidden when ads are disabled.
 */
package com.quavafen.template.module.mine

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.template.R
import com.quavafen.template.databinding.FragmentMineBinding
import com.quavafen.template.module.mine.adapter.FunctionAdapter
import com.tools.base.utils.ext.hide
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk
import com.obraren.sceneadsdk.support.functions.FunctionEntrance
import com.obraren.tool.base.fragment.AbstractFragment
import unnamed.AdSwitch
import unnamed.DebugLog
import unnamed.PermissionHelper
import unnamed.RoutePaths
import unnamed.SensorsTracker

@Route(path = RoutePaths.MINE_FRAGMENT_PATH)
class MineFragment: AbstractFragment<FragmentMineBinding>() {

    /**
     * The MineViewModel is scoped to this fragment through viewModels().
     */
    private val viewModel: MineViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Each entry's id equals its position in this list, so the value passed to the click
        // listener selects the same branch whether it is an id or a position; reordering entries
        // would break that match.
        val adapter = FunctionAdapter().apply {
            setItems(listOf(
                FunctionAdapter.FunctionInfo(0, R.drawable.icon_function_user_protocol, "用户协议"),
                FunctionAdapter.FunctionInfo(1, R.drawable.icon_function_privacy_protocol, "隐私协议"),
                FunctionAdapter.FunctionInfo(2, R.drawable.icon_function_about_us, "关于我们"),
                FunctionAdapter.FunctionInfo(3, R.drawable.icon_function_logout, "退出登录"),
                FunctionAdapter.FunctionInfo(4, R.drawable.icon_function_feedback, "意见反馈")
            ))
            setOnItemClickListener {
                when (it) {
                    4 -> {
                        SensorsTracker.trackInstallPage("意见反馈点击")
                        // Only onGranted is overridden, so the feedback page opens only after the
                        // permission is granted, and a denial does nothing here.
                        PermissionHelper.requestPermission(requireContext(), "FEED_BACK_PERMISSION_IS_DENIED", object : PermissionHelper.PermissionCallback() {
                            override fun onGranted() {
                                FunctionEntrance.launchUserFeedBackActivity(requireContext())
                            }
                        })
                    }
                    0 -> {
                        FunctionEntrance.launchAgreementPage(requireContext())
                    }
                    1 -> {
                        FunctionEntrance.launchPolicyPage(requireContext())
                    }
                    3 -> {
                        SensorsTracker.trackInstallPage("退出登录点击")
                        // When checkAppUnusableOffline reports true, a toast is shown instead of
                        // opening the logout page.
                        if (SceneAdSdk.checkAppUnusableOffline()) {
                            DebugLog.showToast(binding.recyclerView.context, "您已申请注销账号，请等待平台处理")
                        } else {
                            SceneAdSdk.openLogoutPage(requireActivity())
                        }
                    }
                    2 -> {
                        startActivity(Intent(requireContext(), AboutUsActivity::class.java))
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
        // Only the visibility depends on the ad switch; the click listener below is attached in
        // both cases.
        if (!AdSwitch.isAdEnabled()) {
            binding.ivBack.hide()
        }
        binding.ivBack.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun initData() {
        // The banner is tied to the host activity and placed in flAdContainer, so this needs the
        // fragment to be attached.
        viewModel.loadBannerAd(requireActivity(), binding.flAdContainer)
    }

    override fun initListeners() {

    }
}
