package unnamed

import android.content.Intent
import com.quavafen.template.module.mine.AboutUsActivity

/**
 * The app's page services; [navigator] opens the app's own pages that have no route.
 */
class Services private constructor() {

    private val navigator = Navigator()

    fun navigator(): Navigator = navigator

    class Navigator {
        /** Opens the About page from the app's context, in a new task. */
        fun openAboutUs() {
            val context = AppContext.getAppContext()
            context.startActivity(Intent(context, AboutUsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        private val instance = Services()

        @JvmStatic
        fun get(): Services = instance
    }
}
