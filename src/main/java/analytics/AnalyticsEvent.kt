/*
 * Holds one event's name and its parameter list, given either directly or collected step by step
 * through Builder.
 */
package analytics

/**
 * One analytics event: its name and its params, in the order they were added.
 */
class AnalyticsEvent(val name: String, val params: List<EventParam> = emptyList()) {

    /**
     * The form the Java callers use; bit 2 of [defaults] (or a null list) means no params.
     */
    constructor(name: String, params: List<EventParam>?, defaults: Int) :
        this(name, if (params == null || defaults and 2 != 0) emptyList() else params)

    class Builder(val name: String) {
        // As a field, the list is reachable from Java directly, so items can be added without
        // going through addParam.
        @JvmField
        val params: MutableList<EventParam> = mutableListOf()

        fun addParam(param: EventParam): Builder {
            params.add(param)
            return this
        }

        // toList() copies the list, so params added after build() do not change events already
        // built.
        fun build(): AnalyticsEvent = AnalyticsEvent(name, params.toList())
    }

    override fun toString(): String = "AnalyticsEvent($name, $params)"
}
