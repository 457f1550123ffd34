package unnamed

/**
 * One of the bridge modules that FlutterTaskInit hands to the Flutter module at start. Nothing in
 * this tree calls a method of it, so it declares none and carries no bridge name.
 */
class FlutterNavigationBridge
