package app.di.dao;

import app.channel.IpTvDao;

/**
 * The DAO as the dependency graph provides it.
 */
public interface ChannelDao extends IpTvDao {
}
