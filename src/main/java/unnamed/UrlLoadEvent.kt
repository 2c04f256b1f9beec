package unnamed

/**
 * Asks the browser page to open [url]; [fromSearch] is true when it comes from a search, which closes the
 * suggestion list. Posted on EventBus (AssociateFragment) and handed on by BrowserActivity.
 */
data class UrlLoadEvent(val url: String, val fromSearch: Boolean)
