package storage

/**
 * The app's local store, handed to BillingViewModel by AppComponentImpl; no member is read yet.
 */
interface LocalDataSource
