package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/** Stores the information belonging to SWIFT field 57B.
 */
public class Field57B extends AccountWithInstitution
{
    private static final long serialVersionUID = 1L;

    /** Optional party identifier */
    PartyIdentifier partyIdentifier;

    /** Optional location */
    String location;

    /** Returns the party identifier */
    public PartyIdentifier getPartyIdentifier()
    {
        return partyIdentifier;
    }

    /** Sets the party identifier */
    public void setPartyIdentifier(PartyIdentifier partyIdentifier)
    {
        this.partyIdentifier = partyIdentifier;
    }

    /** Returns the location */
    public String getLocation()
    {
        return location;
    }

    /** Sets the location */
    public void setLocation(String location)
    {
        this.location = location;
    }

    /* (non-Javadoc)
     * @see de.garvovio.format.swift.SwiftElement#writeTo(java.io.Writer)
     */
    @Override
    public void writeTo(Writer w) throws IOException
    {
        // Lines end with CRLF; a field with neither part set writes only the tag and no line end.
        w.write(":57B:");
        // Writes the party identifier, then the location, in the same order the handler reads them
        // back.
        if(partyIdentifier != null) {
            partyIdentifier.writeTo(w);
            w.write("\r\n");
        }
        if(location != null) {
            w.write(location);
            w.write("\r\n");
        }
    }
}
