/*
 * Holds one playlist entry as mutable nullable fields, with equality and hashing written out by
 * hand over all eight fields, so two entries match only when every field matches.
 */
package app.parser

data class M3UItem(
    var tvgId: String? = null,
    var duration: Int = 0,
    var tvgName: String? = null,
    var tvgLogo: String? = null,
    var groupTitle: String? = null,
    var name: String? = null,
    var url: String? = null,
    var userAgent: String? = null

) {
    /**
     * An exact class match is required, so a subclass instance never equals an M3UItem; the fields
     * compare with ==, which treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as M3UItem

        if (tvgId != other.tvgId) return false
        if (duration != other.duration) return false
        if (tvgName != other.tvgName) return false
        if (tvgLogo != other.tvgLogo) return false
        if (groupTitle != other.groupTitle) return false
        if (name != other.name) return false
        if (url != other.url) return false
        if (userAgent != other.userAgent) return false

        return true
    }

    /**
     * Folds the fields in order as 31 * result + field, a null adding 0; for example, tvgId null
     * and duration 5 give 5 after two steps.
     */
    override fun hashCode(): Int {
        var result = tvgId?.hashCode() ?: 0
        result = 31 * result + duration
        result = 31 * result + (tvgName?.hashCode() ?: 0)
        result = 31 * result + (tvgLogo?.hashCode() ?: 0)
        result = 31 * result + (groupTitle?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (userAgent?.hashCode() ?: 0)
        return result
    }
}
