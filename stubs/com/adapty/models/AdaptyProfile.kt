// Stand-in for the Adapty SDK (io.adapty:android-sdk, not served here): the user's profile with the access
// levels that purchases grant.
package com.adapty.models

class AdaptyProfile(val accessLevels: Map<String, AccessLevel>) {
    class AccessLevel(val isActive: Boolean)
}
