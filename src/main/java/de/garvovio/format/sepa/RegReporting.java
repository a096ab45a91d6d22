package de.garvovio.format.sepa;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of one regulatory reporting entry.
 * 
 */
public class RegReporting
{
  /**
   * Fields are plain values with no checks; any string or null is accepted.
   */
  private String creditDebitIndicator;
  private String authorityName;
  private String authorityCountry;
  /**
   * Never null; starts empty.
   */
  private final List<RegReportingDetail> details = new ArrayList<>();

  /**
   * <b>CRDT:</b> incoming payment, <b>DBIT:</b> outgoing payment
   * 
   * @see RegReporting#setCreditDebitIndicator(String)
   */
  public String getCreditDebitIndicator()
  {
    return creditDebitIndicator;
  }

  /**
   * Expected values are <b>CRDT</b> for incoming payment and <b>DBIT</b> for outgoing payment.
   * @param creditDebitIndicator
   */
  public void setCreditDebitIndicator(String creditDebitIndicator)
  {
    this.creditDebitIndicator = creditDebitIndicator;
  }

  /**
   * @see RegReporting#setAuthorityName(String)
   */
  public String getAuthorityName()
  {
    return authorityName;
  }

  /**
   * Name of the authority as the receiver of the information.
   * @param authorityName
   */
  public void setAuthorityName(String authorityName)
  {
    this.authorityName = authorityName;
  }

  /**
   * @see RegReporting#setAuthorityCountry(String)
   */
  public String getAuthorityCountry()
  {
    return authorityCountry;
  }

  /**
   * Country code of the authority related to the regulatory reporting.
   * @param authorityCountry
   */
  public void setAuthorityCountry(String authorityCountry)
  {
    this.authorityCountry = authorityCountry;
  }

  /**
   * @see RegReporting#addDetail(RegReportingDetail)
   * @return all details added to this element
   */
  public List<RegReportingDetail> getDetails()
  {
    // Returns the live list, so changes to it affect this object.
    return details;
  }

  /** Adds a reporting detail. */
  public void addDetail(RegReportingDetail detail)
  {
    // Duplicates and null are appended without any check.
    details.add(detail);
  }
  
}
