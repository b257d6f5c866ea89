/*
 * Marks an element with an int code that stays readable by reflection at run time.
 */
package permission.dialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionCode {


    int value();
}
