/*
 * Tries several check-digit rules on one number and returns VALID as soon as an applicable rule
 * accepts it. A '9' at index 2 selects two modulo-11 variants, and the wider one is tried after
 * the narrower one. Every other number goes through check06, then Check_33, then check00, and
 * finally the modulo-7 rule in internalCheck, whose result is returned when all earlier ones fail.
 * Each helper repeats the length test and the padding, so it also works when called on its own.
 */
package de.garvovio.account;

public class Check_51 extends AccountCheckAlgorithm {

    /**
     * Weights for internalCheck, covering indices 8 down to 4.
     */
    private static int[] WEIGHT = { 2, 3, 4, 5, 6 };

    protected int[] getWeight() {
        return WEIGHT;
    }

    /**
     * Alternating 2 and 1 for indices 8 down to 3, with trailing zeros that drop indices 2 to 0; a
     * new array is built on every call.
     */
    protected int[] getWeight00() {
        return new int[] { 2, 1, 2, 1, 2, 1, 0, 0, 0 };
    }

    /**
     * Weights 2 to 7 for indices 8 down to 3, with zeros that drop indices 2 to 0.
     */
    protected int[] getWeight06() {
        return new int[] { 2, 3, 4, 5, 6, 7, 0, 0, 0 };
    }

    /**
     * Seven weights, matching the seven digits from index 8 down to 2 in checkExclusion1.
     */
    protected int[] getWeightExclusion1() {
        return new int[] { 2, 3, 4, 5, 6, 7, 8 };
    }

    /**
     * Nine weights for indices 8 down to 0 in checkExclusion2.
     */
    protected int[] getWeightExclusion2() {
        return new int[] { 2, 3, 4, 5, 6, 7, 8, 9, 10 };
    }

    protected Result check(String number) {
        if (number != null && number.length() <= 10 && number.length() >= 2) {
            number = addLeadingZeroes(number);
            // The exclusion path never reaches check06, Check_33, check00 or internalCheck.
            if (number.charAt(2) == '9') {
                Result r = checkExclusion1(number);
                if (!r.equals(Result.VALID)) {
                    return checkExclusion2(number);
                } else {
                    return r;
                }
            } else {
                Result r = check06(number);
                if (!r.equals(Result.VALID)) {
                    // A separate Check_33 instance is used here, so its own weight table applies
                    // and not this object's weight methods.
                    Result r2 = new Check_33().check(number);
                    if (!r2.equals(Result.VALID)) {
                        Result r3 = check00(number);
                        if (!r3.equals(Result.VALID)) {
                            return internalCheck(number);
                        } else {
                            return r3;
                        }
                    } else {
                        return r2;
                    }
                } else {
                    return r;
                }
            }
        } else {
            return Result.INVALID;
        }
    }

    protected Result internalCheck(String number) {
        if (number != null && number.length() <= 10 && number.length() >= 2) {
            number = addLeadingZeroes(number);
            // Rejecting 7, 8 and 9 up front matters: with a remainder of 0, 7 - 0 would otherwise
            // equal a check digit of 7 and pass the first branch.
            if (number.charAt(9) == '7' || number.charAt(9) == '8' || number.charAt(9) == '9') {
                return Result.INVALID;
            }
            int i = number.length() - 2;
            int res = 0;
            int y = 0;
            // Covers indices 8 down to 4, five digits for the five weights of getWeight, so a
            // subclass that changes getWeight must keep at least five entries.
            while (i >= 4) {
                if (!Character.isDigit(number.charAt(i))) {
                    return Result.INVALID;
                }
                int digit = Integer.parseInt(String.valueOf(number.charAt(i)));
                int weight = getWeight()[y];
                int product = digit * weight;
                res += product;
                y++;
                i--;
            }

            // Reads the final character, which is index 9 for a ten-character string, the same
            // digit the other helpers read with charAt(9).
            int checkDigit = Integer.parseInt(number.substring(number.length() - 1));
            int result = res % 7;
            // Example: a sum of 30 leaves 30 % 7 = 2, so the check digit must be 5, while
            // remainder 0 needs 0.
            if (checkDigit == (7 - result)) {
                return Result.VALID;
            } else if (result == 0 && checkDigit == 0) {
                return Result.VALID;
            } else {
                return Result.INVALID;
            }
        } else {
            return Result.INVALID;
        }
    }

