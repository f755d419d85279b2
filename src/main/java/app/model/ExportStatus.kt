package app.model

/**
 * The state of an export: completed once the image was saved or shared.
 */
class ExportStatus(@JvmField val completed: Boolean)
