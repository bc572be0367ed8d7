package app.ui.func;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A function that runs its action when invoked. */
public class ActionFunction implements Function0<Unit> {

    private final Runnable action;

    public ActionFunction(Runnable action) {
        this.action = action;
    }

    @Override
    public Unit invoke() {
        action.run();
        return Unit.INSTANCE;
    }
}
