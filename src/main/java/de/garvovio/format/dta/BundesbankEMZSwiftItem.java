package de.garvovio.format.dta;

import de.garvovio.format.swift.Field20;
import de.garvovio.format.swift.Field23B;
import de.garvovio.format.swift.Field32A;
import de.garvovio.format.swift.Field33B;
import de.garvovio.format.swift.Field36;
import de.garvovio.format.swift.Field50K;
import de.garvovio.format.swift.Field52A;
import de.garvovio.format.swift.Field57A;
import de.garvovio.format.swift.Field59;
import de.garvovio.format.swift.Field70;
import de.garvovio.format.swift.Field71A;
import de.garvovio.format.swift.ParseException;
import de.garvovio.format.swift.mt103.MT103Listener;
import de.garvovio.format.swift.mt103.MT103Message;
import de.garvovio.format.swift.mt103.MT103Parser;
import de.garvovio.util.Currency;
import de.garvovio.util.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**  Handle EMZ SWIFT items of Bundesbank files
 * 
 */
public class BundesbankEMZSwiftItem extends BundesbankSwiftItem {

    /**
     * Compared by currency code rather than by instance, so any Currency with code "EUR" counts as
     * the settlement currency.
     */
    private static final Currency EUR = Currency.getInstance("EUR");

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own "yyMMdd" formatter; e.g. a
     * date in March 2024 on the 5th formats as "240305".
     */
    private static ThreadLocal<SimpleDateFormat> YYMMDD = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyMMdd");
        }
    };

    private MT103Message message;


    /**
     * Reader path: the block holds a 4-byte length header followed by the SWIFT text, and the
     * MT103 is parsed right away so a bad block fails here with an IOException.
     */
    protected BundesbankEMZSwiftItem(byte[] block, int blockLength, int lengthSwiftMessage) throws IOException {
        super(block, blockLength, 4, lengthSwiftMessage);

        this.initMessage();
    }

    /**
     * Writer path: the base gets no bytes, so buildBlock must run before getBlock returns
     * anything.
     */
    public BundesbankEMZSwiftItem(MT103Message msg) throws IOException {
        super(null, 0, 4, 0);

        this.message = msg;
        buildBlock();
    }

    /**
     * Serialises the message and rebuilds the block as a 4-digit total length plus the SWIFT text;
     * a 200-byte message gives a 204-byte block whose first four bytes hold 204.
     */
    public void buildBlock() throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        // Uses the platform default charset, so the byte count, and with it the length header,
        // follows that charset.
        OutputStreamWriter w = new OutputStreamWriter(bout);
        this.message.writeTo(w, true);
        // Closing flushes the writer; without it bout may be short and the length header wrong.
        w.close();
        
        int size = bout.size();
        this.block = new byte[size + 4];
        this.headerLength = 4;
        this.swiftLength = size;

        System.arraycopy(bout.toByteArray(), 0, this.block, 4, size);
        
		// Written last because the size is only known once the text is copied in; a block of 10000
		// or more bytes does not fit four digits.
		DTAUtil.setNumericalField(this.block, 0, 4, size + 4);
    }


    /**
     * Constructor
     * 
     * @param amount Settlement amount in settlement currency
     * @param currency Settlement currency
     * @param sendersReference Senders reference
     * @param localParty Local party info 
     * @param localPartyAccountNumber Local account number
     * @param localPartyBIC Bankcode of local account
     * @param counterParty Recipient info
     * @param counterPartyAccountNumber Counter party account number
     * @param counterPartyBIC Counter parties bank BIC number
     * @param purpose Purpose lines
     * @throws IOException 
     */
    public BundesbankEMZSwiftItem(BigDecimal amount, Currency currency, String sendersReference,
            String[] localParty, String localPartyAccountNumber,
            String localPartyBIC, String[] counterParty,
            String counterPartyAccountNumber, String counterPartyBIC,
            String[] purpose) throws IOException {
        super(null, 0, 4, 0);

        // Always use the next target day for value date
        Calendar c = Calendar.getInstance();
        // Starts from tomorrow so the value date is never today, then moves to a target day.
        c.add(Calendar.DATE, 1);
        
        Date processingDate = DateUtils.getTargetDay(c).getTime();
        
        Field36 exchangeRate = null;
        Field32A settlementAmount;
        // Only EUR amounts are settled directly; other currencies carry the real amount only in
        // field 33B.
        if(EUR.getCurrencyCode().equals(currency.getCurrencyCode())) {
            settlementAmount =  new Field32A(YYMMDD.get().format(processingDate), currency, amount);
        } else {
            // foreign currency: exchange rate and settlement amount are left at zero
            exchangeRate = new Field36(BigDecimal.ZERO);
            settlementAmount = new Field32A(YYMMDD.get().format(processingDate), EUR, BigDecimal.ZERO);
        }
        Field50K field50K = new Field50K(localParty);
        field50K.setAccount(localPartyAccountNumber);
        Field59 field59 = new Field59(counterParty);
        // An empty account is treated like null, so field 59 then has no account line.
        if (counterPartyAccountNumber != null && counterPartyAccountNumber.length() > 0) {
            field59.setAccount(counterPartyAccountNumber);
        }
        message = new MT103Message(
                new Field20(sendersReference), // TRN
                new Field23B("CRED"),
                settlementAmount,
                field50K,
                field59,
                Field71A.SHA
            );
        
        message.setOriginalAmount(new Field33B(currency, amount));
        
        if(exchangeRate != null) {
            message.setExchangeRate(exchangeRate);
        }

        // A local BIC is used only with 8 or 11 characters; any other length leaves field 52A
        // unset with no error.
        if (localPartyBIC != null && (localPartyBIC.length() == 8 || localPartyBIC.length() == 11)) {
            message.setAccountServicingInstitution(new Field52A(localPartyBIC));
        }

        // Field 57A is always set, even when counterPartyBIC is null.
        message.setAccountWithInstitution(new Field57A(counterPartyBIC));
        if (purpose != null && purpose.length > 0) {
            message.setRemittanceInformation(new Field70(purpose));
        }
        buildBlock();
    }

    /**
     * Lazy and idempotent: once a message is held, the parser is not run again.
     */
    private void initMessage() throws IOException {
        // do nothing if message is already loaded
        if (message != null )
            return;

        try {
            MT103Parser p = new MT103Parser(new MT103Listener() {
                @Override
                public void handle(MT103Message message) {
                    // The listener sets the field, so the last message the parser reports wins.
                    BundesbankEMZSwiftItem.this.message = message;
                }
            });
            p.handleBytes(getBlock(), getHeaderBlockLength(), getSwiftBlockLength());
            p.close();
        } catch (ParseException e) {
           // Clears any partial result so later getters see null rather than a half-built message.
           message = null;
           throw new IOException("Could not load MT103Message. ParseException " + e);
        }
    }

    /**
     * Retrieve loaded mt103 message
     * 
     * @return The message, {@code null} if it could not be loaded
     */
    public MT103Message getMessage() {
        // Any load failure is swallowed here; callers must check for null.
        try {
            initMessage();
        } catch( Exception e ) {
            // pass
        }
        return message;
    }
    
    /**
     * Amount in cents, e.g. 12.34 becomes 1234; -1 marks that no message is loaded.
     */
    public long getAmountAsLong() {
        if (message != null) {
            return message.getSettlementAmount().getAmount().movePointRight(2).longValue();
        }
        return -1L;
    }

    /**
     * @return The absolute amount of this record
     */
    public BigDecimal getAmount() {
        if (message != null) {
            return message.getSettlementAmount().getAmount();
        }
        return BigDecimal.ZERO;
    }

    /**
     * @return Original amount
     */
    public BigDecimal getOriginalAmount() {
        // Unlike getAmount, this and most getters below dereference message directly and throw
        // when it could not be loaded.
        if (message.getOriginalAmount() != null) {
            return message.getOriginalAmount().getAmount();
        }
        return null;
    }

    /**
     * @return Original currency
     */
    public Currency getOriginalCurrency() {
        if (message.getOriginalAmount() != null) {
            return message.getOriginalAmount().getCurrency();
        }
        return null;
    }

    /**
     * Retrieve information about identification of local party
     * 
     * @return Local party info
     */
    public String[] getLocalParty() {
        return message.getLocalParty();
    }

    /**
     * Retrieve originator of transaction
     * 
     * @return Originators identification
     */
    public String getOriginator() {
        final String[] party = message.getLocalParty();
        if (party != null && party.length > 0) {
            return checkForNull(party[0]);
        }
        return "";
    }


    /**
     * Retrieve local account number
     * 
     * @return The local account number
     */
    public String getLocalPartyAccountNumber() {
        return message.getLocalPartyAccountNumber();
    }

    /**
     * Retrieve bank code of local party
     * 
     * @return Bank code of local party
     */
    public String getLocalPartyBankCode() {
        return message.getLocalPartyBankCode();
    }

    /**
     * Retrieve all counter party info
     * 
     * @return Info about the other party as given in the wire transfer
     */
    public String[] getCounterParty() {
        return message.getCounterParty();
    }

    /**
     * Retrieve recipient of transaction
     * 
     * @return Recipients identification
     */
    public String getRecipient() {
        final String[] party = message.getCounterParty();
        if (party != null && party.length > 0) {
            return checkForNull(party[0]);
        }
        return "";
    }


    /**
     * Retrieve BEI of counter party
     * 
     * @return counter party BEI
     */
    public String getCounterBEI() {
        return message.getCounterPartyBEI();
    }

    /**
     * @return counter party account number
     */
    public String getCounterPartyAccountNumber() {
        return message.getCounterPartyAccountNumber();
    }

    /**
     * Retrieve counter party BIC of message
     * 
     * @return BIC number of counter party
     */
    public String getCounterPartyBIC() {
        return message.getCounterPartyBIC();
    }

    /**
     * Retrieve information of transaction
     * 
     * @return Purpose
     */
    public String[] getPurpose() {
        return message.getPurpose();
    }

    /**
     * Changes only the message object; the block bytes stay stale until buildBlock is called
     * again.
     */
    public void setValueDate(Date valueDate) {
        message.getSettlementAmount().setValueDate(valueDate);
    }

    /**
     * Set senders reference of swift message
     */
    public void setSendersReference(String sendersReference) {
        message.setSendersReference(new Field20(sendersReference));
    }

    /**
     * Retrieve senders reference of swift messages
     * 
     * @return sender reference
     */
    public String getSendersReference() {
        return message.getSendersReference().getReference();
    }

    public String getFeeType() {
        return message.getDetailsOfCharges().toString();
    }

    private String checkForNull(String s) {
        if (s == null) {
            return "";
        }
        return s;
    }
}
