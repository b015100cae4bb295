package app.home.updatechannel;

import app.data.repository.ChannelRepository;

import app.ui.listbase.ChannelViewModel;

import k.r.c.j_2;

/**
 * Gives channel view models the repository that favorite updates are written through.
 */
public abstract class BaseRepositoryViewModel extends ChannelViewModel {
  public BaseRepositoryViewModel(final ChannelRepository repository) {
    j_2.e(repository, "repository");
    this.repository = repository;
  }

  public final ChannelRepository repository;

}
