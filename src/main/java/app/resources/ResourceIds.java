/*
 * Holds one compile-time integer resource id constant.
 */
package app.resources;

public abstract class ResourceIds {

    public static final int resourceId = 2131296259;
}
