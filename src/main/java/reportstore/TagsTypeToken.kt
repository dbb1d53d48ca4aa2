package reportstore

import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.google.gson.reflect.TypeToken

/** The type of a report file's content: a list of events. */
class TagsTypeToken : TypeToken<List<CcaEventData>>()
