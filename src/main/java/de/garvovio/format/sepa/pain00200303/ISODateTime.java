/*
 * Date-and-time element for this format. It relies wholly on TimeStamp and adds only a
 * java.util.Date constructor and an empty one.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

public class ISODateTime extends TimeStamp {

   private static final long serialVersionUID = 1L;

   public ISODateTime(Date value) {
      super(value);
   }

   public ISODateTime() {
   }

}
