package billing

/** The billing repository as the DI code wires it (one class: storage.LocalDataSource). */
typealias BillingRepository = storage.LocalDataSource
