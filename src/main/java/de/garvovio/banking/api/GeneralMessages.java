/*
 * Builds and caches one set of localized label strings per language. getInstance looks the
 * language up in the shared INSTANCES map, and on a miss it runs the private constructor and
 * stores the result. The constructor resolves each string once through
 * BankingApiMessages.getString, using the caller's locale and a fixed resource key, and keeps it
 * in a public final field. Callers then read those fields directly, because the class has no
 * accessor methods. The map is the only state shared between callers, and getInstance is the only
 * way in, because the constructor is private.
 */
package de.garvovio.banking.api;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Declared final, with only a private constructor, so no subclass can add fields or change how
 * they are filled. Every public field is a String assigned exactly once during construction. No
 * caller can reassign them, so the cached instance handed to many callers keeps the same values
 * for as long as it lives.
 */
public final class GeneralMessages
{
    /**
     * Keyed by Locale.getLanguage(), not by the whole Locale, so country, script and variant play
     * no part in the lookup. For example, Locale.GERMANY and new Locale("de", "AT") both produce
     * the key "de" and share one instance. Entries are only ever added: nothing in this class
     * removes or replaces one. Each language is therefore built at most once per successful
     * construction, and the instance is then kept for as long as the class stays loaded.
     */
    private static final Map<String, GeneralMessages> INSTANCES = new HashMap<>();

    /**
     * Returns the cached instance for the locale's language, building and caching it on the first
     * request. A null locale throws NullPointerException at getLanguage, before the map is read.
     * Because the key drops the country, a shared instance holds the strings resolved for
     * whichever locale was first requested for that language. If de_AT is passed first, a later
     * de_DE call receives the instance built with de_AT, even if the resources would give de_DE
     * different text.
     */
    public static GeneralMessages getInstance(Locale locale)
    {
        // A null from get means this language has no instance yet. The map never stores null as a
        // value, because the only put stores an instance that was just constructed.
        GeneralMessages result = INSTANCES.get(locale.getLanguage());
        if(result == null)
        {
            // The put happens only after construction finishes. If any getString call in the
            // constructor throws, the exception leaves getInstance and nothing is cached for that
            // language, so the next call for it starts again from scratch.
            result = new GeneralMessages(locale);
            // Uses the same language code as the lookup above, so later calls with any locale of
            // this language find this entry and skip construction.
            INSTANCES.put(locale.getLanguage(), result);
        }
        // Repeated calls for the same language return the very same object, so every caller of one
        // language sees identical field values.
        return result;
    }

