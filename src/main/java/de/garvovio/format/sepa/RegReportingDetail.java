package de.garvovio.format.sepa;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.util.Currency;

/**
 * One detail (Dtls) of a regulatory reporting entry.
 */
public class RegReportingDetail
{
  /**
   * Reported amounts are in euro (the German foreign trade reporting); the currency element read
   * from a file is not kept.
   */
  private static final Currency EUR = Currency.getInstance("EUR");

  private BigDecimal amount;
  private String code;
  private String country;
  private YYMMDD date;
  private String type;
  /**
   * Final and created empty, so it is never null. Callers of getInfs share this same list.
   */
  private final List<String> infs = new ArrayList<>();

  public BigDecimal getAmount()
  {
    return amount;
  }

  public void setAmount(BigDecimal amount)
  {
    this.amount = amount;
  }

  /**
   * @return EUR when an amount is set, else null
   */
  public Currency getCurrency()
  {
    return amount != null ? EUR : null;
  }

  public String getCode()
  {
    return code;
  }

  public void setCode(String code)
  {
    this.code = code;
  }

  public String getCountry()
  {
    return country;
  }

  public void setCountry(String country)
  {
    this.country = country;
  }

  public YYMMDD getDate()
  {
    return date;
  }

  public void setDate(YYMMDD date)
  {
    this.date = date;
  }

  public String getType()
  {
    return type;
  }

  public void setType(String type)
  {
    this.type = type;
  }

  /**
   * @return the live list of additional information lines
   */
  public List<String> getInfs()
  {
    return infs;
  }

  /**
   * Appends in call order. Duplicates and null are kept as given.
   */
  public void addInf(String inf)
  {
    infs.add(inf);
  }
}
