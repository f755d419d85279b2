/*
 * Decides whether an in-app message's content is ready to show. isReady first asks the validator,
 * built from the same cache and file storage, whether the content is deployed. If a download for
 * the message is in the fetcher's pending set, it blocks on a latch that a DeployStatusListener
 * opens on a DEPLOYED or FAILED event. Otherwise it fetches the message directly. The constructor
 * also routes RequestWrapper events on the event bus to a queue handler.
 */
package app.inappmessaging;

import core.Defaults;

import handlers.QueueEventHandler;

import files.FileStorage;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import scheduling.Scheduler;

import app.tasks.Subscription;

import logging.PushLog;

import deploy.DeployEvent;
import download.MediaFetcher;
import event.EventBus;
import media.MediaRequest;
import network.RequestQueue;
import status.StatusUtil;
import storage.MessageCache;
import tracking.MetricsTracker;
import util.RequestWrapper;

public class InAppMessageManager
{
    public final AtomicBoolean busy = new AtomicBoolean(false);

    public final CacheValidator validator;
    public final Scheduler scheduler;
    public final MediaFetcher fetcher;
    public final MessageCache cache;
    public final MetricsTracker metrics;

    /**
     * Not final, because ensureRequestQueue may fill it in later from Defaults.
     */
    public RequestQueue requestQueue;

    public InAppMessageManager(RequestQueue requestQueue, MessageCache cache,
                               MediaFetcher fetcher, Scheduler scheduler,
                               FileStorage fileStorage, MetricsTracker metrics)
    {
        this.requestQueue = requestQueue;
        this.cache = cache;
        this.fetcher = fetcher;
        this.scheduler = scheduler;
        this.metrics = metrics;
        validator = new CacheValidator(cache, fileStorage);

        // Each constructed manager registers its own handler, built with the queue passed in at
        // this point.
        EventBus.subscribe(RequestWrapper.class, new QueueEventHandler(requestQueue, 2));
    }

    /**
     * Falls back to Defaults.requestQueue when none was supplied, and reports whether a queue is
     * now available.
     */
    public final boolean ensureRequestQueue()
    {
        if(requestQueue == null)
        {
            requestQueue = Defaults.requestQueue;
        }

        return requestQueue != null;
    }

    public final boolean isReady(MediaRequest msg)
    {
        boolean rc;
        if(validator.isDeployed(msg))
        {
            rc = true;
        }
        else if(fetcher.pending.contains(msg))
        {
            // Block until a deploy event with status 3 or 4 arrives for this message
            Class<? extends DeployEvent> type = DeployEvent.class;
            CountDownLatch latch = new CountDownLatch(1);
            // Starts as FAILED, so the value is already defined if the latch opens through the
            // recheck below.
            int[] result = new int[1];
            result[0] = StatusUtil.FAILED;

            // The subscription is made before the pending set is checked again, so a deploy
            // finishing after this point is caught by the listener.
            Subscription sub = EventBus.subscribe(type, new DeployStatusListener(msg, result, latch));
            // A deploy that ended before the subscription has left the pending set: its event
            // is gone, so its outcome is read from the cache.
            if(!fetcher.pending.contains(msg))
            {
                result[0] = validator.isDeployed(msg) ? StatusUtil.DEPLOYED : StatusUtil.FAILED;
                latch.countDown();
            }

            try
            {
                // Waits with no timeout, until a terminal deploy event for this code arrives or
                // the recheck above has opened the latch.
                latch.await();
                // The listener is removed once its single result is read, so it does not stay on
                // the bus.
                sub.cancel();

                rc = StatusUtil.matches(result[0], StatusUtil.DEPLOYED);
            }
            catch(InterruptedException e)
            {
                // On interruption the subscription is still cancelled, and the message is reported
                // as not ready.
                sub.cancel();
                PushLog.error(null, "Deploy interrupted", e);
                rc = false;
            }
        }
        else
        {
            // Neither deployed nor pending: the fetch runs in place, and any returned item counts
            // as ready; an empty list means not ready.
            List<?> list = fetcher.fetch(Collections.singletonList(msg)).items;
            rc = !list.isEmpty();
        }

        return rc;
    }
}
