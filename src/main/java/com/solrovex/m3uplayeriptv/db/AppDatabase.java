package com.solrovex.m3uplayeriptv.db;

import app.channel.IpTvDao;
import app.di.dao.ChannelDao;

import g.x.o_2;

public abstract class AppDatabase extends o_2 {
    /**
     * AppDatabase_Impl creates this DAO once and returns the same instance afterwards.
     */
    public abstract IpTvDao getDao();

    /**
     * The same DAO as the dependency graph names it.
     */
    public ChannelDao channelDao() {
        return (ChannelDao) getDao();
    }
}
