/*
 * Two mutable static ints that stay 0 until some caller assigns them.
 */
package media.folders;

public abstract class RequestCodes {
   public static int readRequest;
   public static int writeRequest;
}