    /**
     * Fills each field with one BankingApiMessages.getString call that pairs the given locale with
     * a fixed key. The assignments are independent, since none reads another field, so their order
     * carries no meaning and need not follow the declaration order below. Java requires each final
     * field to be assigned exactly once here: a new field without an assignment, or one assigned
     * twice, fails to compile. Each value returned is stored as it is, with no null or empty check
     * in this class.
     */
    private GeneralMessages(Locale locale)
    {
        // Most keys follow the pattern GeneralMessages.<lowerCamelName>, taken from the field
        // name; IN_ENGLISH, for example, reads GeneralMessages.inEnglish. Several fields break
        // that pattern, as noted below. When renaming a field or editing resource files, search by
        // the key string rather than the field name.
        this.IN_ENGLISH = BankingApiMessages.getString(locale, "GeneralMessages.inEnglish");

        // Yes, No, and, or, from, to, equal and unequal keep their mixed-case field names as they
        // stand. Their keys run from GeneralMessages.yes to GeneralMessages.unequal, all lower
        // camel case.
        this.Yes = BankingApiMessages.getString(locale, "GeneralMessages.yes");
        this.No = BankingApiMessages.getString(locale, "GeneralMessages.no");
        this.and = BankingApiMessages.getString(locale, "GeneralMessages.and");
        this.or = BankingApiMessages.getString(locale, "GeneralMessages.or");
        this.from = BankingApiMessages.getString(locale, "GeneralMessages.from");
        this.to = BankingApiMessages.getString(locale, "GeneralMessages.to");
        this.equal = BankingApiMessages.getString(locale, "GeneralMessages.equal");
        this.unequal = BankingApiMessages.getString(locale, "GeneralMessages.unequal");

        // In the block from NEW to DO_NOT_SHOW_AGAIN, each field maps to its key word by word,
        // such as PRINT_OVERVIEW to printOverview and DO_NOT_SHOW_AGAIN to doNotShowAgain. The
        // paired fields CONFIRM_CREATION/CONFIRM_MODIFICATION and
        // DISCARD_CREATION/DISCARD_MODIFICATION each read their own key, so they can be translated
        // independently.
        this.NEW = BankingApiMessages.getString(locale, "GeneralMessages.new");
        this.CANCEL = BankingApiMessages.getString(locale, "GeneralMessages.cancel");
        this.CANCELLED_ON = BankingApiMessages.getString(locale, "GeneralMessages.cancelledOn");
        this.CHECK = BankingApiMessages.getString(locale, "GeneralMessages.check");
        this.CONFIRM = BankingApiMessages.getString(locale, "GeneralMessages.confirm");
        this.CONFIRM_CREATION = BankingApiMessages.getString(locale, "GeneralMessages.confirmCreation");
        this.CONFIRM_MODIFICATION = BankingApiMessages.getString(locale, "GeneralMessages.confirmModification");
        this.DELETE = BankingApiMessages.getString(locale, "GeneralMessages.delete");
        this.ENTER = BankingApiMessages.getString(locale, "GeneralMessages.enter");
        this.DISCARD_CREATION = BankingApiMessages.getString(locale, "GeneralMessages.discardCreation");
        this.DISCARD_MODIFICATION = BankingApiMessages.getString(locale, "GeneralMessages.discardModification");
        this.MODIFY = BankingApiMessages.getString(locale, "GeneralMessages.modify");
        this.ACTIVATE = BankingApiMessages.getString(locale, "GeneralMessages.activate");
        this.DEACTIVATE = BankingApiMessages.getString(locale, "GeneralMessages.deactivate");
        this.RESET = BankingApiMessages.getString(locale, "GeneralMessages.reset");
        this.LOCK = BankingApiMessages.getString(locale, "GeneralMessages.lock");
        this.UNLOCK = BankingApiMessages.getString(locale, "GeneralMessages.unlock");
        this.CALCULATE = BankingApiMessages.getString(locale, "GeneralMessages.calculate");
        this.DETERMINE = BankingApiMessages.getString(locale, "GeneralMessages.determine");
        this.DISPLAY = BankingApiMessages.getString(locale, "GeneralMessages.display");
        this.UPDATE = BankingApiMessages.getString(locale, "GeneralMessages.update");
        this.PRINT = BankingApiMessages.getString(locale, "GeneralMessages.print");
        this.PRINT_OVERVIEW = BankingApiMessages.getString(locale, "GeneralMessages.printOverview");
        this.EXPORT = BankingApiMessages.getString(locale, "GeneralMessages.export");
        this.EXPORT_OVERVIEW = BankingApiMessages.getString(locale, "GeneralMessages.exportOverview");
        this.BROWSE = BankingApiMessages.getString(locale, "GeneralMessages.browse");
        this.REMEMBER_DECISION = BankingApiMessages.getString(locale, "GeneralMessages.rememberDecision");
        this.DO_NOT_SHOW_AGAIN = BankingApiMessages.getString(locale, "GeneralMessages.doNotShowAgain");

        // IBAN_ACCOUNT_NUMBER and ACCOUNT_NUMBER_IBAN read the separate keys ibanAccountNumber and
        // accountNumberIban, and BANK_CODE_BIC and BIC_BLZ are likewise distinct entries. Changing
        // the wording or order of one combined label in the resources leaves the others untouched.
        // BLZ and BANKLEITZAHL also have separate keys of their own.
        this.SEQUENTIAL_NUMBER = BankingApiMessages.getString(locale, "GeneralMessages.sequentialNumber");
        this.REFERENCE_NUMBER = BankingApiMessages.getString(locale, "GeneralMessages.referenceNumber");
        this.ACCOUNT_NUMBER = BankingApiMessages.getString(locale, "GeneralMessages.accountNumber");
        this.IBAN = BankingApiMessages.getString(locale, "GeneralMessages.iban");
        this.IBAN_RIB = BankingApiMessages.getString(locale, "GeneralMessages.ibanRib");
        this.IBAN_ACCOUNT_NUMBER = BankingApiMessages.getString(locale, "GeneralMessages.ibanAccountNumber");
        this.ACCOUNT_NUMBER_IBAN = BankingApiMessages.getString(locale, "GeneralMessages.accountNumberIban");
        this.BANK_CODE = BankingApiMessages.getString(locale, "GeneralMessages.bankCode");
        this.BIC = BankingApiMessages.getString(locale, "GeneralMessages.bic");
        this.BANK_CODE_BIC = BankingApiMessages.getString(locale, "GeneralMessages.bankCodeBic");
        this.BIC_BLZ = BankingApiMessages.getString(locale, "GeneralMessages.bicBlz");
        this.BLZ = BankingApiMessages.getString(locale, "GeneralMessages.blz");
        this.BANKLEITZAHL = BankingApiMessages.getString(locale, "GeneralMessages.bankleitzahl");
        this.BRANCH_CODE = BankingApiMessages.getString(locale, "GeneralMessages.branchCode");
        this.LEI = BankingApiMessages.getString(locale, "GeneralMessages.lei");
        this.CONTROL_KEY = BankingApiMessages.getString(locale, "GeneralMessages.controlKey");
        this.CURRENCY = BankingApiMessages.getString(locale, "GeneralMessages.currency");
        this.COUNTER_VALUE_CURRENCY = BankingApiMessages.getString(locale, "GeneralMessages.counterValueCurrency");
        // The key spells "ID" in capitals here, as hostID and userID do. By contrast, messageId,
        // creditorId and recipientNationalId use "Id". Keep the exact spelling of each key when
        // adding resource entries, because the field name does not reveal which form is used.
        this.CUSTOMER_ID = BankingApiMessages.getString(locale, "GeneralMessages.customerID");
        this.HOST_ID = BankingApiMessages.getString(locale, "GeneralMessages.hostID");
        this.URL = BankingApiMessages.getString(locale, "GeneralMessages.url");
        // CUSTOMER_PROTOCOL is assigned after HOST_ID and URL here but declared before them
        // further down. The order in either place has no effect on the values.
        this.CUSTOMER_PROTOCOL = BankingApiMessages.getString(locale, "GeneralMessages.customerProtocol");
        this.ADDRESS = BankingApiMessages.getString(locale, "GeneralMessages.address");
        this.BANK_ADDRESS = BankingApiMessages.getString(locale, "GeneralMessages.bankAddress");
        this.BANK_NAME = BankingApiMessages.getString(locale, "GeneralMessages.bankName");
        this.STREET = BankingApiMessages.getString(locale, "GeneralMessages.street");
        // PLACE reads GeneralMessages.city, not GeneralMessages.place, so its field and key names
        // differ. PAYER_PLACE below, by contrast, reads payerPlace, so the two place labels come
        // from unrelated keys.
        this.PLACE = BankingApiMessages.getString(locale, "GeneralMessages.city");
        this.COUNTRY = BankingApiMessages.getString(locale, "GeneralMessages.country");
        this.COUNTRY_CODE = BankingApiMessages.getString(locale, "GeneralMessages.countryCode");
        this.ACCOUNT = BankingApiMessages.getString(locale, "GeneralMessages.account");
        this.ACCOUNTS = BankingApiMessages.getString(locale, "GeneralMessages.accounts");
        this.ACCOUNT_CURRENCY = BankingApiMessages.getString(locale, "GeneralMessages.accountCurrency");
        // ACCOUNT_FILTER is the only field whose key lies outside the GeneralMessages namespace:
        // it reads Filter.accounts.title. Its text therefore comes from that filter entry, and
        // editing GeneralMessages entries in the resources does not change it.
        this.ACCOUNT_FILTER = BankingApiMessages.getString(locale, "Filter.accounts.title");
        this.ACCOUNT_OWNER = BankingApiMessages.getString(locale, "GeneralMessages.accountOwner");
        this.DEFAULT_ACCOUNT = BankingApiMessages.getString(locale, "GeneralMessages.defaultAccount");
        // AMOUNT, AMOUNT_IN_ACCOUNT_CURRENCY, ORIGINAL_AMOUNT and EXCHANGE_RATE each read a key of
        // their own. This class does not combine them or derive one from another.
        this.AMOUNT = BankingApiMessages.getString(locale, "GeneralMessages.amount");
        this.AMOUNT_IN_ACCOUNT_CURRENCY = BankingApiMessages.getString(locale, "GeneralMessages.amountInAccountCurrency");
        this.ORIGINAL_AMOUNT = BankingApiMessages.getString(locale, "GeneralMessages.originalAmount");
        this.EXCHANGE_RATE = BankingApiMessages.getString(locale, "GeneralMessages.exchangeRate");
        this.BALANCE = BankingApiMessages.getString(locale, "GeneralMessages.balance");
        this.DATE = BankingApiMessages.getString(locale, "GeneralMessages.date");
        this.EXECUTION_DATE = BankingApiMessages.getString(locale, "GeneralMessages.executionDate");
        this.EXECUTION_TIME = BankingApiMessages.getString(locale, "GeneralMessages.executionTime");
        this.PAYMENT_DATE = BankingApiMessages.getString(locale, "GeneralMessages.paymentDate");
        this.EXPIRATION_DATE = BankingApiMessages.getString(locale, "GeneralMessages.expirationDate");
        this.TIME = BankingApiMessages.getString(locale, "GeneralMessages.time");
        this.TIME_OF_DAY = BankingApiMessages.getString(locale, "GeneralMessages.timeOfDay");
        // DATE_FORMAT and NUMBER_FORMAT are fetched like every other label. Nothing in this class
        // parses them or applies them as patterns; they are stored as plain strings.
        this.DATE_FORMAT = BankingApiMessages.getString(locale, "GeneralMessages.dateFormat");
        this.NUMBER_FORMAT = BankingApiMessages.getString(locale, "GeneralMessages.numberFormat");
        this.EXAMPLE = BankingApiMessages.getString(locale, "GeneralMessages.example");
        this.CREATION_DATE = BankingApiMessages.getString(locale, "GeneralMessages.creationDate");
        this.CREATION_TIME = BankingApiMessages.getString(locale, "GeneralMessages.creationTime");
        this.LAST_FETCH = BankingApiMessages.getString(locale, "GeneralMessages.lastFetch");
        this.LAST_UPDATE = BankingApiMessages.getString(locale, "GeneralMessages.lastUpdate");
        this.PAYMENT_CATEGORY = BankingApiMessages.getString(locale, "GeneralMessages.paymentCategory");
        // PAYMENT_TYPE reads GeneralMessages.paymentMethod, not paymentType, which is another
        // place where field and key names diverge.
        this.PAYMENT_TYPE = BankingApiMessages.getString(locale, "GeneralMessages.paymentMethod");
        this.REGULATORY_INFORMATION = BankingApiMessages.getString(locale, "GeneralMessages.regulatoryInformation");
        this.PRIORITY = BankingApiMessages.getString(locale, "GeneralMessages.priority");

        // CHARGE, CHARGES and TOTAL_CHARGES are assigned in their own block after PRIORITY but
        // declared between EXAMPLE and CREATION_DATE. The singular and plural each have a separate
        // key, so no pluralization logic exists in this class.
        this.CHARGE = BankingApiMessages.getString(locale, "GeneralMessages.charge");
        this.CHARGES = BankingApiMessages.getString(locale, "GeneralMessages.charges");
        this.TOTAL_CHARGES = BankingApiMessages.getString(locale, "GeneralMessages.totalCharges");
        this.FEE_TYPE = BankingApiMessages.getString(locale, "GeneralMessages.feeType");

        this.CHEQUE_TYPE = BankingApiMessages.getString(locale, "GeneralMessages.chequeType");
        this.DELIVERY_METHOD = BankingApiMessages.getString(locale, "GeneralMessages.deliveryMethod");

        // ADDITIONAL_INFORMATION and ADDITIONAL_INFORMATION_SINGULAR read additionalInformation
        // and additionalInformationSingular. The plain name is the one without the suffix, so pick
        // the field by its key, not by how it sounds.
        this.ADDITIONAL_INFORMATION = BankingApiMessages.getString(locale, "GeneralMessages.additionalInformation");
        this.ADDITIONAL_INFORMATION_SINGULAR = BankingApiMessages.getString(locale, "GeneralMessages.additionalInformationSingular");
        this.PURPOSE = BankingApiMessages.getString(locale, "GeneralMessages.purpose");
        this.CREDITOR_REFERENCE = BankingApiMessages.getString(locale, "GeneralMessages.creditorReference");
        // The ESR_ and QR_ fields follow the usual pattern: ESR_PARTICIPANT_NUMBER reads
        // esrParticipantNumber, and QR_REFERENCE reads qrReference.
        this.ESR_PARTICIPANT_NUMBER = BankingApiMessages.getString(locale, "GeneralMessages.esrParticipantNumber");
        this.ESR_REFERENCE = BankingApiMessages.getString(locale, "GeneralMessages.esrReference");
        this.QR_REFERENCE = BankingApiMessages.getString(locale, "GeneralMessages.qrReference");

        // The four role names ORIGINATOR, RECIPIENT, PAYEE and PAYER appear here in plain form and
        // below with ORIGINAL_ and ULTIMATE_ prefixes. That gives twelve keys of the form
        // GeneralMessages.<prefix><Role>, such as ULTIMATE_PAYEE reading ultimatePayee.
        this.ORIGINATOR = BankingApiMessages.getString(locale, "GeneralMessages.originator");
        this.RECIPIENT = BankingApiMessages.getString(locale, "GeneralMessages.recipient");
        this.PAYEE = BankingApiMessages.getString(locale, "GeneralMessages.payee");
        this.PAYER = BankingApiMessages.getString(locale, "GeneralMessages.payer");

        this.ORIGINAL_ORIGINATOR = BankingApiMessages.getString(locale, "GeneralMessages.originalOriginator");
        this.ORIGINAL_RECIPIENT = BankingApiMessages.getString(locale, "GeneralMessages.originalRecipient");
        this.ORIGINAL_PAYEE = BankingApiMessages.getString(locale, "GeneralMessages.originalPayee");
        this.ORIGINAL_PAYER = BankingApiMessages.getString(locale, "GeneralMessages.originalPayer");

        this.ULTIMATE_ORIGINATOR = BankingApiMessages.getString(locale, "GeneralMessages.ultimateOriginator");
        this.ULTIMATE_RECIPIENT = BankingApiMessages.getString(locale, "GeneralMessages.ultimateRecipient");
        this.ULTIMATE_PAYEE = BankingApiMessages.getString(locale, "GeneralMessages.ultimatePayee");
        this.ULTIMATE_PAYER = BankingApiMessages.getString(locale, "GeneralMessages.ultimatePayer");

        // Each party's _ACC_NO and _ACCOUNT_NUMBER fields read distinct keys, such as
        // originatorAccNo and originatorAccountNumber, so a short and a long label can coexist.
        // The same pairing repeats in the RECIPIENT_, PAYER_ and PAYEE_ blocks.
        this.ORIGINATOR_ACC_NO = BankingApiMessages.getString(locale, "GeneralMessages.originatorAccNo");
        this.ORIGINATOR_ACCOUNT_NUMBER = BankingApiMessages.getString(locale, "GeneralMessages.originatorAccountNumber");
        this.ORIGINATOR_IBAN = BankingApiMessages.getString(locale, "GeneralMessages.originatorIban");
        this.ORIGINATOR_BANK_CODE = BankingApiMessages.getString(locale, "GeneralMessages.originatorBankCode");
        this.ORIGINATOR_BIC = BankingApiMessages.getString(locale, "GeneralMessages.originatorBic");
        this.ORIGINATOR_BLZ = BankingApiMessages.getString(locale, "GeneralMessages.originatorBlz");
        this.ORIGINATOR_COUNTRY = BankingApiMessages.getString(locale, "GeneralMessages.originatorCountry");
        this.ORIGINATOR_COUNTRY_CODE = BankingApiMessages.getString(locale, "GeneralMessages.originatorCountryCode");

        // The per-party blocks do not share one field set. Only the originator has a _BLZ field,
        // only the recipient has _BANK and _BANK_COUNTRY, only the payer has _STREET and _PLACE,
        // and the payee has no country fields. Code that picks a label by party cannot assume a
        // matching field exists for every role.
        this.RECIPIENT_ACC_NO = BankingApiMessages.getString(locale, "GeneralMessages.recipientAccNo");
        this.RECIPIENT_ACCOUNT_NUMBER = BankingApiMessages.getString(locale, "GeneralMessages.recipientAccountNumber");
        this.RECIPIENT_IBAN = BankingApiMessages.getString(locale, "GeneralMessages.recipientIban");
        this.RECIPIENT_BANK = BankingApiMessages.getString(locale, "GeneralMessages.recipientBank");
        this.RECIPIENT_BANK_CODE = BankingApiMessages.getString(locale, "GeneralMessages.recipientBankCode");
        this.RECIPIENT_BANK_COUNTRY = BankingApiMessages.getString(locale, "GeneralMessages.recipientBankCountry");
        this.RECIPIENT_BIC = BankingApiMessages.getString(locale, "GeneralMessages.recipientBic");
        this.RECIPIENT_COUNTRY = BankingApiMessages.getString(locale, "GeneralMessages.recipientCountry");
        this.RECIPIENT_COUNTRY_CODE = BankingApiMessages.getString(locale, "GeneralMessages.recipientCountryCode");

        // The payer block reads keys prefixed payer: PAYER_PLACE reads payerPlace, and
        // PAYER_COUNTRY_CODE reads payerCountryCode.
        this.PAYER_ACC_NO = BankingApiMessages.getString(locale, "GeneralMessages.payerAccNo");
        this.PAYER_ACCOUNT_NUMBER = BankingApiMessages.getString(locale, "GeneralMessages.payerAccountNumber");
        this.PAYER_IBAN = BankingApiMessages.getString(locale, "GeneralMessages.payerIban");
        this.PAYER_BANK_CODE = BankingApiMessages.getString(locale, "GeneralMessages.payerBankCode");
        this.PAYER_BIC = BankingApiMessages.getString(locale, "GeneralMessages.payerBic");
        this.PAYER_STREET = BankingApiMessages.getString(locale, "GeneralMessages.payerStreet");
        this.PAYER_PLACE = BankingApiMessages.getString(locale, "GeneralMessages.payerPlace");
        this.PAYER_COUNTRY = BankingApiMessages.getString(locale, "GeneralMessages.payerCountry");
        this.PAYER_COUNTRY_CODE = BankingApiMessages.getString(locale, "GeneralMessages.payerCountryCode");

        // The payee block is the shortest of the four, ending at PAYEE_BIC. A caller needing a
        // payee country label must fall back to another field such as COUNTRY.
        this.PAYEE_ACC_NO = BankingApiMessages.getString(locale, "GeneralMessages.payeeAccNo");
        this.PAYEE_ACCOUNT_NUMBER = BankingApiMessages.getString(locale, "GeneralMessages.payeeAccountNumber");
        this.PAYEE_IBAN = BankingApiMessages.getString(locale, "GeneralMessages.payeeIban");
        this.PAYEE_BANK_CODE = BankingApiMessages.getString(locale, "GeneralMessages.payeeBankCode");
        this.PAYEE_BIC = BankingApiMessages.getString(locale, "GeneralMessages.payeeBic");

        // PAYMENT and PAYMENTS are assigned in this block but declared among the ORDER fields
        // further down. FOREIGN_PAYMENT and INTERNATIONAL_TRANSFER read two separate keys.
        this.PAYMENT = BankingApiMessages.getString(locale, "GeneralMessages.payment");
        this.PAYMENTS = BankingApiMessages.getString(locale, "GeneralMessages.payments");
        this.FOREIGN_PAYMENT = BankingApiMessages.getString(locale, "GeneralMessages.foreignPayment");
        this.INTERNATIONAL_TRANSFER = BankingApiMessages.getString(locale, "GeneralMessages.internationalTransfer");
        this.CLEARING_SYSTEM = BankingApiMessages.getString(locale, "GeneralMessages.clearingSystem");
        this.LOCAL_INSTRUMENT = BankingApiMessages.getString(locale, "GeneralMessages.localInstrument");
        this.SERVICE_LEVEL = BankingApiMessages.getString(locale, "GeneralMessages.serviceLevel");

        // INSTRUCTION_CODE and INSTRUCTION_CODES are the singular and plural forms, each with its
        // own key. CORRESPONDENT, CORRESPONDENT_BANK and CORRESPONDENT_BANK_BIC are likewise
        // separate entries.
        this.CODE = BankingApiMessages.getString(locale, "GeneralMessages.code");
        this.CORRESPONDENT = BankingApiMessages.getString(locale, "GeneralMessages.correspondent");
        this.CORRESPONDENT_BANK = BankingApiMessages.getString(locale, "GeneralMessages.correspondentBank");
        this.CORRESPONDENT_BANK_BIC = BankingApiMessages.getString(locale, "GeneralMessages.correspondentBankBic");
        this.INTERMEDIARY_INSTITUTION = BankingApiMessages.getString(locale, "GeneralMessages.intermediaryInstitution");
        this.REFERENCE = BankingApiMessages.getString(locale, "GeneralMessages.reference");
        this.SINGLE_BOOKING = BankingApiMessages.getString(locale, "GeneralMessages.singleBooking");
        this.TEXT = BankingApiMessages.getString(locale, "GeneralMessages.text");
        this.TYPE = BankingApiMessages.getString(locale, "GeneralMessages.type");
        this.INSTRUCTION_CODE = BankingApiMessages.getString(locale, "GeneralMessages.instructionCode");
        this.INSTRUCTION_CODES = BankingApiMessages.getString(locale, "GeneralMessages.instructionCodes");

        // Of the five account-role fields, only the payer also has a _LONG variant, which reads
        // payerAccountLong. RECIPIENT_ACCOUNT and ORIGINATOR_ACCOUNT are assigned in the opposite
        // order to their key names in the party blocks above, which has no effect.
        this.RECIPIENT_ACCOUNT = BankingApiMessages.getString(locale, "GeneralMessages.recipientAccount");
        this.ORIGINATOR_ACCOUNT = BankingApiMessages.getString(locale, "GeneralMessages.originatorAccount");
        this.PAYER_ACCOUNT = BankingApiMessages.getString(locale, "GeneralMessages.payerAccount");
        this.PAYER_ACCOUNT_LONG = BankingApiMessages.getString(locale, "GeneralMessages.payerAccountLong");
        this.PAYEE_ACCOUNT = BankingApiMessages.getString(locale, "GeneralMessages.payeeAccount");

        // ERROR_CODE, ERROR_CODES and DESCRIPTION_ERROR_CODES are three independent keys.
        // DESCRIPTION_ERROR_CODES reads descriptionErrorCodes and is not assembled from
        // DESCRIPTION and ERROR_CODES.
        this.NAME = BankingApiMessages.getString(locale, "GeneralMessages.name");
        this.DISPLAY_NAME = BankingApiMessages.getString(locale, "GeneralMessages.displayName");
        this.DESCRIPTION = BankingApiMessages.getString(locale, "GeneralMessages.description");
        this.ERROR = BankingApiMessages.getString(locale, "GeneralMessages.error");
        this.UNKNOWN_ERROR = BankingApiMessages.getString(locale, "GeneralMessages.unknownError");
        this.ERROR_CODE = BankingApiMessages.getString(locale, "GeneralMessages.errorCode");
        this.ERROR_CODES = BankingApiMessages.getString(locale, "GeneralMessages.errorCodes");
        this.DESCRIPTION_ERROR_CODES = BankingApiMessages.getString(locale, "GeneralMessages.descriptionErrorCodes");
        this.COMPANY_NAME = BankingApiMessages.getString(locale, "GeneralMessages.companyName");
        this.USER = BankingApiMessages.getString(locale, "GeneralMessages.user");
        this.USER_ID = BankingApiMessages.getString(locale, "GeneralMessages.userID");
        this.USER_PROFILE = BankingApiMessages.getString(locale, "GeneralMessages.userProfile");
        // USER_PROFILE_AT_BANK reads userProfileAtBank, a key separate from USER_PROFILE.
        this.USER_PROFILE_AT_BANK = BankingApiMessages.getString(locale, "GeneralMessages.userProfileAtBank");
        this.ADMINISTRATOR = BankingApiMessages.getString(locale, "GeneralMessages.administrator");
        this.BANK = BankingApiMessages.getString(locale, "GeneralMessages.bank");
        this.BANK_ACCESS = BankingApiMessages.getString(locale, "GeneralMessages.bankAccess");
        this.BANK_CONNECTION = BankingApiMessages.getString(locale, "GeneralMessages.bankConnection");
        this.RECEIVING_INSTITUTE = BankingApiMessages.getString(locale, "GeneralMessages.receivingInstitute");
        this.SENDING_INSTITUTE = BankingApiMessages.getString(locale, "GeneralMessages.sendingInstitute");

        // FILE_ALREADY_EXISTS and FILE_ALREADY_EXISTS_TITLE are separate keys, so a heading and a
        // body text can differ. The file messages hold whatever text the resources give; this
        // class substitutes nothing into them.
        this.FILE_TYPE = BankingApiMessages.getString(locale, "GeneralMessages.fileType");
        this.FILE = BankingApiMessages.getString(locale, "GeneralMessages.file");
        this.FILE_NAME = BankingApiMessages.getString(locale, "GeneralMessages.fileName");
        this.FILE_SIZE = BankingApiMessages.getString(locale, "GeneralMessages.fileSize");
        this.FILE_DOES_NOT_EXIST = BankingApiMessages.getString(locale, "GeneralMessages.fileDoesNotExist");
        this.FILE_ALREADY_EXISTS = BankingApiMessages.getString(locale, "GeneralMessages.fileAlreadyExists");
        this.FILE_ALREADY_EXISTS_TITLE = BankingApiMessages.getString(locale, "GeneralMessages.fileAlreadyExistsTitle");
        this.FILE_OVERWRITE_QUESTION = BankingApiMessages.getString(locale, "GeneralMessages.fileOverwriteQuestion");
        this.FILE_NOT_WRITTEN_MESSAGE = BankingApiMessages.getString(locale, "GeneralMessages.fileNotWrittenMessage");
        this.FILE_IS_A_DIRECTORY = BankingApiMessages.getString(locale, "GeneralMessages.fileIsADirectory");

        // BTF_VOP and ORDER_TYPE_VOP read btfVop and orderTypeVop, next to the plain BTF and
        // ORDER_TYPE keys. FETCH_ORDER_TYPE and FETCH_FILE_TYPE are further independent entries.
        this.HASH_VALUE = BankingApiMessages.getString(locale, "GeneralMessages.hashValue");
        this.NEW_VALUE = BankingApiMessages.getString(locale, "GeneralMessages.newValue");
        this.OLD_VALUE = BankingApiMessages.getString(locale, "GeneralMessages.oldValue");
        this.FORMAT = BankingApiMessages.getString(locale, "GeneralMessages.format");
        this.BTF = BankingApiMessages.getString(locale, "GeneralMessages.btf");
        this.BTF_VOP = BankingApiMessages.getString(locale, "GeneralMessages.btfVop");
        this.ORDER_TYPE = BankingApiMessages.getString(locale, "GeneralMessages.orderType");
        this.ORDER_TYPE_VOP = BankingApiMessages.getString(locale, "GeneralMessages.orderTypeVop");
        this.FETCH_ORDER_TYPE = BankingApiMessages.getString(locale, "GeneralMessages.fetchOrderType");
        this.FETCH_FILE_TYPE = BankingApiMessages.getString(locale, "GeneralMessages.fetchFileType");
        this.ORDER_NUMBER = BankingApiMessages.getString(locale, "GeneralMessages.orderNumber");
        // The statement, advice and batch blocks each give a singular and a plural field with
        // separate keys, for example ACCOUNT_STATEMENT and ACCOUNT_STATEMENTS.
        this.ACCOUNT_STATEMENT = BankingApiMessages.getString(locale, "GeneralMessages.accountStatement");
        this.ACCOUNT_STATEMENTS = BankingApiMessages.getString(locale, "GeneralMessages.accountStatements");
        this.ADVICE = BankingApiMessages.getString(locale, "GeneralMessages.advice");
        this.ADVICES = BankingApiMessages.getString(locale, "GeneralMessages.advices");
        this.BATCHED_TRANSACTION_FILE = BankingApiMessages.getString(locale, "GeneralMessages.batchedTransactionFile");
        this.BATCHED_TRANSACTION_FILES = BankingApiMessages.getString(locale, "GeneralMessages.batchedTransactionFiles");
        this.BOOKING_DATE = BankingApiMessages.getString(locale, "GeneralMessages.bookingDate");
        this.VALUE_DATE = BankingApiMessages.getString(locale, "GeneralMessages.valueDate");
        // COUNTER_VALUE_PAYMENT and COUNTER_VALUE_PAYMENT_IN read counterValuePayment and
        // counterValuePaymentIn. COUNTER_VALUE_CURRENCY is loaded earlier, in the account block.
        this.COUNTER_VALUE_PAYMENT = BankingApiMessages.getString(locale, "GeneralMessages.counterValuePayment");
        this.COUNTER_VALUE_PAYMENT_IN = BankingApiMessages.getString(locale, "GeneralMessages.counterValuePaymentIn");
        this.NOTIFICATION = BankingApiMessages.getString(locale, "GeneralMessages.notification");
        this.NOTIFICATION_TYPE = BankingApiMessages.getString(locale, "GeneralMessages.notificationType");
        this.NOTIFICATIONS = BankingApiMessages.getString(locale, "GeneralMessages.notifications");

        // MANDATE_SIGN_DATE and SIGN_DATE read two different keys, mandateSignDate and signDate,
        // so changing one label leaves the other unchanged.
        this.CREDITOR = BankingApiMessages.getString(locale, "GeneralMessages.creditor");
        this.DRAWEE = BankingApiMessages.getString(locale, "GeneralMessages.drawee");
        this.CREDITOR_ID = BankingApiMessages.getString(locale, "GeneralMessages.creditorId");
        this.MANDATE = BankingApiMessages.getString(locale, "GeneralMessages.mandate");
        this.MANDATE_REFERENCE = BankingApiMessages.getString(locale, "GeneralMessages.mandateReference");
        this.MANDATE_SIGN_DATE = BankingApiMessages.getString(locale, "GeneralMessages.mandateSignDate");
        this.SIGN_DATE = BankingApiMessages.getString(locale, "GeneralMessages.signDate");
        this.DEBIT_TYPE = BankingApiMessages.getString(locale, "GeneralMessages.debitType");
        this.SEQUENCE_TYPE = BankingApiMessages.getString(locale, "GeneralMessages.sequenceType");

        // MESSAGE_ID uses "Id" in its key, messageId, unlike the capital "ID" in customerID,
        // hostID and userID.
        this.MESSAGE_ID = BankingApiMessages.getString(locale, "GeneralMessages.messageId");

        this.UNAMBIGUOUS_REFERENCE = BankingApiMessages.getString(locale, "GeneralMessages.unambiguousReference");
        this.COLLECTOR_REFERENCE = BankingApiMessages.getString(locale, "GeneralMessages.collectorReference");
        this.END_TO_END_REFERENCE = BankingApiMessages.getString(locale, "GeneralMessages.endToEndReference");
        this.TRANSACTION_REFERENCE = BankingApiMessages.getString(locale, "GeneralMessages.transactionReference");
        this.STATE = BankingApiMessages.getString(locale, "GeneralMessages.state");
        this.STATUS = BankingApiMessages.getString(locale, "GeneralMessages.status");
        this.STATUS_CODE = BankingApiMessages.getString(locale, "GeneralMessages.statusCode");
        // BOOKED and PENDING are plain labels fetched once. This class holds no status value and
        // makes no decision between them.
        this.BOOKED = BankingApiMessages.getString(locale, "GeneralMessages.booked");
        this.PENDING = BankingApiMessages.getString(locale, "GeneralMessages.pending");
        this.REASON = BankingApiMessages.getString(locale, "GeneralMessages.reason");
        this.REASONS = BankingApiMessages.getString(locale, "GeneralMessages.reasons");
        this.DISPLAY_PAYMENT_DETAILS = BankingApiMessages.getString(locale, "GeneralMessages.displayPaymentDetails");
        this.DISPLAY_REJECTED_PAYMENTS = BankingApiMessages.getString(locale, "GeneralMessages.displayRejectedPayments");
        // WRONG_CONTROL_SUM and WRONG_NUMBER_OF_PAYMENTS are message texts only. No check of sums
        // or counts takes place here.
        this.WRONG_CONTROL_SUM = BankingApiMessages.getString(locale, "GeneralMessages.wrongControlSum");
        this.WRONG_NUMBER_OF_PAYMENTS = BankingApiMessages.getString(locale, "GeneralMessages.wrongNumberOfPayments");
        // RECIPIENT_NATIONAL_ID is assigned at the end of this block and declared at the end of
        // the matching field block, apart from the other RECIPIENT_ fields.
        this.RECIPIENT_NATIONAL_ID = BankingApiMessages.getString(locale, "GeneralMessages.recipientNationalId");

        this.ORDER = BankingApiMessages.getString(locale, "GeneralMessages.order");
        this.ORDERS = BankingApiMessages.getString(locale, "GeneralMessages.orders");
        this.ORDER_REQUEST_FAILED = BankingApiMessages.getString(locale, "GeneralMessages.orderRequestFailed");
        this.ORDER_REQUEST_FAILED_EXPLANATION = BankingApiMessages.getString(locale, "GeneralMessages.orderRequestFailedExplanation");
        // SCHEME is assigned here among the order and password fields but declared among the user
        // and bank fields. DS_PASSWORD, LOGIN_PASSWORD and ONE_TIME_PASSWORD each read a key of
        // their own next to PASSWORD.
        this.SCHEME = BankingApiMessages.getString(locale, "GeneralMessages.scheme");
        this.PASSWORD = BankingApiMessages.getString(locale, "GeneralMessages.password");
        this.DS_PASSWORD = BankingApiMessages.getString(locale, "GeneralMessages.dsPassword");
        this.LOGIN_PASSWORD = BankingApiMessages.getString(locale, "GeneralMessages.loginPassword");
        this.ONE_TIME_PASSWORD = BankingApiMessages.getString(locale, "GeneralMessages.oneTimePassword");
        this.PDF_STATEMENTS = BankingApiMessages.getString(locale, "GeneralMessages.pdfStatements");
        this.SIZE = BankingApiMessages.getString(locale, "GeneralMessages.size");

        // The signing and submission block pairs verbs with time or date labels, such as SUBMIT
        // with SUBMISSION_TIME and SUBMITTED_ON, each from a separate key, so none is derived from
        // another.
        this.SIGNATURE_CLASS = BankingApiMessages.getString(locale, "GeneralMessages.signatureClass");
        this.SIGNATURE_WITH_TYPE_ON = BankingApiMessages.getString(locale, "GeneralMessages.signatureWithTypeOn");
        this.SIGN = BankingApiMessages.getString(locale, "GeneralMessages.sign");
        this.SIGNED_ON = BankingApiMessages.getString(locale, "GeneralMessages.signedOn");
        this.SIGNER = BankingApiMessages.getString(locale, "GeneralMessages.signer");
        this.ACCEPTING_TIME = BankingApiMessages.getString(locale, "GeneralMessages.acceptingTime");
        this.SENDING_TIME = BankingApiMessages.getString(locale, "GeneralMessages.sendingTime");
        this.SEND = BankingApiMessages.getString(locale, "GeneralMessages.send");
        this.SUBMISSION_TIME = BankingApiMessages.getString(locale, "GeneralMessages.submissionTime");
        this.SUBMIT = BankingApiMessages.getString(locale, "GeneralMessages.submit");
        this.SUBMITTED_ON = BankingApiMessages.getString(locale, "GeneralMessages.submittedOn");
        this.SUBMITTER = BankingApiMessages.getString(locale, "GeneralMessages.submitter");

        // The three YOU_HAVE_NO_PERM_FOR_THIS_* fields shorten their names, while their keys spell
        // out youHaveNoPermissionForThisPage, youHaveNoPermissionForThisView and
        // youHaveNoPermissionForThisAction. Search by the full key when editing resources.
        this.PERMISSION = BankingApiMessages.getString(locale, "GeneralMessages.permission");
        this.PERMISSIONS = BankingApiMessages.getString(locale, "GeneralMessages.permissions");
        this.NO_PERMISSION = BankingApiMessages.getString(locale, "GeneralMessages.noPermission");
        this.YOU_HAVE_NO_PERM_FOR_THIS_PAGE = BankingApiMessages.getString(locale, "GeneralMessages.youHaveNoPermissionForThisPage");
        this.YOU_HAVE_NO_PERM_FOR_THIS_VIEW = BankingApiMessages.getString(locale, "GeneralMessages.youHaveNoPermissionForThisView");
        this.YOU_HAVE_NO_PERM_FOR_THIS_ACTION = BankingApiMessages.getString(locale, "GeneralMessages.youHaveNoPermissionForThisAction");

        // ORDER_DATA and DATA_OF_ORDER read orderData and dataOfOrder, two separate entries
        // despite the overlapping wording.
        this.ORDER_DATA = BankingApiMessages.getString(locale, "GeneralMessages.orderData");
        this.DATA_OF_ORDER = BankingApiMessages.getString(locale, "GeneralMessages.dataOfOrder");
        this.DETAILS_FOR = BankingApiMessages.getString(locale, "GeneralMessages.detailsFor");

        this.ORDER_DATA_AND_TICKET = BankingApiMessages.getString(locale, "GeneralMessages.orderDataAndTicket");
        this.TICKET = BankingApiMessages.getString(locale, "GeneralMessages.ticket");

        this.ORDER_DATA_CHECK = BankingApiMessages.getString(locale, "GeneralMessages.orderDataCheck");
        // The ORDER_DATA_ADDITIONAL_INFO_* variants build their keys from orderDataAdditionalInfo
        // plus a camel-case suffix. For example, ORDER_DATA_ADDITIONAL_INFO_DESCRIPTION_DEBIT
        // reads orderDataAdditionalInfoDescriptionDebit.
        this.ORDER_DATA_ADDITIONAL_INFO = BankingApiMessages.getString(locale, "GeneralMessages.orderDataAdditionalInfo");
        this.ORDER_DATA_ADDITIONAL_INFO_FROM_SUBMITTER = BankingApiMessages.getString(locale, "GeneralMessages.orderDataAdditionalInfoFromSubmitter");
        this.ORDER_DATA_ADDITIONAL_INFO_DESCRIPTION = BankingApiMessages.getString(locale, "GeneralMessages.orderDataAdditionalInfoDescription");
        this.ORDER_DATA_ADDITIONAL_INFO_DESCRIPTION_DEBIT = BankingApiMessages.getString(locale, "GeneralMessages.orderDataAdditionalInfoDescriptionDebit");

        // The ORDER_NAME_* fields use a nested prefix: GeneralMessages.orderName. followed by the
        // rest of the field name in lower camel case. For example,
        // ORDER_NAME_CONTAINER_DEBIT_ORDER reads GeneralMessages.orderName.containerDebitOrder.
        // These are the only keys with a second dot.
        this.ORDER_NAME_ORDER = BankingApiMessages.getString(locale, "GeneralMessages.orderName.order");
        this.ORDER_NAME_TRANSFER_ORDER = BankingApiMessages.getString(locale, "GeneralMessages.orderName.transferOrder");
        this.ORDER_NAME_DEBIT_ORDER = BankingApiMessages.getString(locale, "GeneralMessages.orderName.debitOrder");
        this.ORDER_NAME_CANCELLATION_ORDER = BankingApiMessages.getString(locale, "GeneralMessages.orderName.cancellationOrder");
        this.ORDER_NAME_CONTAINER_TRANSFER_ORDER = BankingApiMessages.getString(locale, "GeneralMessages.orderName.containerTransferOrder");
        this.ORDER_NAME_CONTAINER_DEBIT_ORDER = BankingApiMessages.getString(locale, "GeneralMessages.orderName.containerDebitOrder");
        this.ORDER_NAME_INSTANT_PAYMENT_ORDER = BankingApiMessages.getString(locale, "GeneralMessages.orderName.instantPaymentOrder");
        this.ORDER_NAME_EXPRESS_PAYMENT_ORDER = BankingApiMessages.getString(locale, "GeneralMessages.orderName.expressPaymentOrder");
        this.ORDER_NAME_DOMESTIC_TRANSFER_ORDER = BankingApiMessages.getString(locale, "GeneralMessages.orderName.domesticTransferOrder");
        this.ORDER_NAME_FOREIGN_TRANSFER_ORDER = BankingApiMessages.getString(locale, "GeneralMessages.orderName.foreignTransferOrder");
        // ORDER_NAME_FOREIGN_TRANSFER_ORDER_WITHOUT_FORMAT reads its own key, separate from
        // ORDER_NAME_FOREIGN_TRANSFER_ORDER; this class does not derive one from the other.
        this.ORDER_NAME_FOREIGN_TRANSFER_ORDER_WITHOUT_FORMAT = BankingApiMessages.getString(locale, "GeneralMessages.orderName.foreignTransferOrderWithoutFormat");
        this.ORDER_NAME_BASE_DEBIT_ORDER = BankingApiMessages.getString(locale, "GeneralMessages.orderName.baseDebitOrder");
        this.ORDER_NAME_BUSINESS_DEBIT_ORDER = BankingApiMessages.getString(locale, "GeneralMessages.orderName.businessDebitOrder");

        this.LICENSE_NUMBER = BankingApiMessages.getString(locale, "GeneralMessages.licenseNumber");
        this.TABLE = BankingApiMessages.getString(locale, "GeneralMessages.table");
        this.TENANT = BankingApiMessages.getString(locale, "GeneralMessages.tenant");
        // This is the last assignment. Every field declared below must also have exactly one
        // assignment in this constructor, or compilation fails.
        this.FIELD_CONTAINS_INVALID_CHARACTERS = BankingApiMessages.getString(locale, "GeneralMessages.fieldContainsInvalidCharacters");
    }

