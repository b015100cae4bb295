/*
 * Builds one ChannelEntry per cursor row. The id, fileId and favorite columns are passed to the
 * constructor, with any nonzero favorite value read as true. Duration is read as an int, and seven
 * text columns are assigned through setters. A SQL NULL in any of those text columns leaves the
 * matching field null. The superclass receives the database, container, flags and table names.
 */
package app.channel;

import android.database.Cursor;

import app.data.repository.model.ChannelEntry;

import g.x.o_2;
import g.x.q;

import java.util.ArrayList;
import java.util.List;

public class GroupListMapper extends g.x.x.a<ChannelEntry> {
    public GroupListMapper(androidx.paging.DataSource.Factory query,
                               o_2 db,
                               q container,
                               boolean inTransaction,
                               boolean computeCount,
                               String... tableNames) {
        super(db, container, inTransaction, computeCount, tableNames);
    }

    @Override
    public List<ChannelEntry> e(Cursor cursor) {
        // All eleven positions are found by name before any row is read and are shared by every
        // iteration.
        int maxId = g.n.a.i(cursor, "id");
        int isMatching = g.n.a.i(cursor, "fileId");
        int read = g.n.a.i(cursor, "favorite");
        int channelName = g.n.a.i(cursor, "channelName");
        int duration = g.n.a.i(cursor, "duration");
        int sticky_str = g.n.a.i(cursor, "streamURL");
        int new_score = g.n.a.i(cursor, "logoURL");
        int viewType = g.n.a.i(cursor, "groupTitle");
        int workSongTypes = g.n.a.i(cursor, "type");
        int times = g.n.a.i(cursor, "dlnaExtras");
        int dlgOnlyImage = g.n.a.i(cursor, "plugin");

        // The initial capacity matches the number of rows, so the list does not grow while
        // filling.
        ArrayList<ChannelEntry> arrayList = new ArrayList<ChannelEntry>(cursor.getCount());
        // Reads onward from wherever the cursor currently sits; earlier rows are not included.
        while (cursor.moveToNext()) {

            ChannelEntry entity = new ChannelEntry(cursor.getInt(maxId), cursor.getInt(isMatching), cursor.getInt(read) != 0);
            entity.setTvgId(cursor.isNull(channelName) ? null : cursor.getString(channelName));
            entity.setDuration(cursor.getInt(duration));
            entity.setTvgName(cursor.isNull(sticky_str) ? null : cursor.getString(sticky_str));
            entity.setTvgLogo(cursor.isNull(new_score) ? null : cursor.getString(new_score));
            entity.setGroupTitle(cursor.isNull(viewType) ? null : cursor.getString(viewType));
            entity.setName(cursor.isNull(workSongTypes) ? null : cursor.getString(workSongTypes));
            entity.setUrl(cursor.isNull(times) ? null : cursor.getString(times));
            entity.setUserAgent(cursor.isNull(dlgOnlyImage) ? null : cursor.getString(dlgOnlyImage));
            arrayList.add(entity);
        }
        return arrayList;
    }
}
