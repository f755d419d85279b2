/*
 * Exposes the configuration a validator checks against, typed only as Any.
 */
package app.tasks

/**
 * A validator together with the configuration it checks against.
 */
interface TaskValidator {
    val config: Any
}
