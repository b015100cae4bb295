/*
 * Stores and reads playlist files and their channels in two SQLite tables, `files` and `channels`,
 * linked by channels.fileId. The constructor builds each write statement once and keeps it in a
 * final field. Each write method takes that statement, binds it and runs it, while each read
 * method builds a fresh query, binds its arguments and maps the cursor rows by hand. The `current`
 * column on `files` marks the selected playlist, and several channel reads join on it. Suspending
 * calls hand a Callable and the caller's Continuation to g.x.f_2, observed reads return LiveData
 * built from the table names they read, and paged lists return a PagingSource.
 */
package app.channel;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;

import androidx.lifecycle.LiveData;

import app.data.repository.PlaylistSelection;
import app.data.repository.model.ChannelEntry;
import app.data.repository.model.FileRecord;
import app.data.repository.model.MenuDrawerItem;
import app.di.dao.ChannelDao;

import androidx.collection.LongSparseArray;
import g.n.a;
import g.x.i_2;
import g.x.j_2;
import g.x.o_2;
import g.x.q;
import g.x.t;
import g.x.y.b;
import g.x.y.c;
import g.z.a.f_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PlaylistDao implements ChannelDao {

	/**
	 * Every statement adapter, query run and transaction call below goes through this one
	 * instance.
	 */
	public final o_2 database;
	/**
	 * Channel insert under SQLite's OR IGNORE, so a row that would break a constraint is skipped
	 * instead of failing; insertChannel runs it.
	 */
	public final j_2<ChannelEntry> channelInsertIgnoreStatement;
	/**
	 * Channel insert under OR ABORT, so a constraint conflict fails the statement; insertChannels
	 * binds one statement from it over a whole list.
	 */
	public final j_2<ChannelEntry> channelInsertStatement;
	/**
	 * File insert under OR ABORT, run by insertFile.
	 */
	public final j_2<FileRecord> fileInsertStatement;
	/**
	 * Full-row channel update keyed by id, run by updateChannel.
	 */
	public final i_2<ChannelEntry> channelUpdateStatement;
	/**
	 * One statement sets current to 1 on the bound id and to 0 on every other file; setCurrentFile
	 * binds the id.
	 */
	public final t markCurrentFileStatement;
	/**
	 * Marks the file with the smallest id as current and leaves the current value of other rows as
	 * it was; deleteAllFiles runs it.
	 */
	public final t selectFirstFileAsCurrentStatement;
	/**
	 * This field and the three below hold one parameterized statement each; the method that uses
	 * it binds every slot by position before running it.
	 */
	public final t renameFileStatement;
	public final t deleteFileStatement;
	public final t deleteChannelsByFileStatement;
	public final t deleteChannelStatement;
	/**
	 * Rewrites name, stream URL and logo of matching channels in one file; insertEntry binds all
	 * six slots.
	 */
	public final t updateChannelInfoStatement;

	public PlaylistDao(o_2 database) {
		this.database = database;
		// Both channel inserts bind the same 11 values in the same order, and the column list in
		// c() decides where each lands: tvgId goes to `channelName`, tvgName to `streamURL`,
		// tvgLogo to `logoURL`, name to `type`, url to `dlnaExtras` and userAgent to `plugin`. The
		// cursor readers further down map those same columns back to the same fields, so a stored
		// entry reads back with its fields unchanged.
		this.channelInsertIgnoreStatement = new j_2<ChannelEntry>(database) {
			@Override
			public void e(f_2 statement, ChannelEntry entity) {
				ChannelEntry channelEntry = entity;
				// Slot 1 feeds nullif(?, 0), so an entry whose id is 0 is inserted with a NULL id,
				// while any other id is written as given.
				statement.a0(1, channelEntry.id);
				statement.a0(2, channelEntry.fileId);
				// Booleans are stored as 1 or 0; the readers turn any non-zero value back into
				// true.
				statement.a0(3, channelEntry.favorite ? 1 : 0);
				String tvgId = channelEntry.tvgId;
				// Each nullable string gets an explicit NULL bind, so all 11 slots are set for
				// this entity whatever its fields hold.
				if (tvgId == null) {
					statement.C(4);
				} else {
					statement.t(4, tvgId);
				}
				statement.a0(5, channelEntry.duration);
				String tvgName = channelEntry.tvgName;
				if (tvgName == null) {
					statement.C(6);
				} else {
					statement.t(6, tvgName);
				}
				String tvgLogo = channelEntry.tvgLogo;
				if (tvgLogo == null) {
					statement.C(7);
				} else {
					statement.t(7, tvgLogo);
				}
				String groupTitle = channelEntry.groupTitle;
				if (groupTitle == null) {
					statement.C(8);
				} else {
					statement.t(8, groupTitle);
				}
				String name = channelEntry.name;
				if (name == null) {
					statement.C(9);
				} else {
					statement.t(9, name);
				}
				String url = channelEntry.url;
				if (url == null) {
					statement.C(10);
				} else {
					statement.t(10, url);
				}
				String userAgent = channelEntry.userAgent;
				if (userAgent == null) {
					statement.C(11);
				} else {
					statement.t(11, userAgent);
				}
			}

			@Override
			public String c() {
				// A row that would break a constraint is dropped and the call goes on without an
				// error.
				return "INSERT OR IGNORE INTO `channels` (`id`,`fileId`,`favorite`,`channelName`,`duration`,`streamURL`,`logoURL`,`groupTitle`,`type`,`dlnaExtras`,`plugin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
			}
		};
		// Binds exactly like the OR IGNORE variant; only the conflict clause in c() differs.
		this.channelInsertStatement = new j_2<ChannelEntry>(database) {
			@Override
			public void e(f_2 statement, ChannelEntry entity) {
				ChannelEntry channelEntry = entity;
				statement.a0(1, channelEntry.id);
				statement.a0(2, channelEntry.fileId);
				statement.a0(3, channelEntry.favorite ? 1 : 0);
				String tvgId = channelEntry.tvgId;
				if (tvgId == null) {
					statement.C(4);
				} else {
					statement.t(4, tvgId);
				}
				statement.a0(5, channelEntry.duration);
				String tvgName = channelEntry.tvgName;
				if (tvgName == null) {
					statement.C(6);
				} else {
					statement.t(6, tvgName);
				}
				String tvgLogo = channelEntry.tvgLogo;
				if (tvgLogo == null) {
					statement.C(7);
				} else {
					statement.t(7, tvgLogo);
				}
				String groupTitle = channelEntry.groupTitle;
				if (groupTitle == null) {
					statement.C(8);
				} else {
					statement.t(8, groupTitle);
				}
				String name = channelEntry.name;
				if (name == null) {
					statement.C(9);
				} else {
					statement.t(9, name);
				}
				String url = channelEntry.url;
				if (url == null) {
					statement.C(10);
				} else {
					statement.t(10, url);
				}
				String userAgent = channelEntry.userAgent;
				if (userAgent == null) {
					statement.C(11);
				} else {
					statement.t(11, userAgent);
				}
			}

			@Override
			public String c() {
				// OR ABORT makes a conflict fail this statement and back out its own change, while
				// earlier statements in the same transaction stay in place.
				return "INSERT OR ABORT INTO `channels` (`id`,`fileId`,`favorite`,`channelName`,`duration`,`streamURL`,`logoURL`,`groupTitle`,`type`,`dlnaExtras`,`plugin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
			}
		};
		this.fileInsertStatement = new j_2<FileRecord>(database) {
			@Override
			public void e(f_2 statement, FileRecord entity) {
				FileRecord fileRecord = entity;
				// As with channels, an id of 0 passes through nullif(?, 0) and is inserted as
				// NULL.
				statement.a0(1, fileRecord.id);
				String title = fileRecord.title;
				if (title == null) {
					statement.C(2);
				} else {
					statement.t(2, title);
				}
				String url = fileRecord.url;
				if (url == null) {
					statement.C(3);
				} else {
					statement.t(3, url);
				}
				String path = fileRecord.path;
				if (path == null) {
					statement.C(4);
				} else {
					statement.t(4, path);
				}
				String insertedOn = fileRecord.insertedOn;
				if (insertedOn == null) {
					statement.C(5);
				} else {
					statement.t(5, insertedOn);
				}
				String lastModified = fileRecord.lastModified;
				if (lastModified == null) {
					statement.C(6);
				} else {
					statement.t(6, lastModified);
				}
				statement.a0(7, fileRecord.version);
				statement.a0(8, fileRecord.preload ? 1 : 0);
				// idPreload is an int on the record and is widened to long for the bind.
				statement.a0(9, (long) fileRecord.idPreload);
				statement.a0(10, fileRecord.current ? 1 : 0);
			}

			@Override
			public String c() {
				return "INSERT OR ABORT INTO `files` (`id`,`title`,`url`,`path`,`insertedOn`,`lastModified`,`version`,`preload`,`idPreload`,`current`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
			}
		};
		// Binds the same 11 values as the inserts, then the id again in slot 12 for the WHERE
		// clause. Slot 1 sets id to its own value, so the row keeps its key and only the other
		// columns change.
		this.channelUpdateStatement = new i_2<ChannelEntry>(database) {
			@Override
			public void e(f_2 statement, ChannelEntry entity) {
				ChannelEntry channelEntry = entity;
				statement.a0(1, channelEntry.id);
				statement.a0(2, channelEntry.fileId);
				statement.a0(3, channelEntry.favorite ? 1 : 0);
				String tvgId = channelEntry.tvgId;
				if (tvgId == null) {
					statement.C(4);
				} else {
					statement.t(4, tvgId);
				}
				statement.a0(5, channelEntry.duration);
				String tvgName = channelEntry.tvgName;
				if (tvgName == null) {
					statement.C(6);
				} else {
					statement.t(6, tvgName);
				}
				String tvgLogo = channelEntry.tvgLogo;
				if (tvgLogo == null) {
					statement.C(7);
				} else {
					statement.t(7, tvgLogo);
				}
				String groupTitle = channelEntry.groupTitle;
				if (groupTitle == null) {
					statement.C(8);
				} else {
					statement.t(8, groupTitle);
				}
				String name = channelEntry.name;
				if (name == null) {
					statement.C(9);
				} else {
					statement.t(9, name);
				}
				String url = channelEntry.url;
				if (url == null) {
					statement.C(10);
				} else {
					statement.t(10, url);
				}
				String userAgent = channelEntry.userAgent;
				if (userAgent == null) {
					statement.C(11);
				} else {
					statement.t(11, userAgent);
				}
				statement.a0(12, channelEntry.id);
			}

			@Override
			public String c() {
				return "UPDATE OR ABORT `channels` SET `id` = ?,`fileId` = ?,`favorite` = ?,`channelName` = ?,`duration` = ?,`streamURL` = ?,`logoURL` = ?,`groupTitle` = ?,`type` = ?,`dlnaExtras` = ?,`plugin` = ? WHERE `id` = ?";
			}
		};
		new AtomicBoolean(false);
		this.markCurrentFileStatement = new t(database) {
			@Override
			public String c() {
				// For example, with files 1, 2 and 3 and id 2 bound, the rows end as 0, 1 and 0;
				// an id that no file has leaves every row at 0.
				return "UPDATE files SET current = CASE WHEN id =? then 1 else 0 end";
			}
		};
		this.selectFirstFileAsCurrentStatement = new t(database) {
			@Override
			public String c() {
				// With files 4, 9 and 12, only file 4 is set to 1. On an empty table min(id) is
				// NULL, `id = NULL` matches nothing, and no row changes.
				return "UPDATE files SET current=1 WHERE id = (SELECT min(id) FROM files)";
			}
		};
		this.renameFileStatement = new t(database) {
			@Override
			public String c() {
				return "UPDATE files SET title=? WHERE id=?";
			}
		};
		this.deleteFileStatement = new t(database) {
			@Override
			public String c() {
				return "DELETE FROM files WHERE id=?";
			}
		};
		this.deleteChannelsByFileStatement = new t(database) {
			@Override
			public String c() {
				return "DELETE FROM channels WHERE fileId=?";
			}
		};
		this.deleteChannelStatement = new t(database) {
			@Override
			public String c() {
				return "DELETE FROM channels WHERE id=?";
			}
		};
		this.updateChannelInfoStatement = new t(database) {
			@Override
			public String c() {
				// A channel of the given file is matched if either its name or its stream URL
				// equals the bound value, and the matched row gets all three columns replaced.
				return "UPDATE channels set channelName=?, streamURL=?, logoURL=? WHERE fileId=? AND (channelName=? OR streamURL=?)";
			}
		};
	}

	@Override
	public Object findFileByPath(String fileUrl, Continuation<? super FileRecord> continuation) {
		// A null url is bound as NULL; `url == NULL` is never true in SQL, so no row matches and
		// the call yields null.
		final q query = q.d("SELECT * FROM files WHERE url==? LIMIT 1", 1);
		if (fileUrl == null) {
			query.C(1);
		} else {
			query.t(1, fileUrl);
		}
		final CancellationSignal cancellationSignal = new CancellationSignal();
		return g.x.f_2.a(this.database, false, cancellationSignal, new Callable<FileRecord>() {
			@Override // java.util.concurrent.Callable
			public FileRecord call() {
				FileRecord fileRecord = null;
				Cursor cursor = b.c(PlaylistDao.this.database, query, false, null);
				try {
					// Column indexes are looked up by name once before any row is read, so the
					// mapping does not depend on the column order of SELECT *.
					int idIndex = a.i(cursor, "id");
					int titleIndex = a.i(cursor, "title");
					int urlIndex = a.i(cursor, "url");
					int pathIndex = a.i(cursor, "path");
					int insertedOnIndex = a.i(cursor, "insertedOn");
					int lastModifiedIndex = a.i(cursor, "lastModified");
					int versionIndex = a.i(cursor, "version");
					int preloadIndex = a.i(cursor, "preload");
					int idPreloadIndex = a.i(cursor, "idPreload");
					int currentIndex = a.i(cursor, "current");
					// Only the first row is mapped, and LIMIT 1 keeps the result to one row
					// anyway; an empty cursor leaves fileRecord null.
					if (cursor.moveToFirst()) {
						int id = cursor.getInt(idIndex);
						String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
						String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
						String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
						String insertedOn = cursor.isNull(insertedOnIndex) ? null : cursor.getString(insertedOnIndex);
						String lastModified = cursor.isNull(lastModifiedIndex) ? null : cursor.getString(lastModifiedIndex);
						int version = cursor.getInt(versionIndex);
						boolean preload = cursor.getInt(preloadIndex) != 0;
						int idPreload = cursor.getInt(idPreloadIndex);
						// Only a stored 0 gives false; any other value gives a current record.
						if (cursor.getInt(currentIndex) == 0) {
							fileRecord = new FileRecord(id, title, url, path, insertedOn, lastModified, version, preload, idPreload, false);
						} else {
							fileRecord = new FileRecord(id, title, url, path, insertedOn, lastModified, version, preload, idPreload, true);
						}
					}
					return fileRecord;
				} finally {
					cursor.close();
					query.i();
				}
			}
		}, continuation);
	}

	@Override
	public Object getAllFiles(Continuation<? super List<FileRecord>> continuation) {
		// Only files whose preload is 1 are returned; files with preload 0 are left out.
		final q query = q.d("SELECT * FROM files WHERE preload == 1", 0);
		final CancellationSignal cancellationSignal = new CancellationSignal();
		return g.x.f_2.a(this.database, false, cancellationSignal, new Callable<List<FileRecord>>() {
			@Override // java.util.concurrent.Callable
			public List<FileRecord> call() {
				FileRecord fileRecord;
				Cursor cursor = b.c(PlaylistDao.this.database, query, false, null);
				try {
					int idIndex = a.i(cursor, "id");
					int titleIndex = a.i(cursor, "title");
					int urlIndex = a.i(cursor, "url");
					int pathIndex = a.i(cursor, "path");
					int insertedOnIndex = a.i(cursor, "insertedOn");
					int lastModifiedIndex = a.i(cursor, "lastModified");
					int versionIndex = a.i(cursor, "version");
					int preloadIndex = a.i(cursor, "preload");
					int idPreloadIndex = a.i(cursor, "idPreload");
					int currentIndex = a.i(cursor, "current");
					// Presized to the row count; an empty result gives an empty list, not null.
					ArrayList files = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						int id = cursor.getInt(idIndex);
						String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
						String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
						String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
						String insertedOn = cursor.isNull(insertedOnIndex) ? null : cursor.getString(insertedOnIndex);
						String lastModified = cursor.isNull(lastModifiedIndex) ? null : cursor.getString(lastModifiedIndex);
						int version = cursor.getInt(versionIndex);
						boolean preload = cursor.getInt(preloadIndex) != 0;
						int idPreload = cursor.getInt(idPreloadIndex);
						if (cursor.getInt(currentIndex) == 0) {
							fileRecord = new FileRecord(id, title, url, path, insertedOn, lastModified, version, preload, idPreload, false);
						} else {
							fileRecord = new FileRecord(id, title, url, path, insertedOn, lastModified, version, preload, idPreload, true);
						}
						files.add(fileRecord);
					}
					return files;
				} finally {
					cursor.close();
					query.i();
				}
			}
		}, continuation);
	}

	@Override
	public Object getAllChannels(Continuation<? super List<ChannelEntry>> continuation) {
		// The two-table WHERE acts as an inner join: a channel comes back only if its file exists
		// and has current 1. With no current file the list is empty, and with two current files
		// the channels of both are returned.
		final q query = q.d("SELECT ch.* FROM channels ch, files pl WHERE ch.fileId==pl.id AND pl.current == 1", 0);
		final CancellationSignal cancellationSignal = new CancellationSignal();
		return g.x.f_2.a(this.database, false, cancellationSignal, new Callable<List<ChannelEntry>>() {
			@Override // java.util.concurrent.Callable
			public List<ChannelEntry> call() {
				Cursor cursor = b.c(PlaylistDao.this.database, query, false, null);
				try {
					int idIndex = a.i(cursor, "id");
					int fileIdIndex = a.i(cursor, "fileId");
					int favoriteIndex = a.i(cursor, "favorite");
					int channelNameIndex = a.i(cursor, "channelName");
					int durationIndex = a.i(cursor, "duration");
					int streamUrlIndex = a.i(cursor, "streamURL");
					int logoUrlIndex = a.i(cursor, "logoURL");
					int groupTitleIndex = a.i(cursor, "groupTitle");
					int typeIndex = a.i(cursor, "type");
					int dlnaExtrasIndex = a.i(cursor, "dlnaExtras");
					int pluginIndex = a.i(cursor, "plugin");
					ArrayList channels = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						int id = cursor.getInt(idIndex);
						int channelFileId = cursor.getInt(fileIdIndex);
						// id, fileId and favorite go through the constructor, and the other fields
						// are set one by one using the column-to-field pairs of the insert
						// binders.
						ChannelEntry channelEntry = new ChannelEntry(id, channelFileId, cursor.getInt(favoriteIndex) != 0);
						channelEntry.tvgId = cursor.isNull(channelNameIndex) ? null : cursor.getString(channelNameIndex);
						channelEntry.duration = cursor.getInt(durationIndex);
						channelEntry.tvgName = cursor.isNull(streamUrlIndex) ? null : cursor.getString(streamUrlIndex);
						channelEntry.tvgLogo = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
						channelEntry.groupTitle = cursor.isNull(groupTitleIndex) ? null : cursor.getString(groupTitleIndex);
						channelEntry.name = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
						channelEntry.url = cursor.isNull(dlnaExtrasIndex) ? null : cursor.getString(dlnaExtrasIndex);
						channelEntry.userAgent = cursor.isNull(pluginIndex) ? null : cursor.getString(pluginIndex);
						channels.add(channelEntry);
					}
					return channels;
				} finally {
					cursor.close();
					query.i();
				}
			}
		}, continuation);
	}

	@Override
	public LiveData<List<MenuDrawerItem>> observeChannelCounts() {
		// The inner JOIN drops files that have no channels, so a newly inserted empty file gets no
		// drawer item. count(distinct ch.id) counts each channel of a file once.
		final q query = q.d("SELECT pl.id, pl.current, pl.title, pl.lastModified, pl.insertedOn, pl.path, pl.url, pl.version, pl.preload, pl.idPreload, count(distinct ch.id) as count FROM files pl JOIN channels ch ON ch.fileId==pl.id GROUP BY pl.id", 0);
		// The table names passed here are the two the query reads, and they are handed over
		// together with the Callable that builds each list.
		return this.database.e.b(new String[]{"files", "channels"}, false, new Callable<List<MenuDrawerItem>>() {
			@Override // java.util.concurrent.Callable
			public List<MenuDrawerItem> call() {
				FileRecord fileRecord;
				Cursor cursor = b.c(PlaylistDao.this.database, query, false, null);
				try {
					int idIndex = a.i(cursor, "id");
					int currentIndex = a.i(cursor, "current");
					int titleIndex = a.i(cursor, "title");
					int lastModifiedIndex = a.i(cursor, "lastModified");
					int insertedOnIndex = a.i(cursor, "insertedOn");
					int pathIndex = a.i(cursor, "path");
					int urlIndex = a.i(cursor, "url");
					int versionIndex = a.i(cursor, "version");
					int preloadIndex = a.i(cursor, "preload");
					int idPreloadIndex = a.i(cursor, "idPreload");
					int countIndex = a.i(cursor, "count");
					ArrayList items = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						int count = cursor.getInt(countIndex);
						// The record is null only when every file column in the row is NULL; even
						// then the row still gives an item carrying its count.
						if (cursor.isNull(idIndex) && cursor.isNull(currentIndex) && cursor.isNull(titleIndex) && cursor.isNull(lastModifiedIndex) && cursor.isNull(insertedOnIndex) && cursor.isNull(pathIndex) && cursor.isNull(urlIndex) && cursor.isNull(versionIndex) && cursor.isNull(preloadIndex) && cursor.isNull(idPreloadIndex)) {
							fileRecord = null;
						} else {
							int id = cursor.getInt(idIndex);
							boolean current = cursor.getInt(currentIndex) != 0;
							String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
							String lastModified = cursor.isNull(lastModifiedIndex) ? null : cursor.getString(lastModifiedIndex);
							String insertedOn = cursor.isNull(insertedOnIndex) ? null : cursor.getString(insertedOnIndex);
							String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
							String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
							int version = cursor.getInt(versionIndex);
							boolean preload = cursor.getInt(preloadIndex) != 0;
							int idPreload = cursor.getInt(idPreloadIndex);
							if (!current) {
								fileRecord = new FileRecord(id, title, url, path, insertedOn, lastModified, version, preload, idPreload, false);
							} else {
								fileRecord = new FileRecord(id, title, url, path, insertedOn, lastModified, version, preload, idPreload, true);
							}
						}
						items.add(new MenuDrawerItem(fileRecord, count));
					}
					return items;
				} finally {
					// Only the cursor is closed per run. Unlike the suspending reads, the query is
					// not released here; its i() call is left to finalize below.
					cursor.close();
				}
			}

			@Override // java.lang.Object
			public void finalize() {
				query.i();
			}
		});
	}

	@Override
	public Object countChannels(String fileUrl, Continuation<? super Integer> continuation) {
		// Returns the id of the first file whose url matches, or null when none matches or that id
		// is NULL; a null url never matches.
		final q query = q.d("SELECT id FROM files WHERE url==? LIMIT 1", 1);
		if (fileUrl == null) {
			query.C(1);
		} else {
			query.t(1, fileUrl);
		}
		final CancellationSignal cancellationSignal = new CancellationSignal();
		return g.x.f_2.a(this.database, false, cancellationSignal, new Callable<Integer>() {
			@Override // java.util.concurrent.Callable
			public Integer call() {
				Cursor cursor = b.c(PlaylistDao.this.database, query, false, null);
				Integer fileId = null;
				try {
					// Column 0 is id, the only selected column.
					if (cursor.moveToFirst() && !cursor.isNull(0)) {
						fileId = Integer.valueOf(cursor.getInt(0));
					}
					return fileId;
				} finally {
					cursor.close();
					query.i();
				}
			}
		}, continuation);
	}

	@Override
	public LiveData<PlaylistSelection> observeSelection() {
		// Every file with current 1 is selected. Group titles are gathered for all of them, but
		// only the first row becomes the result.
		final q query = q.d("SELECT * FROM files WHERE current == 1 ", 0);
		// This call passes true where observeChannelCounts passes false. The Callable does both
		// its queries between database.i() and database.j().
		return this.database.e.b(new String[]{"channels", "files"}, true, new Callable<PlaylistSelection>() {
			@Override // java.util.concurrent.Callable
			public PlaylistSelection call() {
				FileRecord fileRecord;
				PlaylistSelection playlistSelection;
				PlaylistDao.this.database.a();
				PlaylistDao.this.database.i();
				try {
					Cursor cursor = b.c(PlaylistDao.this.database, query, true, null);
					try {
						int idIndex = a.i(cursor, "id");
						int titleIndex = a.i(cursor, "title");
						int urlIndex = a.i(cursor, "url");
						int pathIndex = a.i(cursor, "path");
						int insertedOnIndex = a.i(cursor, "insertedOn");
						int lastModifiedIndex = a.i(cursor, "lastModified");
						int versionIndex = a.i(cursor, "version");
						int preloadIndex = a.i(cursor, "preload");
						int idPreloadIndex = a.i(cursor, "idPreload");
						int currentIndex = a.i(cursor, "current");
						// Keys are file ids, and each value starts as an empty set that
						// fillGroupTitles fills in place; 10 is only the starting capacity.
						final LongSparseArray<HashSet<String>> groupTitlesByFile = new LongSparseArray<>(10);
						while (cursor.moveToNext()) {
							long fileId = cursor.getLong(idIndex);
							// A file id seen twice keeps its first set, so a repeat does not
							// replace a set already stored.
							if (groupTitlesByFile.get(fileId) == null) {
								groupTitlesByFile.put(fileId, new HashSet<>());
							}
						}
						// Rewinds to before the first row, because the id pass left the cursor at
						// the end and moveToFirst below reads it again.
						cursor.moveToPosition(-1);
						// Must run before the selection is built, because the sets it fills are
						// the same objects that go into the PlaylistSelection.
						PlaylistDao.this.fillGroupTitles(groupTitlesByFile);
						if (cursor.moveToFirst()) {
							if (cursor.isNull(idIndex) && cursor.isNull(titleIndex) && cursor.isNull(urlIndex) && cursor.isNull(pathIndex) && cursor.isNull(insertedOnIndex) && cursor.isNull(lastModifiedIndex) && cursor.isNull(versionIndex) && cursor.isNull(preloadIndex) && cursor.isNull(idPreloadIndex) && cursor.isNull(currentIndex)) {
								fileRecord = null;
							} else {
								int id = cursor.getInt(idIndex);
								String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
								String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
								String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
								String insertedOn = cursor.isNull(insertedOnIndex) ? null : cursor.getString(insertedOnIndex);
								String lastModified = cursor.isNull(lastModifiedIndex) ? null : cursor.getString(lastModifiedIndex);
								int version = cursor.getInt(versionIndex);
								boolean preload = cursor.getInt(preloadIndex) != 0;
								int idPreload = cursor.getInt(idPreloadIndex);
								if (cursor.getInt(currentIndex) == 0) {
									fileRecord = new FileRecord(id, title, url, path, insertedOn, lastModified, version, preload, idPreload, false);
								} else {
									fileRecord = new FileRecord(id, title, url, path, insertedOn, lastModified, version, preload, idPreload, true);
								}
							}
							// The set is found by the first row's id, with a fresh empty set if
							// that id was not collected. For example, if current file 5 has
							// channels in groups "News" and "Sport" and one channel with no group,
							// the set is {"News", "Sport", null}.
							HashSet<String> groupTitles = groupTitlesByFile.get(cursor.getLong(idIndex));
							if (groupTitles == null) {
								groupTitles = new HashSet<>();
							}
							playlistSelection = new PlaylistSelection(fileRecord, groupTitles);
						} else {
							// With no current file, the value delivered is null.
							playlistSelection = null;
						}
						// n() is reached only after the result is built; an exception skips it and
						// goes straight to j() in the outer finally.
						PlaylistDao.this.database.n();
						return playlistSelection;
					} finally {
						cursor.close();
					}
				} finally {
					PlaylistDao.this.database.j();
				}
			}

			@Override // java.lang.Object
			public void finalize() {
				query.i();
			}
		});
	}

	@Override
	public Object getFilesByType(int fileId, Continuation<? super List<ChannelEntry>> continuation) {
		// Returns the channels of the given file whose channelName and streamURL are both
		// non-null; rows missing either are left out.
		final q query = q.d("SELECT * FROM channels WHERE fileId=? AND channelName notNull AND streamURL notNull", 1);
		query.a0(1, (long) fileId);
		final CancellationSignal cancellationSignal = new CancellationSignal();
		return g.x.f_2.a(this.database, false, cancellationSignal, new Callable<List<ChannelEntry>>() {
			@Override // java.util.concurrent.Callable
			public List<ChannelEntry> call() {
				Cursor cursor = b.c(PlaylistDao.this.database, query, false, null);
				try {
					int idIndex = a.i(cursor, "id");
					int fileIdIndex = a.i(cursor, "fileId");
					int favoriteIndex = a.i(cursor, "favorite");
					int channelNameIndex = a.i(cursor, "channelName");
					int durationIndex = a.i(cursor, "duration");
					int streamUrlIndex = a.i(cursor, "streamURL");
					int logoUrlIndex = a.i(cursor, "logoURL");
					int groupTitleIndex = a.i(cursor, "groupTitle");
					int typeIndex = a.i(cursor, "type");
					int dlnaExtrasIndex = a.i(cursor, "dlnaExtras");
					int pluginIndex = a.i(cursor, "plugin");
					ArrayList channels = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						int id = cursor.getInt(idIndex);
						int channelFileId = cursor.getInt(fileIdIndex);
						ChannelEntry channelEntry = new ChannelEntry(id, channelFileId, cursor.getInt(favoriteIndex) != 0);
						channelEntry.tvgId = cursor.isNull(channelNameIndex) ? null : cursor.getString(channelNameIndex);
						channelEntry.duration = cursor.getInt(durationIndex);
						channelEntry.tvgName = cursor.isNull(streamUrlIndex) ? null : cursor.getString(streamUrlIndex);
						channelEntry.tvgLogo = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
						channelEntry.groupTitle = cursor.isNull(groupTitleIndex) ? null : cursor.getString(groupTitleIndex);
						channelEntry.name = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
						channelEntry.url = cursor.isNull(dlnaExtrasIndex) ? null : cursor.getString(dlnaExtrasIndex);
						channelEntry.userAgent = cursor.isNull(pluginIndex) ? null : cursor.getString(pluginIndex);
						channels.add(channelEntry);
					}
					return channels;
				} finally {
					cursor.close();
					query.i();
				}
			}
		}, continuation);
	}

	/**
	 * Fills each set in the map with the groupTitle values of channels whose fileId equals that
	 * set's key. It changes the given sets in place and returns nothing.
	 */
	public final void fillGroupTitles(LongSparseArray<HashSet<String>> groupTitlesByFile) {
		String groupTitle;
		// An empty map runs no query.
		if (!(groupTitlesByFile.size() == 0)) {
			// Above 999 keys the work goes through recursive calls of at most 999 keys each, so no
			// query binds more than 999 arguments. For example, 2500 keys run as 999, 999 and 502.
			// The batches hold the caller's own sets, so the titles still land in the caller's
			// map.
			if (groupTitlesByFile.size() > 999) {
				// Splits the keys into batches of 999 and resolves each batch on its own.
				LongSparseArray<HashSet<String>> batch = new LongSparseArray<>(999);
				int size = groupTitlesByFile.size();
				int index = 0;
				int batchSize = 0;
				while (index < size) {
					batch.put(groupTitlesByFile.keyAt(index), groupTitlesByFile.valueAt(index));
					index++;
					batchSize++;
					// A full batch is processed at once and a new empty batch is started; the
					// recursive call takes the direct path because its size is not above 999.
					if (batchSize == 999) {
						fillGroupTitles(batch);
						batch = new LongSparseArray<>(999);
						batchSize = 0;
					}
				}
				// Handles the keys left after the last full batch; with exactly 1998 keys nothing
				// is left and this branch is skipped.
				if (batchSize > 0) {
					fillGroupTitles(batch);
					return;
				}
				return;
			}
			// Direct path for 1 to 999 keys.
			StringBuilder builder = new StringBuilder();
			builder.append("SELECT `groupTitle`,`fileId` FROM `channels` WHERE `fileId` IN (");
			int keyCount = groupTitlesByFile.size();
			c.a(builder, keyCount);
			builder.append(")");
			// One bound argument per key; keyCount + 0 is just keyCount.
			q query = q.d(builder.toString(), keyCount + 0);
			int argumentIndex = 1;
			// Keys are bound from slot 1 in keyAt order, matching the count the query was built
			// with.
			for (int keyIndex = 0; keyIndex < groupTitlesByFile.size(); keyIndex++) {
				query.a0(argumentIndex, groupTitlesByFile.keyAt(keyIndex));
				argumentIndex++;
			}
			Cursor cursor = b.c(this.database, query, false, null);
			try {
				// If the lookup gives -1 for fileId, no row is read and the sets stay as they
				// were.
				int fileIdIndex = a.h(cursor, "fileId");
				if (fileIdIndex != -1) {
					while (cursor.moveToNext()) {
						// A row whose fileId is not a key in the map is skipped.
						HashSet<String> groupTitles = groupTitlesByFile.get(cursor.getLong(fileIdIndex));
						if (groupTitles != null) {
							// Column 0 is groupTitle by the SELECT order. A NULL title is added as
							// null, and the HashSet keeps a single copy of each title per file.
							if (cursor.isNull(0)) {
								groupTitle = null;
							} else {
								groupTitle = cursor.getString(0);
							}
							groupTitles.add(groupTitle);
						}
					}
				}
			} finally {
				cursor.close();
			}
		}
	}

	@Override
	public PagingSource<Integer, ChannelEntry> pagingChannelsByGroup(String filter) {
		// The same filter goes into both LIKE slots, so a channel of a current file matches if
		// either its name or its group matches. A null filter binds NULL to both, LIKE NULL never
		// matches, and the list is empty. Rows come back ordered by groupTitle.
		final q query = q.d("SELECT ch.* FROM channels ch, files pl WHERE ch.fileId==pl.id AND pl.current == 1 AND (ch.channelName LIKE ? OR ch.groupTitle LIKE ?) ORDER BY ch.groupTitle", 2);
		if (filter == null) {
			query.C(1);
		} else {
			query.t(1, filter);
		}
		if (filter == null) {
			query.C(2);
		} else {
			query.t(2, filter);
		}
		// create() builds a mapper over the bound query and the names of the tables it reads;
		// asPagingSourceFactory().invoke() then gives one PagingSource for this call.
		return new DataSource.Factory<Integer, ChannelEntry>() {
			@Override
			public DataSource create() {
				return new RecentListMapper(this, PlaylistDao.this.database, query, false, false, "channels", "files");
			}
		}.asPagingSourceFactory().invoke();
	}

	@Override
	public Object updateChannel(final ChannelEntry channelEntry, Continuation<? super Unit> continuation) {
		// The update runs between database.i() and database.j(), and n() is reached only if the
		// statement ran without throwing.
		return g.x.f_2.b(this.database, true, new Callable<Unit>() {
			@Override // java.util.concurrent.Callable
			public Unit call() {
				PlaylistDao.this.database.a();
				PlaylistDao.this.database.i();
				try {
					i_2<ChannelEntry> updateAdapter = PlaylistDao.this.channelUpdateStatement;
					ChannelEntry entry = channelEntry;
					// The adapter's statement is bound from the entity and run once.
					f_2 statement = updateAdapter.a();
					try {
						updateAdapter.e(statement, entry);
						statement.w();
					} catch (Throwable error) {
						updateAdapter.d(statement);
						throw error;
					}
					// On success, the a_4 flag is cleared only when the statement used is the
					// adapter's c instance.
					if (statement == updateAdapter.c) {
						updateAdapter.a_4.set(false);
					}
					PlaylistDao.this.database.n();
					return Unit.INSTANCE;
				} finally {
					PlaylistDao.this.database.j();
				}
			}
		}, continuation);
	}

	@Override
	public Object deleteChannel(final int channelId, Continuation<? super Unit> continuation) {
		return g.x.f_2.b(this.database, true, new Callable<Unit>() {
			@Override // java.util.concurrent.Callable
			public Unit call() {
				// The statement is taken and bound before database.a() and i(). The flag reset in
				// finally runs after j() on both success and failure.
				f_2 statement = PlaylistDao.this.deleteChannelStatement.a();
				statement.a0(1, (long) channelId);
				PlaylistDao.this.database.a();
				PlaylistDao.this.database.i();
				try {
					statement.w();
					PlaylistDao.this.database.n();
					return Unit.INSTANCE;
				} finally {
					PlaylistDao.this.database.j();
					t sharedStatement = PlaylistDao.this.deleteChannelStatement;
					if (statement == sharedStatement.c) {
						sharedStatement.a_4.set(false);
					}
				}
			}
		}, continuation);
	}

	@Override
	public PagingSource<Integer, ChannelEntry> pagingFavorites(String filter) {
		// Favorites from every file, not only current ones, filtered on name or group like the
		// other paged lists and ordered by channelName.
		final q query = q.d("SELECT * FROM channels ch WHERE ch.favorite==1 AND (ch.channelName LIKE ? OR ch.groupTitle LIKE ?) ORDER BY ch.channelName", 2);
		if (filter == null) {
			query.C(1);
		} else {
			query.t(1, filter);
		}
		if (filter == null) {
			query.C(2);
		} else {
			query.t(2, filter);
		}
		return new DataSource.Factory<Integer, ChannelEntry>() {
			@Override
			public DataSource create() {
				return new GroupListMapper(this, PlaylistDao.this.database, query, false, false, "channels");
			}
		}.asPagingSourceFactory().invoke();
	}

	@Override
	public PagingSource<Integer, ChannelEntry> pagingRecent(String filter) {
		// Same favorite filter as pagingFavorites, ordered by groupTitle instead.
		final q query = q.d("SELECT * FROM channels ch WHERE ch.favorite==1 AND (ch.channelName LIKE ? OR ch.groupTitle LIKE ?) ORDER BY ch.groupTitle", 2);
		if (filter == null) {
			query.C(1);
		} else {
			query.t(1, filter);
		}
		if (filter == null) {
			query.C(2);
		} else {
			query.t(2, filter);
		}
		return new DataSource.Factory<Integer, ChannelEntry>() {
			@Override
			public DataSource create() {
				return new PlaylistListMapper(this, PlaylistDao.this.database, query, false, false, "channels");
			}
		}.asPagingSourceFactory().invoke();
	}

	@Override
	public Object updateGroup(final int fileId, final String title, Continuation<? super Unit> continuation) {
		return g.x.f_2.b(this.database, true, new Callable<Unit>() {
			@Override // java.util.concurrent.Callable
			public Unit call() {
				// Sets the title of the file with this id: a null title is bound as NULL, and an
				// id no file has changes no row.
				f_2 statement = PlaylistDao.this.renameFileStatement.a();
				String newTitle = title;
				if (newTitle == null) {
					statement.C(1);
				} else {
					statement.t(1, newTitle);
				}
				statement.a0(2, (long) fileId);
				PlaylistDao.this.database.a();
				PlaylistDao.this.database.i();
				try {
					statement.w();
					PlaylistDao.this.database.n();
					return Unit.INSTANCE;
				} finally {
					PlaylistDao.this.database.j();
					t sharedStatement = PlaylistDao.this.renameFileStatement;
					if (statement == sharedStatement.c) {
						sharedStatement.a_4.set(false);
					}
				}
			}
		}, continuation);
	}

	@Override
	public PagingSource<Integer, ChannelEntry> pagingSearch(String filter) {
		// Channels of current files, with the two-slot LIKE filter, ordered by channel id.
		final q query = q.d("SELECT ch.* FROM channels ch, files pl WHERE ch.fileId==pl.id AND pl.current == 1 AND (ch.channelName LIKE ? OR ch.groupTitle LIKE ?) ORDER BY ch.id", 2);
		if (filter == null) {
			query.C(1);
		} else {
			query.t(1, filter);
		}
		if (filter == null) {
			query.C(2);
		} else {
			query.t(2, filter);
		}
		return new DataSource.Factory<Integer, ChannelEntry>() {
			@Override
			public DataSource create() {
				return new FileListMapper(this, PlaylistDao.this.database, query, false, false, "channels", "files");
			}
		}.asPagingSourceFactory().invoke();
	}

	@Override
	public PagingSource<Integer, MenuDrawerItem> pagingCountsByGroup(String filter) {
		// Same grouping and count as observeChannelCounts, but paged and filtered by file title
		// with LIKE; files without channels are still dropped by the JOIN.
		final q query = q.d("SELECT pl.id, pl.current, pl.title, pl.lastModified, pl.insertedOn, pl.path, pl.url, pl.version, pl.preload, pl.idPreload, count(distinct ch.id) as count FROM files pl JOIN channels ch ON ch.fileId==pl.id WHERE pl.title LIKE ? GROUP BY pl.id", 1);
		query.t(1, filter);
		return new DataSource.Factory<Integer, MenuDrawerItem>() {
			@Override
			public DataSource create() {
				return new ChannelWithCountMapper(this, PlaylistDao.this.database, query, false, false, "files", "channels");
			}
		}.asPagingSourceFactory().invoke();
	}

	@Override
	public Object insertFile(final FileRecord fileRecord, Continuation<? super Long> continuation) {
		return g.x.f_2.b(this.database, true, new Callable<Long>() {
			@Override // java.util.concurrent.Callable
			public Long call() {
				PlaylistDao.this.database.a();
				PlaylistDao.this.database.i();
				try {
					// g(fileRecord) binds and runs the file insert, and its long result is
					// returned boxed; the insert is kept only if n() is reached before j().
					long rowId = PlaylistDao.this.fileInsertStatement.g(fileRecord);
					PlaylistDao.this.database.n();
					return Long.valueOf(rowId);
				} finally {
					PlaylistDao.this.database.j();
				}
			}
		}, continuation);
	}

	@Override
	public Object deleteAllFiles(Continuation<? super Unit> continuation) {
		return g.x.f_2.b(this.database, true, new Callable<Unit>() {
			@Override // java.util.concurrent.Callable
			public Unit call() {
				// Runs the statement that marks the lowest-id file as current; no row is deleted
				// here. On failure the order is j(), then d(statement), then rethrow; on success
				// it is j() followed by the flag reset.
				f_2 statement = PlaylistDao.this.selectFirstFileAsCurrentStatement.a();
				PlaylistDao.this.database.a();
				PlaylistDao.this.database.i();
				Unit result;
				try {
					statement.w();
					PlaylistDao.this.database.n();
					result = Unit.INSTANCE;
				} catch (Throwable error) {
					PlaylistDao.this.database.j();
					PlaylistDao.this.selectFirstFileAsCurrentStatement.d(statement);
					throw error;
				}
				PlaylistDao.this.database.j();
				t sharedStatement = PlaylistDao.this.selectFirstFileAsCurrentStatement;
				if (statement == sharedStatement.c) {
					sharedStatement.a_4.set(false);
				}
				return result;
			}
		}, continuation);
	}

	@Override
	public Object insertEntry(final String channelName, final String streamUrl, final String logoUrl, final int fileId, Continuation<? super Unit> continuation) {
		return g.x.f_2.b(this.database, true, new Callable<Unit>() {
			@Override // java.util.concurrent.Callable
			public Unit call() {
				// channelName and streamUrl are bound twice: as new values in slots 1 and 2 and as
				// match keys in slots 5 and 6. For example, a channel named "A" with URL u1,
				// called with ("A", u2, logo, file), matches by name and its URL becomes u2; a
				// null key binds NULL and cannot match through `=`.
				f_2 statement = PlaylistDao.this.updateChannelInfoStatement.a();
				String newChannelName = channelName;
				if (newChannelName == null) {
					statement.C(1);
				} else {
					statement.t(1, newChannelName);
				}
				String newStreamUrl = streamUrl;
				if (newStreamUrl == null) {
					statement.C(2);
				} else {
					statement.t(2, newStreamUrl);
				}
				String newLogoUrl = logoUrl;
				if (newLogoUrl == null) {
					statement.C(3);
				} else {
					statement.t(3, newLogoUrl);
				}
				statement.a0(4, (long) fileId);
				String matchChannelName = channelName;
				if (matchChannelName == null) {
					statement.C(5);
				} else {
					statement.t(5, matchChannelName);
				}
				String matchStreamUrl = streamUrl;
				if (matchStreamUrl == null) {
					statement.C(6);
				} else {
					statement.t(6, matchStreamUrl);
				}
				PlaylistDao.this.database.a();
				PlaylistDao.this.database.i();
				try {
					statement.w();
					PlaylistDao.this.database.n();
					return Unit.INSTANCE;
				} finally {
					PlaylistDao.this.database.j();
					t sharedStatement = PlaylistDao.this.updateChannelInfoStatement;
					if (statement == sharedStatement.c) {
						sharedStatement.a_4.set(false);
					}
				}
			}
		}, continuation);
	}

	@Override
	public Object insertChannel(final ChannelEntry channelEntry, Continuation<? super Long> continuation) {
		return g.x.f_2.b(this.database, true, new Callable<Long>() {
			@Override // java.util.concurrent.Callable
			public Long call() {
				PlaylistDao.this.database.a();
				PlaylistDao.this.database.i();
				try {
					// Uses the OR IGNORE adapter, so a conflicting entry is skipped rather than
					// failing the call.
					long rowId = PlaylistDao.this.channelInsertIgnoreStatement.g(channelEntry);
					PlaylistDao.this.database.n();
					return Long.valueOf(rowId);
				} finally {
					PlaylistDao.this.database.j();
				}
			}
		}, continuation);
	}

	@Override
	public Object setCurrentFile(final int fileId, Continuation<? super Unit> continuation) {
		return g.x.f_2.b(this.database, true, new Callable<Unit>() {
			@Override // java.util.concurrent.Callable
			public Unit call() {
				// Binds the id before the transaction opens; with an unknown id the update still
				// runs and leaves no file current.
				f_2 statement = PlaylistDao.this.markCurrentFileStatement.a();
				statement.a0(1, (long) fileId);
				PlaylistDao.this.database.a();
				PlaylistDao.this.database.i();
				try {
					statement.w();
					PlaylistDao.this.database.n();
					return Unit.INSTANCE;
				} finally {
					PlaylistDao.this.database.j();
					t sharedStatement = PlaylistDao.this.markCurrentFileStatement;
					if (statement == sharedStatement.c) {
						sharedStatement.a_4.set(false);
					}
				}
			}
		}, continuation);
	}

	@Override
	public Object insertChannels(final List<ChannelEntry> channels, Continuation<? super List<Long>> continuation) {
		return g.x.f_2.b(this.database, true, new Callable<List<Long>>() {
			@Override // java.util.concurrent.Callable
			public List<Long> call() {
				List<Long> rowIds;
				PlaylistDao.this.database.a();
				PlaylistDao.this.database.i();
				try {
					j_2<ChannelEntry> insertAdapter = PlaylistDao.this.channelInsertStatement;
					List<ChannelEntry> entries = channels;
					// One statement serves the whole list. Each entry rebinds all 11 slots before
					// q0() is called, and its long result is stored at the entry's index, so ids
					// follow input order.
					f_2 statement = insertAdapter.a();
					// An empty list gives an empty id list. With OR ABORT, a conflict on any entry
					// throws out of the loop, n() is skipped, and j() still runs.
					try {
						rowIds = new ArrayList<>(entries.size());
						int index = 0;
						for (ChannelEntry channelEntry : entries) {
							insertAdapter.e(statement, channelEntry);
							rowIds.add(index, Long.valueOf(statement.q0()));
							index++;
						}
					} finally {
						// d(statement) runs after the loop whether it finished or threw.
						insertAdapter.d(statement);
					}
					PlaylistDao.this.database.n();
				} finally {
					PlaylistDao.this.database.j();
				}
				return rowIds;
			}
		}, continuation);
	}

	@Override
	public Object deleteChannels(final int fileId, Continuation<? super Unit> continuation) {
		return g.x.f_2.b(this.database, true, new Callable<Unit>() {
			@Override // java.util.concurrent.Callable
			public Unit call() {
				// Removes every channel of the given file; this statement touches only the
				// channels table.
				f_2 statement = PlaylistDao.this.deleteChannelsByFileStatement.a();
				statement.a0(1, (long) fileId);
				PlaylistDao.this.database.a();
				PlaylistDao.this.database.i();
				try {
					statement.w();
					PlaylistDao.this.database.n();
					return Unit.INSTANCE;
				} finally {
					PlaylistDao.this.database.j();
					t sharedStatement = PlaylistDao.this.deleteChannelsByFileStatement;
					if (statement == sharedStatement.c) {
						sharedStatement.a_4.set(false);
					}
				}
			}
		}, continuation);
	}

	@Override
	public PagingSource<Integer, ChannelEntry> pagingPlaylists(String filter) {
		// Channels of current files, with the two-slot LIKE filter, ordered by channelName.
		final q query = q.d("SELECT ch.* FROM channels ch, files pl WHERE ch.fileId==pl.id AND pl.current == 1 AND (ch.channelName LIKE ? OR ch.groupTitle LIKE ?) ORDER BY ch.channelName", 2);
		if (filter == null) {
			query.C(1);
		} else {
			query.t(1, filter);
		}
		if (filter == null) {
			query.C(2);
		} else {
			query.t(2, filter);
		}
		return new DataSource.Factory<Integer, ChannelEntry>() {
			@Override
			public DataSource create() {
				return new FavoriteListMapper(this, PlaylistDao.this.database, query, false, false, "channels", "files");
			}
		}.asPagingSourceFactory().invoke();
	}

	@Override
	public Object deleteFile(final int fileId, Continuation<? super Unit> continuation) {
		return g.x.f_2.b(this.database, true, new Callable<Unit>() {
			@Override // java.util.concurrent.Callable
			public Unit call() {
				// This statement deletes only the files row with this id; deleteChannels takes the
				// same id for that file's channels.
				f_2 statement = PlaylistDao.this.deleteFileStatement.a();
				statement.a0(1, (long) fileId);
				PlaylistDao.this.database.a();
				PlaylistDao.this.database.i();
				try {
					statement.w();
					PlaylistDao.this.database.n();
					return Unit.INSTANCE;
				} finally {
					PlaylistDao.this.database.j();
					t sharedStatement = PlaylistDao.this.deleteFileStatement;
					if (statement == sharedStatement.c) {
						sharedStatement.a_4.set(false);
					}
				}
			}
		}, continuation);
	}

	@Override
	public PagingSource<Integer, ChannelEntry> pagingFilesByGroup(String filter) {
		// Favorites across all files, with the two-slot LIKE filter, ordered by channel id.
		final q query = q.d("SELECT * FROM channels ch WHERE ch.favorite==1 AND (ch.channelName LIKE ? OR ch.groupTitle LIKE ?) ORDER BY ch.id", 2);
		if (filter == null) {
			query.C(1);
		} else {
			query.t(1, filter);
		}
		if (filter == null) {
			query.C(2);
		} else {
			query.t(2, filter);
		}
		return new DataSource.Factory<Integer, ChannelEntry>() {
			@Override
			public DataSource create() {
				return new ChannelCursorMapper(this, PlaylistDao.this.database, query, false, false, "channels");
			}
		}.asPagingSourceFactory().invoke();
	}
}
