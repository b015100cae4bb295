/*
 * Reads every row of a cursor into a ChannelEntry. The id, fileId and favorite columns form the
 * constructor arguments, and any nonzero favorite becomes true. Duration is taken as an int. Seven
 * text columns are set through setters, mapping SQL NULL to null. The constructor forwards the
 * database, container, flags and table names to the superclass.
 */
package app.channel;

import android.database.Cursor;

import app.data.repository.model.ChannelEntry;

import g.x.o_2;
import g.x.q;

import java.util.ArrayList;
import java.util.List;

public class RecentListMapper extends g.x.x.a<ChannelEntry> {
    public RecentListMapper(androidx.paging.DataSource.Factory query,
                              o_2 db,
                              q container,
                              boolean inTransaction,
                              boolean computeCount,
                              String... tableNames) {
        super(db, container, inTransaction, computeCount, tableNames);
    }

    @Override
    public List<ChannelEntry> e(Cursor cursor) {


        // Looked up by name a single time, then reused as column arguments in every pass of the
        // loop.
        int maxId = g.n.a.i(cursor, "id");
        int get_id = g.n.a.i(cursor, "fileId");
        int tag = g.n.a.i(cursor, "favorite");
        int channelName = g.n.a.i(cursor, "channelName");
        int duration = g.n.a.i(cursor, "duration");
        int codeurl1 = g.n.a.i(cursor, "streamURL");
        int codeurl2 = g.n.a.i(cursor, "logoURL");
        int price_v = g.n.a.i(cursor, "groupTitle");
        int totalsumv = g.n.a.i(cursor, "type");
        int pic1url = g.n.a.i(cursor, "dlnaExtras");
        int pic2url = g.n.a.i(cursor, "plugin");

        // Preallocated for the full row count so the list keeps its capacity while filling.
        ArrayList<ChannelEntry> arrayList1 = new ArrayList<>(cursor.getCount());
        // Continues from the cursor's present position, so earlier rows are not mapped.
        while (cursor.moveToNext()) {

            ChannelEntry entity = new ChannelEntry(cursor.getInt(maxId), cursor.getInt(get_id), cursor.getInt(tag) != 0);
            entity.setTvgId(cursor.isNull(channelName) ? null : cursor.getString(channelName));
            entity.setDuration(cursor.getInt(duration));
            entity.setTvgName(cursor.isNull(codeurl1) ? null : cursor.getString(codeurl1));
            entity.setTvgLogo(cursor.isNull(codeurl2) ? null : cursor.getString(codeurl2));
            entity.setGroupTitle(cursor.isNull(price_v) ? null : cursor.getString(price_v));
            entity.setName(cursor.isNull(totalsumv) ? null : cursor.getString(totalsumv));
            entity.setUrl(cursor.isNull(pic1url) ? null : cursor.getString(pic1url));
            entity.setUserAgent(cursor.isNull(pic2url) ? null : cursor.getString(pic2url));
            arrayList1.add(entity);
        }
        return arrayList1;
    }
}
