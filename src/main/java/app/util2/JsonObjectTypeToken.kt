package app.util2

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Gson type of a free-form JSON object, for serializing one as a whole.
 */
class JsonObjectTypeToken : TypeToken<JsonObject>()
