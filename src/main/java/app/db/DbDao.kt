package app.db

/**
 * The player's name for the channel DAO.
 */
typealias DbDao = app.channel.IpTvDao
