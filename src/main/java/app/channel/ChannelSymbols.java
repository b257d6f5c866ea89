/*
 * Holds shared sentinel values, each a distinct kotlinx.coroutines Symbol instance, that channel
 * code can return or compare to signal outcomes such as an empty result or a failed offer, poll or
 * enqueue.
 */
package app.channel;

import kotlinx.coroutines.internal.Symbol;

public abstract class ChannelSymbols {

    public static final Symbol EMPTY = new Symbol("EMPTY");
    public static final Symbol OFFER_SUCCESS = new Symbol("OFFER_SUCCESS");
    public static final Symbol OFFER_FAILED = new Symbol("OFFER_FAILED");
    public static final Symbol POLL_FAILED = new Symbol("POLL_FAILED");
    public static final Symbol ENQUEUE_FAILED = new Symbol("ENQUEUE_FAILED");
    public static final Symbol ON_CLOSE_HANDLER_INVOKED = new Symbol("ON_CLOSE_HANDLER_INVOKED");
}
