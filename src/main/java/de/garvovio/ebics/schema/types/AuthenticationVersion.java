/*
 * A closed enumeration of two authentication versions built on XMLEnumeration, whose constants
 * register in the static map that getValues hands to the base class.
 */
package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

/**
 * Version of the authentication procedure (X001, X002).
 */
public class AuthenticationVersion extends XMLEnumeration<AuthenticationVersion> {

    private static final long serialVersionUID = 1L;

    /**
     * Declared before the constants, which register themselves here.
     */
    private static final Map<String, AuthenticationVersion> VALUES = new HashMap<String, AuthenticationVersion>(2);

    public static final AuthenticationVersion X001 = new AuthenticationVersion("X001");

    public static final AuthenticationVersion X002 = new AuthenticationVersion("X002");

    private AuthenticationVersion(String value) {
        super(value);
    }

    @Override
    protected Map<String, AuthenticationVersion> getValues() {
        // Gives the base class this type's own map, keeping these constants apart from those of
        // other XMLEnumeration subclasses.
        return VALUES;
    }
}
