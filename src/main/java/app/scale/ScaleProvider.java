/*
 * Contract for supplying separate horizontal and vertical float scale factors.
 */
package app.scale;

public interface ScaleProvider {

    float getScaleX();

    float getScaleY();
}
