package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/** Stores the information belonging to SWIFT field 57C.
 */
public class Field57C extends AccountWithInstitution
{
    private static final long serialVersionUID = 1L;

    /** Contains the bank code */
    String bankcode;

    /** Creates a new instance with the specified bank code */
    public Field57C(String bankcode)
    {
        this.bankcode = bankcode;
    }

    /** Returns the bank code */
    public String getBankcode()
    {
        return bankcode;
    }

    /* (non-Javadoc)
     * @see de.garvovio.format.swift.SwiftElement#writeTo(java.io.Writer)
     */
    @Override
    public void writeTo(Writer w) throws IOException
    {
        // Writes the code on the same line as the tag, which is where the handler reads it from.
        w.write(":57C:");
        w.write(bankcode);
        w.write("\r\n");
    }
}
