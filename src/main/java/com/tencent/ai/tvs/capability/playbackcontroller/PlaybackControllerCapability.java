/*
 * Turns a previous or next playback request into an event in the "PlaybackController" namespace
 * with an empty body and hands it, with the caller's callback, to the inherited eventSender.
 * Incoming directives are accepted and ignored, no context is reported, and release has no work to
 * do.
 */
package com.tencent.ai.tvs.capability.playbackcontroller;

import com.tencent.ai.tvs.capability.system.TVSDirectiveException;
import com.tencent.ai.tvs.core.data.CapabilityContext;
import com.tencent.ai.tvs.core.data.Directive;
import com.tencent.ai.tvs.core.data.Event;
import com.tencent.ai.tvs.core.data.MessageBody;
import com.tencent.ai.tvs.core.data.UUIDHeader;

import unnamed.CapabilityEnvironment;
import unnamed.Capability;
import unnamed.ResponseSender;
import unnamed.ResultCallback;

public class PlaybackControllerCapability extends Capability {

    public enum PlaybackAction {
        PREVIOUS, NEXT
    }

    public PlaybackControllerCapability(CapabilityEnvironment env, Capability.Callback callback) {
        // Registers under the same name used as the event namespace below.
        super("PlaybackController", env, callback);
    }

    public void sendPlaybackAction(PlaybackAction action, ResultCallback callback) {
        // A null action throws NullPointerException here.
        switch (action) {
            case PREVIOUS:
                Event previousCommandIssuedEvent = createEvent("PlaybackController", "PreviousCommandIssued");
                // The caller's callback is passed straight through, so the send result comes from
                // eventSender.
                eventSender.sendEvent(previousCommandIssuedEvent, callback);
                break;
            case NEXT:
                Event nextCommandIssuedEvent = createEvent("PlaybackController", "NextCommandIssued");
                eventSender.sendEvent(nextCommandIssuedEvent, callback);
        }
    }

    @Override
    public void handleDirective(Directive directive, boolean appendToQueue, ResponseSender responseSender) throws TVSDirectiveException {
    }

    @Override
    public CapabilityContext getCapabilityContext() {
        // Callers get null rather than a context object.
        return null;
    }

    @Override
    public void release() {

    }

    /**
     * Each call builds a new header and an empty MessageBody, so no two events share objects.
     */
    private Event createEvent(String namespace, String name) {
        UUIDHeader header = new UUIDHeader(namespace, name);
        MessageBody payload = new MessageBody();
        return new Event(header, payload);
    }
}
