package de.garvovio.format.sepa;

/**
 * Local instrument codes.
 * The list contains the official codes and additional
 * proprietary codes that start with a country code.
 */
public enum SEPALocalInstrument {

  // official local instrument codes
  CORE(false),
  COR1(false),
  B2B(false), 
  INST(false),

  // proprietary codes
  CH01(true),  
  CH02(true),
  CH03(true),
  ;

  private SEPALocalInstrument(boolean isProprietary) {
    this.isProprietary = isProprietary;
  }

  private boolean isProprietary;

  /**
   * @param localInstrument
   * @return true if the given local instrument is proprietary or unknown
   */
  public static boolean isProprietaryValue(String localInstrument) {
    try {
      SEPALocalInstrument localInstrumentObject = 
        SEPALocalInstrument.valueOf(localInstrument);
      if (localInstrumentObject == null)
        return true;
      else
        return localInstrumentObject.isProprietary;
    } catch (IllegalArgumentException e) {
      return true;
    }
  }

}
