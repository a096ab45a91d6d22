/*
 * Lists SEPA purpose keys; parsing accepts them only in this declaration order.
 */
package de.garvovio.format.swift;

public enum SepaPurpose {
  EREF,
  KREF,
  MREF,
  CRED,
  DEBT,
  COAM,
  OAMT,
  SVWZ,
  ABWA,
  ABWE
}
