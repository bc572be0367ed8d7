/*
 * Pairs a Handle with a name, both fixed when the holder is built, and a public active flag that
 * starts false and callers may change later.
 */
package app.handle;

import app.handle.Handle;

import java.io.Serializable;

/**
 * <pre>
 *     <li>wrapper for {@link Handle}</li>
 *     <li>target: the wrapped handle</li>
 *     <li>name: name associated with the target</li>
 * </pre>
 *
 */
public final class ControlsHolder implements Serializable{

    /**
     * name associated with the ({@link #target})
     */
    public final String name;
    /**
     * wrapped handle
     */
    public final Handle target;

    /**
     * mutable flag, initially false
     */
    public boolean active = false;

    /**
     * @param name name associated with the target
     * @param target wrapped handle
     */
    public ControlsHolder(String name, Handle target){
        // Stores the name and handle as passed, with no null check; both fields are final, so they
        // can't be reassigned afterwards.
        this.name = name;
        this.target = target;
    }
}
