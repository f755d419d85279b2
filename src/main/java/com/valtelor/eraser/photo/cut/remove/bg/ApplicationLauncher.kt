/*
 * Supplies keys and a test-mode flag to BaseApplication, and in initServices sets up Lokalise
 * translations and then restarts SortLogger.
 */
package com.valtelor.eraser.photo.cut.remove.bg

import app.di.BaseApplication
import com.lokalise.sdk.Lokalise
import logging.SortLogger

class ApplicationLauncher : BaseApplication() {

    override fun billingKey(): String {
        return "YOUR_BILLING_PUBLIC_KEY"
    }

    override fun appsFlyerKey(): String {
        return getString(R.string.appsflyer_key)
    }

    override fun useTestMode(): Boolean {
        return false
    }

    override fun initServices() {
        Lokalise.init(
            this,
            getString(R.string.lokalise_sdk_key),
            getString(R.string.lokalise_project_id)
        )
        Lokalise.setPreRelease(true)
        Lokalise.updateTranslations()

        // Stops any existing SortLogger service context before init is called, so the logger is
        // not initialised over a running context.
        SortLogger.serviceContext?.stop()
        SortLogger.init()
    }
}
