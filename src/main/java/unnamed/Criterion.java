/*
 * Evaluates numeric and string filter conditions against one value with three-valued results: TRUE
 * or FALSE when the condition can be applied, and null when the condition is incomplete, an
 * operand cannot be parsed or the pattern is invalid. Numeric inputs of each type are converted to
 * BigDecimal and passed to evaluateDecimal with a tolerance. Strings go through
 * evaluateStringCondition, which normalizes case and hands plain arguments to matchString.
 * Instances only carry a field name and a source index, and subclasses supply isRequired,
 * isInverted and getCode.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import strings.decoder.StringDecoder;

public abstract class Criterion {
    public String fieldName;
      public Boolean result;
      public Boolean negatedResult;
      public Long lowerBound;
      public Long upperBound;

      public abstract boolean isRequired();
      public abstract boolean isInverted();
      public abstract int getCode();
    public int sourceIndex;

    public Criterion(String fieldName, int i) {
        this.fieldName = fieldName;
        this.sourceIndex = i;
    }

      /**
       * Uses Math.ulp(number) as the tolerance, so EQUAL accepts values within a few units in the
       * last place. new BigDecimal(double) throws NumberFormatException for NaN and infinities,
       * and that becomes null.
       */
      public static Boolean evaluateDouble(double number, FilterSpec.NumberFilter condition) {
        try {
           return evaluateDecimal(new BigDecimal(number), condition, Math.ulp(number));
        } catch (NumberFormatException ignore) {
           return null;
        }
      }

      /**
       * Passes tolerance 0, so EQUAL is an exact BigDecimal comparison.
       */
      public static Boolean evaluateLong(long number, FilterSpec.NumberFilter condition) {
        try {
           return evaluateDecimal(new BigDecimal(number), condition, 0.0d);
        } catch (NumberFormatException ignore) {
           return null;
        }
      }
  
        /**
         * Three-valued exclusive or: null stays null, and otherwise a is flipped when b is true.
         * So xor(TRUE, true) is FALSE and xor(FALSE, true) is TRUE.
         */
        @Beta
        public static Boolean xor(Boolean a, boolean b) {
            return a == null ? null : Boolean.valueOf(a.booleanValue() != b);
        }

      /**
       * A string rejected by MeasurementConverter.isValidParamName yields null before any parse is
       * tried, and an unparseable one yields null from the catch. Anything else is compared
       * exactly with tolerance 0.
       */
      public static Boolean evaluateString(String str, FilterSpec.NumberFilter condition) {
        if (!MeasurementConverter.isValidParamName(str)) {
           return null;
        }
        try {
           return evaluateDecimal(new BigDecimal(str), condition, 0.0d);
        } catch (NumberFormatException ignore) {
           return null;
        }
      }

      /**
       * Returns null when the outcome is unknown: a null subject, IN_LIST with no values, any
       * other type with no compareValue, a missing or invalid regex, or an unlisted match type.
       * Comparisons use plain String methods, so for case-insensitive matching the caller must
       * already have upper-cased compareValue and the list, as evaluateStringCondition does.
       */
      public static Boolean matchString(String str, FilterSpec.StringFilter.MatchType matchType, boolean caseSensitive, String compareValue, List<String> wildcardValues, String wildcardPattern, Logger5 logger) {
        if (str == null) {
           return null;
        }
        if (matchType == FilterSpec.StringFilter.MatchType.IN_LIST) {
           if (wildcardValues == null || wildcardValues.isEmpty()) {
              return null;
           }
        } else if (compareValue == null) {
           return null;
        }
        // REGEXP is left as is because its case folding is done by the pattern flags.
        if (!caseSensitive && matchType != FilterSpec.StringFilter.MatchType.REGEXP) {
           str = str.toUpperCase(Locale.ENGLISH);
        }
        switch (matchType) {
           case REGEXP:
              if (wildcardPattern == null) {
                 return null;
              }
              // The pattern is compiled on every call, and matches() requires the whole subject to
              // match, not just a substring.
              try {
                 // 66 = CASE_INSENSITIVE | UNICODE_CASE
                 return Boolean.valueOf(Pattern.compile(wildcardPattern, caseSensitive ? 0 : 66).matcher(str).matches());
              } catch (PatternSyntaxException e) {
                 // A bad pattern is logged only when a logger is given, and it yields null either
                 // way.
                 if (logger != null) {
                    logger.warning.log(StringDecoder.decode("PVC1q9"), wildcardPattern);
                 }
                 return null;
              }
           case BEGINS_WITH:
              return Boolean.valueOf(str.startsWith(compareValue));
           case ENDS_WITH:
              return Boolean.valueOf(str.endsWith(compareValue));
           case PARTIAL:
              return Boolean.valueOf(str.contains(compareValue));
           case EXACT:
              return Boolean.valueOf(str.equals(compareValue));
           case IN_LIST:
              if (wildcardValues == null) {
                 return null;
              }
             // Exact membership test. With case-insensitive matching the subject "abc" becomes
             // "ABC" and matches a list upper-cased to contain "ABC".
             boolean contains = wildcardValues.contains(str);
              return Boolean.valueOf(contains);
           default:
              return null;
        }
      }

      /**
       * Unpacks a StringFilter into matchString arguments. It returns null when the subject is
       * null, the match type is missing or UNSPECIFIED, or the operand is absent: a value for most
       * types, a non-empty list for IN_LIST.
       */
      @Beta
      public static Boolean evaluateStringCondition(String str, FilterSpec.StringFilter condition, Logger5 logger) {
        Checks.checkNotNull(condition);
        if (str == null) {
           return null;
        }
        if (!condition.hasMatchType() || condition.getMatchType() == FilterSpec.StringFilter.MatchType.UNSPECIFIED) {
           return null;
        }
        if (condition.getMatchType() != FilterSpec.StringFilter.MatchType.IN_LIST ? !condition.hasValue() : condition.getValueListCount() == 0) {
           return null;
        }
        FilterSpec.StringFilter.MatchType matchType = condition.getMatchType();
        boolean caseSensitive = condition.isCaseSensitive();
        String compareValue = null;
        // The single value is upper-cased only for case-insensitive matching of the other types.
        // REGEXP keeps its original pattern text, and IN_LIST compares against the list instead.
        if (caseSensitive || matchType == FilterSpec.StringFilter.MatchType.REGEXP || matchType == FilterSpec.StringFilter.MatchType.IN_LIST) {
            compareValue = condition.getValue();
        } else {
            compareValue = condition.getValue().toUpperCase(Locale.ENGLISH);
        }
        List<String> wildcardValues = null;
        // Whenever matching is case-insensitive, the list is upper-cased into a new unmodifiable
        // copy, leaving the filter's own list untouched.
        if (condition.getValueListCount() != 0) {
            wildcardValues = condition.getValueList();
            if (!caseSensitive) {
                ArrayList<String> upperCaseValues = new ArrayList<>(wildcardValues.size());
                for (String value : wildcardValues) {
                    upperCaseValues.add(value.toUpperCase(Locale.ENGLISH));
                }
                wildcardValues = Collections.unmodifiableList(upperCaseValues);
            }
        }
        // The regex argument is the unmodified value and is passed only for REGEXP.
        return matchString(str, matchType, caseSensitive, compareValue, wildcardValues, matchType == FilterSpec.StringFilter.MatchType.REGEXP ? compareValue : null, logger);
       }

    /**
     * Three-valued numeric test. It returns null when the comparison is missing or UNSPECIFIED, an
     * operand is absent, or an operand fails the isValidParamName check or BigDecimal parsing;
     * otherwise it returns TRUE or FALSE.
     */
    @Beta
    public static Boolean evaluateDecimal(BigDecimal value, FilterSpec.NumberFilter condition, double tolerance) {
        Checks.checkNotNull(condition);
        boolean matches = true;
        if (!condition.hasComparison() || condition.getComparison() == FilterSpec.NumberFilter.Comparison.UNSPECIFIED) {
            return null;
        }
        // BETWEEN needs both min and max, and every other comparison needs the single value.
        if (condition.getComparison() != FilterSpec.NumberFilter.Comparison.BETWEEN ? !condition.hasValue() : !condition.hasMinValue() || !condition.hasMaxValue()) {
            return null;
        }
        FilterSpec.NumberFilter.Comparison type = condition.getComparison();
        BigDecimal singleValue = null;
        BigDecimal rangeStart = null;
        BigDecimal rangeEnd = null;
        if (condition.getComparison() == FilterSpec.NumberFilter.Comparison.BETWEEN) {
            if (!MeasurementConverter.isValidParamName(condition.getMinValue()) || !MeasurementConverter.isValidParamName(condition.getMaxValue())) {
                return null;
            }
            try {
                rangeStart = new BigDecimal(condition.getMinValue());
                rangeEnd = new BigDecimal(condition.getMaxValue());
            } catch (NumberFormatException e) {
                return null;
            }
        } else if (MeasurementConverter.isValidParamName(condition.getValue())) {
            try {
                singleValue = new BigDecimal(condition.getValue());
            } catch (NumberFormatException e2) {
                return null;
            }
        } else {
            return null;
        }
        switch (type) {
            case LESS_THAN:
                if (singleValue == null) {
                    return null;
                }
                return Boolean.valueOf(value.compareTo(singleValue) < 0);
            case GREATER_THAN:
                if (singleValue == null) {
                    return null;
                }
                return Boolean.valueOf(value.compareTo(singleValue) > 0);
            case EQUAL:
                if (singleValue == null) {
                    return null;
                }
                // With a tolerance, EQUAL accepts an open interval of twice the tolerance on each
                // side. For tolerance 0.5 and value 3, only values strictly between 2 and 4 match.
                if (tolerance != 0.0d) {
                    BigDecimal toleranceBig = new BigDecimal(tolerance);
                    BigDecimal lower = singleValue.subtract(toleranceBig.multiply(new BigDecimal(2)));
                    BigDecimal upper = singleValue.add(toleranceBig.multiply(new BigDecimal(2)));
                    if (value.compareTo(lower) <= 0 || value.compareTo(upper) >= 0) {
                        matches = false;
                    }
                } else {
                    matches = value.compareTo(singleValue) == 0;
                }
                return Boolean.valueOf(matches);
            case BETWEEN:
                if (rangeStart == null) {
                    return null;
                }
                // Both bounds are inclusive, so min 1 and max 5 accept both 1 and 5. If min
                // exceeds max, nothing matches.
                if (value.compareTo(rangeStart) < 0 || value.compareTo(rangeEnd) > 0) {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            default:
                return null;
        }
    }

}
