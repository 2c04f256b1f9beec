/*
 * Builds string cache keys and equality rules for an ad record whose relevant fields depend on
 * adType. Types 1, 3, 4 and 5 key on firstId, secondId and getTime(). Type 2 keys on priceLevel,
 * bidLevel and rank. Any other type yields no key. buildCacheKey prefixes the key with the valid
 * flag, equals and hashCode agree on a per-type field set, and copy duplicates every field into a
 * new instance.
 */
package unnamed;

public final class AdCacheKey {
    public int firstId = 0;
    public int secondId = 0;
    public int thirdId = 0;
    public int fallbackValue = 0;
    public long longValue = 0;
    public int slotId = 0;
    public int subId = 0;
    public int priceLevel = 0;
    public int bidLevel = 0;
    public int rank = 0;
    public int signalLevel = -113;
    public int adType = 0;
    public short shortValue = 0;
    public boolean enabled = false;
    public int maxSize = 32767;
    public int minPrice = Integer.MAX_VALUE;
    public int upperLimit = Integer.MAX_VALUE;
    public boolean valid = true;
    public int weight = 99;
    public long timestamp = 0;

    public AdCacheKey(int adType, boolean enabled) {
        this.adType = adType;
        this.enabled = enabled;
    }

    private String buildKeyV1() {
        // The slot after secondId is the literal "0", not thirdId. For example, type 1 with
        // firstId 7, secondId 8 and fallbackValue 9 gives "1#7#8#0#9".
        return "" + adType + "#" + firstId + "#" + secondId + "#" + "0#" + getTime();
    }

    private String buildKeyV2() {
        return "" + adType + "#" + priceLevel + "#" + bidLevel + "#" + rank;
    }

    /**
     * Only type 5 uses the long value; every other type widens the int fallbackValue, so the same
     * key slot can carry either.
     */
    public final long getTime() {
        if (adType == 5) {
            return longValue;
        } else {
            return fallbackValue;
        }
    }

    public final String buildKey() {
        switch (adType) {
            case 1:
            case 3:
            case 4:
            case 5: {
                return buildKeyV1();
            }
            case 2: {
                return buildKeyV2();
            }
            default:
                // Unknown types produce null, which buildCacheKey turns into an empty key.
                return null;
        }
    }

    public final String buildCacheKey() {
        String keyInfo = buildKey();
        if (keyInfo == null || keyInfo.length() <= 0) {
            return "";
        }
        // With valid true, type 2 with priceLevel 3, bidLevel 4 and rank 5 yields "1#2#3#4#5".
        String validInfo = valid ? "1" : "0";
        return validInfo + "#" + keyInfo;
    }

    @Override
    protected final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    protected final AdCacheKey copy() {
        // adType and enabled go through the constructor; the remaining fields are assigned one by
        // one, so a new field must be added here too or copies lose it.
        AdCacheKey newObj = new AdCacheKey(adType, enabled);
        newObj.firstId = firstId;
        newObj.secondId = secondId;
        newObj.thirdId = thirdId;
        newObj.fallbackValue = fallbackValue;
        newObj.longValue = longValue;
        newObj.slotId = slotId;
        newObj.subId = subId;
        newObj.priceLevel = priceLevel;
        newObj.bidLevel = bidLevel;
        newObj.rank = rank;
        newObj.signalLevel = signalLevel;
        newObj.shortValue = shortValue;
        newObj.maxSize = maxSize;
        newObj.minPrice = minPrice;
        newObj.upperLimit = upperLimit;
        newObj.valid = valid;
        newObj.weight = weight;
        newObj.timestamp = timestamp;
        return newObj;
    }

    @Override
    public final boolean equals(Object rhs) {
        if (rhs == null) {
            return false;
        }
        if (rhs instanceof AdCacheKey) {
            AdCacheKey other = (AdCacheKey) rhs;
            // Both sides must share adType. Types 1, 3 and 4 compare thirdId, fallbackValue and
            // secondId, type 5 compares thirdId, longValue and upperLimit, and type 2 compares
            // rank, bidLevel and priceLevel. These differ from the fields the key strings use.
            switch (other.adType) {
                case 1:
                    return adType == 1 ? (other.thirdId == thirdId && other.fallbackValue == fallbackValue && other.secondId == secondId)
                            : false;
                case 2:
                    return adType == 2 ? (other.rank == rank && other.bidLevel == bidLevel && other.priceLevel == priceLevel)
                            : false;
                case 3:
                    return adType == 3 ? (other.thirdId == thirdId && other.fallbackValue == fallbackValue && other.secondId == secondId)
                            : false;
                case 4:
                    return adType == 4 ? (other.thirdId == thirdId && other.fallbackValue == fallbackValue && other.secondId == secondId)
                            : false;
                case 5:
                    return adType == 5 ? (other.thirdId == thirdId && other.longValue == longValue && other.upperLimit == upperLimit)
                            : false;
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Sums the String hashes of adType and the same per-type fields that equals compares, so
        // objects that equal each other hash alike.
        int primary = String.valueOf(adType).hashCode();
        int secondary = adType == 2 ? String.valueOf(rank).hashCode() + String.valueOf(bidLevel).hashCode() : String.valueOf(thirdId).hashCode() + String.valueOf(adType == 5 ? longValue : fallbackValue).hashCode();
        int tertiary = adType == 2 ? String.valueOf(priceLevel).hashCode() : String.valueOf(adType == 5 ? upperLimit : secondId).hashCode();
        return primary + secondary + tertiary;
    }
}
