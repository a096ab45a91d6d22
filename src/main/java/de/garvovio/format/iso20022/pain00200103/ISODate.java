/*
 * XMLDate subtype serving as the ISO date type, built from a YYMMDD value or left empty.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

public class ISODate extends XMLDate
{
    private static final long serialVersionUID = 1L;
    
    public ISODate(YYMMDD value)
    {
        super(value);
    }
    
    public ISODate()
    {
        
    }
}
