// Stand-in for the Adapty SDK (io.adapty:android-sdk, not served here): a paywall (placement) by its id.
package com.adapty.models

class AdaptyPaywall(val id: String)
