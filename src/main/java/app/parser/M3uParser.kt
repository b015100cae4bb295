package app.parser

import app.data.repository.model.ChannelEntry
import java.io.File

/**
 * Reads an M3U/M3U8 playlist: an #EXTM3U header, then for each channel an
 * `#EXTINF:<duration> key="value" ...,<name>` line followed by its URL line. Lines it can't read
 * are skipped; a file without the header is not a playlist and throws.
 */
class M3uParser {

    fun parse(fileId: Int, file: File): List<ChannelEntry> {
        // Blank lines are dropped here; otherwise one after an #EXTINF line would be taken as that
        // channel's URL. The byte order mark is removed so a header written with one still
        // matches.
        val lines = file.readLines(Charsets.UTF_8).map { it.trim().removePrefix("\uFEFF") }.filter { it.isNotEmpty() }
        if (lines.isEmpty() || !lines[0].startsWith(HEADER)) {
            throw IllegalArgumentException("Not an M3U playlist: ${file.name}")
        }
        val channels = ArrayList<ChannelEntry>()
        var pending: M3UItem? = null
        for (line in lines.drop(1)) {
            when {
                // A second #EXTINF before a URL replaces the first, whose channel is lost. An
                // unreadable one sets pending to null, so its URL line is skipped too.
                line.startsWith(INFO) -> pending = readInfo(line.substring(INFO.length))
                // Other directives are passed over without ending the pending channel.
                line.startsWith("#") -> Unit
                // A URL line with no #EXTINF before it is ignored.
                pending != null -> {
                    pending.url = line
                    channels.add(toEntry(fileId, pending))
                    pending = null
                }
            }
        }
        return channels
    }

    // "<duration> key="value" ...,<name>"; null when the line has no duration or no name part.
    private fun readInfo(info: String): M3UItem? {
        var inQuotes = false
        var comma = -1
        for (index in info.indices) {
            val c = info[index]
            // Commas inside quoted values, as in group-title="News, Sports", do not end the
            // attribute part.
            if (c == '"') inQuotes = !inQuotes
            if (c == ',' && !inQuotes) {
                comma = index
                break
            }
        }
        if (comma < 0) return null
        val head = info.substring(0, comma).trim()
        // The duration is the first word: "-1" gives -1 and "10.5" gives 10; a line without a
        // number there is skipped.
        val duration = head.substringBefore(' ').toDoubleOrNull()?.toInt() ?: return null
        // Keys are lowercased, so TVG-ID and tvg-id both fill tvgId; a repeated key keeps its last
        // value.
        val attributes = ATTRIBUTE.findAll(head).associate { it.groupValues[1].lowercase() to it.groupValues[2] }
        return M3UItem(
            tvgId = attributes["tvg-id"],
            duration = duration,
            tvgName = attributes["tvg-name"],
            tvgLogo = attributes["tvg-logo"],
            groupTitle = attributes["group-title"],
            name = info.substring(comma + 1).trim(),
            userAgent = attributes["user-agent"]
        )
    }

    private fun toEntry(fileId: Int, item: M3UItem) = ChannelEntry(0, fileId, false).apply {
        tvgId = item.tvgId
        duration = item.duration
        tvgName = item.tvgName
        tvgLogo = item.tvgLogo
        groupTitle = item.groupTitle
        name = item.name
        url = item.url
        userAgent = item.userAgent
    }

    private companion object {
        const val HEADER = "#EXTM3U"
        const val INFO = "#EXTINF:"
        val ATTRIBUTE = Regex("([A-Za-z0-9_-]+)=\"([^\"]*)\"")
    }
}
