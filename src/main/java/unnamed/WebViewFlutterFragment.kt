package unnamed

/**
 * Flutter container for pages that embed web views (the community tab, route "community_index").
 */
open class WebViewFlutterFragment : FlutterContainerFragment()
