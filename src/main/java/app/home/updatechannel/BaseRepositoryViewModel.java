/*
 * Gives channel view models a ChannelRepository that cannot be null; ChannelListFragment reads the
 * public repository field when it saves favorite changes.
 */
package app.home.updatechannel;

import app.data.repository.ChannelRepository;

import app.ui.listbase.ChannelViewModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseRepositoryViewModel extends ChannelViewModel {
  public BaseRepositoryViewModel(final ChannelRepository repository) {
    Intrinsics.checkNotNullParameter(repository, "repository");
    this.repository = repository;
  }

  public final ChannelRepository repository;

}
