package app.obvonix;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixViewModel;

import app.ui.listbase.DataFilters;

import g.u.p0;
import g.u.q0;
import g.u.v0;

import l.a.h0;
import l.a.n2.t;
import l.a.n2.z;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each filter value to a paged stream of file rows that is cached in the view-model's scope.
 */
public final class PagedFilesTransformer<I, O> implements Function {
    public final ObvoNixViewModel viewModel;

    public PagedFilesTransformer(ObvoNixViewModel obvoNixViewModel) {
        this.viewModel = obvoNixViewModel;
    }

    public Object apply(Object obj) {
        DataFilters dataFilters = (DataFilters) obj;
        // A new pager is built on every filter change, so a new filter starts again from the first
        // page.
        LiveData r = v0.a(new p0<>(new q0(10, 0, false, 0, 0, 0, 58), null, null, new SearchPagingLambda(dataFilters, this), 6));
        h0 scope = g.n.a.l(this.viewModel);
        Intrinsics.checkParameterIsNotNull(r, "$this$cachedIn");
        Intrinsics.checkParameterIsNotNull(scope, "scope");
        Intrinsics.checkNotNullParameter(r, "$this$asFlow");
        // The LiveData is turned into a flow so that the flow can be cached.
        g.q.j_2 source = new g.q.j_2(r, null);
        z shared = new z<>(source);
        Intrinsics.checkParameterIsNotNull(shared, "$this$cachedIn");
        Intrinsics.checkParameterIsNotNull(scope, "scope");
        Intrinsics.checkParameterIsNotNull(shared, "$this$cachedIn");
        Intrinsics.checkParameterIsNotNull(scope, "scope");
        // The cached stream is tied to the view-model scope and lives as long as that scope.
        g.u.e cached = new g.u.e(shared, scope);
        g.u.h_2 transform = new g.u.h_2(null);
        t merged = new t(null, cached, transform);
        g.u.f_2 wrapped = new g.u.f_2(merged);
        g.u.i_2 fetcher = new g.u.i_2(null, null);
        l.a.n2.k_2 started = new l.a.n2.k_2(fetcher, wrapped);
        g.u.j_2 handler = new g.u.j_2(null, null);
        l.a.n2.j_2 completed = new l.a.n2.j_2(started, handler);
        return g.q.l_2.a(new g.u.h1.g_2<>(scope, 1, completed, false, new g.u.g_2(null), true, 8).b, null, 0L, 3);
    }
}
