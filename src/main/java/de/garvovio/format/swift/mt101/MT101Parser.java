/*
 * Parses MT101 payment messages and hands each Sequence A and each transaction's Sequence B to an
 * MT101Listener. The constructor registers an ordered grammar of handlers with the base parser:
 * blank lines, a header or separate BIC lines, the Sequence A fields, a repeated Sequence B per
 * transaction and a trailer. The whole grammar sits inside an outer repeat, so several messages
 * can follow each other. Each inner handler lets its base class parse a block and then copies the
 * result into a parser field; these fields are the only state the handlers share. Field 21 emits
 * Sequence A, the Sequence B end handler emits each transaction, and the trailer calls handleEOF
 * and resets per-message state.
 */
package de.garvovio.format.swift.mt101;

import de.garvovio.format.swift.AccountServicingInstitution;
import de.garvovio.format.swift.AccountWithInstitution;
import de.garvovio.format.swift.Beneficiary;
import de.garvovio.format.swift.EmptyLineHandler;
import de.garvovio.format.swift.EndRepeatHandler;
import de.garvovio.format.swift.Field20;
import de.garvovio.format.swift.Field20Handler;
import de.garvovio.format.swift.Field21;
import de.garvovio.format.swift.Field21F;
import de.garvovio.format.swift.Field21FHandler;
import de.garvovio.format.swift.Field21Handler;
import de.garvovio.format.swift.Field21R;
import de.garvovio.format.swift.Field21RHandler;
import de.garvovio.format.swift.Field23E;
import de.garvovio.format.swift.Field23EHandler;
import de.garvovio.format.swift.Field25;
import de.garvovio.format.swift.Field25A;
import de.garvovio.format.swift.Field25AHandler;
import de.garvovio.format.swift.Field25Handler;
import de.garvovio.format.swift.Field28D;
import de.garvovio.format.swift.Field28DHandler;
import de.garvovio.format.swift.Field30;
import de.garvovio.format.swift.Field30Handler;
import de.garvovio.format.swift.Field32B;
import de.garvovio.format.swift.Field32BHandler;
import de.garvovio.format.swift.Field33B;
import de.garvovio.format.swift.Field33BHandler;
import de.garvovio.format.swift.Field36;
import de.garvovio.format.swift.Field36Handler;
import de.garvovio.format.swift.Field50CHandler;
import de.garvovio.format.swift.Field50FHandler;
import de.garvovio.format.swift.Field50GHandler;
import de.garvovio.format.swift.Field50HHandler;
import de.garvovio.format.swift.Field50LHandler;
import de.garvovio.format.swift.Field51A;
import de.garvovio.format.swift.Field51AHandler;
import de.garvovio.format.swift.Field52AHandler;
import de.garvovio.format.swift.Field52CHandler;
import de.garvovio.format.swift.Field56AHandler;
import de.garvovio.format.swift.Field56CHandler;
import de.garvovio.format.swift.Field56DHandler;
import de.garvovio.format.swift.Field57AHandler;
import de.garvovio.format.swift.Field57CHandler;
import de.garvovio.format.swift.Field57DHandler;
import de.garvovio.format.swift.Field59AHandler;
import de.garvovio.format.swift.Field59FHandler;
import de.garvovio.format.swift.Field59Handler;
import de.garvovio.format.swift.Field70;
import de.garvovio.format.swift.Field70Handler;
import de.garvovio.format.swift.Field71A;
import de.garvovio.format.swift.Field71AHandler;
import de.garvovio.format.swift.Field77BHandler;
import de.garvovio.format.swift.Field77BUnstructured;
import de.garvovio.format.swift.InstructingParty;
import de.garvovio.format.swift.Intermediary;
import de.garvovio.format.swift.NewSwiftParser;
import de.garvovio.format.swift.OrHandler;
import de.garvovio.format.swift.OrderingCustomer;
import de.garvovio.format.swift.ParseException;
import de.garvovio.format.swift.SwiftHandler;
import de.garvovio.format.swift.SwiftHeaderHandler;
import de.garvovio.format.swift.SwiftTrailerHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the field values of the message being parsed between handler calls. The handlers are inner
 * classes so they can write these fields directly, which makes an instance stateful across one
 * input.
 */
