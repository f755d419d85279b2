// Stand-in for the Adapty SDK (io.adapty:android-sdk, not served here): a subscription or trial period.
package com.adapty.models

class AdaptyProductSubscriptionPeriod(val unit: AdaptyPeriodUnit, val numberOfUnits: Int)
