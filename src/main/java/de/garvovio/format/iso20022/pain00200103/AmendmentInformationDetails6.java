/*
 * Maps an XML element with ten child elements onto ten fields, filling them while parsing and
 * writing them back in a fixed order. During parsing, createChild receives each child's namespace
 * and local name, creates the matching typed object, stores it in its field and returns it.
 * printValue later writes the fields out under the same names. The position index passed to
 * allowChild for each name runs from 0 to 9, in the same order printValue writes them, so a new
 * child needs a matching index and a matching print position. Unlike several sibling types, it has
 * no required-field constructor and no endElement check.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmendmentInformationDetails6 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * First child in the sequence, and the only one checked with the single-argument allowChild
	 * form; every later child passes -1 ahead of its position index.
	 */
	private Max35Text orgnlMndtId;

	private PartyIdentification32 orgnlCdtrSchmeId;

	private BranchAndFinancialInstitutionIdentification4 orgnlCdtrAgt;

	private CashAccount16 orgnlCdtrAgtAcct;

	private PartyIdentification32 orgnlDbtr;

	private CashAccount16 orgnlDbtrAcct;

	private BranchAndFinancialInstitutionIdentification4 orgnlDbtrAgt;

	private CashAccount16 orgnlDbtrAgtAcct;

	private ISODate orgnlFnlColltnDt;

	private Frequency1Code orgnlFrqcy;

	public Max35Text getOrgnlMndtId()
	{
		return this.orgnlMndtId;
	}

	public void setOrgnlMndtId( Max35Text orgnlMndtId )
	{
		this.orgnlMndtId = orgnlMndtId;
	}

	public PartyIdentification32 getOrgnlCdtrSchmeId()
	{
		return this.orgnlCdtrSchmeId;
	}

	public void setOrgnlCdtrSchmeId( PartyIdentification32 orgnlCdtrSchmeId )
	{
		this.orgnlCdtrSchmeId = orgnlCdtrSchmeId;
	}

	public BranchAndFinancialInstitutionIdentification4 getOrgnlCdtrAgt()
	{
		return this.orgnlCdtrAgt;
	}

	public void setOrgnlCdtrAgt( BranchAndFinancialInstitutionIdentification4 orgnlCdtrAgt )
	{
		this.orgnlCdtrAgt = orgnlCdtrAgt;
	}

	public CashAccount16 getOrgnlCdtrAgtAcct()
	{
		return this.orgnlCdtrAgtAcct;
	}

	public void setOrgnlCdtrAgtAcct( CashAccount16 orgnlCdtrAgtAcct )
	{
		this.orgnlCdtrAgtAcct = orgnlCdtrAgtAcct;
	}

	public PartyIdentification32 getOrgnlDbtr()
	{
		return this.orgnlDbtr;
	}

	public void setOrgnlDbtr( PartyIdentification32 orgnlDbtr )
	{
		this.orgnlDbtr = orgnlDbtr;
	}

	public CashAccount16 getOrgnlDbtrAcct()
	{
		return this.orgnlDbtrAcct;
	}

	public void setOrgnlDbtrAcct( CashAccount16 orgnlDbtrAcct )
	{
		this.orgnlDbtrAcct = orgnlDbtrAcct;
	}

	public BranchAndFinancialInstitutionIdentification4 getOrgnlDbtrAgt()
	{
		return this.orgnlDbtrAgt;
	}

	public void setOrgnlDbtrAgt( BranchAndFinancialInstitutionIdentification4 orgnlDbtrAgt )
	{
		this.orgnlDbtrAgt = orgnlDbtrAgt;
	}

	public CashAccount16 getOrgnlDbtrAgtAcct()
	{
		return this.orgnlDbtrAgtAcct;
	}

	public void setOrgnlDbtrAgtAcct( CashAccount16 orgnlDbtrAgtAcct )
	{
		this.orgnlDbtrAgtAcct = orgnlDbtrAgtAcct;
	}

	public ISODate getOrgnlFnlColltnDt()
	{
		return this.orgnlFnlColltnDt;
	}

	public void setOrgnlFnlColltnDt( ISODate orgnlFnlColltnDt )
	{
		this.orgnlFnlColltnDt = orgnlFnlColltnDt;
	}

	public Frequency1Code getOrgnlFrqcy()
	{
		return this.orgnlFrqcy;
	}

	public void setOrgnlFrqcy( Frequency1Code orgnlFrqcy )
	{
		this.orgnlFrqcy = orgnlFrqcy;
	}

	/**
	 * Only names in the parent's namespace are considered, since every branch sits inside the
	 * isParentUri test. Each branch stores the new object in its field and returns that same
	 * object, so the child handed to the caller is the one printValue later writes. Example: an
	 * OrgnlDbtr element in the parent namespace passes allowChild(-1, 4) and becomes a new
	 * PartyIdentification32 in orgnlDbtr. A second element with the same name replaces the earlier
	 * field whenever allowChild admits it.
	 */
	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name )
			throws SAXException
	{
		if (parser.isParentUri( uri ))
		{
			if ("OrgnlMndtId".equals( localName ) && parser.allowChild( 0 ))
			{
				return this.orgnlMndtId = new Max35Text();
			}

			if ("OrgnlCdtrSchmeId".equals( localName ) && parser.allowChild( -1, 1 ))
			{
				return this.orgnlCdtrSchmeId = new PartyIdentification32();
			}

			if ("OrgnlCdtrAgt".equals( localName ) && parser.allowChild( -1, 2 ))
			{
				return this.orgnlCdtrAgt = new BranchAndFinancialInstitutionIdentification4();
			}

			if ("OrgnlCdtrAgtAcct".equals( localName ) && parser.allowChild( -1, 3 ))
			{
				return this.orgnlCdtrAgtAcct = new CashAccount16();
			}

			if ("OrgnlDbtr".equals( localName ) && parser.allowChild( -1, 4 ))
			{
				return this.orgnlDbtr = new PartyIdentification32();
			}

			if ("OrgnlDbtrAcct".equals( localName ) && parser.allowChild( -1, 5 ))
			{
				return this.orgnlDbtrAcct = new CashAccount16();
			}

			if ("OrgnlDbtrAgt".equals( localName ) && parser.allowChild( -1, 6 ))
			{
				return this.orgnlDbtrAgt = new BranchAndFinancialInstitutionIdentification4();
			}

			if ("OrgnlDbtrAgtAcct".equals( localName ) && parser.allowChild( -1, 7 ))
			{
				return this.orgnlDbtrAgtAcct = new CashAccount16();
			}

			if ("OrgnlFnlColltnDt".equals( localName ) && parser.allowChild( -1, 8 ))
			{
				return this.orgnlFnlColltnDt = new ISODate();
			}

			if ("OrgnlFrqcy".equals( localName ) && parser.allowChild( -1, 9 ))
			{
				return this.orgnlFrqcy = new Frequency1Code();
			}
		}
		// A name that matches no branch, a name from another namespace, or a child refused by
		// allowChild all give null; the caller decides what follows.
		return null;
	}

	@Override
	protected void printValue( EbicsPrintStream ps )
	{
		// The print order mirrors positions 0 to 9 in createChild, so reordering these calls
		// changes the output order.
		ps.printElement( null, "OrgnlMndtId", this.orgnlMndtId );
		ps.printElement( null, "OrgnlCdtrSchmeId", this.orgnlCdtrSchmeId );
		ps.printElement( null, "OrgnlCdtrAgt", this.orgnlCdtrAgt );
		ps.printElement( null, "OrgnlCdtrAgtAcct", this.orgnlCdtrAgtAcct );
		ps.printElement( null, "OrgnlDbtr", this.orgnlDbtr );
		ps.printElement( null, "OrgnlDbtrAcct", this.orgnlDbtrAcct );
		ps.printElement( null, "OrgnlDbtrAgt", this.orgnlDbtrAgt );
		ps.printElement( null, "OrgnlDbtrAgtAcct", this.orgnlDbtrAgtAcct );
		ps.printElement( null, "OrgnlFnlColltnDt", this.orgnlFnlColltnDt );
		ps.printElement( null, "OrgnlFrqcy", this.orgnlFrqcy );
	}
}
