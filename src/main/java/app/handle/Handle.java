package app.handle;

import java.io.Serializable;

/** A control's handle that a ControlsHolder names. */
public class Handle implements Serializable {
}
