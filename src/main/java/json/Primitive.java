package json;

import java.util.Objects;

import java.math.BigInteger;

import com.google.gson.JsonElement;
import com.google.gson.internal.LazilyParsedNumber;

/**
 * A class representing a Json primitive value. The value is
 * a Boolean, a Number or a String.
 */
public final class Primitive extends JsonElement {
    /**
     * Always a Boolean, Number or String, because every constructor rejects null, so the getters
     * below can branch on instanceof alone.
     */
    private final Object value;

    /**
     * Create a primitive containing a boolean value.
     *
     * @param bool the value to create the primitive with.
     */
    public Primitive(Boolean bool) {
        value = Objects.requireNonNull(bool);
    }

    /**
     * Create a primitive containing a number value.
     *
     * @param number the value to create the primitive with.
     */
    public Primitive(Number number) {
        value = Objects.requireNonNull(number);
    }

    /**
     * Only BigInteger and the fixed-width integer box types count as integral. A Double holding
     * 3.0 or a LazilyParsedNumber does not, so equals compares those as doubles.
     */
    public static boolean isIntegral(Primitive primitive) {
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;
            return number instanceof BigInteger || number instanceof Long || number instanceof Integer
                    || number instanceof Short || number instanceof Byte;
        }
        return false;
    }

    /**
     * Create a primitive containing a String value.
     *
     * @param value the value to create the primitive with.
     */
    public Primitive(String value) {
        this.value = Objects.requireNonNull(value);
    }

    /**
     * Check whether this primitive contains a boolean value.
     *
     * @return true if this primitive contains a boolean value, false otherwise.
     */
    public boolean isBoolean() {
        return value instanceof Boolean;
    }

    /**
     * Get this primitive's value as a boolean.
     *
     * @return this primitive's value as a boolean.
     */
    public boolean getAsBoolean() {
        if (isBoolean()) {
            return ((Boolean) value);
        }
        // Check to see if the value as a String is "true" in any case.
        return Boolean.parseBoolean(getAsString());
    }

    /**
     * Check whether this primitive contains a Number.
     *
     * @return true if this primitive contains a Number, false otherwise.
     */
    public boolean isNumber() {
        return value instanceof Number;
    }

    /**
     * Get this primitive's value as a Number. A String value is wrapped in a {@link LazilyParsedNumber}.
     *
     * @return This primitive's value as a Number.
     * @throws UnsupportedOperationException if the value is neither a number nor a string.
     */
    public Number getAsNumber() {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            // Parsing is left to the returned LazilyParsedNumber, so this method never rejects a String
            // value.
            return new LazilyParsedNumber((String) value);
        }
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    /**
     * Check whether this primitive contains a String value.
     *
     * @return true if this primitive contains a String value, false otherwise.
     */
    public boolean isString() {
        return value instanceof String;
    }

    /**
     * Get this primitive's value as a String.
     *
     * @return This primitive's value as a String.
     */
    @Override
    public String getAsString() {
        if (isNumber()) {
            return getAsNumber().toString();
        }
        if (isBoolean()) {
            return ((Boolean) value).toString();
        }
        if (value instanceof String) {
            return (String) value;
        }
        throw new AssertionError("Unexpected value type: " + value.getClass());
    }

    /**
     * Get this primitive's value as a double. It will throw a NumberFormatException if
     * the value is a string that does not represent a number.
     *
     * @return This primitive's value as a double.
     */
    public double getAsDouble() {
        return isNumber() ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    /**
     * Get this primitive's value as a long. It will throw a NumberFormatException if
     * the value is a string that does not represent a number.
     *
     * @return This primitive's value as a long.
     */
    public long getAsLong() {
        // A Number is narrowed with longValue(), so 3.9 gives 3 instead of throwing. Only a String
        // value goes through Long.parseLong and can throw NumberFormatException.
        return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString());
    }

    /**
     * Get this primitive's value as an int. It will throw a NumberFormatException if
     * the value is a string that does not represent a number.
     *
     * @return This primitive's value as an int.
     */
    @Override
    public int getAsInt() {
        // A Number is narrowed with intValue(), so a Long of 4294967297 gives 1. Only a String
        // value is parsed and can throw.
        return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }

    /**
     * Two instances of a primitive are equal if their values are equal.
     * Integral numbers are compared as longs, other numbers as doubles.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Primitive that = (Primitive) obj;
        if (value == null) {
            return that.value == null;
        }
        // Integer 1 and Long 1L are equal here, even though their boxed classes differ.
        if (isIntegral(this) && isIntegral(that)) {
            return getAsNumber().longValue() == that.getAsNumber().longValue();
        }
        // Mixed numbers that are not both integral, such as Integer 1 and Double 1.0, are compared
        // as doubles and so are equal.
        if (value instanceof Number && that.value instanceof Number) {
            double a = getAsNumber().doubleValue();
            // NaN is never == NaN for primitive doubles, so two NaN values are matched explicitly.
            double b = that.getAsNumber().doubleValue();
            return a == b || Double.isNaN(a) && Double.isNaN(b);
        }
        return value.equals(that.value);
    }

    /**
     * The hash code of a Primitive is derived from its long value if it's an integral Number,
     * from Double.doubleToLongBits(getAsNumber().doubleValue()) for other Numbers, and from the value otherwise.
     */
    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }
        long longValue;
        if (isIntegral(this)) {
            longValue = getAsNumber().longValue();
        } else {
            if (value instanceof Number) {
                // doubleToLongBits maps every NaN to one bit pattern, so the NaN values that
                // equals matches also hash alike.
                longValue = Double.doubleToLongBits(getAsNumber().doubleValue());
            } else {
                return value.hashCode();
            }
        }
        // Folds the high 32 bits into the low ones. For example, the long 1 hashes to 1.
        return (int) (longValue ^ (longValue >>> 32));
    }

    /** Immutable, so the copy is this instance. */
    @Override
    public Primitive deepCopy() {
        return this;
    }
}
