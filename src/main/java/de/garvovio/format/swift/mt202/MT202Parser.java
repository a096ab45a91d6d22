/*
 * Parses a byte stream of one or more MT202 messages into MT202Message objects and hands each one
 * to the listener. The constructor registers the field grammar with NewSwiftParser as an ordered
 * sequence of mandatory, optional, alternative and repeated handlers; each inner handler lets its
 * base class parse the block and then copies the result into this parser's fields. Those fields
 * buffer one message at a time. The trailer handler assembles the message from them, clears the
 * optional ones and calls the listener, so a message is reported only once its trailer is handled.
 * MT202MessageExtractor uses this to pull a single message out of a byte array.
 */
package de.garvovio.format.swift.mt202;

import de.garvovio.format.swift.AccountServicingInstitution;
import de.garvovio.format.swift.AccountWithInstitution;
import de.garvovio.format.swift.BeneficiaryInstitution;
import de.garvovio.format.swift.EmptyLineHandler;
import de.garvovio.format.swift.Field13C;
import de.garvovio.format.swift.Field13CHandler;
import de.garvovio.format.swift.Field20;
import de.garvovio.format.swift.Field20Handler;
import de.garvovio.format.swift.Field21;
import de.garvovio.format.swift.Field21Handler;
import de.garvovio.format.swift.Field32A;
import de.garvovio.format.swift.Field32AHandler;
import de.garvovio.format.swift.Field52AHandler;
import de.garvovio.format.swift.Field52DHandler;
import de.garvovio.format.swift.Field53AHandler;
import de.garvovio.format.swift.Field53BHandler;
import de.garvovio.format.swift.Field53DHandler;
import de.garvovio.format.swift.Field54AHandler;
import de.garvovio.format.swift.Field54BHandler;
import de.garvovio.format.swift.Field54DHandler;
import de.garvovio.format.swift.Field56AHandler;
import de.garvovio.format.swift.Field56DHandler;
import de.garvovio.format.swift.Field57AHandler;
import de.garvovio.format.swift.Field57BHandler;
import de.garvovio.format.swift.Field57DHandler;
import de.garvovio.format.swift.Field58AHandler;
import de.garvovio.format.swift.Field58DHandler;
import de.garvovio.format.swift.Field72;
import de.garvovio.format.swift.Field72Handler;
import de.garvovio.format.swift.Intermediary;
import de.garvovio.format.swift.NewSwiftParser;
import de.garvovio.format.swift.OrHandler;
import de.garvovio.format.swift.ParseException;
import de.garvovio.format.swift.ReceiversCorrespondent;
import de.garvovio.format.swift.SendersCorrespondent;
import de.garvovio.format.swift.SwiftHeaderHandler;
import de.garvovio.format.swift.SwiftTrailerHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses ISO SWIFT MT 202 messages and reports each parsed message
 * to the MT202Listener.
 */
public class MT202Parser extends NewSwiftParser
{
    /**
     * Set when a header block is parsed and not reset between messages.
     */
    boolean headerSeen = false;
    private final MT202Listener listener;
	/**
	 * From here on, the fields hold the current message until the trailer handler builds it; 20,
	 * 21, 32A and 58 are overwritten by the next message, and the others are reset to null after
	 * use.
	 */
	private Field20 field20;
	private Field21 field21;
	/**
	 * Collects every 13C field of the current message in input order; it is cleared once copied
	 * into the message.
	 */
	private List<Field13C> fields13C = new ArrayList<Field13C>();
	private Field32A field32A;
	private AccountServicingInstitution orderingInstitution;
	private SendersCorrespondent sendersCorrespondent;
	private ReceiversCorrespondent receiversCorrespondent;
	private Intermediary intermediary;
	private AccountWithInstitution accountWithInstitution;
	private BeneficiaryInstitution beneficiaryInstitution;
	private Field72 field72;
	
