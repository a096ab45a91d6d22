/*
 * Date element that adds only constructors to XMLDate; one takes a YYMMDD value and passes it to
 * the parent.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

public class ISODate extends XMLDate
{
    private static final long serialVersionUID = 1L;

    public ISODate(YYMMDD value)
    {super(value);}
    
    public ISODate()
    {}
}