    /**
     * IN_ENGLISH is looked up with the instance's locale like every other field. This class does
     * not fix it to any particular language.
     */
    public final String IN_ENGLISH;

    /**
     * These fields hold the texts of the yes/no and comparison keys. Because the class exposes
     * fields, not getters, a renamed field breaks every caller at compile time.
     */
    public final String Yes;
    public final String No;
    public final String and;
    public final String or;
    public final String from;
    public final String to;
    public final String equal;
    public final String unequal;

    /**
     * The NEW through DO_NOT_SHOW_AGAIN fields are declared in the same order as they are
     * assigned.
     */
    public final String NEW;
    public final String CANCEL;
    public final String CANCELLED_ON;
    public final String CHECK;
    public final String CONFIRM;
    public final String CONFIRM_CREATION;
    public final String CONFIRM_MODIFICATION;
    public final String DELETE;
    public final String ENTER;
    public final String DISCARD_CREATION;
    public final String DISCARD_MODIFICATION;
    public final String MODIFY;
    public final String ACTIVATE;
    public final String DEACTIVATE;
    public final String RESET;
    public final String LOCK;
    public final String UNLOCK;
    public final String CALCULATE;
    public final String DETERMINE;
    public final String DISPLAY;
    public final String UPDATE;
    public final String PRINT;
    public final String PRINT_OVERVIEW;
    public final String EXPORT;
    public final String EXPORT_OVERVIEW;
    public final String BROWSE;
    public final String REMEMBER_DECISION;
    public final String DO_NOT_SHOW_AGAIN;

