/*
 * Declares three constants naming what happens when a buffer is full.
 */
package app.channel;

public enum BufferOverflow {

    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
