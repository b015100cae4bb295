/*
 * Maps each cursor row to a ChannelEntry. The id, fileId and favorite columns feed the
 * constructor, and favorite counts as true whenever its stored integer is nonzero. Duration is
 * read as an int. Seven text columns are copied through setters, with SQL NULL turned into a null
 * field. The constructor forwards only the database, container, flags and table names to the
 * superclass.
 */
package app.channel;

import android.database.Cursor;

import app.data.repository.model.ChannelEntry;

import g.x.o_2;
import g.x.q;

import java.util.ArrayList;
import java.util.List;

public class FileListMapper extends g.x.x.a<ChannelEntry> {
    public FileListMapper(androidx.paging.DataSource.Factory query,
                                  o_2 db,
                                  q container,
                                  boolean inTransaction,
                                  boolean computeCount,
                                  String... tableNames) {
        super(db, container, inTransaction, computeCount, tableNames);
    }

    @Override
    public List<ChannelEntry> e(Cursor cursor) {

        // Each position is looked up by column name once before the loop and then used for every
        // row.
        int maxId = g.n.a.i(cursor, "id");
        int isFinished = g.n.a.i(cursor, "fileId");
        int media_id = g.n.a.i(cursor, "favorite");
        int channelName = g.n.a.i(cursor, "channelName");
        int duration = g.n.a.i(cursor, "duration");
        int replay_id = g.n.a.i(cursor, "streamURL");
        int source_plot = g.n.a.i(cursor, "logoURL");
        int justifychange = g.n.a.i(cursor, "groupTitle");
        int noscrollrefresh = g.n.a.i(cursor, "type");
        int pic2url = g.n.a.i(cursor, "dlnaExtras");
        int video_path = g.n.a.i(cursor, "plugin");

        // Preallocated to the cursor's row count, so adding one entry per row needs no regrowth.
        ArrayList<ChannelEntry> arrayList = new ArrayList<>(cursor.getCount());
        // Iteration begins at the cursor's current position, so it must be before the first row to
        // cover all rows.
        while (cursor.moveToNext()) {

            ChannelEntry entity = new ChannelEntry(cursor.getInt(maxId), cursor.getInt(isFinished), cursor.getInt(media_id) != 0);
            entity.setTvgId(cursor.isNull(channelName) ? null : cursor.getString(channelName));
            entity.setDuration(cursor.getInt(duration));
            entity.setTvgName(cursor.isNull(replay_id) ? null : cursor.getString(replay_id));
            entity.setTvgLogo(cursor.isNull(source_plot) ? null : cursor.getString(source_plot));
            entity.setGroupTitle(cursor.isNull(justifychange) ? null : cursor.getString(justifychange));
            entity.setName(cursor.isNull(noscrollrefresh) ? null : cursor.getString(noscrollrefresh));
            entity.setUrl(cursor.isNull(pic2url) ? null : cursor.getString(pic2url));
            entity.setUserAgent(cursor.isNull(video_path) ? null : cursor.getString(video_path));
            arrayList.add(entity);
        }
        return arrayList;
    }
}
