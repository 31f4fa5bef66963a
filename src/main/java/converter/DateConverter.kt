package converter

import androidx.room.TypeConverter
import java.util.Date
import java.util.UUID

/**
 * Room type converters of the history table: date is an INTEGER of epoch millis, uuid is TEXT.
 */
class DateConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    /**
     * A malformed string throws IllegalArgumentException from UUID.fromString; in every converter
     * null maps to null.
     */
    @TypeConverter
    fun fromUuidString(value: String?): UUID? = value?.let { UUID.fromString(it) }

    @TypeConverter
    fun uuidToString(uuid: UUID?): String? = uuid?.toString()
}
