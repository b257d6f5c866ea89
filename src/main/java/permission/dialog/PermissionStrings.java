/*
 * Three fixed int constants named as resource ids, held as literals.
 */
package permission.dialog;

public abstract class PermissionStrings {

    public static final int resIdFirst = 2132017605;
    public static final int resIdSecond = 2132017606;
    public static final int resIdThird = 2132017689;
}
