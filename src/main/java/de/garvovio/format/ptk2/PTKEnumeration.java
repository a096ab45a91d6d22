/*
 * Supplies protocol entries one at a time and fails with an IOException or ParseException on read
 * or parse errors.
 */
package de.garvovio.format.ptk2;

import java.io.IOException;
import java.text.ParseException;

public interface PTKEnumeration {
    PTKEntry nextEntry() throws IOException, ParseException;
}