    protected Result checkExclusion1(String number) {
        if (number != null && number.length() <= 10 && number.length() >= 2) {
            number = addLeadingZeroes(number);
            int i = number.length() - 2;
            int res = 0;
            int y = 0;
            // Stops before index 2, so the two leftmost digits are ignored.
            while (i >= 2) {
                if (!Character.isDigit(number.charAt(i))) {
                    return Result.INVALID;
                }
                int digit = Integer.parseInt(String.valueOf(number.charAt(i)));
                int weight = getWeightExclusion1()[y];
                int product = digit * weight;
                res += product;
                y++;
                i--;
            }

            int checkDigit = Integer.parseInt(number.substring(number.length() - 1));
            int result = res % 11;
            // Remainders 0 and 1 need check digit 0; e.g. a sum of 100 leaves 1 and needs 0, while
            // 95 leaves 7 and needs 4.
            if (result != 1 && checkDigit == (11 - result)) {
                return Result.VALID;
            } else if (result == 0 && checkDigit == 0) {
                return Result.VALID;
            } else if (result == 1 && checkDigit == 0) {
                return Result.VALID;
            } else {
                return Result.INVALID;
            }
        } else {
            return Result.INVALID;
        }
    }

    protected Result checkExclusion2(String number) {
        if (number != null && number.length() <= 10 && number.length() >= 2) {
            number = addLeadingZeroes(number);
            int i = number.length() - 2;
            int res = 0;
            int y = 0;
            // Unlike checkExclusion1, every digit left of the check digit is weighted here, up to
            // weight 10 on index 0.
            while (i >= 0) {
                if (!Character.isDigit(number.charAt(i))) {
                    return Result.INVALID;
                }
                int digit = Integer.parseInt(String.valueOf(number.charAt(i)));
                int weight = getWeightExclusion2()[y];
                int product = digit * weight;
                res += product;
                y++;
                i--;
            }

            int checkDigit = Integer.parseInt(number.substring(number.length() - 1));
            int result = res % 11;
            if (result != 1 && checkDigit == (11 - result)) {
                return Result.VALID;
            } else if (result == 0 && checkDigit == 0) {
                return Result.VALID;
            } else if (result == 1 && checkDigit == 0) {
                return Result.VALID;
            } else {
                return Result.INVALID;
            }
        } else {
            return Result.INVALID;
        }
    }

    protected Result check00(String number) {
        if (number != null && number.length() <= 10 && number.length() >= 2) {
            number = addLeadingZeroes(number);
            int i = number.length() - 2;
            int y = 0;
            int res = 0;
            while (i >= 0) {
                if (!Character.isDigit(number.charAt(i))) {
                    return Result.INVALID;
                }
                int digit = Integer.parseInt(String.valueOf(number.charAt(i)));
                int weight = getWeight00()[y];
                int product = digit * weight;
                // Two-digit products are replaced by their digit sum, e.g. 2 * 7 = 14 becomes 1 +
                // 4 = 5; with weights of at most 2, a product never exceeds 18.
                if (product > 9) {
                    int tensDigit = Integer.parseInt(String.valueOf(product).substring(0, 1));
                    int onesDigit = Integer.parseInt(String.valueOf(product).substring(1));
                    product = tensDigit + onesDigit;
                }
                res += product;
                y++;
                i--;
            }

            String x = String.valueOf(res);
            int lastDigit = Integer.parseInt(x.substring(x.length() - 1));
            int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));

            // The check digit is 10 minus the last digit of the sum, or 0 when the sum ends in 0;
            // e.g. a sum of 23 needs 7.
            if (lastDigit == 0 && checkDigit == lastDigit) {
                return Result.VALID;
            } else if (checkDigit == (10 - lastDigit)) {
                return Result.VALID;
            } else {
                return Result.INVALID;
            }
        } else {
            return Result.INVALID;
        }
    }

    protected Result check06(String number) {
        if (number != null && number.length() <= 10 && number.length() >= 2) {
            number = addLeadingZeroes(number);
            int i = number.length() - 2;
            int res = 0;
            int y = 0;
            // Runs over all nine digits left of the check digit, but the zero weights make indices
            // 2 to 0 contribute nothing.
            while (i >= 0) {
                if (!Character.isDigit(number.charAt(i))) {
                    return Result.INVALID;
                }
                int digit = Integer.parseInt(String.valueOf(number.charAt(i)));
                int weight = getWeight06()[y];
                int product = digit * weight;
                res += product;
                y++;
                i--;
            }

            int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));
            int result = res % 11;
            // Example: a sum of 50 leaves 6, so the check digit must be 5; remainders 0 and 1 need
            // 0.
            if (result != 1 && checkDigit == (11 - result)) {
                return Result.VALID;
            } else if (result == 0 && checkDigit == 0) {
                return Result.VALID;
            } else if (result == 1 && checkDigit == 0) {
                return Result.VALID;
            } else {
                return Result.INVALID;
            }
        } else {
            return Result.INVALID;
        }
    }

}
