package storage

/**
 * The app's local store, handed to BillingViewModel (DI case 1); no member is read yet.
 */
interface LocalDataSource
