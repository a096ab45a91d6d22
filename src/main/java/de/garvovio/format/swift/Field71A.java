/*
 * Detail-of-charges code, limited to the three shared constants BEN, OUR and SHA, each registered
 * by code. getInstance looks codes up in that registry, readResolve maps deserialized copies back
 * to the constants, and writeTo writes the code after the ":71A:" tag.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.Writer;
import java.util.HashMap;

/**
 * Detail of charges
 * see MT103 tag :71A:
 */
public class Field71A extends SwiftElement {
  
    private static final long serialVersionUID = 1L;
    /**
     * Must be declared before the constants. Static fields initialise in textual order, and each
     * constructor call puts itself into this map.
     */
    private static final HashMap<String, Field71A> INSTANCES = new HashMap<String, Field71A>();
    
    private String code;
    public static final Field71A BEN = new Field71A("BEN"); // all charges on beneficiary
    public static final Field71A OUR = new Field71A("OUR"); // all charges on sender/ordering party
    public static final Field71A SHA = new Field71A("SHA"); // sender and beneficiary share
    
    private Field71A(String code) {
        this.code = code;
        INSTANCES.put(code, this);
    }
    
    public static Field71A getInstance(String code) {
        // Returns null for any code other than the three registered ones.
        return INSTANCES.get(code);
    }
    
    /**
     * Swaps a deserialized object for the matching constant, so comparing with == still works. An
     * unregistered code throws InvalidObjectException.
     */
    private Object readResolve() throws InvalidObjectException {
        Object toReturn = INSTANCES.get(code);
        if (toReturn == null) {
          throw new InvalidObjectException("No such instance: " + code);
        }
        return toReturn;
    }
    
    @Override
    public String toString() {
        return code;
    }

    @Override
    public void writeTo(Writer w) throws IOException {
        w.write(":71A:");
        w.write(code);
        w.write("\r\n");
    }

}
