package de.garvovio.format.ticket;

import de.garvovio.format.dta.DTAUSExtractor;

import java.io.OutputStream;

public class DTAUSDisplayMessageGenerator extends BaseDTAUSDisplayMessageGenerator
{
	public static class IZV extends DTAUSDisplayMessageGenerator
	{
		public IZV()
		{
			super(null);
		}
	}
	
  /**
   * Passes Boolean.TRUE as mandatoryIsDebit.
   */
  public static class IZL extends DTAUSDisplayMessageGenerator
  {
    public IZL()
    {
      super(Boolean.TRUE);
    }
  }
  
	/**
	 * Passes Boolean.FALSE as mandatoryIsDebit.
	 */
	public static class IZG extends DTAUSDisplayMessageGenerator
	{
		public IZG()
		{
			super(Boolean.FALSE);
		}
	}

	/**
	 * The three values matter: null, TRUE and FALSE are each passed as they are to the extractor.
	 */
	private Boolean mandatoryIsDebit = null;
	
	/**
	 * Constructor.
	 * @param mandatoryIsDebit null if either izv or izg|izl are allowed, otherwise 
	 * flag that is set by the extractor for validation.
	 */
	public DTAUSDisplayMessageGenerator(Boolean mandatoryIsDebit)
	{
		this.mandatoryIsDebit = mandatoryIsDebit;
	}
	

	@Override
	public OutputStream getExtractor(DTAUSExtractor.DTAUSListener listener)
	{
		DTAUSExtractor extractor = new DTAUSExtractor(listener);
		extractor.setMandatoryIsDebit(mandatoryIsDebit);
		return extractor;
	}


}
