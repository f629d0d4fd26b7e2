package app.scan.result

/**
 * Both resources are fixed; the uri is kept here and not passed to the superclass.
 */
class UriResultException(val uri: String) : ResultError(2131165566, 2131820708, null)
