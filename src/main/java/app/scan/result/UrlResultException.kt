package app.scan.result

// The message resource is only used when no description text is given.
class UrlResultException(val url: String, description: String? = null, descriptionRes: Int = 2131820715, titleRes: Int = 2131165565) : ResultError(titleRes, if (description == null) descriptionRes else null, description)