    /**
     * In this block, declaration order differs from assignment order in places, for example
     * CUSTOMER_PROTOCOL before HOST_ID, and CHARGE between EXAMPLE and CREATION_DATE. Java
     * initializes final fields in constructor order, so declaration position has no effect on the
     * values.
     */
    public final String SEQUENTIAL_NUMBER;
    public final String REFERENCE_NUMBER;
    public final String ACCOUNT_NUMBER;
    public final String IBAN;
    public final String IBAN_RIB;
    public final String IBAN_ACCOUNT_NUMBER;
    public final String ACCOUNT_NUMBER_IBAN;
    public final String BANK_CODE;
    public final String BIC;
    public final String BANK_CODE_BIC;
    public final String BIC_BLZ;
    public final String BLZ;
    public final String BANKLEITZAHL;
    public final String BRANCH_CODE;
    public final String LEI;
    public final String CONTROL_KEY;
    public final String CURRENCY;
    public final String COUNTER_VALUE_CURRENCY;
    public final String CUSTOMER_ID;
    public final String CUSTOMER_PROTOCOL;
    public final String HOST_ID;
    public final String URL;
    public final String ADDRESS;
    public final String BANK_ADDRESS;
    public final String BANK_NAME;
    public final String STREET;
    public final String PLACE;
    public final String COUNTRY;
    public final String COUNTRY_CODE;
    public final String ACCOUNT;
    public final String ACCOUNTS;
    public final String ACCOUNT_CURRENCY;
    public final String ACCOUNT_FILTER;
    public final String ACCOUNT_OWNER;
    public final String DEFAULT_ACCOUNT;
    public final String AMOUNT;
    public final String AMOUNT_IN_ACCOUNT_CURRENCY;
    public final String ORIGINAL_AMOUNT;
    public final String EXCHANGE_RATE;
    public final String BALANCE;
    public final String DATE;
    public final String EXECUTION_DATE;
    public final String EXECUTION_TIME;
    public final String PAYMENT_DATE;
    public final String TIME;
    public final String TIME_OF_DAY;
    public final String EXPIRATION_DATE;
    public final String DATE_FORMAT;
    public final String NUMBER_FORMAT;
    public final String EXAMPLE;
    /**
     * The charge fields sit here in the declarations but are filled in their own block after
     * PRIORITY.
     */
    public final String CHARGE;
    public final String CHARGES;
    public final String TOTAL_CHARGES;
    public final String CREATION_DATE;
    public final String CREATION_TIME;
    public final String LAST_FETCH;
    public final String LAST_UPDATE;
    public final String PAYMENT_CATEGORY;
    public final String PAYMENT_TYPE;
    public final String REGULATORY_INFORMATION;
    public final String PRIORITY;
    public final String FEE_TYPE;
    public final String CHEQUE_TYPE;
    public final String DELIVERY_METHOD;
    public final String ADDITIONAL_INFORMATION;
    public final String ADDITIONAL_INFORMATION_SINGULAR;
    public final String PURPOSE;
    public final String CREDITOR_REFERENCE;
    public final String ESR_PARTICIPANT_NUMBER;
    public final String ESR_REFERENCE;
    public final String QR_REFERENCE;