	public MT202Parser(MT202Listener listener)
	{
		super(null);
		// The add calls below define the grammar, and their order is the order in which fields
		// must appear.
		this.listener = listener;
		
		// first any empty line(s) at the beginning of the message
		addBeginRepeat();
		addOptional(new EmptyLineHandler());
		addEndRepeat();
		
		// This outer repeat, closed by the last addEndRepeat, lets one input hold several messages
		// back to back, each optionally framed by a header and a trailer.
		addBeginRepeat();
		addOptional(new MT202SwiftHeaderHandler());
		addMandatory(new MT202Field20Handler());
		addMandatory(new MT202Field21Handler());
		// Tag 13C may occur any number of times, including none, between fields 21 and 32A.
		addBeginRepeat();
		addOptional(new MT202Field13CHandler());
		addEndRepeat();
		addMandatory(new MT202Field32AHandler());
		// Each OrHandler groups the letter options of one tag, such as 52A and 52D, into a single
		// slot of the sequence.
		OrHandler oh = new OrHandler();
		oh.add(new MT202Field52AHandler());
		oh.add(new MT202Field52DHandler());
		addOptional(oh);
		oh = new OrHandler();
		oh.add(new MT202Field53AHandler());
		oh.add(new MT202Field53BHandler());
		oh.add(new MT202Field53DHandler());
		addOptional(oh);
		oh = new OrHandler();
		oh.add(new MT202Field54AHandler());
		oh.add(new MT202Field54BHandler());
		oh.add(new MT202Field54DHandler());
		addOptional(oh);
		oh = new OrHandler();
		oh.add(new MT202Field56AHandler());
		oh.add(new MT202Field56DHandler());
		addOptional(oh);
		oh = new OrHandler();
		oh.add(new MT202Field57AHandler());
		oh.add(new MT202Field57BHandler());
		oh.add(new MT202Field57DHandler());
		addOptional(oh);
		oh = new OrHandler();
		oh.add(new MT202Field58AHandler());
		oh.add(new MT202Field58DHandler());
		// The beneficiary institution is mandatory, as the message writes it
		// unconditionally.
		addMandatory(oh);
		// Field 72 is optional; when it is absent, field72 stays null from the reset after the
		// previous message.
		addOptional(new MT202Field72Handler());
		// Although the trailer is optional in the grammar, its handler is where messages are
		// built, so input without a trailer reaches no listener from this class.
		addOptional(new MT202SwiftTrailerHandler());
		
		// then an arbitrary number of empty lines after each message
		addBeginRepeat();
		addOptional(new EmptyLineHandler());
		addEndRepeat();
		addEndRepeat();
	}
	
	/**
	 * Appends rather than replaces, because 13C repeats; the base handler leaves its parsed result
	 * in field13C.
	 */
	private class MT202Field13CHandler extends Field13CHandler
	{
		@Override
		public void handle(List<String> block) 
		{
			super.handle(block);
			fields13C.add(field13C);
		}
	}
	
	private class MT202Field20Handler extends Field20Handler
	{
		@Override
		public void handle(List<String> block) 
		{
			super.handle(block);
			// Qualified with MT202Parser.this because the base handler's own field20 shadows the
			// outer field; an unqualified assignment would set the inner field to itself.
			MT202Parser.this.field20 = field20;
		}
	}
	
	private class MT202Field21Handler extends Field21Handler
	{
		@Override
		public void handle(List<String> block) 
		{
			super.handle(block);
			MT202Parser.this.field21 = field21;
		}
	}
	
