package com.solrovex.m3uplayeriptv.db;

import android.content.Context;

import app.channel.IpTvDao;
import app.channel.PlaylistDao;

import g.x.g_2;
import g.x.n_2;
import g.x.o_2;
import g.x.p_2;
import g.x.y.d_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO. It is volatile so that the unlocked read in getDao sees an instance fully
     * published by the thread that created it.
     */
    public volatile IpTvDao _ipTvDao;

    @Override
    public g.z.a.c d(g_2 config) {
        // The first hash string passed after the anonymous callback is the same value that the
        // create step writes into room_master_table.
        p_2 _openCallback = new p_2(config, new p_2.a(2) {
            @Override
            public void a(g.z.a.b _db) {
                _db.s("CREATE TABLE IF NOT EXISTS `channels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileId` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `channelName` TEXT, `duration` INTEGER NOT NULL, `streamURL` TEXT, `logoURL` TEXT, `groupTitle` TEXT, `type` TEXT, `dlnaExtras` TEXT, `plugin` TEXT, FOREIGN KEY(`fileId`) REFERENCES `files`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.s("CREATE TABLE IF NOT EXISTS `files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `path` TEXT NOT NULL, `insertedOn` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `version` INTEGER NOT NULL, `preload` INTEGER NOT NULL, `idPreload` INTEGER NOT NULL, `current` INTEGER NOT NULL)");
                // The master table keeps a single fixed-id row holding the identity hash. INSERT
                // OR REPLACE overwrites that row instead of adding a second one.
                _db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1c4217c8ae070697b22fe282dd6a97ce')");
            }

            @Override
            public void b(g.z.a.b _db) {
                // channels is dropped before files because it references files.
                _db.s("DROP TABLE IF EXISTS `channels`");
                _db.s("DROP TABLE IF EXISTS `files`");
                if (AppDatabase_Impl.this.g_4 != null) {
                    int _size = AppDatabase_Impl.this.g_4.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g_4.get(_i));
                    }
                }

            }

            @Override
            public void c(g.z.a.b _db) {
                if (AppDatabase_Impl.this.g_4 != null) {
                    int _size = AppDatabase_Impl.this.g_4.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g_4.get(_i));
                    }
                }

            }

            @Override
            public void d(g.z.a.b _db) {
                AppDatabase_Impl.this.a_4 = _db;
                // SQLite keeps foreign-key enforcement per connection and leaves it off by
                // default, so it is switched on at every open. The database is stored on this
                // instance first, and the g_4 entries are called with it afterwards.
                _db.s("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.k(_db);
                if (AppDatabase_Impl.this.g_4 != null) {
                    int _size = AppDatabase_Impl.this.g_4.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        ((o_2.b) AppDatabase_Impl.this.g_4.get(_i)).a(_db);
                    }
                }

            }

            @Override
            public void e(g.z.a.b _db) {
            }

            @Override
            public void f(g.z.a.b _db) {
                g.x.y.b.a(_db);
            }

            @Override
            public p_2.b g(g.z.a.b _db) {
                // The expected channels schema mirrors the CREATE statement. Each entry gives the
                // column name, its declared type, a flag that is true exactly for the NOT NULL
                // columns, and 1 for the primary key id or 0 for any other column.
                HashMap<String, d_2.a> _columnsChannels = new HashMap(11);
                _columnsChannels.put("id", new d_2.a("id", "INTEGER", true, 1, (String) null, 1));
                _columnsChannels.put("fileId", new d_2.a("fileId", "INTEGER", true, 0, (String) null, 1));
                _columnsChannels.put("favorite", new d_2.a("favorite", "INTEGER", true, 0, (String) null, 1));
                _columnsChannels.put("channelName", new d_2.a("channelName", "TEXT", false, 0, (String) null, 1));
                _columnsChannels.put("duration", new d_2.a("duration", "INTEGER", true, 0, (String) null, 1));
                _columnsChannels.put("streamURL", new d_2.a("streamURL", "TEXT", false, 0, (String) null, 1));
                _columnsChannels.put("logoURL", new d_2.a("logoURL", "TEXT", false, 0, (String) null, 1));
                _columnsChannels.put("groupTitle", new d_2.a("groupTitle", "TEXT", false, 0, (String) null, 1));
                _columnsChannels.put("type", new d_2.a("type", "TEXT", false, 0, (String) null, 1));
                _columnsChannels.put("dlnaExtras", new d_2.a("dlnaExtras", "TEXT", false, 0, (String) null, 1));
                _columnsChannels.put("plugin", new d_2.a("plugin", "TEXT", false, 0, (String) null, 1));
                HashSet<d_2.b> _foreignKeysChannels = new HashSet(1);
                // Expected foreign key: fileId refers to files.id, with the CASCADE and NO ACTION
                // actions from the CREATE clause.
                _foreignKeysChannels.add(new d_2.b("files", "CASCADE", "NO ACTION", Arrays.asList("fileId"), Arrays.asList("id")));
                HashSet<d_2.d_3> _indicesChannels = new HashSet(0);
                d_2 _infoChannels = new d_2("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
                d_2 _existingChannels = d_2.a(_db, "channels");
                // Validation stops at the first mismatch. A difference in channels returns failure
                // with the expected and found descriptions, and files is then not checked. Only
                // when channels matches is files compared, and success carries a null message.
                if (!_infoChannels.equals(_existingChannels)) {
                    return new p_2.b(false, "channels(com.solrovex.m3uplayeriptv.data.entities.ChannelItem).\n Expected:\n" + _infoChannels + "\n" + " Found:\n" + _existingChannels);
                } else {
                    HashMap<String, d_2.a> _columnsFiles = new HashMap(10);
                    _columnsFiles.put("id", new d_2.a("id", "INTEGER", true, 1, (String) null, 1));
                    _columnsFiles.put("title", new d_2.a("title", "TEXT", true, 0, (String) null, 1));
                    _columnsFiles.put("url", new d_2.a("url", "TEXT", true, 0, (String) null, 1));
                    _columnsFiles.put("path", new d_2.a("path", "TEXT", true, 0, (String) null, 1));
                    _columnsFiles.put("insertedOn", new d_2.a("insertedOn", "TEXT", true, 0, (String) null, 1));
                    _columnsFiles.put("lastModified", new d_2.a("lastModified", "TEXT", true, 0, (String) null, 1));
                    _columnsFiles.put("version", new d_2.a("version", "INTEGER", true, 0, (String) null, 1));
                    _columnsFiles.put("preload", new d_2.a("preload", "INTEGER", true, 0, (String) null, 1));
                    _columnsFiles.put("idPreload", new d_2.a("idPreload", "INTEGER", true, 0, (String) null, 1));
                    _columnsFiles.put("current", new d_2.a("current", "INTEGER", true, 0, (String) null, 1));
                    HashSet<d_2.b> _foreignKeysFiles = new HashSet(0);
                    HashSet<d_2.d_3> _indicesFiles = new HashSet(0);
                    d_2 _infoFiles = new d_2("files", _columnsFiles, _foreignKeysFiles, _indicesFiles);
                    d_2 _existingFiles = d_2.a(_db, "files");
                    return !_infoFiles.equals(_existingFiles) ? new p_2.b(false, "files(com.solrovex.m3uplayeriptv.data.entities.IpTvFile).\n Expected:\n" + _infoFiles + "\n" + " Found:\n" + _existingFiles) : new p_2.b(true, (String) null);
                }
            }
        }, "1c4217c8ae070697b22fe282dd6a97ce", "244416fc4b0f266971f82c938bc34b37");
        Context context = config.b;
        String name = config.c;
        // A null context throws before any helper is built. The name is passed on without a check.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            // the configured factory is expected to be the framework one
            g.z.a.g.c factory = (g.z.a.g.c) config.a;
            // The returned helper receives the context, the name and the open callback built
            // above, so the create, drop, open and validation steps live in that callback.
            return new g.z.a.g.b(context, name, _openCallback, false);
        }
    }

    @Override
    public n_2 c() {
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        // Both entity tables are registered with n_2. The maps stay empty because the schema
        // declares no shadow tables or views.
        return new n_2(this, _shadowTablesMap, _viewTables, new String[]{"channels", "files"});
    }

    @Override
    public List<g.x.w.b> e(Map<Class<? extends g.x.w.a>, g.x.w.a> autoMigrationSpecs) {
        // No automatic migrations exist, so the spec map is ignored and an empty list is returned.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends g.x.w.a>> f() {
        // Returns an empty set because no automatic-migration specs are declared.
        HashSet<Class<? extends g.x.w.a>> _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        // IpTvDao is registered with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(IpTvDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public IpTvDao getDao() {
        // Double-checked locking: the fast path returns the cached DAO without locking. Inside the
        // lock the null test runs again, so two threads that both pass the first check still
        // create only one PlaylistDao.
        if (this._ipTvDao != null) {
            return this._ipTvDao;
        } else {
            synchronized (this) {
                if (this._ipTvDao == null) {
                    this._ipTvDao = new PlaylistDao(this);
                }

                return this._ipTvDao;
            }
        }
    }
}