    /**
     * These are the role fields, with their ORIGINAL_ and ULTIMATE_ forms, each holding the text
     * of its role key for this instance's language.
     */
    public final String ORIGINATOR;
    public final String RECIPIENT;
    public final String PAYEE;
    public final String PAYER;
    public final String ORIGINAL_ORIGINATOR;
    public final String ORIGINAL_RECIPIENT;
    public final String ORIGINAL_PAYEE;
    public final String ORIGINAL_PAYER;
    public final String ULTIMATE_ORIGINATOR;
    public final String ULTIMATE_RECIPIENT;
    public final String ULTIMATE_PAYEE;
    public final String ULTIMATE_PAYER;

    /**
     * These are the per-party account-data fields. Each block below lists exactly the fields its
     * party has, matching the constructor.
     */
    public final String ORIGINATOR_ACC_NO;
    public final String ORIGINATOR_ACCOUNT_NUMBER;
    public final String ORIGINATOR_IBAN;
    public final String ORIGINATOR_BANK_CODE;
    public final String ORIGINATOR_BIC;
    public final String ORIGINATOR_BLZ;
    public final String ORIGINATOR_COUNTRY;
    public final String ORIGINATOR_COUNTRY_CODE;

    public final String RECIPIENT_ACC_NO;
    public final String RECIPIENT_ACCOUNT_NUMBER;
    public final String RECIPIENT_IBAN;
    public final String RECIPIENT_BANK;
    public final String RECIPIENT_BANK_CODE;
    public final String RECIPIENT_BANK_COUNTRY;
    public final String RECIPIENT_BIC;
    public final String RECIPIENT_COUNTRY;
    public final String RECIPIENT_COUNTRY_CODE;

