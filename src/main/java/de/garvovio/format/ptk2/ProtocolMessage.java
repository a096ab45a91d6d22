/*
 * Contract for protocol parts that write their localized text into a shared builder; NEXT_LINE is
 * the CRLF break the renderers in this package use.
 */
package de.garvovio.format.ptk2;

import java.io.Serializable;
import java.util.ResourceBundle;

public interface ProtocolMessage extends Serializable {
    
    static final String SEPARATOR = "====================================================================";
    static final String NEXT_LINE = "\r\n";

    void appendText(final StringBuilder sb,
            ResourceBundle bundle);
}
