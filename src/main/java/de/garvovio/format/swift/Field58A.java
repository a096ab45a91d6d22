package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/** Stores the information belonging to SWIFT field 58A.
 */
public class Field58A extends BeneficiaryInstitution
{
    private static final long serialVersionUID = 1L;

    /** Contains the BIC */
    String bic;

    /** Optional party identifier */
    PartyIdentifier partyIdentifier;

    /** Creates a new instance containing the specified BIC */
    public Field58A(String bic)
    {
        this.bic = bic;
    }

    /** Returns the BIC */
    public String getBIC()
    {
        return bic;
    }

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

    /* (non-Javadoc)
     * @see de.garvovio.format.swift.SwiftElement#writeTo(java.io.Writer)
     */
    @Override
    public void writeTo(Writer w) throws IOException
    {
        w.write(":58A:");
        // Writes the party identifier line before the BIC, in the order the handler expects.
        if(partyIdentifier != null) {
            partyIdentifier.writeTo(w);
            w.write("\r\n");
        }
        // The BIC must not be null; it is always written on its own line.
        w.write(bic);
        w.write("\r\n");
    }
}