    public final String PAYER_ACC_NO;
    public final String PAYER_ACCOUNT_NUMBER;
    public final String PAYER_IBAN;
    public final String PAYER_BANK_CODE;
    public final String PAYER_BIC;
    public final String PAYER_STREET;
    public final String PAYER_PLACE;
    public final String PAYER_COUNTRY;
    public final String PAYER_COUNTRY_CODE;

    public final String PAYEE_ACC_NO;
    public final String PAYEE_ACCOUNT_NUMBER;
    public final String PAYEE_IBAN;
    public final String PAYEE_BANK_CODE;
    public final String PAYEE_BIC;

    /**
     * CLEARING_SYSTEM, LOCAL_INSTRUMENT and SERVICE_LEVEL are declared here next to CODE but
     * assigned in the payment block of the constructor.
     */
    public final String CODE;
    public final String CLEARING_SYSTEM;
    public final String LOCAL_INSTRUMENT;
    public final String SERVICE_LEVEL;
    public final String CORRESPONDENT;
    public final String CORRESPONDENT_BANK;
    public final String CORRESPONDENT_BANK_BIC;
    public final String INTERMEDIARY_INSTITUTION;
    public final String REFERENCE;
    public final String SINGLE_BOOKING;
    public final String TEXT;
    public final String TYPE;
    public final String INSTRUCTION_CODE;
    public final String INSTRUCTION_CODES;

