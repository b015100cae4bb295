/*
 * Holds the three references that ImportSuccessListener passes in and, when run, hands the
 * repository, the preload info and the listener's activity to changeJsonFileCoroutine.
 */
package app.startup;

import app.config.InfoPreLoad;
import app.data.repository.ChannelRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that ImportSuccessListener runs: imports the parsed preload list into the
 * repository through changeJsonFileCoroutine.
 */
public final class GetJsonFileCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ImportSuccessListener<?> listener;
    /**
     * The Ref.ObjectRef boxes are read when invoke runs, not at construction, so an element
     * assigned after this object is built is still seen.
     */
    private final Ref.ObjectRef<ChannelRepository> repository;
    private final Ref.ObjectRef<InfoPreLoad> info;

    public GetJsonFileCoroutine(ImportSuccessListener<?> listener, Ref.ObjectRef<ChannelRepository> repository,
            Ref.ObjectRef<InfoPreLoad> info, Continuation<?> completion) {
        this.listener = listener;
        this.repository = repository;
        this.info = info;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Returns the callee's result unchanged, so if changeJsonFileCoroutine suspends, this body
        // suspends too.
        return GetJsonFileCoroutineKt.changeJsonFileCoroutine(repository.element, info.element, listener.activity, continuation);
    }
}
