package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.types.AuthenticationPubKeyInfo;
import de.garvovio.ebics.schema.types.EncryptionPubKeyInfo;
import de.garvovio.ebics.schema.types.PartnerID;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.UserID;

/**
 * Order data of HCA: the new public authentication and encryption keys of a user, in the elements
 * of HIA.
 */
public class HCARequestOrderData extends HIARequestOrderData {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "HCARequestOrderData";

    /**
     * For parsing
     */
    public HCARequestOrderData(ProtocolVersion version) {
        // Namespaces, parsing and printing all come from HIARequestOrderData, and only the root
        // name differs. A change made there therefore changes HCA as well.
        super(version);
    }

    public HCARequestOrderData(ProtocolVersion version, AuthenticationPubKeyInfo authenticationPubKeyInfo,
            EncryptionPubKeyInfo encryptionPubKeyInfo, PartnerID partnerID, UserID userID) {
        super(version, authenticationPubKeyInfo, encryptionPubKeyInfo, partnerID, userID);
    }

    @Override
    public String name() {
        // Hides NAME of the superclass, so this order data gets its own root element name.
        return NAME;
    }
}
