/*
 * Handles the result of a feed fetch and forwards it to an RxJava emitter, with kind choosing how.
 * Kinds 0 to 2 take a content feed, an event timeline list or a merchandise feed, and hand each
 * non-null value to a save task. Each then emits the value, though the timeline and merchandise
 * branches first compare it with a stored version, and completes the emitter. Any other kind
 * treats the value as a Throwable, logs it as an error event to each enabled analytics sink, and
 * signals feed_error unless the emitter is disposed.
 */
package app.feed3;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;

import java.util.HashMap;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.ContentFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;

import listeners.Analytics;

import analytics.FensatroEventTracker;
import analytics.TrackerBase;
import analytics2.ReportStorage;
import app.analytics.EventTracker;

import callaza.FirebaseHolder;

public final class FeedConsumer
    implements io.reactivex.functions.Consumer {

    /**
     * Chooses the branch in accept: 0 is content feed, 1 is event timeline, 2 is merchandise, and
     * any other value is error reporting.
     */
    public final int kind;
    /**
     * For kinds 0 to 2 this is the matching repository; in the error branch it is the feed id
     * String. The cast is unchecked, so a mismatched kind and target throws ClassCastException.
     */
    public final Object target;
    public final io.reactivex.ObservableEmitter emitter;


    public FeedConsumer (Object target, io.reactivex.ObservableEmitter emitter,int kind) {
        this.kind=kind;
        this.target = target;
        this.emitter = emitter;
    }

    @Override()
    public final void accept(final Object o) {
        switch (kind){
            case 0:{
                ContentFeedRepository ContentFeedRepository2 = (ContentFeedRepository)this.target;
                ContentFeed contentFeed = (ContentFeed)o;
                io.reactivex.ObservableEmitter emitter = this.emitter;
                // A non-null content feed is emitted before it is saved; a null one is neither
                // emitted nor saved.
                if (contentFeed != null) {
                    ((io.reactivex.ObservableEmitter) emitter).onNext(contentFeed);
                    ContentFeedSaver contentFeedSaver = new ContentFeedSaver(ContentFeedRepository2, contentFeed);
                    // run() executes the save on this thread, so the delete-and-insert finishes
                    // before onComplete below.
                    new Thread(contentFeedSaver).run();
                }
                io.reactivex.ObservableEmitter emitter1 = (io.reactivex.ObservableEmitter) emitter;
                emitter1.onComplete();
                return;
            }
            case 1:{
                EventTimelineRepository eventTimelineRepository = (EventTimelineRepository)this.target;
                List eventTimeline = (List)o;
                if (eventTimeline != null) {
                    Runnable writeTask = new TimelineWriteTask(eventTimelineRepository, eventTimeline);
                    new Thread(writeTask).run();
                }
                // The stored version under listKey is read only after the write task has run on
                // this thread. The list is emitted only when that version differs from computeHash
                // of the new list, and onComplete follows in every case.
                if (eventTimelineRepository.getVersion(eventTimelineRepository.listKey).intValue() != EventTimelineRepository.computeHash(eventTimeline) )
                    ((io.reactivex.ObservableEmitter) this.emitter).onNext(eventTimeline);

                io.reactivex.ObservableEmitter emitter1 = (io.reactivex.ObservableEmitter)(this.emitter);
                emitter1.onComplete();
                return;
                }
            case 2:{
                MerchandiseFeed merchandiseFeed = (MerchandiseFeed)o;
                MerchandiseRepository repository = (MerchandiseRepository)this.target;
                if (merchandiseFeed != null) {
                    repository.getClass();
                    Runnable task = new MerchandiseResetTask(repository, merchandiseFeed);
                    new Thread(task).run();
                }

                Integer storedfeedHash;
                // The stored hash (version) is read while holding the repository's lock.
                synchronized(repository.lock) {
                    storedfeedHash = repository.version;
                }
                // A null feed is never emitted, and a non-null one is emitted only when its
                // hashCode differs from the stored version. For example, with a stored 42 and a
                // feed hash of 42 nothing is emitted and the stream just completes.
                if (merchandiseFeed != null && storedfeedHash.intValue() != merchandiseFeed.hashCode()) {
                    ((io.reactivex.ObservableEmitter) this.emitter).onNext(merchandiseFeed);
                }
                io.reactivex.ObservableEmitter emitter1 = (io.reactivex.ObservableEmitter) this.emitter;
                emitter1.onComplete();
                return;
            }
            default: {
                // Here the received value is the failure and target is the id of the feed that
                // failed. The id and the message are each attached only when they are non-null.
                final String feedId = (String)this.target;
                final Throwable error = (Throwable)o;
                TrackerBase tracker = FensatroEventTracker.instance;
                final String errMessage = error.getMessage();
                io.reactivex.ObservableEmitter errorEmitter = (io.reactivex.ObservableEmitter) this.emitter;
                // The Fensatro and Firebase reporting are checked separately, so either, both or
                // neither may run.
                if (tracker.getFensatroEnabled()) {
                    CcaEventData data = new CcaEventData();
                    String type = "errors";
                    String lang = "video";
                    String zone = "action";
                    // Sets the event's category from the three fixed strings errors, video and
                    // action, passed in that order.
                    Analytics.populate(data, type, lang, zone);
                    if (feedId != null) {
                        data.setIdentifier1(feedId);
                    }

                    if (errMessage != null) {
                        data.setIdentifier2(errMessage);
                    }

                    HashMap<String, CcaEventData> events = EventTracker.events;
                    ReportStorage storage = ReportStorage.instance;
                    // The event is saved only when a ReportStorage instance exists; otherwise it
                    // is dropped.
                    if (storage != null) {
                        storage.saveEvent(data);
                    }
                }

          if (tracker.getFirebaseEnabled()) {
             Bundle bundle = new Bundle();
             if (feedId != null) {
                bundle.putString("Entry ID", feedId);
             }

             if (errMessage != null) {
                bundle.putString("Error", errMessage);
             }

             FirebaseAnalytics firebaseAnalytics = FirebaseHolder.analytics;
             // Logging happens only once the shared FirebaseAnalytics instance has been set;
             // otherwise the bundle is discarded.
             if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("errors_action_video", bundle);
             }
          }

                // The error signal goes only to a live emitter, and the analytics events above are
                // recorded either way.
                if (!errorEmitter.isDisposed()) {
                    String type = "feed_error";
                    Analytics.emitError(type, errorEmitter);
                }
                return;
            }
        }
    }
}
