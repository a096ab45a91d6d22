package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/** Stores the information belonging to SWIFT field 57D.
 */
public class Field57D extends AccountWithInstitution
{
    private static final long serialVersionUID = 1L;

    /** Contains the address */
    String[] address;
    
    /** Optional party identifier */
    PartyIdentifier partyIdentifier;

    /** Creates a new instance with the specifed address */
    public Field57D(String[] address)
    {
        this.address = address;
    }

    /** Returns the address */
    public String[] getAddress()
    {
        return address;
    }

    /** Returns the party identifier
     * (<code>null</code> if field has none) */
    public PartyIdentifier getPartyIdentifier()
    {
        return partyIdentifier;
    }

    /** Sets the party identifier */
    public void setPartyIdentifier(PartyIdentifier partyIdentifier)
    {
        this.partyIdentifier = partyIdentifier;
    }

    /* (non-Javadoc)
     * @see de.garvovio.format.swift.SwiftElement#writeTo(java.io.Writer)
     */
    @Override
    public void writeTo(Writer w) throws IOException
    {
        // The party identifier line comes before the address lines; the address array must not be
        // null, or the loop fails.
        w.write(":57D:");
        if(partyIdentifier != null) {
            partyIdentifier.writeTo(w);
            w.write("\r\n");
        }
        // Each address line gets its own CRLF, one line per array entry.
        for(int i = 0; i < address.length; i++) {
            w.write(address[i]);
            w.write("\r\n");
        }
    }
}
