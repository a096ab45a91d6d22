/*
 * Date-time element that wraps a Date as a TimeStamp and adds only the two constructors.
 */
package de.garvovio.format.dk37.containernnn001gbic4;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

public class ISODateTime extends TimeStamp {

    private static final long serialVersionUID = 1L;

    public ISODateTime(Date value) {
        super(value);
    }

    public ISODateTime() {
        super();
    }
}
