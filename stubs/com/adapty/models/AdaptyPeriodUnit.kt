// Stand-in for the Adapty SDK (io.adapty:android-sdk, not served here): the period unit of a product.
package com.adapty.models

enum class AdaptyPeriodUnit { DAY, WEEK, MONTH, YEAR, UNKNOWN }