	private class MT202Field32AHandler extends Field32AHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException 
		{
			super.handle(block);
			MT202Parser.this.field32A = field32A;
		}
	}
	
	private class MT202Field52AHandler extends Field52AHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException 
		{
			super.handle(block);
			// Both options of tag 52 end up in the same field; no qualifier is needed because the
			// names differ.
			orderingInstitution = field52A;
		}
	}
	
	private class MT202Field52DHandler extends Field52DHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException 
		{
			super.handle(block);
			orderingInstitution = field52D;
		}
	}
	
	private class MT202Field53AHandler extends Field53AHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException 
		{
			super.handle(block);
			// The three options of tag 53 share one field of type SendersCorrespondent, which the
			// message later writes in the tag 53 position.
			sendersCorrespondent = field53A;
		}
	}
	private class MT202Field53BHandler extends Field53BHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException 
		{
			super.handle(block);
			sendersCorrespondent = field53B;
		}
	}
	
	private class MT202Field53DHandler extends Field53DHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException 
		{
			super.handle(block);
			sendersCorrespondent = field53D;
		}
	}
	
	private class MT202Field54AHandler extends Field54AHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException 
		{
			super.handle(block);
			receiversCorrespondent = field54A;
		}
	}
	
	private class MT202Field54BHandler extends Field54BHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException 
		{
			super.handle(block);
			receiversCorrespondent = field54B;
		}
	}
	
	private class MT202Field54DHandler extends Field54DHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException 
		{
			super.handle(block);
			receiversCorrespondent = field54D;
		}
	}
	
	private class MT202Field56AHandler extends Field56AHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException 
		{
			super.handle(block);
			intermediary = field56A;
		}
	}
	
	private class MT202Field56DHandler extends Field56DHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException 
		{
			super.handle(block);
			intermediary = field56D;
		}
	}
	
	private class MT202Field57AHandler extends Field57AHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException 
		{
			super.handle(block);
			// Options A, B and D of tag 57 all become the message's account-with institution.
			accountWithInstitution = field57A;
		}
	}
	
	private class MT202Field57BHandler extends Field57BHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException 
		{
			super.handle(block);
			accountWithInstitution = field57B;
		}
	}
	
	private class MT202Field57DHandler extends Field57DHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException 
		{
			super.handle(block);
			accountWithInstitution = field57D;
		}
	}
	
	private class MT202Field58AHandler extends Field58AHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException 
		{
			super.handle(block);
			// Both options of tag 58 fill the beneficiary that is passed to the MT202Message
			// constructor.
			beneficiaryInstitution = field58A;
		}
	}
	
	private class MT202Field58DHandler extends Field58DHandler
	{
		@Override
		public void handle(List<String> block) throws ParseException 
		{
			super.handle(block);
			beneficiaryInstitution = field58D;
		}
	}
	
	private class MT202Field72Handler extends Field72Handler
	{
		@Override
		public void handle(List<String> block) throws ParseException 
		{
			super.handle(block);
			MT202Parser.this.field72 = field72;
		}
	}
	
    private class MT202SwiftHeaderHandler extends SwiftHeaderHandler 
    {
        @Override
        public void handle(List<String> block) 
        {
            super.handle(block);
            headerSeen = true;
        }
    }
    
    private class MT202SwiftTrailerHandler extends SwiftTrailerHandler 
    {
        @Override
        public void handle(List<String> block) throws ParseException 
        {
            super.handle(block);
            
            // Fields 20, 21, 32A and 58 are not reset after use; their handlers are mandatory, so each
            // message sets them anew.
            MT202Message m = new MT202Message(field20, field21, field32A, beneficiaryInstitution);
            
            // When no 13C field was parsed, the message keeps its empty default array rather than
            // getting a new zero-length one.
            if(!fields13C.isEmpty())
            {
	            Field13C[] f13Cs = new Field13C[fields13C.size()];
	            // toArray copies the list into the array, so clearing the list afterwards leaves
	            // the message's array intact.
	            fields13C.toArray(f13Cs);
	            m.setTimeIndicators(f13Cs);
            	fields13C.clear();
            }
            
            // Each optional field is handed over and then nulled so it cannot carry into the next
            // message in the same stream; field72 goes to the superclass as sender-to-receiver
            // information.
            m.setAccountServicingInstitution(orderingInstitution);
            orderingInstitution = null;
            m.setSendersCorrespondent(sendersCorrespondent);
            sendersCorrespondent = null;
            m.setReceiversCorrespondent(receiversCorrespondent);
            receiversCorrespondent = null;
            m.setIntermediary(intermediary);
            intermediary = null;
            m.setAccountWithInstitution(accountWithInstitution);
            accountWithInstitution = null;
            m.setSenderToReceiverInformation(field72);
            field72 = null;
            
            // The listener gets the finished message synchronously, before parsing continues;
            // MT202MessageExtractor keeps the last message it receives.
            listener.handle(m);
        }
    }
    
}