public class MT101Parser extends NewSwiftParser
{
    /**
     * Set by the header handler and cleared by the trailer. The trailer handler reports it to its
     * base class through headerSeen().
     */
    private boolean headerSeen;

    /**
     * Filled either from a header block or from the two separate BIC lines, and passed to the
     * listener together with Sequence A.
     */
    private String senderBIC;
    private String recipientBIC;

    /**
     * Sequence A values. field20 also acts as a flag: non-null means Sequence A of the current
     * message has not been emitted yet.
     */
    private Field20 field20;
    private Field21R field21R;
    private Field28D field28D;
    /**
     * These three party fields are shared by both sequences. The same handlers fill them in
     * Sequence A and again in each transaction, and field 21 clears them in between.
     */
    private InstructingParty instructingParty;
    private OrderingCustomer orderingCustomer;
    private AccountServicingInstitution accountServicingInstitution;
    private Field51A field51A;
    private Field30 field30;
    private Field25 field25;
    /**
     * From here on the fields hold the current transaction and are read when its Sequence B is
     * emitted.
     */
    private Field21 field21;
    private Field21F field21F;
    /**
     * Collects every 23E line of the current transaction in input order. It is emptied when the
     * transaction is emitted.
     */
    private List<Field23E> fields23E = new ArrayList<>();
    private Field32B field32B;
    private Intermediary intermediary;
    private AccountWithInstitution accountWithInstitution;
    private Beneficiary beneficiary;
    private Field70 field70;
    private Field77BUnstructured field77B;
    private Field33B field33B;
    private Field71A field71A;
    private Field25A field25A;
    private Field36 field36;

    private final MT101Listener listener;

    public MT101Parser(MT101Listener listener)
    {
        super(null);
        this.listener = listener;

        // Skips any number of blank lines before the first message.
        addBeginRepeat();
        addOptional(new EmptyLineHandler());
        addEndRepeat();
        // Outer repeat, closed at the end of the constructor, so the input may hold several
        // messages in a row.
        addBeginRepeat();

        // Swift-header and footer
        addOptional(new MT101SwiftHeaderHandler());
        // The sender BIC, recipient BIC and 101 lines are grouped between if and end-if markers.
        // Inside that group each of the three is mandatory.
        addIf();

        // Both BIC handlers accept the same pattern, so only this order decides that the first BIC
        // line is the sender and the second the recipient.
        addMandatory(new MT101SenderBicHandler());
        addMandatory(new MT101RecipientBicHandler());
        addMandatory(new MT101101Handler());
        addEndIf();

        // Sequence A starts here; 20, 28D and 30 are the mandatory fields the listener's Sequence
        // A is built from.
        addMandatory(new MT101Field20Handler());
        addOptional(new MT101Field21RHandler());
        addMandatory(new MT101Field28DHandler());

        // Created once and added again for Sequence B below. The same instance writes the shared
        // party fields in both places.
        OrHandler instructingPartyHandler = new OrHandler();
        instructingPartyHandler.add(new MT101Field50CHandler());
        instructingPartyHandler.add(new MT101Field50LHandler());
        addOptional(instructingPartyHandler);

        OrHandler orderingCustomerHandler = new OrHandler();
        orderingCustomerHandler.add(new MT101Field50FHandler());
        orderingCustomerHandler.add(new MT101Field50GHandler());
        orderingCustomerHandler.add(new MT101Field50HHandler());
        addOptional(orderingCustomerHandler);

        OrHandler accountServicingInstitutionHandler = new OrHandler();
        accountServicingInstitutionHandler.add(new MT101Field52AHandler());
        accountServicingInstitutionHandler.add(new MT101Field52CHandler());
        addOptional(accountServicingInstitutionHandler);

        addOptional(new MT101Field51AHandler());
        addMandatory(new MT101Field30Handler());
        addOptional(new MT101Field25Handler());

        // Sequence B repeat: one pass per transaction, starting at the mandatory field 21 and
        // closed by MT101SequenceBEndHandler.
        addBeginRepeat();
        addMandatory(new MT101Field21Handler());
        addOptional(new MT101Field21FHandler());

        // Any number of 23E lines, each appended to fields23E.
        addBeginRepeat();
        addOptional(new MT101Field23EHandler());
        addEndRepeat();

        addMandatory(new MT101Field32BHandler());

        // These are the same handler objects as in Sequence A. By now field 21 has emitted
        // Sequence A and cleared the party fields, so values read here belong to this transaction.
        addOptional(instructingPartyHandler);
        addOptional(orderingCustomerHandler);
        addOptional(accountServicingInstitutionHandler);

        OrHandler intermediary = new OrHandler();
        intermediary.add(new MT101Field56AHandler());
        intermediary.add(new MT101Field56CHandler());
        intermediary.add(new MT101Field56DHandler());
        addOptional(intermediary);

        OrHandler accountWithInstitution = new OrHandler();
        accountWithInstitution.add(new MT101Field57AHandler());
        accountWithInstitution.add(new MT101Field57CHandler());
        accountWithInstitution.add(new MT101Field57DHandler());
        addOptional(accountWithInstitution);

        OrHandler beneficiary = new OrHandler();
        beneficiary.add(new MT101Field59AHandler());
        beneficiary.add(new MT101Field59Handler());
        beneficiary.add(new MT101Field59FHandler());
        addMandatory(beneficiary);

        addOptional(new MT101Field70Handler());
        addOptional(new MT101Field77BHandler());
        addOptional(new MT101Field33BHandler());
        addMandatory(new MT101Field71AHandler());
        addOptional(new MT101Field25AHandler());
        addOptional(new MT101Field36Handler());
        // An EndRepeatHandler that closes the repeat begun before field 21. Its handle builds and
        // emits the finished transaction.
        addOptional(new MT101SequenceBEndHandler());

        // One trailer is required per message; its handler ends the message for the listener.
        addMandatory(new MT101SwiftTrailerHandler());

        // Ignore empty blocks
        addBeginRepeat();
        addOptional(new EmptyLineHandler());
        addEndRepeat();

        // Closes the outer per-message repeat.
        addEndRepeat();
    }

