/*
 * Acts as a message bus for one module instance: a single PublishSubject is handed out both as an
 * Observable for listeners and as an Observer for senders. An RxInteractionStatus passed to onNext
 * on the observer reaches every listener subscribed at that moment. Listeners that subscribe later
 * miss it, because a PublishSubject does not replay past items.
 */
package com.dornerel.mobilefuel2.activities.module;

import android.view.View;

import com.google.gson.annotations.Expose;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

public class RxInteractionModule {
    // Subject to be our messenger
    private final PublishSubject<RxInteractionStatus> subject = PublishSubject.<RxInteractionStatus>create();

    public Observable<RxInteractionStatus> getObservable() {
        return subject;
    }

    /**
     * Returns the same subject as getObservable, so calling onComplete or onError here ends the
     * stream for all listeners, and later onNext calls are dropped.
     */
    public Observer<RxInteractionStatus> getObserver(){
        return subject;
    }


    /**
     * Event payload: every constructor sets code, and each fills one combination of message, view
     * and data, leaving the rest null. The Expose marks only matter to a Gson instance built to
     * skip fields without them.
     */
    public static class RxInteractionStatus {
        @Expose   public int code;
        @Expose public String message;
        @Expose   public View view;
        @Expose   public Object data;

        public RxInteractionStatus(int code) {
            this.code = code;
        }

        public RxInteractionStatus(int code, View view) {
            this.code = code;
            this.view = view;
        }

        public RxInteractionStatus(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public RxInteractionStatus(int code, String message,Object data) {
            this.code = code;
            this.message = message;
            this.data =data;
        }
    }
}
