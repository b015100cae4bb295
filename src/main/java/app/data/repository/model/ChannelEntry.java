/*
 * A mutable value object for one channel: its public fields can be written directly or through the
 * setters, and equality, hashing and the text form are all computed from the current field values.
 * ChannelAdapter's diff matches rows by id and decides whether a row changed through equals, so
 * every field counts toward a redraw.
 */
package app.data.repository.model;

import java.util.Objects;

/**
 * One channel row of a playlist file. id, fileId and favorite are set at construction; the other
 * fields after it. The channel's title is its name and its file name is its stream url.
 */
public final class ChannelEntry {
    /**
     * Row id; M3uParser builds every entry with 0 here, and ChannelAdapter treats two entries with
     * equal ids as the same row.
     */
    public int id;
    public int fileId;
    public boolean favorite;
    public String tvgId;
    /**
     * The #EXTINF duration truncated toward zero by the parser, so 9.9 becomes 9 and -1 stays -1.
     */
    public int duration;
    public String tvgName;
    public String tvgLogo;
    public String groupTitle;
    public String name;
    public String url;
    public String userAgent;

    public ChannelEntry(int id, int fileId, boolean favorite) {
        this.id = id;
        this.fileId = fileId;
        this.favorite = favorite;
    }

    public int getChannelId() {
        return id;
    }

    public int getIdfile() {
        return fileId;
    }

    public void setIdfile(int fileId) {
        this.fileId = fileId;
    }

    public String getTitle() {
        return name;
    }

    public String getFileName() {
        return url;
    }

    public void setTvgId(String tvgId) {
        this.tvgId = tvgId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTvgName(String tvgName) {
        this.tvgName = tvgName;
    }

    public void setTvgLogo(String tvgLogo) {
        this.tvgLogo = tvgLogo;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelEntry)) {
            return false;
        }
        ChannelEntry entry = (ChannelEntry) other;
        // Compares all eleven fields: primitives by value and strings through Objects.equals, so
        // two null fields count as equal.
        return id == entry.id && fileId == entry.fileId && favorite == entry.favorite
                && duration == entry.duration && Objects.equals(tvgId, entry.tvgId)
                && Objects.equals(tvgName, entry.tvgName) && Objects.equals(tvgLogo, entry.tvgLogo)
                && Objects.equals(groupTitle, entry.groupTitle) && Objects.equals(name, entry.name)
                && Objects.equals(url, entry.url) && Objects.equals(userAgent, entry.userAgent);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so the two agree; because every
        // field is mutable, changing one while the entry is a HashSet element or a map key leaves
        // it filed under its old hash.
        return Objects.hash(id, fileId, favorite, tvgId, duration, tvgName, tvgLogo, groupTitle, name, url,
                userAgent);
    }

    @Override
    public String toString() {
        // Prints only six fields, so two entries can print alike yet differ under equals.
        return "ChannelEntry(id=" + id + ", fileId=" + fileId + ", favorite=" + favorite + ", name=" + name
                + ", url=" + url + ", groupTitle=" + groupTitle + ")";
    }
}
