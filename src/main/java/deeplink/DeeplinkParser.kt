package deeplink

/** The name the app component gives the deeplink handlers (one per open key). */
typealias DeeplinkParser = DeeplinkHandler
