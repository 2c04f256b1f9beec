/*
 * Declares a contract that accepts an animation callback, binds PropertyAnimation data and reports
 * readiness through isReady.
 */
package unnamed;

public interface ResultListener2 {

    void setCallback(Animation.Callback callback);

    void bindData(PropertyAnimation propertyAnimation);

    boolean isReady();
}
