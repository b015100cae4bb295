package app.di.repository;

import app.di.dao.ChannelDao;

/**
 * The repository as the dependency graph provides it.
 */
public class ChannelRepository extends app.data.repository.ChannelRepository {
    /**
     * Takes the narrower ChannelDao type and hands it on unchanged as the IpTvDao.
     */
    public ChannelRepository(ChannelDao dao) {
        super(dao);
    }
}
