package app.parser

/**
 * Thrown when required fields are missing; [missingFields] lists their names.
 */
class MissingFieldsException(
    val missingFields: List<String>,
    message: String?,
    cause: MissingFieldsException?
) : ParseFailure(message, cause)
