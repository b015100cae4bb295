/*
 * Produces a list of ChannelEntry objects from a cursor, one per row. The constructor receives the
 * id, fileId and favorite columns, with favorite true for any nonzero value. Duration comes from
 * getInt. Seven text columns are copied with setters, and each stays null when the stored value is
 * SQL NULL. The constructor passes the database, container, flags and table names to the
 * superclass.
 */
package app.channel;

import android.database.Cursor;

import app.data.repository.model.ChannelEntry;

import g.x.o_2;
import g.x.q;

import java.util.ArrayList;
import java.util.List;

public class PlaylistListMapper extends g.x.x.a<ChannelEntry> {
    public PlaylistListMapper(androidx.paging.DataSource.Factory query,
                                  o_2 db,
                                  q container,
                                  boolean inTransaction,
                                  boolean computeCount,
                                  String... tableNames) {
        super(db, container, inTransaction, computeCount, tableNames);
    }

    @Override
    public List<ChannelEntry> e(Cursor cursor) {
        // Column positions are resolved from names once up front and reused as the column argument
        // for each row.
        int maxId = g.n.a.i(cursor, "id");
        int maxWinVers = g.n.a.i(cursor, "fileId");
        int sequenceTwo = g.n.a.i(cursor, "favorite");
        int channelName = g.n.a.i(cursor, "channelName");
        int duration = g.n.a.i(cursor, "duration");
        int stringJSON = g.n.a.i(cursor, "streamURL");
        int mHostName = g.n.a.i(cursor, "logoURL");
        int winwin = g.n.a.i(cursor, "groupTitle");
        int show_time = g.n.a.i(cursor, "type");
        int show_source = g.n.a.i(cursor, "dlnaExtras");
        int inviteInfoTwocontext = g.n.a.i(cursor, "plugin");


        // Given the row count as capacity, so one entry per row fits without resizing.
        ArrayList<ChannelEntry> arrayList1 = new ArrayList<>(cursor.getCount());
        // Only rows from the cursor's current position onward are mapped.
        while (cursor.moveToNext()) {

            ChannelEntry entity = new ChannelEntry(cursor.getInt(maxId), cursor.getInt(maxWinVers), cursor.getInt(sequenceTwo) != 0);
            entity.setTvgId(cursor.isNull(channelName) ? null : cursor.getString(channelName));
            entity.setDuration(cursor.getInt(duration));
            entity.setTvgName(cursor.isNull(stringJSON) ? null : cursor.getString(stringJSON));
            entity.setTvgLogo(cursor.isNull(mHostName) ? null : cursor.getString(mHostName));
            entity.setGroupTitle(cursor.isNull(winwin) ? null : cursor.getString(winwin));
            entity.setName(cursor.isNull(show_time) ? null : cursor.getString(show_time));
            entity.setUrl(cursor.isNull(show_source) ? null : cursor.getString(show_source));
            entity.setUserAgent(cursor.isNull(inviteInfoTwocontext) ? null : cursor.getString(inviteInfoTwocontext));
            arrayList1.add(entity);
        }
        return arrayList1;
    }
}
