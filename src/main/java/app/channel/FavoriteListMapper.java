/*
 * Converts every row of a cursor into a ChannelEntry. The id, fileId and favorite columns go to
 * the constructor, with favorite true for any nonzero value. Duration is set with getInt. The
 * remaining seven text columns go through setters, and each becomes null when its column is SQL
 * NULL. The constructor only forwards the database, container, flags and table names to the
 * superclass.
 */
package app.channel;

import android.database.Cursor;

import app.data.repository.model.ChannelEntry;

import g.x.o_2;
import g.x.q;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListMapper extends g.x.x.a<ChannelEntry> {
    public FavoriteListMapper(androidx.paging.DataSource.Factory query,
                              o_2 db,
                              q container,
                              boolean inTransaction,
                              boolean computeCount,
                              String... tableNames) {
        super(db, container, inTransaction, computeCount, tableNames);
    }

    @Override
    public List<ChannelEntry> e(Cursor cursor) {

        // Column positions are fetched by name once and reused for every row, so the loop does no
        // name lookups.
        int number7 = g.n.a.i(cursor, "id");
        int number8 = g.n.a.i(cursor, "fileId");
        int category_booleanisUse = g.n.a.i(cursor, "favorite");
        int channelName = g.n.a.i(cursor, "channelName");
        int duration = g.n.a.i(cursor, "duration");
        int test_number = g.n.a.i(cursor, "streamURL");
        int onclickstr = g.n.a.i(cursor, "logoURL");
        int get_datetime = g.n.a.i(cursor, "groupTitle");
        int popmessage = g.n.a.i(cursor, "type");
        int open_url2 = g.n.a.i(cursor, "dlnaExtras");
        int next_user = g.n.a.i(cursor, "plugin");

        // Capacity equals the row count, so filling the list never regrows it.
        ArrayList<ChannelEntry> arrayList = new ArrayList<>(cursor.getCount());
        // Starts from the cursor's current position; rows the cursor has already passed are not
        // mapped.
        while (cursor.moveToNext()) {

            ChannelEntry entity = new ChannelEntry(cursor.getInt(number7), cursor.getInt(number8), cursor.getInt(category_booleanisUse) != 0);
            entity.setTvgId(cursor.isNull(channelName) ? null : cursor.getString(channelName));
            entity.setDuration(cursor.getInt(duration));
            entity.setTvgName(cursor.isNull(test_number) ? null : cursor.getString(test_number));
            entity.setTvgLogo(cursor.isNull(onclickstr) ? null : cursor.getString(onclickstr));
            entity.setGroupTitle(cursor.isNull(get_datetime) ? null : cursor.getString(get_datetime));
            entity.setName(cursor.isNull(popmessage) ? null : cursor.getString(popmessage));
            entity.setUrl(cursor.isNull(open_url2) ? null : cursor.getString(open_url2));
            entity.setUserAgent(cursor.isNull(next_user) ? null : cursor.getString(next_user));
            arrayList.add(entity);
        }
        return arrayList;
    }
}