    /**
     * Takes the BICs from a full header block instead of the separate BIC lines, and marks that
     * the message began with a header.
     */
    private class MT101SwiftHeaderHandler extends SwiftHeaderHandler
    {
        @Override
        public void handle(List<String> block)
        {
            super.handle(block);
            MT101Parser.this.headerSeen = true;

            // Copies the BIC values visible here into the parser's own fields, which field 21
            // later passes to the listener with Sequence A.
            MT101Parser.this.senderBIC = senderBIC;
            MT101Parser.this.recipientBIC = recipientBIC;
        }
    }

    /**
     * Matches a line holding only a BIC and stores the block's first line as the recipient.
     */
    private class MT101RecipientBicHandler extends SwiftHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            MT101Parser.this.recipientBIC = block.get(0);
        }

        @Override
        public String willHandle(String firstLine)
        {
            // The line is trimmed only for the test; the untrimmed line is returned. null tells
            // the base parser that this handler does not take the line.
            return BIC_PATTERN.matcher(firstLine.trim()).matches() ? firstLine : null;
        }
    }

    /**
     * Inherits willHandle, so it matches exactly the lines the recipient handler does. It differs
     * only in the field it writes.
     */
    private class MT101SenderBicHandler extends MT101RecipientBicHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            MT101Parser.this.senderBIC = block.get(0);
        }
    }

    private class MT101101Handler extends SwiftHandler
    {
        @Override
        public int getMaxBlockLength()
        {
            // Limits the block to that one line, so the next line goes on to field 20's handler.
            return 1;
        }

        @Override
        public void handle(List<String> block)
        {
            // Nothing
        }

        @Override
        public String willHandle(String firstLine)
        {
            return firstLine.trim().equals("101") ? firstLine : null;
        }
    }

    /**
     * Starts a transaction and, for the first transaction of a message, emits Sequence A first.
     * That way the listener always sees Sequence A before any Sequence B of the same message.
     */
    private class MT101Field21Handler extends Field21Handler
    {
        @Override
        public void handle(List<String> block)
        {
            super.handle(block);
            MT101Parser.this.field21 = field21;

            // field20 is non-null only until the first field 21 of a message. Example: a message
            // with two transactions emits Sequence A at the first 21 and nothing at the second,
            // because field20 was cleared in between.
            if (field20 != null)
            {
                // field28D and field30 are mandatory in every message and are overwritten by the
                // next one, so they are not cleared below.
                final MT101SequenceA a = new MT101SequenceA(field20, field28D, field30);
                a.setCustomerSpecifiedReference(field21R);
                a.setInstructingParty(instructingParty);
                a.setOrderingCustomer(orderingCustomer);
                a.setAccountServicingInstitution(accountServicingInstitution);
                a.setSendingInstitution(field51A);
                a.setAuthorisation(field25);
                listener.handle(senderBIC, recipientBIC, a);

                // field20 is cleared to prevent a second Sequence A. 21R, 51A and 25 are optional
                // and would otherwise carry into the next message's Sequence A.
                field20 = null;
                field21R = null;
                field51A = null;
                field25 = null;
            }
            // Cleared for every transaction, whether or not Sequence A was emitted. This keeps
            // parties from Sequence A or from the previous transaction out of this transaction's
            // Sequence B.
            instructingParty = null;
            orderingCustomer = null;
            accountServicingInstitution = null;
        }
    }

    /**
     * Like most handlers below, this lets the base handler parse the block and then copies the
     * parsed field into the parser, where Sequence A or B picks it up.
     */
    private class MT101Field21FHandler extends Field21FHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            MT101Parser.this.field21F = field21F;
        }
    }

    private class MT101Field30Handler extends Field30Handler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            MT101Parser.this.field30 = field30;
        }
    }

    private class MT101Field51AHandler extends Field51AHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            MT101Parser.this.field51A = field51A;
        }
    }

    private class MT101Field28DHandler extends Field28DHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            MT101Parser.this.field28D = field28D;
        }
    }

    private class MT101Field25Handler extends Field25Handler
    {
        @Override
        public void handle(List<String> block)
        {
            super.handle(block);
            MT101Parser.this.field25 = field25;
        }
    }

    private class MT101Field25AHandler extends Field25AHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            MT101Parser.this.field25A = field25A;
        }
    }

    private class MT101Field33BHandler extends Field33BHandler
    {
        @Override
        public void handle(List<String> block)
        {
            super.handle(block);
            MT101Parser.this.field33B = field33B;
        }
    }

    private class MT101Field21RHandler extends Field21RHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            MT101Parser.this.field21R = field21R;
        }
    }

    private class MT101Field20Handler extends Field20Handler
    {
        @Override
        public void handle(List<String> block)
        {
            super.handle(block);
            MT101Parser.this.field20 = field20;
        }
    }

    /**
     * Appends instead of overwriting, so repeated 23E lines of one transaction all reach Sequence
     * B.
     */
    private class MT101Field23EHandler extends Field23EHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            fields23E.add(field23E);
        }
    }

    private class MT101Field32BHandler extends Field32BHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            MT101Parser.this.field32B = field32B;
        }
    }

    /**
     * The three beneficiary handlers share one OrHandler and write the same field, so the variant
     * that matched is the one Sequence B receives.
     */
    private class MT101Field59Handler extends Field59Handler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            beneficiary = field59;
        }
    }

    private class MT101Field59AHandler extends Field59AHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            beneficiary = field59A;
        }
    }

    private class MT101Field59FHandler extends Field59FHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            beneficiary = field59f;
        }
    }

    private class MT101Field70Handler extends Field70Handler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            MT101Parser.this.field70 = field70;
        }
    }

    private class MT101Field71AHandler extends Field71AHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            MT101Parser.this.field71A = field71A;
        }
    }

    private class MT101Field77BHandler extends Field77BHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            MT101Parser.this.field77B = field77B;
        }
    }

    /**
     * The ordering customer handlers run both in Sequence A and in Sequence B. Whether the value
     * lands in Sequence A or in a transaction depends only on whether field 21 has already run.
     */
    private class MT101Field50FHandler extends Field50FHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            orderingCustomer = this.field50F;
        }
    }

    private class MT101Field50GHandler extends Field50GHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            orderingCustomer = this.field50G;
        }
    }

    private class MT101Field50HHandler extends Field50HHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            orderingCustomer = this.field50H;
        }
    }

    /**
     * Like the ordering customer, the instructing party is written in either sequence depending on
     * the position relative to field 21.
     */
    private class MT101Field50CHandler extends Field50CHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            instructingParty = this.field50C;
        }
    }

    private class MT101Field50LHandler extends Field50LHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            instructingParty = this.field50L;
        }
    }

    /**
     * Account servicing institution variants; field 21 and the trailer clear the value, Sequence B
     * end does not.
     */
    private class MT101Field52AHandler extends Field52AHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            accountServicingInstitution = this.field52A;
        }
    }

    private class MT101Field52CHandler extends Field52CHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            accountServicingInstitution = this.field52C;
        }
    }

    /**
     * Written only within Sequence B and cleared once the transaction is emitted.
     */
    private class MT101Field57AHandler extends Field57AHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            accountWithInstitution = this.field57A;
        }
    }

    private class MT101Field57CHandler extends Field57CHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            accountWithInstitution = this.field57C;
        }
    }

    private class MT101Field57DHandler extends Field57DHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            accountWithInstitution = this.field57D;
        }
    }

    /**
     * Intermediary variants, used only within Sequence B and cleared after each transaction.
     */
    private class MT101Field56AHandler extends Field56AHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            intermediary = this.field56A;
        }
    }

    private class MT101Field56CHandler extends Field56CHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            intermediary = this.field56C;
        }
    }

    private class MT101Field56DHandler extends Field56DHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            intermediary = this.field56D;
        }
    }

    private class MT101Field36Handler extends Field36Handler
    {
        @Override
        public void handle(List<String> block)
        {
            super.handle(block);
            MT101Parser.this.field36 = field36;
        }
    }

    /**
     * Emits one transaction. Example: for a message with two transactions the listener gets A at
     * the first 21, B1 here, B2 here after the second 21, and then handleEOF from the trailer.
     */
    private class MT101SequenceBEndHandler extends EndRepeatHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            // field21, field32B, beneficiary and field71A are mandatory per transaction, so the
            // next transaction overwrites them instead of relying on a reset.
            final MT101SequenceB b = new MT101SequenceB(field21, field32B, beneficiary, field71A);
            b.setFxDealReference(field21F);
            // Each optional value is cleared right after it is passed on, so a later transaction
            // without that field gets null.
            field21F = null;

            // With no 23E lines the instruction codes are left unset. Otherwise the list is copied
            // into an array in input order (two 23E lines give a length-2 array) and then emptied
            // for the next transaction.
            if (!fields23E.isEmpty())
            {
                Field23E[] instructionCodes = new Field23E[fields23E.size()];
                fields23E.toArray(instructionCodes);
                b.setInstructionCodes(instructionCodes);
                fields23E.clear();
            }
            // The parties are not cleared here; the next field 21 or the trailer does that.
            b.setInstructingParty(instructingParty);
            b.setOrderingCustomer(orderingCustomer);
            b.setAccountServicingInstitution(accountServicingInstitution);
            b.setIntermediary(intermediary);
            intermediary = null;
            b.setAccountWithInstitution(accountWithInstitution);
            accountWithInstitution = null;
            b.setRemittanceInformation(field70);
            field70 = null;
            b.setRegulatoryReporting(field77B);
            field77B = null;
            b.setOriginalOrderedAmount(field33B);
            field33B = null;
            b.setChargesAccount(field25A);
            field25A = null;
            b.setExchangeRate(field36);
            field36 = null;

            listener.handle(b);
        }
    }

    private class MT101SwiftTrailerHandler extends SwiftTrailerHandler
    {
        @Override
        public void handle(List<String> block) throws ParseException
        {
            super.handle(block);
            // Signals the end of one message. Clearing headerSeen makes the next message need its
            // own header. Fields 21R, 51A and 25 are cleared because field 21 resets them only when
            // Sequence A is emitted, which a message without transactions never reaches. The parties
            // are cleared so the last transaction's values do not reach the next message's Sequence A.
            listener.handleEOF();
            MT101Parser.this.headerSeen = false;
            field21R = null;
            field51A = null;
            field25 = null;
            instructingParty = null;
            orderingCustomer = null;
            accountServicingInstitution = null;
        }

        /**
         * Lets the base trailer handler know whether this message began with a header block.
         */
        @Override
        protected boolean headerSeen()
        {
            return MT101Parser.this.headerSeen;
        }
    }
}