    /**
     * These are the account-role fields. The constructor assigns all five together, right after
     * the instruction-code block.
     */
    public final String RECIPIENT_ACCOUNT;
    public final String ORIGINATOR_ACCOUNT;
    public final String PAYER_ACCOUNT;
    public final String PAYER_ACCOUNT_LONG;
    public final String PAYEE_ACCOUNT;

    /**
     * SCHEME is declared in this block, though the constructor assigns it among the order and
     * password fields.
     */
    public final String NAME;
    public final String DISPLAY_NAME;
    public final String DESCRIPTION;
    public final String ERROR;
    public final String UNKNOWN_ERROR;
    public final String ERROR_CODE;
    public final String ERROR_CODES;
    public final String DESCRIPTION_ERROR_CODES;
    public final String COMPANY_NAME;
    public final String USER;
    public final String USER_ID;
    public final String USER_PROFILE;
    public final String USER_PROFILE_AT_BANK;
    public final String ADMINISTRATOR;
    public final String BANK;
    public final String BANK_ACCESS;
    public final String BANK_CONNECTION;
    public final String SCHEME;
    public final String RECEIVING_INSTITUTE;
    public final String SENDING_INSTITUTE;

    /**
     * These are the file-related texts, stored exactly as resolved when the instance was built.
     */
    public final String FILE_TYPE;
    public final String FILE;
    public final String FILE_NAME;
    public final String FILE_SIZE;
    public final String FILE_DOES_NOT_EXIST;
    public final String FILE_ALREADY_EXISTS;
    public final String FILE_ALREADY_EXISTS_TITLE;
    public final String FILE_OVERWRITE_QUESTION;
    public final String FILE_NOT_WRITTEN_MESSAGE;
    public final String FILE_IS_A_DIRECTORY;

