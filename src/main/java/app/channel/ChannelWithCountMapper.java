/*
 * Turns each row of a cursor into a MenuDrawerItem made of an optional FileRecord and an integer
 * count. The constructor hands its database, container, flags and table names to the superclass.
 * The row work happens in e, which reads eleven named columns and builds a FileRecord from ten of
 * them unless all ten are null. It pairs that record, or null, with the count column.
 */
package app.channel;

import android.database.Cursor;

import app.data.repository.model.FileRecord;
import app.data.repository.model.MenuDrawerItem;

import g.x.o_2;
import g.x.q;

import java.util.ArrayList;
import java.util.List;

public class ChannelWithCountMapper extends g.x.x.a<MenuDrawerItem> {
    public ChannelWithCountMapper(androidx.paging.DataSource.Factory query,
                                  o_2 db,
                                  q container,
                                  boolean inTransaction,
                                  boolean computeCount,
                                  String... tableNames) {
        super(db, container, inTransaction, computeCount, tableNames);
    }

    @Override
    public List<MenuDrawerItem>  e(Cursor cursor) {
        // The eleven ints are fetched once by column name before the loop, then reused as the
        // column argument of every isNull, getInt and getString call for each row.
        int number9 = g.n.a.i(cursor, "id");
        int number10 = g.n.a.i(cursor, "current");
        int number11 = g.n.a.i(cursor, "title");
        int lastChoose = g.n.a.i(cursor, "lastModified");
        int playbackRate = g.n.a.i(cursor, "insertedOn");
        int length = g.n.a.i(cursor, "path");
        int num2 = g.n.a.i(cursor, "url");
        int number12 = g.n.a.i(cursor, "version");
        int number13 = g.n.a.i(cursor, "preload");
        int number14 = g.n.a.i(cursor, "idPreload");
        int number15 = g.n.a.i(cursor, "count");

        // Sized to the cursor's row count, so a full pass adds every row without the list having
        // to grow.
        ArrayList<MenuDrawerItem> arrayList = new ArrayList<>(cursor.getCount());

        // Rows are read from the cursor's current position forward, so the cursor must sit before
        // the first row for all rows to be mapped. Once any file column is non-null, the title,
        // url, path, insertedOn and lastModified columns must all be non-null, because
        // FileRecord's constructor rejects null for each of them. The count column is left out of
        // the all-null test and is read for every row.
        while (cursor.moveToNext()) {

            // A row whose file columns are all null carries no file
            MenuDrawerItem channelWithCount =
                    new MenuDrawerItem(cursor.isNull(number9) && cursor.isNull(number10)
                            && cursor.isNull(number11)
                            && cursor.isNull(lastChoose)
                            && cursor.isNull(playbackRate)
                            && cursor.isNull(length)
                            && cursor.isNull(num2)
                            && cursor.isNull(number12)
                            && cursor.isNull(number13)
                            && cursor.isNull(number14) ? null :
                            new FileRecord(
                                    cursor.getInt(number9),
                                    cursor.isNull(number11) ? null : cursor.getString(number11),
                                    cursor.isNull(num2) ? null : cursor.getString(num2),
                                    cursor.isNull(length) ? null : cursor.getString(length),
                                    cursor.isNull(playbackRate) ? null : cursor.getString(playbackRate),
                                    cursor.isNull(lastChoose) ? null : cursor.getString(lastChoose),
                                    cursor.getInt(number12),
                                    cursor.getInt(number13) != 0,
                                    cursor.getInt(number14),
                                    cursor.getInt(number10) != 0
                            ),cursor.getInt(number15));
            arrayList.add(channelWithCount);
        }
        return arrayList;
    }
}
