/*
 * Builds the history list as a shared stream of paged data. A pager backed by
 * HistoryPagingSourceFactory over the repository is wrapped in PagedCodesFlow, also given the
 * repository, and then in HistoryItemsFlow, which adds the system repository. The result is cached
 * in a scope derived from the view model scope, passed through further transforms and start and
 * completion wrappers, and then shared. historyState is the only public member.
 */
package ru.nordetia.qrscanner.feature.history;

import androidx.lifecycle.ViewModel;

import data.CodeRepositoryImpl;
import data.HistoryPagingSourceFactory;
import data.PagedCodesFlow;

import h6.z_2;

import j4.f_2;
import j4.g_2;
import j4.h;
import j4.i_2;
import j4.j2_2;
import j4.l1_2;
import j4.m1_2;
import j4.n1_2;
import j4.p0_2;
import j4.u_2;
import j4.w_2;

import ja.q_2;

import k6.j8_2;

import system.HistoryItemsFlow;
import system.SystemRepository;

import ta.d0_2;
import ta.m0_2;
import ta.r1_2;

import wa.j0_2;
import wa.l0_2;
import wa.m_2;
import wa.n0_2;
import wa.n_2;
import wa.r0_2;
import wa.t0_2;

public final class HistoryViewModel extends ViewModel {
    public final j0_2 historyState;

    public HistoryViewModel(CodeRepositoryImpl repository, SystemRepository systemRepository) {
        n1_2 pagingConfig = new n1_2();
        HistoryPagingSourceFactory sourceFactory = new HistoryPagingSourceFactory(repository);
        // Whether the factory is a j2_2 decides which of two wrappers the pager gets; only the
        // pager's resulting flow is used afterwards.
        wa.d pagingFlow = new p0_2<>((Object) sourceFactory instanceof j2_2 ? new l1_2(sourceFactory) : new m1_2(sourceFactory, null), null, pagingConfig).f;
        // Each stage wraps the one before, so the order is raw pages, then PagedCodesFlow, then
        // HistoryItemsFlow.
        PagedCodesFlow codesFlow = new PagedCodesFlow(pagingFlow, repository);
        HistoryItemsFlow historyFlow = new HistoryItemsFlow(codesFlow, systemRepository);
        // The paging cache runs in the view model scope's context plus a dispatcher.
        d0_2 scope = j8_2.n(this);
        za.b_2 dispatcher = m0_2.b;
        ya.d cacheScope = new ya.d(scope.q().W(dispatcher));
        wa.d cachedFlow = w_2.a(historyFlow, new f_2(null, cacheScope, null));
        g_2 transform = new g_2(null);
        u_2 transformedFlow = new u_2(cachedFlow, (q_2) transform, null);
        l0_2 wrappedFlow = new l0_2<>(transformedFlow);
        j4.e_2 pagingDataFlow = new j4.e_2(wrappedFlow);
        h startAction = new h(null, null);
        n_2 startedFlow = new n_2(startAction, pagingDataFlow);
        i_2 completionAction = new i_2(null, null);
        m_2 upstream = new m_2(startedFlow, completionAction);
        // Share the result in the cache scope, replaying the latest value.
        t0_2 started = r0_2.a_2.b;
        z0.d sharingConfig = rb.b_2.j(upstream);
        n0_2 sharedFlow = z_2.b(1, sharingConfig.a, (va.e_2) sharingConfig.c);
        r1_2 sharingJob = rb.b_2.p(cacheScope, (ca.f_2) sharingConfig.d, (wa.d) sharingConfig.b, sharedFlow, started, z_2.i);
        // historyState keeps both the shared flow and the job that feeds it, and that job runs in
        // cacheScope.
        this.historyState = new j0_2<>(sharedFlow, sharingJob);
    }
}
