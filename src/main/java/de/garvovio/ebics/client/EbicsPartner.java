package de.garvovio.ebics.client;

/**
 * The customer (partner) a user belongs to.
 */
public interface EbicsPartner {

  EbicsBank getBank();

  String getPartnerID();

  /**
   * @param   orderType
   *          the order type the id is for
   * @return  the next order id of this partner, four characters [A-Z][A-Z0-9]{3}
   */
  String nextOrderID(String orderType);
}
