package app.ui.behavior;

/** A sheet behaviour's callback that knows whether the sheet is ready to show. */
public interface BehaviorHolder {

    boolean isReady();
}
