package app.scan.result

/**
 * The given resource is passed as the message resource, with no description text.
 */
class ValueResultException(res: Int, val label: String?, val value: String) : ResultError(2131165538, res, null)
