/*
 * Action for a name that could not be matched to a known action: it carries id -1 and shows the
 * raw name in every locale.
 */
package de.garvovio.format.ptk2;

import java.util.Locale;

public class UnparsedAction extends Action {

    private static final long serialVersionUID = 1L;
    private final String actionName;

    public UnparsedAction(final String actionName) {
        super(-1, actionName);
        this.actionName = actionName;
    }

    @Override
    public String toString() {
        return actionName;
    }

    @Override
    public String toString(final Locale locale) {
        return actionName;
    }

    /**
     * Returns this same object, so deserialization keeps the instance with its own name.
     */
    protected Object readResolve() {
        return this;
    }

}
