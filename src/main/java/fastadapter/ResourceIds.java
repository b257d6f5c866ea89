/*
 * Holds two fixed integer values as public static constants.
 */
package fastadapter;

public abstract class ResourceIds {
    public static final int actionContainerId = 2131362122;

    public static final int actionTextId = 2131362123;
}