    /**
     * This block runs from HASH_VALUE to NOTIFICATIONS and matches the constructor's block of the
     * same range, except that order within it is irrelevant.
     */
    public final String HASH_VALUE;
    public final String NEW_VALUE;
    public final String OLD_VALUE;
    public final String FORMAT;
    public final String BTF;
    public final String BTF_VOP;
    public final String ORDER_TYPE;
    public final String ORDER_TYPE_VOP;
    public final String FETCH_ORDER_TYPE;
    public final String FETCH_FILE_TYPE;
    public final String ORDER_NUMBER;
    public final String ACCOUNT_STATEMENT;
    public final String ACCOUNT_STATEMENTS;
    public final String ADVICE;
    public final String ADVICES;
    public final String BATCHED_TRANSACTION_FILE;
    public final String BATCHED_TRANSACTION_FILES;
    public final String BOOKING_DATE;
    public final String VALUE_DATE;
    public final String COUNTER_VALUE_PAYMENT;
    public final String COUNTER_VALUE_PAYMENT_IN;
    public final String NOTIFICATION;
    public final String NOTIFICATION_TYPE;
    public final String NOTIFICATIONS;

    /**
     * These are the creditor and mandate fields, each with its own key.
     */
    public final String CREDITOR;
    public final String DRAWEE;
    public final String CREDITOR_ID;
    public final String MANDATE;
    public final String MANDATE_REFERENCE;
    public final String MANDATE_SIGN_DATE;
    public final String SIGN_DATE;
    public final String DEBIT_TYPE;
    public final String SEQUENCE_TYPE;

    public final String MESSAGE_ID;

    /**
     * These are the reference and status fields, ending with RECIPIENT_NATIONAL_ID.
     */
    public final String UNAMBIGUOUS_REFERENCE;
    public final String COLLECTOR_REFERENCE;
    public final String END_TO_END_REFERENCE;
    public final String TRANSACTION_REFERENCE;
    public final String STATE;
    public final String STATUS;
    public final String STATUS_CODE;
    public final String BOOKED;
    public final String PENDING;
    public final String REASON;
    public final String REASONS;
    public final String DISPLAY_PAYMENT_DETAILS;
    public final String DISPLAY_REJECTED_PAYMENTS;
    public final String WRONG_CONTROL_SUM;
    public final String WRONG_NUMBER_OF_PAYMENTS;
    public final String RECIPIENT_NATIONAL_ID;

    /**
     * PAYMENT, PAYMENTS, FOREIGN_PAYMENT and INTERNATIONAL_TRANSFER are declared here among the
     * order fields, though the constructor fills them in the payment block.
     */
    public final String ORDER;
    public final String ORDERS;
    public final String ORDER_REQUEST_FAILED;
    public final String ORDER_REQUEST_FAILED_EXPLANATION;
    public final String PAYMENT;
    public final String PAYMENTS;
    public final String FOREIGN_PAYMENT;
    public final String INTERNATIONAL_TRANSFER;
    public final String PASSWORD;
    public final String DS_PASSWORD;
    public final String LOGIN_PASSWORD;
    public final String ONE_TIME_PASSWORD;
    public final String PDF_STATEMENTS;
    public final String SIGN;
    public final String SIGNATURE_CLASS;
    public final String SIGNATURE_WITH_TYPE_ON;
    public final String SIGNED_ON;
    public final String SIGNER;
    public final String ACCEPTING_TIME;
    public final String SENDING_TIME;
    public final String SEND;
    public final String SUBMISSION_TIME;
    public final String SUBMIT;
    public final String SUBMITTER;
    public final String SUBMITTED_ON;
    public final String SIZE;
    public final String PERMISSION;
    public final String PERMISSIONS;
    public final String NO_PERMISSION;
    /**
     * The field names here shorten "permission" to PERM, while their keys do not.
     */
    public final String YOU_HAVE_NO_PERM_FOR_THIS_PAGE;
    public final String YOU_HAVE_NO_PERM_FOR_THIS_VIEW;
    public final String YOU_HAVE_NO_PERM_FOR_THIS_ACTION;
    public final String ORDER_DATA;
    public final String DATA_OF_ORDER;
    public final String DETAILS_FOR;
    public final String ORDER_DATA_AND_TICKET;
    public final String TICKET;
    public final String ORDER_DATA_CHECK;
    public final String ORDER_DATA_ADDITIONAL_INFO;
    public final String ORDER_DATA_ADDITIONAL_INFO_FROM_SUBMITTER;
    public final String ORDER_DATA_ADDITIONAL_INFO_DESCRIPTION;
    public final String ORDER_DATA_ADDITIONAL_INFO_DESCRIPTION_DEBIT;
    /**
     * These fields receive the texts of the GeneralMessages.orderName.* keys.
     * ORDER_NAME_DOMESTIC_TRANSFER_ORDER is declared after the foreign variants here but assigned
     * before them, which has no effect.
     */
    public final String ORDER_NAME_ORDER;
    public final String ORDER_NAME_TRANSFER_ORDER;
    public final String ORDER_NAME_DEBIT_ORDER;
    public final String ORDER_NAME_CANCELLATION_ORDER;
    public final String ORDER_NAME_CONTAINER_TRANSFER_ORDER;
    public final String ORDER_NAME_CONTAINER_DEBIT_ORDER;
    public final String ORDER_NAME_INSTANT_PAYMENT_ORDER;
    public final String ORDER_NAME_EXPRESS_PAYMENT_ORDER;
    public final String ORDER_NAME_FOREIGN_TRANSFER_ORDER;
    public final String ORDER_NAME_FOREIGN_TRANSFER_ORDER_WITHOUT_FORMAT;
    public final String ORDER_NAME_DOMESTIC_TRANSFER_ORDER;
    public final String ORDER_NAME_BASE_DEBIT_ORDER;
    public final String ORDER_NAME_BUSINESS_DEBIT_ORDER;

    /**
     * These are the last fields. Any new label needs a final field here and a matching getString
     * assignment in the constructor.
     */
    public final String LICENSE_NUMBER;
    public final String TABLE;
    public final String TENANT;
    public final String FIELD_CONTAINS_INVALID_CHARACTERS;
}
