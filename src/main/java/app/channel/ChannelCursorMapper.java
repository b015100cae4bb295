/*
 * Turns the rows of a query cursor into a list of ChannelEntry objects in one pass. Column
 * positions are looked up by name once, before the loop, and reused for every row. The constructor
 * hands its settings to the superclass, and the override e does the row mapping.
 */
package app.channel;

import android.database.Cursor;

import app.data.repository.model.ChannelEntry;

import g.x.o_2;
import g.x.q;

import java.util.ArrayList;
import java.util.List;

public class ChannelCursorMapper extends g.x.x.a<ChannelEntry> {

    @Override
    public List<ChannelEntry> e(Cursor cursor) {
        // Each lookup runs once per call, and its result is then used as that column's position in
        // every row, so the column names must match these strings exactly.
        final int _cursorIndexOfId = g.n.a.i(cursor, "id");
        final int _cursorIndexOfFileId = g.n.a.i(cursor, "fileId");
        final int _cursorIndexOfFavorite = g.n.a.i(cursor, "favorite");
        final int _cursorIndexOfChannelName = g.n.a.i(cursor, "channelName");
        final int _cursorIndexOfDuration = g.n.a.i(cursor, "duration");
        final int _cursorIndexOfStreamURL = g.n.a.i(cursor, "streamURL");
        final int _cursorIndexOfLogoURL = g.n.a.i(cursor, "logoURL");
        final int _cursorIndexOfGroupTitle = g.n.a.i(cursor, "groupTitle");
        final int _cursorIndexOfType = g.n.a.i(cursor, "type");
        final int _cursorIndexOfDlnaExtras = g.n.a.i(cursor, "dlnaExtras");
        final int _cursorIndexOfPlugin = g.n.a.i(cursor, "plugin");
        // Presizing to getCount avoids regrowing the list. The loop starts from the cursor's
        // current position, and an empty cursor gives an empty list.
        final List<ChannelEntry> _result = new ArrayList<ChannelEntry>(cursor.getCount());
        while (cursor.moveToNext()) {
            final ChannelEntry _item;
            final int _tmpId;
            _tmpId = cursor.getInt(_cursorIndexOfId);
            final int _tmpFileId;
            _tmpFileId = cursor.getInt(_cursorIndexOfFileId);
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = cursor.getInt(_cursorIndexOfFavorite);
            // favorite is stored as an integer, so 0 gives false and any other value, such as 1 or
            // -1, gives true.
            _tmpFavorite = _tmp != 0;
            // Only id, fileId and favorite go through the constructor; the other columns are
            // assigned to the entry's fields afterwards.
            _item = new ChannelEntry(_tmpId,_tmpFileId,_tmpFavorite);
            final String _tmpTvgId;
            // Each text column is checked with isNull first, so a SQL NULL becomes a Java null.
            if (cursor.isNull(_cursorIndexOfChannelName)) {
                _tmpTvgId = null;
            } else {
                // The channelName column is stored in tvgId. In the same way streamURL goes to
                // tvgName, logoURL to tvgLogo, type to name, dlnaExtras to url and plugin to
                // userAgent.
                _tmpTvgId = cursor.getString(_cursorIndexOfChannelName);
            }
            _item.tvgId = _tmpTvgId;
            final int _tmpDuration;
            _tmpDuration = cursor.getInt(_cursorIndexOfDuration);
            _item.duration = _tmpDuration;
            final String _tmpTvgName;
            if (cursor.isNull(_cursorIndexOfStreamURL)) {
                _tmpTvgName = null;
            } else {
                _tmpTvgName = cursor.getString(_cursorIndexOfStreamURL);
            }
            _item.tvgName = _tmpTvgName;
            final String _tmpTvgLogo;
            if (cursor.isNull(_cursorIndexOfLogoURL)) {
                _tmpTvgLogo = null;
            } else {
                _tmpTvgLogo = cursor.getString(_cursorIndexOfLogoURL);
            }
            _item.tvgLogo = _tmpTvgLogo;
            final String _tmpGroupTitle;
            if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                _tmpGroupTitle = null;
            } else {
                _tmpGroupTitle = cursor.getString(_cursorIndexOfGroupTitle);
            }
            _item.groupTitle = _tmpGroupTitle;
            final String _tmpName;
            if (cursor.isNull(_cursorIndexOfType)) {
                _tmpName = null;
            } else {
                _tmpName = cursor.getString(_cursorIndexOfType);
            }
            _item.name = _tmpName;
            final String _tmpUrl;
            if (cursor.isNull(_cursorIndexOfDlnaExtras)) {
                _tmpUrl = null;
            } else {
                _tmpUrl = cursor.getString(_cursorIndexOfDlnaExtras);
            }
            _item.url = _tmpUrl;
            final String _tmpUserAgent;
            if (cursor.isNull(_cursorIndexOfPlugin)) {
                _tmpUserAgent = null;
            } else {
                _tmpUserAgent = cursor.getString(_cursorIndexOfPlugin);
            }
            _item.userAgent = _tmpUserAgent;
            // Items are added in cursor order, so the list keeps the query's row order.
            _result.add(_item);
        }
        return _result;
    }

    /**
     * Passes the database, query, transaction flag, observer flag and table names to the
     * superclass unchanged and in that order.
     */
    public ChannelCursorMapper(androidx.paging.DataSource.Factory factory, o_2 database, q query, boolean inTransaction, boolean registerObserversImmediately, String... tables) {
        super(database, query, inTransaction, registerObserversImmediately, tables);
    }
}
