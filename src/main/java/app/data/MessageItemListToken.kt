/*
 * Captures the generic message-item list type so Gson can deserialize JSON arrays of messages.
 */
package app.data

import com.google.gson.reflect.TypeToken
import com.lanrerio.forbes.data.entity.MessageItemEntity

class MessageItemListToken : TypeToken<MutableList<MessageItemEntity>>()
